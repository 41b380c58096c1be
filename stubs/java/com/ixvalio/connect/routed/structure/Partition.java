// Stand-in for the engine library's partition: its primary node, set as a bean property.
package com.ixvalio.connect.routed.structure;

public class Partition {

    private PartitionNode primaryPartitionNode;

    public PartitionNode getPrimaryPartitionNode() {
        return primaryPartitionNode;
    }

    public void setPrimaryPartitionNode(final PartitionNode primaryPartitionNode) {
        this.primaryPartitionNode = primaryPartitionNode;
    }
}
