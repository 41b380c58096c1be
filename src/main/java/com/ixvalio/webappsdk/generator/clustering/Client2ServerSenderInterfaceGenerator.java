/*
 * Writes a <Domain>Sender interface that extends PonyService, with one declaration per given
 * method. Each declaration uses the method's return class and only its first parameter.
 */
package com.ixvalio.webappsdk.generator.clustering;

import com.ixvalio.generator.GeneratorHelper;

import java.util.List;

public class Client2ServerSenderInterfaceGenerator extends AbstractGenerator {

  private final List<Method> methods;

  public Client2ServerSenderInterfaceGenerator(Domain domain, List<Method> methods,
      String outputDirName, String packageName) {
    super(domain, outputDirName, packageName);
    this.methods = methods;
  }

  @Override
  protected String buildClassName() {
    return domain.getName() + "Sender";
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

      // Only the first parameter is used, and get(0) means every method needs at least one
      // parameter.
      final String parameters = method.getParameter().get(0).getClazz() + " "
          + method.getParameter().get(0).getName();

      codewriter.addLine("public " + returnValue + " " + method.getName() + "(" + parameters + ");");

    }

    codewriter.unindentBlock();
    codewriter.addLine("}");
  }

}
