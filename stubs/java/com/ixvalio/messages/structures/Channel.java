// Stand-in for the message library's Channel structure; StructureProxy keeps its properties.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.StructureInterface;
import com.ixvalio.messages.fields.ChannelID;

public interface Channel extends StructureInterface {

    ChannelID getChannelID();

    void setChannelID(ChannelID value);
}
