// Stand-in for the UI framework's interface of what a grid validates before querying.
package com.ponysdk.ui.server.list2;

import com.ponysdk.ui.server.form2.validator.ValidationResult;

public interface Validable {

    ValidationResult isValid();
}
