/*
 * Writes a public interface named after the domain that extends PonyService, with one method
 * declaration per given method. Return and parameter types are copied verbatim from the method
 * descriptions.
 */
package com.ixvalio.webappsdk.generator.clustering;

import com.ixvalio.generator.GeneratorHelper;

import java.util.List;

public class CacheServiceInterfaceGenerator extends AbstractGenerator {

  private final List<Method> methods;

  public CacheServiceInterfaceGenerator(Domain domain, List<Method> methods, String outputDirName,
      String packageName) {
    super(domain, outputDirName, packageName);
    this.methods = methods;
  }

  @Override
  protected String buildClassName() {
    return domain.getName();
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
    codewriter.addLine("public interface " + className
        + " extends com.ponysdk.core.service.PonyService {");

    codewriter.addNewLine();
    codewriter.indentBlock();

    for (final Method method : methods) {

      final String returnValue = method.getReturn().getClazz();

      String parameters = "";

      // Parameters without a class are left out. For example, (String id, no class, int n) builds
      // "String id, int n, " before trimming.
      for (final Parameter parameter : method.getParameter()) {
        if (parameter.getClazz() != null) {
          final String parameterClass = parameter.getClazz();
          final String parameterName = parameter.getName();
          parameters += parameterClass + " " + parameterName + ", ";
        }
      }

      // An empty string means no parameter had a class, so the declaration takes no arguments.
      // Otherwise the trailing ", " is cut off.
      if (!"".equals(parameters)) {
        parameters = parameters.substring(0, parameters.length() - 2);

        codewriter.addLine("public " + returnValue + " " + method.getName() + "(" + parameters
            + ");");
      } else {
        codewriter.addLine("public " + returnValue + " " + method.getName() + "();");
      }

    }

    codewriter.unindentBlock();
    codewriter.addLine("}");
  }

}
