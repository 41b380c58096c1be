/*
 * Form that reports validation errors in an alert container that starts hidden. Fields must be
 * added with a caption, and the form listens to each one. While isValid runs, the caption and
 * message of every failing field are appended as HTML to a shared buffer, which is then shown in
 * the alert. Resetting a field hides the alert.
 */
package com.ixvalio.webappsdk.core.client.form.form;

import com.ponysdk.ui.server.basic.PHTML;
import com.ponysdk.ui.server.form2.Form;
import com.ponysdk.ui.server.form2.formfield.FormField;
import com.ponysdk.ui.server.form2.formfield.FormFieldListener;
import com.ponysdk.ui.server.form2.validator.ValidationResult;
import com.ixvalio.webappsdk.core.client.widget.container.Container;
import com.ixvalio.webappsdk.factory.element.Element;

import java.util.HashMap;
import java.util.Map;

public class AlertForm extends Form implements FormFieldListener {

    private static String ALERTFORM_CONTENT_DEBUGID = "alertform_content";
    /**
     * Captions keyed by field, used to prefix each error line.
     */
    protected final Map<FormField<?>, String> captionByFormField = new HashMap<>();
    protected final Container alert;
    protected final PHTML content = Element.newPHTML();
    protected StringBuilder message = new StringBuilder();

    public AlertForm(final Container alert) {
        this.alert = alert;
        content.ensureDebugId(ALERTFORM_CONTENT_DEBUGID);
        this.alert.setWidget(content);
        this.alert.asWidget().setVisible(false);
    }

    @Override
    public void addFormField(final FormField<?> formField) {
        // Forces callers through the captioned overload so every error line has a caption.
        throw new IllegalAccessError("Use addFormField(String caption, FormField<?> formField)");
    }

    public void removeFormField(final FormField<?> formField) {
        captionByFormField.remove(formField);
        super.removeFormField(formField);
        formField.removeFormFieldListener(this);
    }

    public void addFormField(final String caption, final FormField<?> formField) {
        captionByFormField.put(formField, caption);
        super.addFormField(formField);
        formField.addFormFieldListener(this);

    }

    @Override
    public boolean isValid() {
        // Buffer and alert are reset so errors from a previous check don't carry over.
        message = new StringBuilder();
        alert.asWidget().setVisible(false);
        final boolean valid = super.isValid();
        // Non-empty only if afterValidation recorded a failure during super.isValid(); the alert
        // then shows the joined messages.
        if (message.length() > 0) {
            alert.asWidget().setVisible(true);
            setErrorMessage(message.toString());
        }
        return valid;
    }

    @Override
    public void afterReset(final FormField<?> formField) {
        clearAlert();
    }

    @Override
    public void afterValidation(final FormField<?> formField, final ValidationResult result) {
        if (!result.isValid()) {
            message.append("<strong>");
            // A field with no caption entry gives null here, which StringBuilder appends as
            // "null". Example: caption "Email" with error "required" yields "<strong>Email:
            // </strong> required<br/>".
            message.append(captionByFormField.get(formField));
            message.append(": </strong> ");
            message.append(result.getErrorMessage());
            message.append("<br/>");
        }
    }

    public void setErrorMessage(final String errorMessage) {
        content.setHTML(errorMessage);
        alert.asWidget().setVisible(true);
    }

    public void clearAlert() {
        message = new StringBuilder();
        alert.asWidget().setVisible(false);
    }

}
