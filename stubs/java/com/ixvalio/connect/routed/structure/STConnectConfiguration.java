// Stand-in for the engine library's partitioned connection settings: the adapter settings
// (adapterURI, applicationName), set as bean properties.
package com.ixvalio.connect.routed.structure;

import com.ixvalio.messaging.ClientAdapterConfigurationImpl;

public class STConnectConfiguration extends ClientAdapterConfigurationImpl {
}
