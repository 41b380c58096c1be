// Stand-in for the engine library's partition node: its name, set as a bean property.
package com.ixvalio.connect.routed.structure;

public class PartitionNode {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(final String name) {
        this.name = name;
    }
}
