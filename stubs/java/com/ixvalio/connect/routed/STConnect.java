// Stand-in for the engine library's partitioned connection: one link, to the admin partition's primary
// node, opened with the adapter URI of the STConnect configuration.
package com.ixvalio.connect.routed;

import com.ixvalio.connect.routed.structure.PartitionList;
import com.ixvalio.connect.routed.structure.STConnectConfiguration;
import com.ixvalio.messaging.ClientAdapterFactory;

public class STConnect extends com.ixvalio.connect.STConnect {

    public STConnect(final PartitionList partitionList, final STConnectConfiguration configuration) {
        super(ClientAdapterFactory.newClientAdapter(configuration), configuration,
                partitionList.getAdminPartition().getPrimaryPartitionNode().getName());
    }

    public boolean isPartitionNodeReady(final String nodeName) {
        return isReady() && this.nodeName.equals(nodeName);
    }
}
