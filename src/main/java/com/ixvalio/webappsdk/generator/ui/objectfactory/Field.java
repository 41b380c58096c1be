/*
 * Turns a field's Java type and form field settings into Java source text: the form field class
 * name, a constructor expression built from it, and a validator expression. getFormFieldInstance
 * builds on getFormFieldType, and getValidator ends in addRequiredValidator, which subclasses
 * reuse to add the not-empty check.
 */
package com.ixvalio.webappsdk.generator.ui.objectfactory;

public class Field extends com.ixvalio.webappsdk.generator.ui.Field {

    private static final String LONG = "long";
    private static final String DOUBLE = "double";
    private static final String FLOAT = "float";
    private static final String INT = "int";
    private static final String BOOLEAN = "boolean";

    public String getFormFieldType() {
        final String javaType = super.getType();
        String ret;

        if (getFormfield().getUiType().equals("TextBox")) {
            // Only the lowercase primitive names match, so a boxed type such as java.lang.Integer
            // gets the string text box.
            if (INT.equals(javaType)) {
                ret = "com.ponysdk.ui.server.form2.formfield.IntegerTextBoxFormField";
            } else if (FLOAT.equals(javaType)) {
                ret = "com.ponysdk.ui.server.form2.formfield.FloatTextBoxFormField";
            } else if (DOUBLE.equals(javaType)) {
                ret = "com.ponysdk.ui.server.form2.formfield.DoubleTextBoxFormField";
            } else if (LONG.equals(javaType)) {
                ret = "com.ponysdk.ui.server.form2.formfield.LongTextBoxFormField";
            } else if (BOOLEAN.equals(javaType)) {
                // A boolean TextBox is generated as a Boolean list box rather than a text box.
                ret = "com.ponysdk.ui.server.form2.formfield.ListBoxFormField<java.lang.Boolean>";
            } else {
                ret = "com.ponysdk.ui.server.form2.formfield.StringTextBoxFormField";
            }
        } else if (getFormfield().getUiType().equals("ListBox")) {
            ret = new StringBuilder("com.ponysdk.ui.server.form2.formfield.ListBoxFormField<").append(getFormfield().getClassName()).append(">").toString();
        } else if (getFormfield().getUiType().equals("DateBox")) {
            ret = "com.ponysdk.ui.server.form2.formfield.DateBoxFormField";
        } else {
            ret = "com.ponysdk.ui.server.form2.formfield.StringTextBoxFormField";
        }

        return ret;
    }

    public String getFormFieldInstance() {
        String ret = getFormFieldType();

        if (getFormfield().getUiType().equals("ListBox")) {
            // For ListBox with class name Foo the result is ListBoxFormField<Foo>(new
            // PListBox(true), null), each with its full package prefix.
            ret += "(new com.ponysdk.ui.server.basic.PListBox(true), null)";
        } else {
            ret += "()";
        }

        return ret;
    }

    public String getValidator() {
        String ret = null;

        if (INT.equals(type)) {
            ret = "new com.ponysdk.ui.server.form2.validator.IntegerFieldValidator()";
        } else if (FLOAT.equals(type)) {
            ret = "new com.ponysdk.ui.server.form2.validator.FloatFieldValidator()";
        } else if (DOUBLE.equals(type)) {
            ret = "new com.ponysdk.ui.server.form2.validator.DoubleFieldValidator()";
        } else if (LONG.equals(type)) {
            ret = "new com.ponysdk.ui.server.form2.validator.LongFieldValidator()";
        }

        // Types without a numeric validator reach this call with ret null, which can still become
        // a lone not-empty validator.
        ret = addRequiredValidator(ret);

        return ret;
    }

    /**
     * Example: ret IntegerFieldValidator on a required form field becomes
     * CompositeFieldValidator(NotEmptyFieldValidator(), IntegerFieldValidator()); ret null on a
     * required field becomes NotEmptyFieldValidator alone; when the form field is missing or not
     * required, ret comes back unchanged, possibly null.
     */
    protected String addRequiredValidator(String ret) {
        if (ret != null) {
            if (getFormfield() != null && getFormfield().isRequired()) {
                ret = new StringBuilder("new com.ponysdk.ui.server.form2.validator.CompositeFieldValidator(new com.ponysdk.ui.server.form2.validator.NotEmptyFieldValidator(),").append(ret).append(")").toString();
            }
        } else if (getFormfield() != null && getFormfield().isRequired()) {
            ret = "new com.ponysdk.ui.server.form2.validator.NotEmptyFieldValidator()";
        }
        return ret;
    }
}
