// Stand-in for the UI framework's listener of a UI session's push channel: told when it opens and closes.
package com.ponysdk.core.socket;

public interface ConnectionListener {

    void onOpen();

    void onClose();
}
