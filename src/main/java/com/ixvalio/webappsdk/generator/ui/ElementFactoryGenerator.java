/*
 * Writes three Java source files by reflection over a fixed list of PonySDK widget classes: an
 * ElementFactory interface with one newX method per public constructor, a WebappsdkElementFactory
 * class that implements each method with that constructor, and an Element class of static newX
 * methods that delegate to a replaceable static factory f. generate runs the steps in order:
 * registerClasses must fill classes and otherElement first, since every later step loops over
 * them, and Element refers to both other generated types. Parameter names come from the class
 * files' local variable tables through Spring's LocalVariableTableParameterNameDiscoverer. Each
 * file is written under outputDir in the package's folder path.
 */
package com.ixvalio.webappsdk.generator.ui;

import com.ponysdk.generator.CodeWriter;
import com.ponysdk.ui.server.basic.PAbsolutePanel;
import com.ponysdk.ui.server.basic.PAnchor;
import com.ponysdk.ui.server.basic.PButton;
import com.ponysdk.ui.server.basic.PCheckBox;
import com.ponysdk.ui.server.basic.PDateBox;
import com.ponysdk.ui.server.basic.PDecoratorPanel;
import com.ponysdk.ui.server.basic.PDialogBox;
import com.ponysdk.ui.server.basic.PDisclosurePanel;
import com.ponysdk.ui.server.basic.PDockLayoutPanel;
import com.ponysdk.ui.server.basic.PElement;
import com.ponysdk.ui.server.basic.PFileUpload;
import com.ponysdk.ui.server.basic.PFlexTable;
import com.ponysdk.ui.server.basic.PFlowPanel;
import com.ponysdk.ui.server.basic.PFocusPanel;
import com.ponysdk.ui.server.basic.PGrid;
import com.ponysdk.ui.server.basic.PHTML;
import com.ponysdk.ui.server.basic.PHeaderPanel;
import com.ponysdk.ui.server.basic.PHorizontalPanel;
import com.ponysdk.ui.server.basic.PImage;
import com.ponysdk.ui.server.basic.PLabel;
import com.ponysdk.ui.server.basic.PLayoutPanel;
import com.ponysdk.ui.server.basic.PListBox;
import com.ponysdk.ui.server.basic.PMenuBar;
import com.ponysdk.ui.server.basic.PMenuItem;
import com.ponysdk.ui.server.basic.PMenuItemSeparator;
import com.ponysdk.ui.server.basic.PPasswordTextBox;
import com.ponysdk.ui.server.basic.PPopupPanel;
import com.ponysdk.ui.server.basic.PPushButton;
import com.ponysdk.ui.server.basic.PRadioButton;
import com.ponysdk.ui.server.basic.PRichTextArea;
import com.ponysdk.ui.server.basic.PRichTextToolbar;
import com.ponysdk.ui.server.basic.PRootLayoutPanel;
import com.ponysdk.ui.server.basic.PRootPanel;
import com.ponysdk.ui.server.basic.PScrollPanel;
import com.ponysdk.ui.server.basic.PSimpleLayoutPanel;
import com.ponysdk.ui.server.basic.PSimplePanel;
import com.ponysdk.ui.server.basic.PSplitLayoutPanel;
import com.ponysdk.ui.server.basic.PStackLayoutPanel;
import com.ponysdk.ui.server.basic.PSuggestBox;
import com.ponysdk.ui.server.basic.PTabLayoutPanel;
import com.ponysdk.ui.server.basic.PTabPanel;
import com.ponysdk.ui.server.basic.PTextArea;
import com.ponysdk.ui.server.basic.PTextBox;
import com.ponysdk.ui.server.basic.PTree;
import com.ponysdk.ui.server.basic.PTreeItem;
import com.ponysdk.ui.server.basic.PVerticalPanel;
import com.ponysdk.ui.server.basic.PWindow;

import java.io.File;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import org.springframework.core.LocalVariableTableParameterNameDiscoverer;

public class ElementFactoryGenerator extends BaseGenerator {

    /**
     * The discovered names are used both in the generated signatures and in the forwarded argument
     * lists, so parameters and arguments match across the three files.
     */
    private final LocalVariableTableParameterNameDiscoverer parameterNameResolver = new LocalVariableTableParameterNameDiscoverer();

    /**
     * Filled by registerClasses and read by all three generate methods, so the order of the
     * generated methods follows the order of this list.
     */
    private final List<Class<?>> classes = new ArrayList<Class<?>>();

    /**
     * HTML tag names; each becomes an E_ constant in Element and a no-argument newX method
     * building a PElement for that tag, e.g. "h1" gives E_H1 and newH1().
     */
    private final List<String> otherElement = new ArrayList<String>();

    public ElementFactoryGenerator(final String outputDir, final String packageName) {
        // No input directory is needed, because all input comes from reflection over the
        // registered classes.
        super(null, outputDir, packageName);
    }

    /**
     * registerClasses appends to the lists, so a second generate on the same instance doubles both
     * lists and every generated method.
     */
    public void generate() throws Exception {
        registerClasses();
        generateElementFactory();
        generateWebappsdkElementFactory();
        generateElementBase();
    }

    /**
     * Only the classes added here get factory methods; a new widget needs one line here and
     * nothing else in this generator.
     */
    private void registerClasses() {
        classes.add(PAbsolutePanel.class);
        classes.add(PAnchor.class);
        classes.add(PButton.class);
        classes.add(PCheckBox.class);
        classes.add(PDateBox.class);
        classes.add(PDecoratorPanel.class);
        classes.add(PDialogBox.class);
        classes.add(PDisclosurePanel.class);
        classes.add(PDockLayoutPanel.class);
        classes.add(PElement.class);
        classes.add(PFileUpload.class);
        classes.add(PFlexTable.class);
        classes.add(PFlowPanel.class);
        classes.add(PFocusPanel.class);
        classes.add(PGrid.class);
        classes.add(PHeaderPanel.class);
        classes.add(PHorizontalPanel.class);
        classes.add(PHTML.class);
        classes.add(PImage.class);
        classes.add(PLabel.class);
        classes.add(PLayoutPanel.class);
        classes.add(PListBox.class);
        classes.add(PMenuBar.class);
        classes.add(PMenuItem.class);
        classes.add(PMenuItemSeparator.class);
        classes.add(PPasswordTextBox.class);
        classes.add(PPopupPanel.class);
        classes.add(PPushButton.class);
        classes.add(PRadioButton.class);
        classes.add(PRichTextArea.class);
        classes.add(PRichTextToolbar.class);
        classes.add(PRootLayoutPanel.class);
        classes.add(PRootPanel.class);
        classes.add(PScrollPanel.class);
        classes.add(PSimpleLayoutPanel.class);
        classes.add(PSimplePanel.class);
        classes.add(PSplitLayoutPanel.class);
        classes.add(PStackLayoutPanel.class);
        classes.add(PSuggestBox.class);
        classes.add(PTabLayoutPanel.class);
        classes.add(PTabPanel.class);
        classes.add(PTextArea.class);
        classes.add(PTextBox.class);
        classes.add(PTree.class);
        classes.add(PTreeItem.class);
        classes.add(PVerticalPanel.class);
        classes.add(PWindow.class);

        // Each tag must remain a valid Java name once upper-cased or capitalised, since it becomes
        // both an E_ constant name and part of a newX method name.
        otherElement.add("a");
        otherElement.add("h1");
        otherElement.add("h2");
        otherElement.add("h3");
        otherElement.add("h4");
        otherElement.add("h5");
        otherElement.add("ul");
        otherElement.add("li");
        otherElement.add("div");
        otherElement.add("span");
        otherElement.add("p");
        otherElement.add("small");
        otherElement.add("blockquote");
        // Add more if need
    }

    /**
     * For every public constructor of each class, emits an abstract method named new plus the
     * simple name, returning the class's canonical name, with each parameter written as final,
     * canonical type and discovered name. A class with constructors () and (String text) gives
     * newX() and newX(final java.lang.String text), so the overloads mirror the constructors.
     */
    public void generateElementFactory() throws Exception {
        final String className = "ElementFactory";

        final CodeWriter writer = new CodeWriter();

        writer.addLine("package " + packageName + ";");
        writer.addNewLine();

        writer.addLine("public interface " + className + " {");
        writer.indentBlock();

        writer.addNewLine();

        for (final Class<?> clazz : classes) {
            final String name = clazz.getSimpleName();
            // getConstructors returns only public constructors, in no particular order, so the
            // order of overloads in the output can vary between runs.
            for (final Constructor<?> constructor : clazz.getConstructors()) {
                String line = "public ";

                line += clazz.getCanonicalName();
                line += " new" + name + "(";
                // Names and types are matched by index; when no local variable table is present,
                // getParameterNames returns null and the loop below fails at paramNames[i].
                final String[] paramNames = parameterNameResolver.getParameterNames(constructor);
                final Class[] types = constructor.getParameterTypes();
                // The separator goes only between parameters: with three types, ", " follows
                // indexes 0 and 1 but not 2.
                for (int i = 0; i < types.length; i++) {
                    line += "final ";
                    // Canonical names are fully qualified, so the generated files need no imports;
                    // an array type comes out as, for example, java.lang.String[].
                    line += types[i].getCanonicalName();
                    line += " " + paramNames[i];
                    if (i + 1 < types.length) {
                        line += ", ";
                    }
                }
                line += ");";
                writer.addLine(line);
            }
        }

        writer.unindentBlock();
        writer.addLine("}");

        save(writer, "ElementFactory");
    }

    private void generateWebappsdkElementFactory() {
        final String className = "WebappsdkElementFactory";

        final CodeWriter writer = new CodeWriter();

        writer.addLine("package " + packageName + ";");
        writer.addNewLine();

        writer.addLine("public class " + className + " implements ElementFactory {");
        writer.indentBlock();

        writer.addNewLine();

        for (final Class<?> clazz : classes) {
            final String name = clazz.getSimpleName();
            for (final Constructor<?> constructor : clazz.getConstructors()) {
                String def = "public ";
                String inst = "final ";

                def += clazz.getCanonicalName();
                inst += clazz.getCanonicalName();

                def += " new" + name + "(";
                inst += " w = new " + clazz.getCanonicalName() + "(";

                final String[] paramNames = parameterNameResolver.getParameterNames(constructor);
                final Class[] types = constructor.getParameterTypes();
                for (int i = 0; i < types.length; i++) {
                    def += "final ";
                    def += types[i].getCanonicalName();
                    def += " " + paramNames[i];

                    inst += paramNames[i];

                    if (i + 1 < types.length) {
                        def += ", ";
                        inst += ", ";
                    }
                }

                def += ") {";
                inst += ");";

                writer.addNewLine();
                writer.addLine("@Override");
                writer.addLine(def);
                writer.indentBlock();
                writer.addLine(inst);
                writer.addLine("return w;");
                writer.unindentBlock();
                writer.addLine("}");
            }
        }

        writer.unindentBlock();
        writer.addLine("}");

        save(writer, "WebappsdkElementFactory");
    }

    /**
     * Emits Element: an E_ constant per tag, the public static field f preset to a
     * WebappsdkElementFactory, a setter that replaces f, then one static newX per constructor that
     * forwards to f, and finally one newX per tag. Each call reads f when it runs, so after
     * setElementFactory every later newX call builds through the new factory.
     */
    private void generateElementBase() {
        final String className = "Element";

        final CodeWriter writer = new CodeWriter();

        writer.addLine("package " + packageName + ";");
        writer.addNewLine();

        writer.addLine("public class " + className + " {");
        writer.indentBlock();

        writer.addNewLine();

        for (final String other : otherElement) {
            // e.g. "blockquote" gives private static final String E_BLOCKQUOTE = "blockquote";
            writer.addLine("private static final String E_" + other.toUpperCase() + " = \"" + other + "\";");
        }

        writer.addNewLine();

        writer.addLine("public static ElementFactory f = new WebappsdkElementFactory();");

        writer.addNewLine();

        writer.addLine("public static void setElementFactory(final ElementFactory ef) {");
        writer.indentBlock();
        writer.addLine("f = ef;");
        writer.unindentBlock();
        writer.addLine("}");

        writer.addNewLine();

        // Same signatures as the interface methods but static; each body calls f.newX with the
        // same arguments, so whichever factory is installed supplies the widget.
        for (final Class<?> clazz : classes) {
            final String name = clazz.getSimpleName();
            for (final Constructor<?> constructor : clazz.getConstructors()) {
                String def = "public static ";
                String inst = "final ";

                def += clazz.getCanonicalName();
                inst += clazz.getCanonicalName();

                def += " new" + name + "(";
                inst += " w = f.new" + name + "(";

                final String[] paramNames = parameterNameResolver.getParameterNames(constructor);
                final Class[] types = constructor.getParameterTypes();
                for (int i = 0; i < types.length; i++) {
                    def += "final ";
                    def += types[i].getCanonicalName();
                    def += " " + paramNames[i];

                    inst += paramNames[i];

                    if (i + 1 < types.length) {
                        def += ", ";
                        inst += ", ";
                    }
                }

                def += ") {";
                inst += ");";

                writer.addNewLine();
                writer.addLine(def);
                writer.indentBlock();
                writer.addLine(inst);
                writer.addLine("return w;");
                writer.unindentBlock();
                writer.addLine("}");
            }
        }

        // The tag methods call the newPElement overload generated above from a PElement
        // constructor, so the output compiles only while PElement stays registered and keeps a
        // public constructor that accepts one String argument.
        for (final String other : otherElement) {
            // firstLetterUpper turns "h1" into "H1", so the generated method is newH1.
            final String name = firstLetterUpper(other);
            writer.addNewLine();
            writer.addLine("public static " + PElement.class.getCanonicalName() + " new" + name + "() {");
            writer.indentBlock();
            writer.addLine("return newPElement(E_" + other.toUpperCase() + ");");
            writer.unindentBlock();
            writer.addLine("}");
        }

        writer.unindentBlock();
        writer.addLine("}");

        save(writer, "Element");
    }

    /**
     * Builds the folder path from outputDir and the package name with dots turned into "/", and
     * creates that folder and any missing parents before writing.
     */
    private void save(final CodeWriter writer, final String className) {
        final String outputFolder = outputDir + File.separator + packageName.replaceAll("\\.", "/");

        final File out = new File(outputFolder);
        if (!out.exists()) out.mkdirs();

        writer.saveToFile(outputFolder + File.separator + className + ".java");
    }

    /**
     * args[0] is the output directory and args[1] the package name. Any exception, including too
     * few arguments, is printed, and the process then ends with status 1.
     */
    public static void main(final String[] args) {
        try {
            System.out.println("Generating factory with args #" + args[0] + "," + args[1]);
            final ElementFactoryGenerator generator = new ElementFactoryGenerator(args[0], args[1]);
            generator.generate();
        } catch (final Exception e) {
            e.printStackTrace();
            System.exit(1);
        }
    }
}
