/*
 * Generates the ReceiverInvoker class for a domain, a singleton that implements the domain's
 * Receiver interface. Each of its methods hands the incoming parameter to the pusher of the given
 * UIContext. Unlike the sender invoker, it looks nothing up in a registry, so its constructor is
 * empty.
 */
package com.ixvalio.webappsdk.generator.clustering;

import com.ixvalio.generator.GeneratorHelper;

import java.util.List;

public class Server2ClientServiceReceiverInvokerGenerator extends AbstractGenerator {

    private final List<Method> methods;

    public Server2ClientServiceReceiverInvokerGenerator(final Domain domain, final List<Method> methods, final String outputDirName, final String packageName) {
        super(domain, outputDirName, packageName);
        this.methods = methods;
    }

    @Override
    protected String buildClassName() {
        return domain.getName() + "ReceiverInvoker";
    }

    @Override
    protected String fullModuleDefinitionFileName() {
        return outputDirName + "/" + GeneratorHelper.packageNameToDirectories(packageName) + "/" + className + ".java";
    }

    @Override
    protected void generateModulePart() {
        // The interface is named without a package because GeneratorRunner gives both generators
        // the same package, placing both types together.
        codewriter.addLine("public class " + className + " implements " + domain.getName() + "Receiver{");
        codewriter.indentBlock();
        codewriter.addNewLine();

        codewriter.addLine("private static final " + className + " INSTANCE = new " + className + "();");
        codewriter.addNewLine();
        // The private constructor means get() is the only way to obtain the instance.
        codewriter.addLine("private " + className + "() {}");
        codewriter.addNewLine();
        codewriter.addLine("public static " + className + " get() {return INSTANCE;}");
        codewriter.addNewLine();

        for (final Method m : methods) {
            final Parameter p = m.getParameter().get(0);
            final String returnValue = m.getReturn().getClazz();
            final String uiContext = "com.ponysdk.core.UIContext uiContext";

            codewriter.addLine("@Override");
            // The signature is built from the same pieces, in the same order, as the interface
            // method, so that @Override matches it.
            codewriter.addLine("public " + returnValue + " " + m.getName() + "(" + uiContext + ", " + p.getClazz() + " " + p.getName() + "){");
            codewriter.indentBlock();

            // The parameter object is all that is passed to the pusher.
            codewriter.addLine("uiContext.getPusher().pushToClient(" + p.getName() + ");");

            codewriter.unindentBlock();
            codewriter.addLine("}");

        }

        codewriter.unindentBlock();
        codewriter.addLine("}");

    }

    @Override
    protected void generateImportPart() {

    }

}
