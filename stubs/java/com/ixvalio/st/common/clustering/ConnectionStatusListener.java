// Stand-in for the engine library's connection state callback.
package com.ixvalio.st.common.clustering;

public interface ConnectionStatusListener {

    void onConnectionStateChange(ConnectionState connectionState);
}
