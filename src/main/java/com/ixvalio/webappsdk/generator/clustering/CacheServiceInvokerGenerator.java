/*
 * Writes a <Domain>Proxy class with static forwarding methods for the domain's service. A private
 * static get() looks the service up in PonyServiceRegistry on first use and keeps it in a static
 * field. Each generated method calls get() and passes its arguments on to the method of the same
 * name. The service type is the fully qualified domain name, which names the same type that
 * CacheServiceInterfaceGenerator writes when CacheGeneratorRunner uses the domain's package.
 */
package com.ixvalio.webappsdk.generator.clustering;

import com.ixvalio.generator.GeneratorHelper;

import java.util.List;

public class CacheServiceInvokerGenerator extends AbstractGenerator {

  private final List<Method> methods;

  public CacheServiceInvokerGenerator(Domain domain, List<Method> methods, String outputDirName,
      String packageName) {
    super(domain, outputDirName, packageName);
    this.methods = methods;
  }

  @Override
  protected String buildClassName() {
    return domain.getName() + "Proxy";
  }

  @Override
  protected String fullModuleDefinitionFileName() {
    return outputDirName + "/" + GeneratorHelper.packageNameToDirectories(packageName) + "/"
        + className + ".java";
  }

  @Override
  protected void generateImportPart() {}

  @Override
  protected void generateModulePart() {
    codewriter.addLine("public class " + className + " {");

    codewriter.addNewLine();
    codewriter.indentBlock();

    codewriter.addLine("private static " + domain.getPackage() + "." + domain.getName()
        + " service = null;");
    codewriter.addNewLine();

    // The generated get() returns the cached field once it is set, so only calls made while it is
    // still null reach the registry.
    codewriter.addLine("private static " + domain.getPackage() + "." + domain.getName() + " get() {");
    codewriter.indentBlock();
    codewriter.addLine("if(service != null) return service;");

    codewriter
        .addLine("service = com.ponysdk.core.service.PonyServiceRegistry.getPonyService(" + domain.getPackage()
            + "." + domain.getName() + ".class);");

    codewriter.addLine("return service;");
    codewriter.unindentBlock();
    codewriter.addLine("}");
    codewriter.addNewLine();
    for (final Method method : methods) {
      final List<Parameter> parameters = method.getParameter();
      final String returnValue = method.getReturn().getClazz();
      // Parameters without a class are left out, as in the service interface. If none has one,
      // the method takes no arguments.
      if (parameters.stream().anyMatch(parameter -> parameter.getClazz() != null)) {
        String parameterString = "";
        String parameterNamesString = "";
        for (final Parameter parameter : parameters) {
          if (parameter.getClazz() == null) {
            continue;
          }
          final String parameterClass = parameter.getClazz();
          final String parameterName = parameter.getName();
          parameterString += parameterClass + " " + parameterName + ", ";
          parameterNamesString += parameterName + ", ";
        }
        // Both strings drop their trailing ", ". For example, "String id, int n, " and "id, n, "
        // become "String id, int n" and "id, n".
        parameterString = parameterString.substring(0, parameterString.length() - 2);
        parameterNamesString = parameterNamesString.substring(0, parameterNamesString.length() - 2);
        codewriter.addLine("public static " + returnValue + " " + method.getName() + "("
            + parameterString + "){");
        codewriter.indentBlock();
        // A void method gets a bare call, because "return" with a void call would not compile.
        final String returnKeyword = "void".equals(returnValue) ? "" : "return ";
        codewriter.addLine(returnKeyword + "get()." + method.getName() + "(" + parameterNamesString
            + ");");
        codewriter.unindentBlock();
        codewriter.addLine("}");
      } else {
        codewriter.addLine("public static " + returnValue + " " + method.getName() + "(){");
        codewriter.indentBlock();
        final String returnKeyword = "void".equals(returnValue) ? "" : "return ";
        codewriter.addLine(returnKeyword + "get()." + method.getName() + "();");
        codewriter.unindentBlock();
        codewriter.addLine("}");
      }
    }
    codewriter.unindentBlock();
    codewriter.addLine("}");
  }
}
