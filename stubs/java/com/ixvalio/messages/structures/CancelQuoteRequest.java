// Stand-in for the message library's CancelQuoteRequest message; StructureProxy keeps its properties.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;
import com.ixvalio.messages.fields.ClientRFQID;
import com.ixvalio.messages.fields.RFQID;

public interface CancelQuoteRequest extends Message {

    SecurityDefinition getSecurityDefinition();

    void setSecurityDefinition(SecurityDefinition value);

    RFQID getRFQID();

    void setRFQID(RFQID value);

    ClientRFQID getClientRFQID();

    void setClientRFQID(ClientRFQID value);

    ClientRFQID getOrigClientRFQID();

    void setOrigClientRFQID(ClientRFQID value);
}
