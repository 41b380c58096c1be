// Stand-in for the message library's AcceptQuoteRequest message, made by StructureProxy.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;
import com.ixvalio.messages.fields.RFQID;

public interface AcceptQuoteRequest extends Message {

    RFQID getRFQID();

    void setRFQID(RFQID value);
}
