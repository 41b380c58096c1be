/*
 * Shows a header of two arrow icons and a label above a content widget, and a click on any of
 * those three flips the content between shown and hidden. setShowContent keeps exactly one arrow
 * visible and swaps the "show"/"hide" style names on the content. The first call, made from the
 * constructor, applies the state at once. Later shows make the widget visible now and restyle it
 * 50 ms later. Later hides restyle it now and make it invisible 500 ms later. contentShown records
 * the last requested state.
 */
package com.ixvalio.webappsdk.widgets.panel.disclosure;

import com.ponysdk.ui.server.basic.IsPWidget;
import com.ponysdk.ui.server.basic.PFlowPanel;
import com.ponysdk.ui.server.basic.PLabel;
import com.ponysdk.ui.server.basic.PScheduler;
import com.ponysdk.ui.server.basic.PWidget;
import com.ponysdk.ui.server.basic.event.PClickEvent;
import com.ponysdk.ui.server.basic.event.PClickHandler;
import com.ixvalio.webappsdk.factory.element.Element;
import com.ixvalio.webappsdk.widgets.icons.Icon;

public class DisclosureWidget implements IsPWidget, PClickHandler {

    private final PFlowPanel panel = Element.newPFlowPanel();

    private final PFlowPanel header = Element.newPFlowPanel();

    private final Icon headerShowIcon = Icon.newArrowDown2();
    private final Icon headerHideIcon = Icon.newArrowRight3();

    // null for first time
    private Boolean contentShown;

    /**
     * The content is protected, so subclasses can reach the widget that is shown and hidden.
     */
    protected final IsPWidget content;

    private final PLabel headerLabel;

    public DisclosureWidget(final String headerText, final IsPWidget content, final boolean showContent) {
        this.content = content;

        headerLabel = Element.newPLabel(headerText);
        headerLabel.addStyleName("label");

        headerShowIcon.addStyleName("icon");
        headerHideIcon.addStyleName("icon");

        header.setStyleName("header");
        header.add(headerShowIcon);
        header.add(headerHideIcon);
        header.add(headerLabel);

        panel.add(header);
        panel.add(content);

        headerLabel.addClickHandler(this);
        headerShowIcon.addClickHandler(this);
        headerHideIcon.addClickHandler(this);

        setShowContent(showContent);
    }

    public void setShowContent(final boolean showContent) {
        // Returns early when the request matches the current state. On the first call contentShown
        // is null, so it always proceeds; for example, the constructor with false hides the
        // content at once.
        if (contentShown != null && contentShown == showContent) return;
        headerShowIcon.setVisible(showContent);
        headerHideIcon.setVisible(!showContent);
        if (showContent) {
            // On a later show, the setVisible(true) below runs at once and the style swap runs 50
            // ms after it. Returning false from execute asks for no repeat.
            if (contentShown != null) {
                PScheduler.get().scheduleFixedDelay(new PScheduler.RepeatingCommand() {
                    @Override
                    public boolean execute() {
                        content.asWidget().removeStyleName("hide");
                        content.asWidget().addStyleName("show");
                        return false;
                    }
                }, 50);
            } else {
                content.asWidget().removeStyleName("hide");
                content.asWidget().addStyleName("show");
            }

            content.asWidget().setVisible(true);
        } else {
            content.asWidget().removeStyleName("show");
            content.asWidget().addStyleName("hide");
            // On later hides the style swaps to "hide" at once, and the widget is hidden 500 ms
            // later, after that style has had time to apply, unless it was shown again meanwhile.
            if (contentShown != null) {
                PScheduler.get().scheduleFixedDelay(new PScheduler.RepeatingCommand() {
                    @Override
                    public boolean execute() {
                        if (!contentShown) content.asWidget().setVisible(false);
                        return false;
                    }
                }, 500);
            } else {
                content.asWidget().setVisible(false);
            }
        }

        // This is set after both tasks are scheduled, so the 500 ms hide task reads whatever state
        // is current when it runs.
        contentShown = showContent;
    }

    public void addAction(final IsPWidget action) {
        // Actions go into the header after the label, in call order. No click handler is added to
        // them here, so clicking one does not toggle the content.
        action.asWidget().addStyleName("action");
        header.add(action);
    }

    @Override
    public void onClick(final PClickEvent event) {
        final Object source = event.getSource();
        // contentShown is non-null here because the constructor has already set it.
        if (source == headerShowIcon || source == headerHideIcon || source == headerLabel) setShowContent(!contentShown);
    }

    @Override
    public PWidget asWidget() {
        return panel;
    }

}
