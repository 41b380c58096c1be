// Stand-in for the UI framework's captioned form field: a caption, the field's widget and an error label
// showing the field's last failed validation.
package com.ponysdk.ui.server.form2;

import com.ponysdk.ui.server.basic.PFlowPanel;
import com.ponysdk.ui.server.basic.PLabel;
import com.ponysdk.ui.server.form2.formfield.FormField;
import com.ponysdk.ui.server.form2.formfield.FormFieldListener;
import com.ponysdk.ui.server.form2.validator.ValidationResult;
import com.ponysdk.ui.server.list2.Resetable;
import com.ponysdk.ui.server.list2.Validable;

public class FormFieldComponent extends PFlowPanel implements Resetable, Validable {

    public enum CaptionOrientation {
        TOP,
        BOTTOM,
        LEFT,
        RIGHT
    }

    protected final FormField<?> formField;
    protected final PLabel captionLabel;
    protected final PLabel errorLabel = new PLabel();

    public FormFieldComponent(final String caption, final FormField<?> formField) {
        this(caption, CaptionOrientation.TOP, formField);
    }

    public FormFieldComponent(final String caption, final CaptionOrientation captionOrientation, final FormField<?> formField) {
        this.formField = formField;
        this.captionLabel = new PLabel(caption);
        if (captionOrientation == CaptionOrientation.TOP || captionOrientation == CaptionOrientation.LEFT) {
            add(captionLabel);
            add(formField);
        } else {
            add(formField);
            add(captionLabel);
        }
        errorLabel.setVisible(false);
        add(errorLabel);
        formField.addFormFieldListener(new FormFieldListener() {

            @Override
            public void afterReset(final FormField<?> field) {
                errorLabel.setText("");
                errorLabel.setVisible(false);
            }

            @Override
            public void afterValidation(final FormField<?> field, final ValidationResult result) {
                errorLabel.setText(result.isValid() ? "" : result.getErrorMessage());
                errorLabel.setVisible(!result.isValid());
            }
        });
    }

    public FormField<?> getFormField() {
        return formField;
    }

    @Override
    public void reset() {
        formField.reset();
    }

    @Override
    public ValidationResult isValid() {
        return formField.isValid();
    }
}
