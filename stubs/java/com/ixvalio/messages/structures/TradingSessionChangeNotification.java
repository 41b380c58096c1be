// Stand-in for the message library's TradingSessionChangeNotification message;
// StructureProxy keeps its properties.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;
import com.ixvalio.messages.fields.TradingSessionChangeAction;

public interface TradingSessionChangeNotification extends Message {

    TradingSessionChangeAction getTradingSessionChangeAction();

    void setTradingSessionChangeAction(TradingSessionChangeAction value);

    TradingSession getTradingSession();

    void setTradingSession(TradingSession value);
}
