// Stand-in for the trading engine's code generation library: GeneratorHelper maps a Java package
// name to its relative source directory.
package com.ixvalio.generator;

public final class GeneratorHelper {

    private GeneratorHelper() {
    }

    /**
     * "a.b.c" gives "a/b/c".
     */
    public static String packageNameToDirectories(final String packageName) {
        return packageName.replace('.', '/');
    }
}
