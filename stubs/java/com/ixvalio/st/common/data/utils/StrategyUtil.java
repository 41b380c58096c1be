// Stand-in for the engine library's strategy helpers.
package com.ixvalio.st.common.data.utils;

public final class StrategyUtil {

    private StrategyUtil() {
    }

    // A strategy runs the operation its creation request carried.
    public static Object createOperation(final Object newStrategyOperation) {
        return newStrategyOperation;
    }
}
