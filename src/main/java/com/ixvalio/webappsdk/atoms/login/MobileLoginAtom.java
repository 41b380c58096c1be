/*
 * Builds a compact mobile login screen from plain flow panels and sends the typed username and
 * password to the inherited logon flow. One click handler serves both the remember-me group and
 * the submit button, telling them apart by the event source. The remember choice is a local flag
 * mirrored by two radio icons, and the connection states are not shown on this screen.
 */
package com.ixvalio.webappsdk.atoms.login;

import com.ponysdk.ui.server.basic.IsPWidget;
import com.ponysdk.ui.server.basic.PButton;
import com.ponysdk.ui.server.basic.PElement;
import com.ponysdk.ui.server.basic.PFlowPanel;
import com.ponysdk.ui.server.basic.PTextBox;
import com.ponysdk.ui.server.basic.PWidget;
import com.ponysdk.ui.server.basic.event.PClickEvent;
import com.ponysdk.ui.server.basic.event.PClickHandler;
import com.ixvalio.webappsdk.core.client.factory.ElementBuilder;
import com.ixvalio.webappsdk.factory.element.Element;
import com.ixvalio.webappsdk.widgets.icons.Icon;

public class MobileLoginAtom extends AbstractLoginAtom implements PClickHandler {

    private PFlowPanel top;
    private PFlowPanel loginform;
    private PFlowPanel bottom;
    private PTextBox loginTextBox;
    private PTextBox passwordTextBox;
    private Icon checked;
    private Icon unchecked;
    private PButton submit;
    private PWidget rememberPanel;
    /**
     * Starts false, so the first refreshCheckbox shows the unchecked icon.
     */
    private boolean rememberMe = false;

    @Override
    protected void buildLoginPage() {
        // panels
        final PElement rememberMeSpan = ElementBuilder.newSpan("Remember me");
        rememberMeSpan.setStyleName("t");

        top = Element.newPFlowPanel();
        loginform = Element.newPFlowPanel();
        bottom = Element.newPFlowPanel();

        loginTextBox = Element.newPTextBox();
        passwordTextBox = Element.newPPasswordTextBox();
        // Switches off automatic capitalisation and correction on mobile keyboards, so a login is
        // sent exactly as typed.
        disableAutocapitalize(loginTextBox);
        disableAutocapitalize(passwordTextBox);

        checked = Icon.newRadioChecked();
        unchecked = Icon.newRadioUnchecked();
        // Must run after both icons exist, so that exactly one of them is visible before layout.
        refreshCheckbox();

        submit = Element.newPButton("SUBMIT");

        // layout
        loginform.add(title());
        loginform.add(group(loginTextBox));
        loginform.add(group(passwordTextBox));
        // Both icons sit in the same group, and refreshCheckbox shows only the one that matches
        // the flag.
        loginform.add(rememberPanel = group(checked, unchecked, rememberMeSpan));
        loginform.add(group(submit));

        panel.add(top);
        panel.add(loginform);
        panel.add(bottom);

        // styles
        panel.setStyleName("m-login-atom");
        top.setStyleName("top");
        loginform.setStyleName("loginform");
        bottom.setStyleName("bottom");
        loginTextBox.setPlaceholder("Username");
        loginTextBox.setStyleName("i");
        passwordTextBox.setPlaceholder("Password");
        passwordTextBox.setStyleName("i");
        submit.setStyleName("submit");
        rememberPanel.addStyleName("r");

        // handlers
        submit.addClickHandler(this);
        // Registered on the whole group, so tapping the label toggles the choice as well as
        // tapping the icon.
        rememberPanel.addDomHandler(this, PClickEvent.TYPE);

        isUiBuilt = true;
    }

    protected void disableAutocapitalize(final PTextBox textBox) {
        textBox.setAttribute("autocapitalize", "off");
        textBox.setAttribute("autocorrect", "off");
    }

    private PWidget title() {
        return ElementBuilder.newH2("Acme Client Hub");
    }

    /**
     * Wraps the given widgets, in order, in a panel styled "group".
     */
    private PWidget group(final IsPWidget... widgets) {
        final PFlowPanel group = Element.newPFlowPanel();
        group.setStyleName("group");
        for (final IsPWidget w : widgets) {
            group.add(w);
        }
        return group;
    }

    /**
     * Left empty, so this screen shows no server state.
     */
    @Override
    protected void updateConnectionStates() {
    }

    @Override
    protected boolean rememberMe() {
        return rememberMe;
    }

    @Override
    public void onClick(final PClickEvent event) {
        // The source is compared by identity with the stored group panel and the button, so clicks
        // from other widgets are ignored.
        if (event.getSource() == rememberPanel) {
            rememberMe = !rememberMe;
            refreshCheckbox();
        } else if (event.getSource() == submit) {
            // Only empty strings are rejected; a value of spaces is still sent.
            if (loginTextBox.getValue().isEmpty() || passwordTextBox.getValue().isEmpty()) {
                return;
            }

            fireLogon(loginTextBox.getValue(), passwordTextBox.getValue());
        }
    }

    private void refreshCheckbox() {
        if (rememberMe) {
            checked.setVisible(true);
            unchecked.setVisible(false);
        } else {
            checked.setVisible(false);
            unchecked.setVisible(true);
        }
    }
}
