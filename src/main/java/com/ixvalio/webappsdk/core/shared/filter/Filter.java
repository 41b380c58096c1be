package com.ixvalio.webappsdk.core.shared.filter;

/**
 * Tells whether a value is kept.
 */
public interface Filter<T> {

    boolean accept(T data);

}
