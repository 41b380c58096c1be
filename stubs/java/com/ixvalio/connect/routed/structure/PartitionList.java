// Stand-in for the engine library's partition list: the admin partition, set as a bean property.
package com.ixvalio.connect.routed.structure;

public class PartitionList {

    private Partition adminPartition;

    public Partition getAdminPartition() {
        return adminPartition;
    }

    public void setAdminPartition(final Partition adminPartition) {
        this.adminPartition = adminPartition;
    }
}
