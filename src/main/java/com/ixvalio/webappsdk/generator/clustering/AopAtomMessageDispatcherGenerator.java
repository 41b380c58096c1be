/*
 * Writes the Java source of a MessageDispatcher class into the "atom" subpackage of the given
 * package. The generated class routes pushed Message objects to listener methods marked with
 * per-method annotations. generateModulePart writes the class header and then calls the field,
 * constructor, accessor, add, remove and onData writers in that order, so the generated class body
 * follows that order. The constructor writer is the only part that reads the domain: it pairs the
 * first parameter class of each method that is not client-to-server with an annotation whose name
 * is built the same way AopMethodAnnotationGenerator builds its class names.
 */
package com.ixvalio.webappsdk.generator.clustering;

import com.ixvalio.generator.GeneratorHelper;

public class AopAtomMessageDispatcherGenerator extends AbstractGenerator {

  /**
   * The base package is kept separately because the superclass receives it with ".atom" appended,
   * while the annotation references must point to the "annotation" subpackage of the base package.
   * For example, "com.x" puts the dispatcher in "com.x.atom" and refers to annotations as
   * "com.x.annotation.Foo".
   */
  private final String initialPackage;

  public AopAtomMessageDispatcherGenerator(Domain domain, String outputDirName, String packageName) {
    super(domain, outputDirName, packageName + ".atom");
    this.initialPackage = packageName;
  }

  @Override
  protected String buildClassName() {
    return "MessageDispatcher";
  }

  /**
   * For each method that is not client-to-server, the writer emits two puts: one into a local map
   * from annotation to parameter type that is handed to NotifierUtils, and one into
   * annotationByClass, which onData uses later. For example, method "priceUpdate" with first
   * parameter class "Price" yields put(pkg.annotation.PriceUpdate.class, Price.class) and
   * annotationByClass.put(Price.class, pkg.annotation.PriceUpdate.class). get(0) means every such
   * method needs at least one parameter. If two methods share a parameter class, the later put
   * replaces the earlier one in annotationByClass.
   */
  protected void generateConstructor() {
    codewriter.addLine("private MessageDispatcher() {");
    codewriter
        .addLine("final Map<Class<? extends Annotation>, Class<?>> parametersTypesByAllowedMethods = new HashMap<Class<? extends Annotation>, Class<?>>();");

    for (final Method method : domain.getMethod()) {
      if (method.getDirection() != Direction.CLIENT_2_SERVER) {
        final String cn = method.getParameter().get(0).getClazz() + ".class";
        final String annotationClassName = method.getName().substring(0, 1).toUpperCase()
            + method.getName().substring(1);
        codewriter.addLine("parametersTypesByAllowedMethods.put(" + initialPackage
            + ".annotation." + annotationClassName + ".class, " + cn + ");");
        codewriter.addLine("annotationByClass.put(" + cn + ", " + initialPackage + ".annotation."
            + annotationClassName + ".class);");
      }
    }
    // notifierUtils is final in the generated class, so this assignment must be in the
    // constructor, and it comes only after the map it receives has been filled.
    codewriter
        .addLine("notifierUtils = new NotifierUtils<Message>(MessageListener.class, parametersTypesByAllowedMethods);");
    codewriter.unindentBlock();
    codewriter.addLine("}");
  }

  /**
   * The generated get() keeps one dispatcher per UIContext session under the MESSAGE_LISTENER
   * attribute. Only when none exists does it create one, register it with PPusher as a data
   * listener and store it, so registration happens once per session.
   */
  protected void generateAccessor() {
    codewriter.addLine("public static MessageDispatcher get() {");
    codewriter.addLine("final UIContext session = UIContext.get();");
    codewriter.addLine("MessageDispatcher root = session.getAttribute(MESSAGE_LISTENER);");
    codewriter.addLine("if (root == null) {");
    codewriter.addLine("root = new MessageDispatcher();");
    codewriter.addLine("PPusher.get().addDataListener(root);");
    codewriter.addLine("session.setAttribute(MESSAGE_LISTENER, root);");
    codewriter.addLine("}");
    codewriter.addLine("return root;");
    codewriter.addLine("}");
  }

  /**
   * In the generated fields, listenerInvocations holds the registered listener calls per
   * annotation and is filled by addMessageListener, while annotationByClass is filled only by the
   * constructor.
   */
  protected void generateFields() {
    codewriter.addNewLine();
    codewriter.addLine("private static final Logger log = LoggerFactory.getLogger(MessageDispatcher.class);");
    codewriter.addLine("private static final String MESSAGE_LISTENER = \"MessageListener\";");
    codewriter.addNewLine();
    codewriter
        .addLine("private final Map<Class<? extends Annotation>, List<ListenerInvokation<Message>>> listenerInvocations = new ConcurrentHashMap<Class<? extends Annotation>, List<ListenerInvokation<Message>>>();");
    codewriter.addLine("private final NotifierUtils<Message> notifierUtils;");
    codewriter
        .addLine("private final Map<Class<?>, Class<? extends Annotation>> annotationByClass = new HashMap<Class<?>, Class<? extends Annotation>>();");
  }

  /**
   * The generated method lets NotifierUtils.validate turn the listener into call lists grouped by
   * annotation, then merges them under a lock on listenerInvocations. The first list for an
   * annotation is stored as it is, and later lists are appended into that stored list.
   */
  protected void generateAddMessageListener() {
    codewriter.addLine("/**");
    codewriter.addLine("* Adds a message listener to the list of message listeners registered.");
    codewriter.addLine(" * ");
    codewriter.addLine("* @param listener");
    codewriter.addLine(" */");
    codewriter.addLine("@Override");
    codewriter.addLine("public void addMessageListener(Object listener) {");
    codewriter.indentBlock();
    codewriter
        .addLine("Map<Class<? extends Annotation>, List<ListenerInvokation<Message>>> listenersByAnnotations = notifierUtils.validate(listener);");
    codewriter.addLine("synchronized (listenerInvocations) {");
    codewriter.indentBlock();
    codewriter
        .addLine("for (Entry<Class<? extends Annotation>, List<ListenerInvokation<Message>>> entry : listenersByAnnotations.entrySet()) {");
    codewriter.indentBlock();
    codewriter.addNewLine();
    codewriter
        .addLine("List<ListenerInvokation<Message>> listeners = listenerInvocations.get(entry.getKey());");
    codewriter.addLine("if (listeners == null) {");
    codewriter.indentBlock();
    codewriter.addLine("listenerInvocations.put(entry.getKey(), entry.getValue());");
    codewriter.unindentBlock();
    codewriter.addLine("} else {");
    codewriter.indentBlock();
    codewriter.addLine("listeners.addAll(entry.getValue());");
    codewriter.unindentBlock();
    codewriter.addLine("}");
    codewriter.unindentBlock();
    codewriter.addLine("}");
    codewriter.unindentBlock();
    codewriter.addLine("}");
    codewriter.unindentBlock();
    codewriter.addLine("}");
  }

  protected void generateRemoveMessageListener() {
    codewriter.addLine("/**");
    codewriter
        .addLine(" * Removes a message listener from the list of message listeners registered.");
    codewriter.addLine(" * ");
    codewriter.addLine(" * @param listener");
    codewriter.addLine(" */");
    codewriter.addLine("@Override");
    codewriter.addLine("public void removeMessageListener(Object listener) {");
    codewriter.indentBlock();
    // Removal is delegated to NotifierUtils on the same map that addMessageListener fills.
    codewriter.addLine("notifierUtils.removeFromMap(listener, listenerInvocations);");
    codewriter.addLine("}");
    codewriter.addNewLine();
  }

  /**
   * The generated onData ignores anything that is not a Message. It finds the annotation through
   * the first interface the message's class implements, so annotationByClass keys only match when
   * that interface is the registered parameter class. Without an annotation or any listeners
   * nothing is called. Each listener call sits in its own try block, so an exception is logged and
   * the remaining listeners still run.
   */
  protected void generateListenerCallPart() {
    codewriter.addLine("@Override");
    codewriter.addLine("public void onData(Object data) {");
    codewriter.addLine("if (data instanceof Message) {");
    codewriter.addLine("final Message message = (Message) data;");
    codewriter
        .addLine("final Class<? extends Annotation> annotation = annotationByClass.get(message.getClass().getInterfaces()[0]);");
    codewriter
        .addLine("final List<ListenerInvokation<Message>> listeners = annotation == null ? null : listenerInvocations.get(annotation);");
    codewriter.addLine("if (listeners != null) {");
    codewriter.indentBlock();
    codewriter.addLine("for (final ListenerInvokation<Message> listener : listeners) {");
    codewriter.indentBlock();
    codewriter.addLine("try {");
    codewriter.indentBlock();
    codewriter.addLine("listener.invoke(message);");
    codewriter.unindentBlock();
    codewriter.addLine("} catch (final Exception ex) {");
    codewriter.indentBlock();
    codewriter.addLine("log.error(Debug.LISTENER_EXCEPTION, ex);");
    codewriter.unindentBlock();
    codewriter.addLine("}");
    codewriter.unindentBlock();
    codewriter.addLine("}");
    codewriter.unindentBlock();
    codewriter.addLine("}");
    codewriter.unindentBlock();
    codewriter.addLine("}");
    codewriter.unindentBlock();
    codewriter.addLine("}");
  }

  @Override
  protected void generateImportPart() {
    codewriter.addLine("import java.lang.annotation.Annotation;");
    codewriter.addLine("import com.ponysdk.core.UIContext;");
    codewriter.addLine("import com.ponysdk.ui.server.basic.PPusher;");
    codewriter.addLine("import com.ponysdk.ui.server.basic.DataListener;");
    codewriter.addLine("import com.ixvalio.connect.aop.MessageListenerAware;");
    codewriter.addLine("import org.slf4j.Logger;");
    codewriter.addLine("import org.slf4j.LoggerFactory;");
    codewriter.addLine("import java.util.HashMap;");
    codewriter.addLine("import java.util.concurrent.ConcurrentHashMap;");
    codewriter.addLine("import java.util.Map;");
    codewriter.addLine("import java.util.Map.Entry;");
    codewriter.addLine("import com.ixvalio.annotations.NotifierUtils;");
    codewriter.addLine("import com.ixvalio.annotations.NotifierUtils.ListenerInvokation;");
    codewriter.addLine("import com.ixvalio.connect.aop.annotation.MessageListener;");
    codewriter.addLine("import com.ixvalio.messages.Message;");
    codewriter.addLine("import com.ixvalio.util.Debug;");
    codewriter.addLine("import java.util.List;");
  }

  /**
   * packageName here already ends in ".atom", so the file is written under the atom directory.
   */
  @Override
  protected String fullModuleDefinitionFileName() {
    return outputDirName + "/" + GeneratorHelper.packageNameToDirectories(packageName)
        + "/MessageDispatcher.java";
  }

  @Override
  protected void generateModulePart() {
    codewriter
        .addLine("public class MessageDispatcher implements MessageListenerAware,DataListener  {");
    codewriter.indentBlock();
    generateFields();
    generateConstructor();
    generateAccessor();
    generateAddMessageListener();
    generateRemoveMessageListener();
    generateListenerCallPart();
    codewriter.addLine("}");
  }

}
