// Stand-in for the UI framework's validator of a field's text.
package com.ponysdk.ui.server.form2.validator;

public interface FieldValidator {

    ValidationResult isValid(String value);
}
