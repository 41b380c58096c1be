/*
 * Writes one annotation type into the "annotation" subpackage of the given package. The annotation
 * has no members, targets methods and is retained at runtime. Its name is the given string with
 * the first letter upper-cased, and the description embeds the original string.
 */
package com.ixvalio.webappsdk.generator.clustering;

import com.ixvalio.generator.GeneratorHelper;

/**
 * Generates "annotation.methodName" annotations.
 * 
 * 
 */
public class AopMethodAnnotationGenerator extends AbstractGenerator {

  private final String annotation;

  public AopMethodAnnotationGenerator(Domain domain, String annotation, String outputDirName,
      String packageName) {
    super(domain, outputDirName, packageName + ".annotation");
    this.annotation = annotation;
  }

  @Override
  protected String fullModuleDefinitionFileName() {
    return outputDirName + "/" + GeneratorHelper.packageNameToDirectories(packageName) + "/"
        + className + ".java";
  }

  @Override
  protected void generateImportPart() {
    codewriter.addLine("import java.lang.annotation.ElementType;");
    codewriter.addLine("import java.lang.annotation.Retention;");
    codewriter.addLine("import java.lang.annotation.RetentionPolicy;");
    codewriter.addLine("import java.lang.annotation.Target;");
    codewriter.addNewLine();
  }

  @Override
  protected void generateModulePart() {
    // Runtime retention keeps the annotation visible through reflection while the program runs.
    codewriter.addLine("@Retention(RetentionPolicy.RUNTIME)");
    codewriter.addLine("@Target(ElementType.METHOD)");
    codewriter.addLine("public @interface " + className + "{");
    codewriter.addNewLine();
    codewriter.addLine("}");
  }

  @Override
  protected String getDescription() {
    return "Annotation used to add " + annotation + " reception aspect to a method.";
  }

  /**
   * For example, "priceUpdate" becomes "PriceUpdate", the same name the dispatcher generator emits
   * for a method of that name.
   */
  @Override
  protected String buildClassName() {
    return annotation.substring(0, 1).toUpperCase() + annotation.substring(1);
  }

}
