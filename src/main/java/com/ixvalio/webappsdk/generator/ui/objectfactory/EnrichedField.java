/*
 * Field variant whose form field type, constructor expression and validator can be overridden
 * through injected maps, with extra UI types for chosen list boxes, check boxes, multiselects,
 * time boxes and day pickers. Each override first tries its own lookup or UI type, and when that
 * gives nothing it defers to the parent Field, so unmapped cases keep the default output. The maps
 * are held by reference as passed to the setters.
 */
package com.ixvalio.webappsdk.generator.ui.objectfactory;

import java.util.Map;

public class EnrichedField extends Field {

    /**
     * Maps a Java type name to the form field class used for TextBox fields; a null map or a
     * missing key leaves the parent's mapping in place.
     */
    protected Map<String, String> textBoxFormFieldTypeByType;
    protected Map<String, String> validatorByType;
    /**
     * Maps a multiselect's class name to constructor argument text that is appended right after
     * the form field type.
     */
    protected Map<String, String> multiselectByType;

    @Override
    public String getFormFieldType() {
        final String javaType = super.getType();

        String ret = null;

        // Only TextBox consults the map; UI types not listed here, such as DateBox, leave ret null
        // and fall through to the parent.
        if (getFormfield().getUiType().equals("TextBox")) {
            if (this.textBoxFormFieldTypeByType != null) {
                ret = this.textBoxFormFieldTypeByType.get(javaType);
            }
        } else if (getFormfield().getUiType().equals("ListBox")) {
            // For UI type ListBox and class name Foo this yields ChosenListBoxFormField<Foo> with
            // its full package prefix.
            ret = new StringBuilder("com.ixvalio.webappsdk.core.client.form.formfield.ChosenListBoxFormField<").append(getFormfield().getClassName()).append(">").toString();
        } else if (getFormfield().getUiType().equals("CheckBox")) {
            ret = "com.ponysdk.ui.server.form2.formfield.CheckBoxFormField";
        } else if (getFormfield().getUiType().equals("MultiSelect")) {
            ret = new StringBuilder("com.ixvalio.webappsdk.widgets.multiselect.PMultiSelectFormField<").append(getFormfield().getClassName()).append(">").toString();
        } else if (getFormfield().getUiType().equals("TimeBox")) {
            ret = "com.ixvalio.webappsdk.core.client.form.formfield.TimeBoxFormField";
        } else if (getFormfield().getUiType().equals("Days")) {
            ret = "com.ixvalio.webappsdk.core.client.form.formfield.WeekCheckBoxesFormField";
        }

        if (ret == null) {
            return super.getFormFieldType();
        }

        return ret;
    }

    @Override
    public String getFormFieldInstance() {
        if (getFormfield().getUiType().equals("MultiSelect")) {
            // The map value is appended as is, so it has to carry its own parentheses; without an
            // entry the multiselect wraps a new StringTextBoxFormField.
            if (multiselectByType != null && multiselectByType.containsKey(getFormfield().getClassName())) {
                return getFormFieldType() + multiselectByType.get(getFormfield().getClassName());
            }
            return getFormFieldType() + "(new com.ponysdk.ui.server.form2.formfield.StringTextBoxFormField())";
        } else if (getFormfield().getUiType().equals("PasswordBox")) {
            return getFormFieldType() + "(new com.ponysdk.ui.server.basic.PPasswordTextBox())";
        } else {
            // ListBox also lands here and gets a no-argument constructor, unlike the parent, which
            // passes a PListBox and null.
            return getFormFieldType() + "()";
        }
    }

    @Override
    public String getValidator() {
        String ret = null;

        if (type != null && validatorByType != null) {
            ret = validatorByType.get(type);
        }

        // The parent's getValidator already applies the required wrapping, so either path wraps
        // exactly once.
        if (ret == null) {
            return super.getValidator();
        }

        ret = addRequiredValidator(ret);

        return ret;
    }

    public void setTextBoxFormFieldTypeByType(final Map<String, String> textBoxFormFieldTypeByType) {
        this.textBoxFormFieldTypeByType = textBoxFormFieldTypeByType;
    }

    public void setValidatorByType(final Map<String, String> validatorByType) {
        this.validatorByType = validatorByType;
    }

    public void setMultiselectByType(final Map<String, String> multiselectByType) {
        this.multiselectByType = multiselectByType;
    }
}
