// Stand-in for the message library's ExecutionReportListReport message, made by StructureProxy.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;

public interface ExecutionReportListReport extends Message {
}
