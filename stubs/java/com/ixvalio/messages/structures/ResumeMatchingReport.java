// Stand-in for the message library's ResumeMatchingReport message, made by StructureProxy.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;

public interface ResumeMatchingReport extends Message {
}
