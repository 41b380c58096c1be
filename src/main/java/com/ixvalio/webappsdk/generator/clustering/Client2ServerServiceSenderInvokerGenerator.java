/*
 * Generates the client-to-server invoker class, named after the domain with "SenderInvoker"
 * appended, for one domain and its client-to-server methods. The generated class is an eagerly
 * built singleton that looks up the domain's Sender service once in PonyServiceRegistry and
 * implements each method by passing its argument to that service. All type names in the generated
 * code are fully package-qualified, which is why the import hook writes nothing.
 */
package com.ixvalio.webappsdk.generator.clustering;

import com.ixvalio.generator.GeneratorHelper;

import java.util.List;

public class Client2ServerServiceSenderInvokerGenerator extends AbstractGenerator {

    private final List<Method> methods;

    public Client2ServerServiceSenderInvokerGenerator(final Domain domain, final List<Method> methods, final String outputDirName, final String packageName) {
        super(domain, outputDirName, packageName);
        this.methods = methods;
    }

    @Override
    protected String buildClassName() {
        // The generated interface name is the domain name plus "Sender", so the two
        // generated types must share one domain name.
        return domain.getName() + "SenderInvoker";
    }

    @Override
    protected String fullModuleDefinitionFileName() {
        // The file lands under the output directory, in the directories GeneratorHelper derives
        // from the package, named after the class, so its path matches its package declaration.
        return outputDirName + "/" + GeneratorHelper.packageNameToDirectories(packageName) + "/" + className + ".java";
    }

    @Override
    protected void generateModulePart() {
        codewriter.addLine("public class " + className + " implements " + packageName + "." + domain.getName() + "Sender {");
        codewriter.addNewLine();
        codewriter.indentBlock();

        // The singleton is built when the generated class initializes, and the private constructor
        // leaves get() as the only way to reach it.
        codewriter.addLine("private static final " + className + " INSTANCE = new " + className + "();");
        codewriter.addLine("private final " + packageName + "." + domain.getName() + "Sender service;");

        codewriter.addLine("private " + className + "() {");
        codewriter.indentBlock();
        // The registry lookup runs once, inside the singleton's constructor, and the final field
        // keeps that result for the life of the class.
        codewriter.addLine("service = com.ponysdk.core.service.PonyServiceRegistry."
                + "getPonyService(" + packageName + "." + domain.getName() + "Sender.class);");
        codewriter.unindentBlock();
        codewriter.addLine("}");

        codewriter.addNewLine();

        codewriter.addLine("public static " + className + " get() {return INSTANCE;}");

        codewriter.addNewLine();

        for (final Method m : methods) {
            // Only the first parameter is used; a method with no parameter throws
            // IndexOutOfBoundsException here, while generating.
            final Parameter p = m.getParameter().get(0);
            final String returnValue = m.getReturn().getClazz();

            codewriter.addLine("@Override");
            codewriter.addLine("public " + returnValue + " " + m.getName() + "(" + p.getClazz() + " " + p.getName() + "){");
            codewriter.indentBlock();
            // The generated body forwards the single argument to the registry service and returns
            // what it answers, unless the method is void.
            final String returnKeyword = "void".equals(returnValue) ? "" : "return ";
            codewriter.addLine(returnKeyword + "service." + m.getName() + "(" + p.getName() + ");");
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
