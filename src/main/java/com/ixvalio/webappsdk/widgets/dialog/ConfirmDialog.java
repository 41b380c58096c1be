/*
 * Shows a dialog that holds a content widget with a cancel button and a confirm button, and
 * records which answer the user gave. The body is built on the first show, and each later show
 * clears the previous answer. A click on either button runs the matching optional Runnable, sets
 * its flag and hides the dialog. The dialog's own hide listener turns any other hide into a
 * cancel, so a showing ends as either confirmed or canceled.
 */
package com.ixvalio.webappsdk.widgets.dialog;

import com.ponysdk.ui.server.basic.PFlowPanel;
import com.ponysdk.ui.server.basic.PLabel;
import com.ponysdk.ui.server.basic.PSimplePanel;
import com.ponysdk.ui.server.basic.PWidget;
import com.ponysdk.ui.server.basic.event.PClickEvent;
import com.ponysdk.ui.server.basic.event.PClickHandler;
import com.ixvalio.util.UID;
import com.ixvalio.webappsdk.widgets.bootstrap.BButton;
import com.ixvalio.webappsdk.widgets.bootstrap.BCellWidth;
import com.ixvalio.webappsdk.widgets.bootstrap.BDialog;
import com.ixvalio.webappsdk.widgets.bootstrap.BHasShowHideHandlers;
import com.ixvalio.webappsdk.widgets.bootstrap.BRowFluid;
import com.ixvalio.webappsdk.widgets.bootstrap.BShowHideHandler;
import com.ixvalio.webappsdk.widgets.icons.Icon;

public class ConfirmDialog extends BDialog implements BShowHideHandler
{

    private boolean confirmed = false;
    private boolean canceled = false;
    private boolean canBeCanceled = true;
    private boolean GUIBuilt = false;
    private String okLabel = "Ok";
    private String cancelLabel = "Cancel";
    private PWidget content = null;
    private BButton okBtn;
    private BButton cancelBtn;
    private Runnable cancelHandler = null;
    private Runnable confirmHandler = null;

    public ConfirmDialog(final String content)
    {
        this(new PLabel(content));
    }

    public ConfirmDialog(final String content, final String confirmLabel, final String cancelLabel)
    {
        this(new PLabel(content));
        // These overwrite the defaults after the chained constructor has run; this works because
        // the buttons read the labels only when buildGUI runs on the first show.
        this.okLabel = confirmLabel;
        this.cancelLabel = cancelLabel;
    }

    public ConfirmDialog(final PWidget content)
    {
        this();
        this.content = content;
    }

    public ConfirmDialog(final PWidget content, final String confirmLabel, final String cancelLabel)
    {
        this(content);
        this.okLabel = confirmLabel;
        this.cancelLabel = cancelLabel;
    }

    public ConfirmDialog()
    {
        // Each dialog passes a new value from UID.next() to the parent constructor.
        super(UID.next(), null);
    }

    @Override
    public void show()
    {
        // The widgets are built lazily on the first show(), so content and labels are read at that
        // moment. Each show waits for a new answer.
        if (!GUIBuilt) buildGUI();
        confirmed = canceled = false;
        super.show();
    }

    protected void buildGUI()
    {
        addStyleName("ConfirmDialog");
        PFlowPanel dialogPanel = new PFlowPanel();
        dialogPanel.setStyleName("ConfirmationDialog");
        setBody(dialogPanel);
        // content
        PSimplePanel contentContainer = new PSimplePanel();
        contentContainer.addStyleName("contentContainer");
        contentContainer.setWidget(content);
        dialogPanel.add(contentContainer);

        // buttons
        cancelBtn = new BButton(Icon.newCancel(" " + cancelLabel)).setStyleInfo();
        okBtn = new BButton(Icon.newLightning(" " + okLabel)).setStyleSucces();

        BRowFluid btnRow = new BRowFluid();
        btnRow.add(BCellWidth.THREE, cancelBtn);
        btnRow.add(BCellWidth.NINE, okBtn);

        dialogPanel.add(btnRow);

        cancelBtn.addDomHandler(new PClickHandler()
        {
            @Override
            public void onClick(final PClickEvent event)
            {
                onCancel();
            }
        }, PClickEvent.TYPE);
        okBtn.addDomHandler(new PClickHandler()
        {
            @Override
            public void onClick(final PClickEvent event)
            {
                onConfirm();
            }
        }, PClickEvent.TYPE);
        // Registered once, so each hide is handled once.
        addShowHideHandler(this);

        // Set last, so show() builds the widgets only once per dialog.
        GUIBuilt = true;
    }

    protected String getOkLabel()
    {
        return this.okLabel;
    }

    protected void setOkLabel(final String okLabel)
    {
        this.okLabel = okLabel;
    }

    protected String getCancelLabel()
    {
        return this.cancelLabel;
    }

    protected void setCancelLabel(final String cancelLabel)
    {
        // Once the dialog has been canceled, the label is left unchanged; after the first show the
        // buttons already exist, so a new label no longer reaches them.
        if (!canceled) this.cancelLabel = cancelLabel;
    }

    protected void onCancel()
    {
        // The handler runs before the flag is set, so isCanceled() still returns false during the
        // callback.
        if (this.cancelHandler != null) this.cancelHandler.run();
        // The flag must be set before hide(): if hiding reaches onHidden first, an unset flag
        // would make it call onCancel again.
        this.canceled = true;
        hide();
    }

    protected void onConfirm()
    {
        // Same order as onCancel: the confirm handler sees isConfirmed() as false, and the flag is
        // set before hide() so onHidden does not treat the hide as a cancel.
        if (this.confirmHandler != null) this.confirmHandler.run();
        this.confirmed = true;
        hide();
    }

    @Override
    public void onHidden(final BHasShowHideHandlers source)
    {
        // Hiding the dialog without an answer (closed, escape) is handled as a cancel.
        if (!confirmed && !canceled) onCancel();
    }

    @Override
    public void onShown(final BHasShowHideHandlers source)
    {
    }

    protected boolean isCanBeCanceled()
    {
        return canBeCanceled;
    }

    public void setCanBeCanceled(final boolean canBeCanceled)
    {
        this.canBeCanceled = canBeCanceled;
    }

    public ConfirmDialog setCancelHandler(final Runnable cancelHandler)
    {
        this.cancelHandler = cancelHandler;
        return this;
    }

    public ConfirmDialog setConfirmHandler(final Runnable confirmHandler)
    {
        this.confirmHandler = confirmHandler;
        return this;
    }

    /**
     * True only after the confirm button was clicked during the current showing, since show()
     * resets it.
     */
    public boolean isConfirmed()
    {
        return this.confirmed;
    }

    public boolean isCanceled()
    {
        return this.canceled;
    }

}
