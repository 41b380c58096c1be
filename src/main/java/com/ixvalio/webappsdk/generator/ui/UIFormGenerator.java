/*
 * Reads each XML file in the input folder through JAXB into a Root and writes one form-definition
 * class, named from the datagrid caption, with saveToFile. The unmarshaller receives a new
 * instance of the class named by factory under the "com.sun.xml.bind.ObjectFactory" property.
 * generateForms walks the fields several times, each time through a fresh iterable(root) that
 * skips fields without a form field. It first emits name constants, field objects and
 * FormFieldComponent wrappers, then a constructor that registers the fields, validators and
 * components, and sets up list boxes.
 */
package com.ixvalio.webappsdk.generator.ui;

import com.ponysdk.generator.CodeWriter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FilenameFilter;
import java.util.Iterator;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;

import com.ixvalio.webappsdk.generator.ui.objectfactory.Field;

public class UIFormGenerator extends BaseGenerator {

    /**
     * This is a fully qualified class name. It is loaded with Class.forName and built through its
     * no-argument constructor.
     */
    private final String factory;

    public UIFormGenerator(final String inputDir, final String outputDir, final String packageName, String factory) {
        super(inputDir, outputDir, packageName);
        this.factory = factory;
    }

    public void generate() throws Exception {

        File out = new File(this.outputDir + File.separator + this.packageName.replaceAll("\\.", "/"));
        if (!out.exists()) {
            out.mkdirs();
        }

        File inputFolder = new File(this.inputDir);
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

        JAXBContext stConnectJaxbContext = JAXBContext.newInstance(ObjectFactory.class);
        Unmarshaller unmarshaller = stConnectJaxbContext.createUnmarshaller();
        // A missing class or a failing constructor throws here, before any file is read, so no
        // form is generated.
        unmarshaller.setProperty("com.sun.xml.bind.ObjectFactory", Class.forName(factory).newInstance());

        for (String file : files) {
            generateForms(unmarshaller, new File(this.inputDir + File.separator + file));
        }
    }

    private void generateForms(final Unmarshaller unmarshaller, final File file) throws Exception {
        System.out.println("Generating forms from #"+file.getName());

        Root root = (Root) unmarshaller.unmarshal( file );

        CodeWriter w = new CodeWriter();

        // The datagrid caption plus "UIFormDefinition" passes through simpleCaption and then
        // firstLetterUpper.
        String className = simpleCaption(root.getDatagrid().getCaption() + "UIFormDefinition");
        className    = firstLetterUpper( className );

        w.addLine("package " + packageName + ";");
        w.addNewLine();
        w.addLine("public class "+ className+" {");
        w.addNewLine();
        w.indentBlock();


        w.addLine("public com.ponysdk.ui.server.form2.Form form = new com.ponysdk.ui.server.form2.Form();");



        // Each loop calls iterable(root) anew because the Iterable it returns wraps one single-use
        // iterator.
        for( Field field : iterable(root)){
            String ID = resolveFieldID(field.getID(), field.getCaption());
            w.addLine("public static final String FIELD_NAME_"+ID+" = \""+field.getCaption()+"\";");
        }

        w.addNewLine();

        for( Field field : iterable(root)){
            w.addLine("public final "+field.getFormFieldType()+" "+simpleCaption( field.getCaption())+" =  new "+field.getFormFieldInstance()+";");
        }

        w.addNewLine();

        for( Field field : iterable(root)){

            // The trailing comma is part of the argument list pasted into the constructor call
            // below. CheckBox fields get RIGHT and all other fields get TOP.
            String captionOrientation = "com.ponysdk.ui.server.form2.FormFieldComponent.CaptionOrientation.TOP,";

            if( field.getFormfield().getUiType().equals("CheckBox")){
                captionOrientation = "com.ponysdk.ui.server.form2.FormFieldComponent.CaptionOrientation.RIGHT,";
            }

            w.addLine("public final com.ponysdk.ui.server.form2.FormFieldComponent "+simpleCaption( field.getCaption())+"UI =  new com.ponysdk.ui.server.form2.FormFieldComponent(\""+field.getCaption()+"\","+captionOrientation+""+simpleCaption( field.getCaption())+");");
        }

        w.addNewLine();

        w.addLine("public final java.util.List<com.ponysdk.ui.server.form2.FormFieldComponent> components = new java.util.ArrayList<com.ponysdk.ui.server.form2.FormFieldComponent>();");

        w.addNewLine();
        w.addLine("public "+className+" (){");
        w.addNewLine();
        w.indentBlock();

        for( Field field : iterable(root)){
            w.addLine("form.addFormField("+simpleCaption( field.getCaption())+");");
        }

        w.addNewLine();
        for( Field field : iterable(root)){
            if( field.getValidator() == null){
                continue;
            }
            // The validator text is pasted as a Java expression, without quotes.
            w.addLine(simpleCaption( field.getCaption())+".setValidator("+field.getValidator()+");");
        }

        w.addNewLine();
        for( Field field : iterable(root)){
            w.addLine("components.add("+simpleCaption( field.getCaption())+"UI);");
        }


        w.addNewLine();
        for( Field field : iterable(root)){
            if ( !field.getFormfield().getUiType().equals("ListBox")){
                continue;
            }
            w.addLine( simpleCaption( field.getCaption())+".getListBox().setPlaceholder(\"Select some "+field.getCaption()+"\");");
        }

        w.addNewLine();
        for( Field field : iterable(root)){
            // A boolean field not shown as a CheckBox gets three list items: a blank one mapped to
            // null, then True and False.
            if( field.getType().equals("boolean") && !field.getFormfield().getUiType().equals("CheckBox")){
                w.addLine( simpleCaption( field.getCaption())+".getListBox().addItem(\"\", null);");
                w.addLine( simpleCaption( field.getCaption())+".getListBox().addItem(\"True\", true);");
                w.addLine( simpleCaption( field.getCaption())+".getListBox().addItem(\"False\", false);");
            }
        }

        w.unindentBlock();
        w.addLine("}");
        w.unindentBlock();
        w.addLine("}");

        saveToFile(w, className);

    }

    /**
     * Four arguments are needed, the fourth being the factory class name. A missing argument
     * throws inside the try, which prints it and exits with status 1.
     */
    public static void main( String[] args) {
        try {
            System.out.println("Generating with grids args #"+args[0]+","+args[1]+","+args[2]);

            UIFormGenerator generator = new UIFormGenerator(args[0], args[1], args[2], args[3]);
            generator.generate();
        } catch (Exception e) {
            e.printStackTrace();
            System.exit(1);
        }
    }

    /**
     * The returned Iterable gives back the same iterator object every time, so it can be walked
     * only once.
     */
    protected Iterable<Field> iterable(final Root root){

        final Iterator<com.ixvalio.webappsdk.generator.ui.Field> it = root.getDatagrid().getFields().getField().iterator();

        return new Iterable<Field>(){

            // Only yields fields that carry a form field definition
            Iterator<Field> iterator= new Iterator<Field>(){
                private Field next;
                @Override
                public boolean hasNext() {
                    // hasNext does the advancing: it clears next and consumes elements of the list
                    // until it finds a field with a form field. Each call therefore moves forward,
                    // and next() just returns what the latest hasNext found.
                    next =null;
                    while( it.hasNext()){
                        // The cast to the imported objectfactory Field type throws
                        // ClassCastException unless the list holds instances of that type.
                        Field n = (Field) it.next();

                        if( n.getFormfield() !=null){
                            next = n;
                            break;
                        }
                    }
                    if(next!=null){
                        return true;
                    }
                    return false;
                }

                @Override
                public Field next() {
                    return next;
                }

                @Override
                public void remove() {
                }
            };

            @Override
            public Iterator<Field> iterator() {
                return iterator;
            }};
    }
}
