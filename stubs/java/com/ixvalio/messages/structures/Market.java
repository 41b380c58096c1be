// Stand-in for the message library's Market structure; StructureProxy keeps its properties.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.StructureInterface;
import com.ixvalio.messages.fields.MarketID;
import com.ixvalio.messages.fields.UserID;

import java.util.List;

public interface Market extends StructureInterface {

    MarketID getMarketID();

    void setMarketID(MarketID value);

    UserID getUserID();

    void setUserID(UserID value);

    String getName();

    void setName(String value);

    List<Channel> getChannels();

    void setChannels(List<Channel> value);
}
