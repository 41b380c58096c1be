/*
 * Turns each XML datagrid descriptor in the input folder into a Java class, and rewrites a
 * registry class, DataGridDescriptors, that lists every class generated so far. For each file,
 * generateDescriptor runs begin, the SAX parse and end, then the registry step. begin resets the
 * shared CodeWriter fields, the handlers append lines to them mostly as elements close, and end
 * joins them into one class with a static initializer. The handlers swap themselves on the
 * XMLReader: DatagridHandler passes control to FieldsHandler at <fields>, which passes it to a new
 * FieldHandler per <field>, and each returns control to its parent at its closing tag.
 */
package com.ixvalio.webappsdk.generator.ui;

import com.ponysdk.generator.CodeWriter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.List;

import javax.lang.model.SourceVersion;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class UIDataGridGenerator extends BaseGenerator{

    /**
     * The class file being assembled. It is replaced in begin and again in
     * generateGlobalDescriptors, so it holds the per-grid class only between begin and end.
     */
    protected CodeWriter writer;
    /**
     * Set when </datagrid> closes. begin resets it to "", so it stays empty if no datagrid element
     * closes in a file.
     */
    protected String className;
    /**
     * decl1 gets the descriptor declaration and one FieldDescriptor declaration per field, and
     * decl2 gets the String ID constants; both sit one indent deep in the class body.
     */
    protected CodeWriter decl1;
    protected CodeWriter decl2;
    /**
     * init and sblock are indented twice because end places their content inside the static block.
     * init holds grid-level setup and sblock holds per-field setup.
     */
    protected CodeWriter init;
    protected CodeWriter sblock;
    /**
     * This is never cleared and follows processing order. Two files that yield the same class name
     * add it twice, and the second file overwrites the first one's class file.
     */
    protected List<String> allDescriptors = new ArrayList<String>();

    public UIDataGridGenerator(String inputDir, String outputDir, String packageName) {
        super(inputDir, outputDir, packageName);
    }


    public void generate() throws Exception {
        // The package becomes a folder path, so packageName "a.b" with outputDir "out" gives
        // out/a/b.
        File out = new File(this.outputDir + File.separator + this.packageName.replaceAll("\\.", "/"));
        if (!out.exists()) {
            out.mkdirs();
        }

        final SAXParserFactory saxParserFactory = SAXParserFactory.newInstance();
        // Do not resolve external entities from the input descriptors
        saxParserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        saxParserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        // One parser serves every file, and each parse gets a fresh DatagridHandler, so no grid
        // values carry over between files.
        final SAXParser parser = saxParserFactory.newSAXParser();

        File inputFolder = new File(this.inputDir);
        // Any name ending in "xml" matches, with or without a dot. If inputDir is not a listable
        // directory, list returns null and the folder is reported as not found. File order is
        // unspecified, so registry order follows it.
        String[] files = inputFolder.list( new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                if( name.endsWith("xml")){
                    return true;
                }
                return false;
            }
        });
        if (files == null) {
            throw new FileNotFoundException("Folder not found #" + this.inputDir);
        }
        // Files run in sequence, and an exception from any file stops the rest because it
        // propagates out of generate.
        for (String file : files) {
            generateDescriptor(parser, new File(this.inputDir + File.separator + file));
        }
    }

    /**
     * The order matters: begin must create the writers before the parse fills them, and end needs
     * className, which is only set during the parse. The handler can be built before begin because
     * it reaches the writers through the outer instance fields when events arrive, not when it is
     * constructed.
     */
    private void generateDescriptor(final SAXParser parser, final File file) throws Exception {
        System.out.println("Generating descriptor from #"+file.getName());

        // The handlers keep this reader so they can swap content handlers mid-parse. parse
        // installs gridHandler on it first, so gridHandler receives the first events.
        XMLReader xmlReader = parser.getXMLReader();
        DatagridHandler gridHandler = new DatagridHandler(xmlReader);

        begin();
        parser.parse(file, gridHandler);
        end();

        // The registry is rewritten after every file. With a.xml and b.xml, the first pass writes
        // one add line and the second writes two.
        generateGlobalDescriptors();

    }

    private void begin() {
        className = "";

        decl1 = new CodeWriter();
        decl1.indentBlock();
        decl2 = new CodeWriter();
        decl2.indentBlock();
        init = new CodeWriter();
        init.indentBlock();
        init.indentBlock();
        sblock = new CodeWriter();
        sblock.indentBlock();
        sblock.indentBlock();

        writer = new CodeWriter();
        writer.addLine("package " + packageName + ";");
        writer.addNewLine();
        writer.addLine("import java.util.ArrayList;");
        writer.addLine("import com.ixvalio.webappsdk.generator.ui.model.DataGridDescriptor;");
        writer.addLine("import com.ixvalio.webappsdk.generator.ui.model.FieldDescriptor;");
        writer.addNewLine();
    }

    private void end(){

        // The sections come out in this order: field and descriptor declarations, ID constants,
        // then a static block with init before sblock. That order lets setFields create the list
        // before any getFields().add runs.
        writer.addLine("public class " + className + " {");
        writer.addNewLine();
        writer.addLine(decl1.getContent());
        writer.addNewLine();
        writer.addLine(decl2.getContent());
        // Only the "static {" line and its closing brace are shifted one level, since the content
        // of each section already carries its own indentation from begin.
        writer.indentBlock();
        writer.addLine("static {");
        writer.unindentBlock();
        writer.addLine(init.getContent());
        writer.addLine(sblock.getContent());
        writer.indentBlock();
        writer.addLine("}");
        writer.unindentBlock();
        writer.addNewLine();
        writer.addLine("}");
        writer.addNewLine();

        writer.saveToFile(outputDir + File.separator + packageName.replaceAll("\\.", "/") + File.separator + className
                + ".java");

        // The name is recorded only after the save succeeds, so a file that fails earlier never
        // appears in the registry.
        allDescriptors.add(className);

    }

    private void generateGlobalDescriptors(){
        writer = new CodeWriter();
        writer.addLine("package " + packageName + ";");
        writer.addNewLine();
        writer.addLine("import java.util.List;");
        writer.addLine("import java.util.ArrayList;");
        writer.addLine("import com.ixvalio.webappsdk.generator.ui.model.DataGridDescriptor;");
        writer.addLine("public class DataGridDescriptors {");
        writer.addNewLine();
        writer.indentBlock();
        writer.addLine("public static List<DataGridDescriptor> descriptors = new ArrayList<DataGridDescriptor>();");
        writer.addLine("static {");
        writer.indentBlock();

        // Each entry refers to the static descriptor field that decl1 declares in every generated
        // class.
        for( String classn : allDescriptors){
            writer.addLine("descriptors.add("+classn+".descriptor);");
        }

        writer.unindentBlock();
        writer.addLine("}");
        writer.unindentBlock();
        writer.addNewLine();
        writer.addLine("}");
        writer.addNewLine();

        writer.saveToFile(outputDir + File.separator + packageName.replaceAll("\\.", "/") + File.separator + "DataGridDescriptors"
                + ".java");
    }

    /**
     * Collects the grid-level ID, caption and type and writes the grid setup at </datagrid>.
     * Elements inside <fields> never reach it, so an ID or caption seen here belongs to the grid
     * itself.
     */
    public class DatagridHandler extends DefaultHandler {

        private final XMLReader xmlReader;
        /**
         * Holds the text since the latest start tag, gathered from every characters() chunk, since a
         * parser may split one text node across calls. An element with no text leaves it null.
         */
        private String lastContent = "";

        private String ID = null;
        private String caption = null;
        private String type = null;

        public DatagridHandler(final XMLReader xmlReader) {
            this.xmlReader = xmlReader;
        }

        @Override
        public void startElement(final String uri, final String localName, final String qName, final Attributes attributes) throws SAXException {
            // Resetting on every start tag keeps the text of an enclosing element from merging
            // with its child's text.
            lastContent = null;
            if (qName.equals("fields")){
                // The <fields> start event is consumed here, so FieldsHandler sees only its
                // children and the closing </fields>.
                xmlReader.setContentHandler(new FieldsHandler(xmlReader, this));
            }else if (qName.equals("datagrid")) {
                // This is written at the start tag so the descriptor declaration comes before
                // every field declaration added later to decl1.
                decl1.addLine("public static DataGridDescriptor descriptor = new DataGridDescriptor();");
            }
        }

        @Override
        public void endElement(final String uri, final String localName, final String qName) throws SAXException {
            if( qName.equals("datagrid") ){
                String gridID = ID;
                // With no ID, the caption is used, so "Open Orders" becomes "open_orders". If both
                // ID and caption are missing, caption.replaceAll throws a NullPointerException and
                // the parse of that file fails.
                if( gridID ==null){
                    gridID = caption.replaceAll(" ", "_").toLowerCase();
                }

                // Values are pasted into Java string literals, with their quotes and backslashes
                // escaped by getContent.
                decl2.addLine("public static String GRID_ID = \""+gridID+"\";");
                init.addLine("descriptor.setFields(new ArrayList<FieldDescriptor>());");
                init.addLine("descriptor.setId(\"" + gridID + "\");");
                init.addLine("descriptor.setCaption(\"" + caption + "\");");
                if( type !=null){
                    init.addLine("descriptor.setType(\"" + type + "\");");
                }
                // Underscores and whatever cannot be part of a Java name are dropped first, and a
                // leading digit gets "_". "open_orders" becomes "openordersDataGridDescriptor"
                // before firstLetterUpper.
                className    = firstLetterUpper(gridID.replaceAll("_|[^\\p{javaJavaIdentifierPart}]", "").replaceFirst("^(?=\\p{Digit})", "_") + "DataGridDescriptor");
            }else if( qName.equals("ID") && lastContent !=null){
                ID = lastContent;
            }else if( qName.equals("caption") && lastContent !=null){
                caption = lastContent;
            }else if( qName.equals("type") && lastContent !=null){
                type = lastContent;
            }
        }

        @Override
        public void characters(final char[] ch, final int start, final int length) throws SAXException {

            final String content = getContent(ch, start,length);
            if (content != null) {
                lastContent = lastContent == null ? content : lastContent + content;
            }
        }
    }
    /**
     * Returns null for a zero-length chunk, so an element without text stays null and the null
     * checks in endElement keep the earlier value. Quotes and backslashes come escaped, as the
     * values go into Java string literals.
     */
    public String getContent(final char[] ch, final int start, final int length){
        // Backslashes are escaped before quotes, so the backslash added for a quote is not
        // doubled. a"b becomes a\"b, while the reverse order would give a\\"b.
        String res = new String(ch , start , length).replace("\\", "\\\\").replace("\"", "\\\"");
        if( res.isEmpty()){
            return null;
        }
        return res;
    }
    /**
     * Routes each <field> to its own FieldHandler and prints any other child element name. It
     * returns control to the DatagridHandler when </fields> closes.
     */
    public class FieldsHandler extends DefaultHandler{

        private final DatagridHandler parent;

        private final XMLReader xmlReader;

        public FieldsHandler(final XMLReader xmlReader, final DatagridHandler parent) {
            this.xmlReader = xmlReader;
            this.parent = parent;
        }

        @Override
        public void startElement(final String uri, final String localName, final String qName, final Attributes attributes) throws SAXException {
            if (qName.equals("field")){
                // A new handler per field keeps the values of one field from leaking into the
                // next.
                xmlReader.setContentHandler(new FieldHandler(xmlReader, this));
            }else{
                System.out.println("\tFieldsHandler: "+ qName);
            }
        }

        @Override
        public void endElement(final String uri, final String localName, final String qName) throws SAXException {
            if (qName.equals("fields")){
                xmlReader.setContentHandler(parent);
            }
        }

    }
    /**
     * Gathers one field's child values and, at </field>, writes its declaration, its ID constant
     * and its setup lines. Values that are absent produce no setter call.
     */
    public class FieldHandler extends DefaultHandler{

        private final FieldsHandler parent;
        private final XMLReader xmlReader;

        private String ID = null;
        private String caption = null;
        private String criteriable = null;
        private String criteriaKey = null;
        private String criteriasortkey = null;
        private String exportable = null;
        private String exportCaption = null;
        private String key = null;
        private String permissionKey = null;
        private String type = null;
        private String visible = null;
        private String exportKey = null;


        private String lastContent ="";

        public FieldHandler(final XMLReader xmlReader, final FieldsHandler parent) {
            this.xmlReader = xmlReader;
            this.parent = parent;
        }

        @Override
        public void startElement(final String uri, final String localName, final String qName, final Attributes attributes) throws SAXException {
            // Each start tag clears the buffered text, the same way it is done in
            // DatagridHandler.startElement.
            lastContent = null;
        }

        @Override
        public void endElement(final String uri, final String localName, final String qName) throws SAXException {

            if (qName.equals("field")){
                // Control goes back first, so every event after </field> reaches FieldsHandler.
                // The lines below still run in this call.
                xmlReader.setContentHandler(parent);

                // An ID that is given is used exactly as written, with none of the caption
                // clean-up applied to it.
                String fieldID = ID;
                if( fieldID ==null){
                    // Spaces, dots and whatever else cannot be part of a Java name become
                    // underscores so the caption can serve as a Java identifier, and a leading
                    // digit gets "_" before it. Example: "Qty. Filled" becomes "qty__filled". A
                    // keyword such as "private" gets "_" appended.
                    fieldID = caption.replaceAll(" ", "_").toLowerCase();
                    fieldID = fieldID.replaceAll("[^\\p{javaJavaIdentifierPart}]", "_").toLowerCase().replaceFirst("^(?=\\p{Digit})", "_");
                    if (SourceVersion.isKeyword(fieldID)) {
                        fieldID += "_";
                    }
                }

                decl1.addLine("public static FieldDescriptor "+ fieldID+" = new FieldDescriptor();");
                // The constant name is the upper-cased ID plus "_ID", so "qty__filled" gives
                // QTY__FILLED_ID.
                decl2.addLine("public static String "+fieldID.toUpperCase()+"_ID" + " = \"" +fieldID + "\";");
                sblock.addNewLine();
                // Fields are added to the descriptor in document order, each followed by its own
                // setter calls.
                sblock.addLine("descriptor.getFields().add("+fieldID+");");
                sblock.addLine(fieldID+".setID(\"" + fieldID + "\");");
                sblock.addLine(fieldID+".setCaption(\"" + caption + "\");");
                if( criteriable !=null){
                    // criteriable, exportable and visible are pasted without quotes, so their text
                    // must be a Java expression such as true or false.
                    sblock.addLine(fieldID+".setCriteriable("+ criteriable + ");");
                }
                if( criteriaKey !=null){
                    sblock.addLine(fieldID+".setCriteriaKey(\"" + criteriaKey + "\");");
                }
                if( criteriasortkey !=null){
                    sblock.addLine(fieldID+".setCriteriaSortKey(\"" + criteriasortkey + "\");");
                }
                if( exportable !=null){
                    sblock.addLine(fieldID+".setExportable("+ exportable + ");");
                }
                if( exportCaption !=null){
                    sblock.addLine(fieldID+".setExportCaption(\"" + exportCaption + "\");");
                }
                if( key !=null){
                    sblock.addLine(fieldID+".setKey(\"" + key + "\");");
                }
                if( permissionKey !=null){
                    sblock.addLine(fieldID+".setPermissionKey(\"" + permissionKey + "\");");
                }
                if( type !=null){
                    sblock.addLine(fieldID+".setType(\"" + type + "\");");
                }
                if( visible !=null){
                    sblock.addLine(fieldID+".setVisible("+ visible + ");");
                }
                if( exportKey !=null){
                    sblock.addLine(fieldID+".setExportKey(\"" + exportKey + "\");");
                }

            } else if (qName.equals("ID")){
                // Unlike the other branches, this one has no null check, so an empty <ID/> resets
                // ID to null and the caption fallback is used.
                ID = lastContent;
            } else if (qName.equals("caption") && lastContent !=null){
                caption = lastContent;
            } else if (qName.equals("criteriable") && lastContent !=null){
                criteriable = lastContent;
            } else if (qName.equals("criteriaKey") && lastContent !=null){
                criteriaKey = lastContent;
            } else if (qName.equals("criteriasortkey") && lastContent !=null){
                criteriasortkey = lastContent;
            } else if (qName.equals("exportable") && lastContent !=null){
                exportable = lastContent;
            } else if (qName.equals("exportCaption") && lastContent !=null){
                exportCaption = lastContent;
            } else if (qName.equals("key") && lastContent !=null){
                key = lastContent;
            } else if (qName.equals("permissionKey") && lastContent !=null){
                permissionKey = lastContent;
            } else if (qName.equals("type") && lastContent !=null){
                type = lastContent;
            } else if (qName.equals("visible") && lastContent !=null){
                visible = lastContent;
            } else if (qName.equals("exportKey") && lastContent !=null){
                exportKey = lastContent;
            }
        }

        @Override
        public void characters(final char[] ch, final int start, final int length) throws SAXException {

            final String content = getContent(ch, start,length);
            if (content != null) {
                lastContent = lastContent == null ? content : lastContent + content;
            }
        }
    }

    /**
     * Expects inputDir, outputDir and packageName. Any failure, including missing arguments, is
     * printed and ends the process with status 1.
     */
    public static void main( String[] args) {
        try {
            // Reading args[0] to args[2] here throws if fewer than three arguments are given, and
            // the catch below then exits with status 1.
            System.out.println("Generating with grids args #"+args[0]+","+args[1]+","+args[2]);

            UIDataGridGenerator generator = new UIDataGridGenerator(args[0], args[1], args[2]);
            generator.generate();
        } catch (Exception e) {
            e.printStackTrace();
            System.exit(1);
        }
    }
}
