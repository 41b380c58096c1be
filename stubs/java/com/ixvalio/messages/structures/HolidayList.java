// Stand-in for the message library's HolidayList message, made by StructureProxy.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;

public interface HolidayList extends Message {
}
