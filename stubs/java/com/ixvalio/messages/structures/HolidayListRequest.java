// Stand-in for the message library's HolidayListRequest message, made by StructureProxy.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;

public interface HolidayListRequest extends Message {
}
