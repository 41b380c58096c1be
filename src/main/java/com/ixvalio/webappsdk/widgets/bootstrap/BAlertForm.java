/*
 * Wraps a BAlert as an AlertForm and gives the alert a close button and the error colour at
 * construction.
 */
package com.ixvalio.webappsdk.widgets.bootstrap;

import com.ixvalio.webappsdk.core.client.form.form.AlertForm;

public class BAlertForm extends AlertForm {

    public BAlertForm(final BAlert alert) {
        super(alert);
        alert.addCloseButton();
        alert.setStyleError();
    }

}
