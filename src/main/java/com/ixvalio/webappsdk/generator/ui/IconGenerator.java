/*
 * Turns a JSON icon list into the source of a Java class that wraps a PHTML widget and offers one
 * constant and three static factory methods per icon. The public generate() makes the output
 * package folder, checks that inputDir names an existing file, and hands it to the private
 * generate. The private generate first reads every icon name from the JSON, then writes the class
 * line by line through a CodeWriter. getVariable and getFunctionName derive the constant name and
 * the factory method suffix from each icon name, so one list drives both. main runs the whole
 * chain from three command-line arguments.
 */
package com.ixvalio.webappsdk.generator.ui;

import com.ponysdk.generator.CodeWriter;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class IconGenerator extends BaseGenerator {

	public IconGenerator(String inputDir, String outputDir, String packageName) {
		super(inputDir, outputDir, packageName);
	}

	/* (non-Javadoc)
	 * @see com.ixvalio.webappsdk.generator.ui.BaseGenerator#generate()
	 */
	@Override
	public void generate() throws Exception {

		// create output folder
		File out = new File(outputDir + File.separator + packageName.replaceAll("\\.", "/"));
		// The folder is made before the input is checked, so it exists even when no class is
		// written.
		if (!out.exists()) {
			out.mkdirs();
		}

		// load input file
		File file = new File(inputDir);
		// inputDir is a single JSON file here, not a folder. A missing path or a directory ends
		// the run with a message and no exception, so main still exits normally.
		if(!file.exists() || !file.isFile()) {
			System.out.println("File not found #" + inputDir);
			return;
		}

		// generate the Icon class from the input file
		generate("Icon", file);
	}

	/**
	 * Reads all names into a list before writing anything, because the list is walked twice: once
	 * for the constants and once for the factory methods. A malformed file, or an entry lacking
	 * icons, properties or name, makes the org.json getters throw JSONException, and nothing is
	 * written.
	 */
	private void generate(String className, File file) throws IOException, JSONException {
		List<String> iconsNames = new ArrayList<String>();
		JSONObject data;
		try (FileReader fileReader = new FileReader(file)) {
			JSONTokener tokener = new JSONTokener(fileReader);
			data = new JSONObject(tokener);
		}
		JSONArray icons = data.getJSONArray("icons");
		for (int i=0; i< icons.length(); i++) {
			JSONObject icondesc = icons.getJSONObject(i);
			JSONObject properties = icondesc.getJSONObject("properties");
			String name = properties.getString("name");
			// Spaces are dropped so the name can serve inside identifiers and as one CSS class,
			// e.g. "arrow left" becomes "arrowleft". Hyphens stay and are handled later by
			// getVariable and getFunctionName.
			name = name.replaceAll(" ", "");
			iconsNames.add(name);
		}
		// Prints the collected names on standard error as a trace of what will be generated.
		System.err.println(iconsNames);

		// generate code
		CodeWriter writer = new CodeWriter();

		writer.addLine("package " + packageName + ";");
		writer.addNewLine();
		writer.addLine("import java.util.Collection;");

		writer.addLine("import com.ponysdk.core.event.HandlerRegistration;");
		writer.addLine("import com.ponysdk.core.tools.ListenerCollection;");
		writer.addLine("import com.ponysdk.ui.server.basic.IsPWidget;");
		writer.addLine("import com.ponysdk.ui.server.basic.PHTML;");
		writer.addLine("import com.ponysdk.ui.server.basic.PWidget;");
		writer.addLine("import com.ponysdk.ui.server.basic.event.HasPClickHandlers;");
		writer.addLine("import com.ponysdk.ui.server.basic.event.PClickEvent;");
		writer.addLine("import com.ponysdk.ui.server.basic.event.PClickHandler;");
		writer.addLine("import com.ixvalio.webappsdk.factory.element.Element;");
		writer.addNewLine();
		// The generated class is both the click source seen by callers and the single click
		// listener of its inner widget.
		writer.addLine("public class " + className + " implements IsPWidget, HasPClickHandlers, PClickHandler {");
		writer.indentBlock();

		writer.addNewLine();

		// w is the wrapped widget that every delegating method below forwards to; clickHandlers
		// stays null until the first handler is added.
		writer.addLine("private final PHTML w;");
		writer.addLine("protected ListenerCollection<PClickHandler> clickHandlers;");

		writer.addNewLine();
		for (String name : iconsNames) {
			// For example, name "arrow-left" yields private static final String ARROW_LEFT =
			// "icon-arrow-left";.
			writer.addLine("private static final String " + getVariable(name) + " = " + "\"icon-" + name + "\";");
		}

		// constructors
		writer.addNewLine();
		// The constructors are private, so instances come from the static factory methods
		// generated at the end; the shorter ones pass null for the missing label and tooltip.
		writer.addLine("private Icon(final String iconData) {");
		writer.indentBlock();
			writer.addLine("this(iconData, null, null);");
		writer.unindentBlock();
		writer.addLine("}");
		writer.addLine("private Icon(final String iconData, final String label) {");
		writer.indentBlock();
			writer.addLine("    this(iconData, label, null);");
		writer.unindentBlock();
		writer.addLine("}");
		writer.addLine("private Icon(final String iconData, final String label, final String tooltip) {");
		writer.indentBlock();
			writer.addLine("w = Element.newPHTML();");
			// The triple-backslash escapes yield \" in the generated source and a plain quote in
			// the HTML, so a tooltip becomes <span class="tooltip">text</span>, while null yields
			// an empty string and no span.
			writer.addLine("final String t = (tooltip == null) ? \"\" : \"<span class=\\\"tooltip\\\">\" + tooltip + \"</span>\";");
			writer.addLine("final String lbl = (label == null) ? \"\" : \"<span class=\\\"lbl\\\">\" + label + \"</span>\";");
			// The class attribute value is emitted without quotes. It stays a single value only
			// because the reading loop above strips spaces from names.
			writer.addLine("w.setHTML(\"<span class=\" + iconData + \"></span>\" + t + lbl);");
			// Every icon widget carries the shared icon style as well as its own icon class.
			writer.addLine("w.addStyleName(\"icon\");");
		writer.unindentBlock();
		writer.addLine("}");

		// generate api click
		writer.addNewLine();
		writer.addLine("@Override");
		writer.addLine("public HandlerRegistration addClickHandler(final PClickHandler clickHandler) {");
		writer.indentBlock();
			// The handler list and the subscription on w are created together on the first
			// registration, so w notifies this object once per click however many handlers are
			// added.
			writer.addLine("if (clickHandlers == null) {");
			writer.indentBlock();
				writer.addLine("clickHandlers = new ListenerCollection<PClickHandler>();");
				writer.addLine("w.addClickHandler(this);");
			writer.unindentBlock();
			writer.addLine("}");
			writer.addLine("clickHandlers.register(clickHandler);");
			writer.addLine("return new HandlerRegistration() {");
			writer.indentBlock();
				writer.addLine("@Override");
				writer.addLine("public void removeHandler() {");
				writer.indentBlock();
					// Removing a handler only takes it out of the list; w stays subscribed, and a
					// click with an empty list reaches no one.
					writer.addLine("clickHandlers.unregister(clickHandler);");
				writer.unindentBlock();
				writer.addLine("}");
			writer.unindentBlock();
			writer.addLine("};");
		writer.unindentBlock();
		writer.addLine("}");

		writer.addNewLine();
		writer.addLine("@Override");
		writer.addLine("public void onClick(final PClickEvent event) {");
		writer.indentBlock();
			// A fresh event is built with this Icon as source, copying position and size from the
			// widget event, so handlers see the Icon rather than the inner PHTML.
			writer.addLine("final PClickEvent ie = new PClickEvent(this);");
			writer.addLine("ie.setClientX(event.getClientX());");
			writer.addLine("ie.setClientY(event.getClientY());");
			writer.addLine("ie.setSourceAbsoluteLeft(event.getSourceAbsoluteLeft());");
			writer.addLine("ie.setSourceAbsoluteTop(event.getSourceAbsoluteTop());");
			writer.addLine("ie.setSourceOffsetHeight(event.getSourceOffsetHeight());");
			writer.addLine("ie.setSourceOffsetWidth(event.getSourceOffsetWidth());");

			// When reached through w, the list exists, since the subscription is made right after
			// the list is created.
			writer.addLine("for (final PClickHandler clickHandler : clickHandlers) {");
			writer.indentBlock();
				writer.addLine("clickHandler.onClick(ie);");
			writer.unindentBlock();
			writer.addLine("}");
		writer.unindentBlock();
		writer.addLine("}");

		writer.addNewLine();
		writer.addLine("@Override");
		writer.addLine("public Collection<PClickHandler> getClickHandlers() {");
		writer.indentBlock();
			// Returns null until a handler has been added.
			writer.addLine("return clickHandlers;");
		writer.unindentBlock();
		writer.addLine("}");

		// generate as widget
		writer.addNewLine();
		writer.addLine("@Override");
		writer.addLine("public PWidget asWidget() {");
		writer.indentBlock();
			writer.addLine("return w;");
		writer.unindentBlock();
		writer.addLine("}");

		// add style methods
		writer.addNewLine();
		// The style, visibility and data methods below forward straight to w.
		writer.addLine("public void addStyleName(final String styleName) {");
		writer.indentBlock();
			writer.addLine("w.addStyleName(styleName);");
		writer.unindentBlock();
		writer.addLine("}");

		writer.addNewLine();
		writer.addLine("public void removeStyleName(final String styleName) {");
		writer.indentBlock();
			writer.addLine("w.removeStyleName(styleName);");
		writer.unindentBlock();
		writer.addLine("}");


		// add visible methods
		writer.addNewLine();
		writer.addLine("public void setVisible(final boolean visible) {");
		writer.indentBlock();
			writer.addLine("w.setVisible(visible);");
		writer.unindentBlock();
		writer.addLine("}");

		writer.addNewLine();
		writer.addLine("public boolean hasStyleName(final String styleName) {");
		writer.indentBlock();
			writer.addLine("return w.hasStyleName(styleName);");
		writer.unindentBlock();
		writer.addLine("}");

		// add data method
		writer.addNewLine();
		writer.addLine("public void setData(final Object data) {");
		writer.indentBlock();
			writer.addLine("w.setData(data);");
		writer.unindentBlock();
		writer.addLine("}");


		// generate static generator methods
		for (String name : iconsNames) {
			// "arrow-left" yields newArrowLeft(), with three overloads mirroring the three
			// constructors.
			String fname = getFunctionName(name);
			writer.addNewLine();
			writer.addLine("public static Icon new" + fname + "() {");
			writer.indentBlock();
				writer.addLine("return new Icon(" + getVariable(name) + ");");
			writer.unindentBlock();
			writer.addLine("}");

			writer.addNewLine();
			writer.addLine("public static Icon new" + fname + "(final String label) {");
			writer.indentBlock();
				writer.addLine("return new Icon(" + getVariable(name) + ", label);");
			writer.unindentBlock();
			writer.addLine("}");

			writer.addNewLine();
			writer.addLine("public static Icon new" + fname + "(final String label, final String tooltip) {");
			writer.indentBlock();
				writer.addLine("return new Icon(" + getVariable(name) + ", label, tooltip);");
			writer.unindentBlock();
			writer.addLine("}");
		}

		// Closes the class body opened after the class declaration.
		writer.unindentBlock();

		writer.addLine("}");

		// write output to file
		String outputFolder = outputDir + File.separator + packageName.replaceAll("\\.", "/");
		// Saved in the package folder made at the start, under a file named after className.
		writer.saveToFile(outputFolder + File.separator  + className + ".java");
	}

	/**
	 * Capitalises the first letter of each hyphen-separated part and joins them, so "arrow-left"
	 * becomes "ArrowLeft". An empty part, as with a leading or doubled hyphen, makes charAt(0)
	 * throw StringIndexOutOfBoundsException; trailing hyphens are dropped by split and cause no
	 * error.
	 */
	private String getFunctionName(String name) {
		String r = "";
		String[] split = name.split("-");
		for (String word : split ) {
			r = r + Character.toString(word.charAt(0)).toUpperCase() + word.substring(1);
		}
		return r;
	}

	/**
	 * Turns hyphens into underscores and upper-cases the rest: "arrow-left" becomes "ARROW_LEFT".
	 */
	private String getVariable(String n) {
		String n2 = n.replaceAll("-", "_");
		return n2.toUpperCase();
	}

	/**
	 * Expects the input JSON file, the output root folder and the package name, in that order.
	 * Fewer arguments throw inside the try, so the stack trace is printed and the process exits
	 * with status 1, as for any generation failure.
	 */
	public static void main(String args[]) {
		try {
			System.out.println("Generating icons with args #" + args[0] + "," + args[1] + "," + args[2]);
			IconGenerator generator = new IconGenerator(args[0], args[1], args[2]);
			generator.generate();
		} catch (Exception e) {
			e.printStackTrace();
			System.exit(1);
		}
	}

}
