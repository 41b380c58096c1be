/*
 * A number form field for Price values: text is converted by PriceDataProvider and checked by
 * PriceValidator, with a not-empty check added unless empty input is allowed. When a security
 * definition is supplied, restate sets the box's minimum and step to that security's pip size.
 */
package com.ixvalio.webappsdk.core.client.form.formfield.number;

import com.ponysdk.ui.server.form2.validator.CompositeFieldValidator;
import com.ponysdk.ui.server.form2.validator.FieldValidator;
import com.ponysdk.ui.server.form2.validator.NotEmptyFieldValidator;
import com.ixvalio.messages.fields.Price;
import com.ixvalio.messages.structures.SecurityDefinition;
import com.ixvalio.st.common.data.ScaledDecimal;
import com.ixvalio.webappsdk.core.client.form.formfield.dataprovider.PriceDataProvider;
import com.ixvalio.webappsdk.core.client.form.formfield.validator.PriceValidator;
import com.ixvalio.webappsdk.widgets.price.NumberTextBox;
import com.ixvalio.webappsdk.widgets.st.pip.PipResolver;
import com.ixvalio.webappsdk.widgets.st.pip.PipResolverProvider;

public class PriceNumberFormField extends NumberFormField<Price> {

    /**
     * Fetched once when the field is created and reused by every restate call.
     */
    private final PipResolver pipResolver = PipResolverProvider.get();

    public PriceNumberFormField() {
        // The default field is required and has no security, so restate is not run and min and
        // step stay as the box sets them.
        this(false, null);
    }

    public PriceNumberFormField(boolean allowEmpty, SecurityDefinition securityDefinition) {
        super(new NumberTextBox(), new PriceDataProvider());
        if (allowEmpty) {
            setValidator(new PriceValidator());
        } else {
            // The required variant runs the not-empty check together with the price check.
            setValidator(new CompositeFieldValidator(new FieldValidator[] { new NotEmptyFieldValidator(), new PriceValidator() }));
        }
        if (securityDefinition != null) {
            restate(securityDefinition);
        }
    }

    /**
     * Can be called again later to adapt the same box to another security.
     */
    public void restate(SecurityDefinition securityDefinition) {
        NumberTextBox box = getTextBox();

        ScaledDecimal pipSize = pipResolver.getPip(securityDefinition);
        String psz = pipSize.toString();

        // Minimum and step both take the same pip-size string.
        box.setMin(psz);
        box.setStep(psz);
    }

}
