/*
 * Generates the Receiver interface for a domain, with one method for each server-to-client method.
 * Each method takes the UIContext first and then the method's first parameter.
 */
package com.ixvalio.webappsdk.generator.clustering;

import com.ixvalio.generator.GeneratorHelper;

import java.util.List;

public class Server2ClientReceiverInterfaceGenerator extends AbstractGenerator {

    private final List<Method> methods;

    public Server2ClientReceiverInterfaceGenerator(final Domain domain, final List<Method> methods, final String outputDirName, final String packageName) {
        super(domain, outputDirName, packageName);
        this.methods = methods;
    }

    @Override
    protected String buildClassName() {
        return domain.getName() + "Receiver";
    }

    @Override
    protected String fullModuleDefinitionFileName() {
        // The file goes in the same package directory as the invoker, so the invoker can name this
        // interface without qualification.
        return outputDirName + "/" + GeneratorHelper.packageNameToDirectories(packageName) + "/" + className + ".java";
    }

    @Override
    protected void generateModulePart() {
        codewriter.addLine("public interface " + className + "{");
        codewriter.addNewLine();
        codewriter.indentBlock();

        for (final Method m : methods) {
            final Parameter p = m.getParameter().get(0);
            final String returnValue = m.getReturn().getClazz();
            // The UIContext parameter is added to every signature, so implementations can reach
            // the client's pusher.
            final String uiContext = "com.ponysdk.core.UIContext uiContext";

            // For example, onFoo with return type R and parameter Foo foo becomes "public R
            // onFoo(com.ponysdk.core.UIContext uiContext, com.ixvalio.messages.structures.Foo
            // foo);".
            codewriter.addLine("public " + returnValue + " " + m.getName() + "(" + uiContext + ", " + p.getClazz() + " " + p.getName() + ");");
        }

        codewriter.unindentBlock();
        codewriter.addLine("}");

    }

    @Override
    protected void generateImportPart() {

    }

}
