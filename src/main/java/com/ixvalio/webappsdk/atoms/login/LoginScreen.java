package com.ixvalio.webappsdk.atoms.login;

import com.ponysdk.ui.server.basic.PRootPanel;
import com.ixvalio.webappsdk.core.client.screen.Screen;

/**
 * The screen of the login place: the desktop login atom, or the mobile one when the setting
 * mobile is true. The atom is made once per UI session and started when shown.
 */
public class LoginScreen extends Screen<LoginPlace> {

    private boolean mobile;
    private AbstractLoginAtom atom;

    public LoginScreen() {
        super(LoginPlace.class);
    }

    public void setMobile(final boolean mobile) {
        this.mobile = mobile;
    }

    @Override
    public void init() {
        if (atom == null) {
            atom = mobile ? new MobileLoginAtom() : new LoginAtom();
        }
    }

    @Override
    public void show() {
        PRootPanel.get().clear();
        PRootPanel.get().add(atom);
        atom.start();
    }
}
