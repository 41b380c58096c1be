// Stand-in for the message library's AbsoluteDate structure; StructureProxy keeps its properties.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.StructureInterface;
import com.ixvalio.messages.fields.DateField;

public interface AbsoluteDate extends StructureInterface {

    DateField getValue();

    void setValue(DateField value);

    String getTimeZone();

    void setTimeZone(String value);
}
