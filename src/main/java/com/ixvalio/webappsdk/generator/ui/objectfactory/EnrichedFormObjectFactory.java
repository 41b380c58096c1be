/*
 * Object factory that builds EnrichedField instances and hands each one the three lookup maps
 * configured on the factory, so all fields it creates share the same map objects. Maps never set
 * stay null, which makes the fields fall back to the default Field behaviour.
 */
package com.ixvalio.webappsdk.generator.ui.objectfactory;

import com.ixvalio.webappsdk.generator.ui.ObjectFactory;

import java.util.Map;

public class EnrichedFormObjectFactory extends ObjectFactory {

    protected Map<String, String> textBoxFormFieldTypeByType;
    protected Map<String, String> validatorByType;
    protected Map<String, String> multiselectByType;

    @Override
    public Field createField() {
        final EnrichedField enrichedField = new EnrichedField();

        // Copied at creation time, so a later setter call on the factory only affects fields
        // created afterwards.
        enrichedField.setTextBoxFormFieldTypeByType(textBoxFormFieldTypeByType);
        enrichedField.setValidatorByType(validatorByType);
        enrichedField.setMultiselectByType(multiselectByType);

        return enrichedField;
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
