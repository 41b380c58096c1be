package com.ixvalio.webappsdk.widgets.pnotify;

import com.ponysdk.ui.server.basic.PScript;
import com.ponysdk.ui.server.basic.PSimplePanel;
import com.ponysdk.ui.server.basic.event.PNativeEvent;
import com.ponysdk.ui.server.basic.event.PNativeHandler;

import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The Pines Notify jquery plugin allow to create a toast notify. Once built, it must be configured with the option object.
 * this option object contains text to display or even settings to shaper the notify.
 * A notify widget doesn't do anything when built itself.
 *
 */
public class PinesNotify extends PSimplePanel implements PNativeHandler {

    protected PinesNotifyOptions options;
    protected static Logger log = LoggerFactory.getLogger(PinesNotify.class);
    /**
     * True between a successful show and either hide or a native event from the client.
     */
    private boolean shown = false;

    /**
     * you have to provide options for building this notify
     * @param options
     */
    public PinesNotify(final PinesNotifyOptions options) {
        this.options = options;
    }

    /**
     * call this method once the widget configured
     */
    public void show() {
        if (shown)
            return;
        if (options == null) {
            log.error("options are not defined for the pine notify");
            return;
        }
        // Sends options.getObject() as it stands. Fields set on the options reach it only after
        // buildOptions has been called.
        PScript.get().executeDeffered("buildPinesNotify('" + getID() + "' ," + options.getObject().toString() + ")", 0, TimeUnit.MILLISECONDS);
        // Any native event on this widget then clears shown, so the next show builds the notify
        // again.
        addNativeHandler(this);
        shown = true;
    }

    /**
     * Update the notify
     */
    public void update() {
        // Runs whether or not the notify is shown.
        if (options == null) {
            log.error("options are not defined for the pine notify");
            return;
        }
        PScript.get().execute("updatePinesNotify(" + options.getObject().toString() + ")");
    }

    /**
     * hide the notify
     */
    public void hide() {
        if (!shown)
            return;
        shown = false;
        // Reached only while shown, and show sets that only with non-null options.
        PScript.get().execute("removePinesNotify(" + options.getObject().toString() + ")");
    }

    public boolean isShown() {
        return shown;
    }

    public PinesNotifyOptions getOptions() {
        return options;
    }

    @Override
    public void onNativeEvent(final PNativeEvent nativeEvent) {
        shown = false;
    }

}
