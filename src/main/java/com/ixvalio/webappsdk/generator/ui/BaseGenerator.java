package com.ixvalio.webappsdk.generator.ui;

import com.ponysdk.generator.CodeWriter;

import java.io.File;

import javax.lang.model.SourceVersion;

public abstract class BaseGenerator {

    protected final String inputDir;

    protected final String outputDir;

    protected final String packageName;

    public BaseGenerator(final String inputDir, final String outputDir, final String packageName) {
        this.inputDir = inputDir;
        this.outputDir = outputDir;
        this.packageName = packageName;
    }

    public abstract void generate() throws Exception;

    /**
     * Requires a non-empty name. Only the first character changes, so "h1" becomes "H1".
     */
    public static String firstLetterUpper(final String name) {
        final String first = String.valueOf(name.charAt(0));
        return name.replaceFirst(first, first.toUpperCase());
    }

    /**
     * A non-null ID is returned unchanged. Otherwise caption must be non-null: "Trade date.v2"
     * gives "TRADE_DATE_V2"; any other character a Java name cannot hold becomes "_" too.
     */
    public static String resolveFieldID(final String ID, final String caption) {
        String fieldID = ID;
        if (fieldID == null) {
            fieldID = caption.replaceAll(" ", "_").toUpperCase();
            fieldID = fieldID.replaceAll("[^\\p{javaJavaIdentifierPart}]", "_").toUpperCase();
            if (fieldID.equals("private")) {
                fieldID += "_";
            }
        }
        return fieldID;
    }

    /**
     * "Trade Date.v2" gives "tradeDate_v2": any other character a Java name cannot hold becomes "_"
     * too, a leading digit gets "_" before it and a keyword "_" after it. A caption that is empty
     * once spaces are removed fails at charAt.
     */
    public static String simpleCaption(final String caption) {
        String name = caption.replaceAll(" ", "");
        name = name.replaceAll("[^\\p{javaJavaIdentifierPart}]", "_").replaceFirst("^(?=\\p{Digit})", "_");
        final String first = String.valueOf(name.charAt(0));
        name = name.replaceFirst(first, first.toLowerCase());
        return SourceVersion.isKeyword(name) ? name + "_" : name;
    }

    /**
     * Package a.b and class X give outputDir/a/b/X.java.
     */
    public void saveToFile(final CodeWriter writer, final String className) {
        writer.saveToFile(outputDir + File.separator + packageName.replaceAll("\\.", "/") + File.separator + className + ".java");
    }
}
