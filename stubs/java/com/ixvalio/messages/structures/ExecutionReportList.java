// Stand-in for the message library's ExecutionReportList message, made by StructureProxy.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;

public interface ExecutionReportList extends Message {
}
