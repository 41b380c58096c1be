// Stand-in for the UI framework's comparison of a query criterion with its value.
package com.ponysdk.core.query;

public enum ComparatorType {
    EQ,
    GE,
    LE
}
