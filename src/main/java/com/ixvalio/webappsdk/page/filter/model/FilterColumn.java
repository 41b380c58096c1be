package com.ixvalio.webappsdk.page.filter.model;

import java.io.Serializable;

/**
 * One column shown by a saved filter: the column caption and its rank (1 for the first column shown).
 */
public class FilterColumn implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String name;
    private final int rank;

    public FilterColumn(final String name, final int rank) {
        this.name = name;
        this.rank = rank;
    }

    public String getName() {
        return name;
    }

    public int getRank() {
        return rank;
    }
}
