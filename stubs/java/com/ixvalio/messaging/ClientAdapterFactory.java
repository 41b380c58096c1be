// Stand-in for the engine library's adapter factory: only "engine://<node>" URIs, which reach the
// in-process engine; any other URI is refused.
package com.ixvalio.messaging;

import java.net.URI;

public final class ClientAdapterFactory {

    private ClientAdapterFactory() {
    }

    public static ClientAdapter newClientAdapter(final ClientAdapterConfigurationImpl configuration) {
        final String adapterURI = configuration.getAdapterURI();
        final URI uri = adapterURI == null ? null : URI.create(adapterURI);
        if (uri == null || !"engine".equals(uri.getScheme()) || uri.getHost() == null) {
            throw new IllegalArgumentException("Unsupported adapter URI " + adapterURI + ", expected engine://<node>");
        }
        return new ClientAdapter(uri.getHost(), InProcessEngine.get());
    }
}
