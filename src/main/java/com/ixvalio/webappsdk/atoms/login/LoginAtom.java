/*
 * Builds the desktop login page and sends the entered credentials to the inherited logon flow.
 * buildLoginPage adds a header row and a content container of stacked rows to the inherited panel,
 * then fills each row through one builder method. A Sign In click or an Enter key-up inside the
 * container checks the form, and fireLogon then shows a progress message. onLogonResponse hides
 * that message and shows the failure reason when login is refused. The header shows a clock that a
 * repeating timer refreshes, and onStop cancels that timer.
 */
package com.ixvalio.webappsdk.atoms.login;

import com.ponysdk.ui.server.basic.PCheckBox;
import com.ponysdk.ui.server.basic.PHTML;
import com.ponysdk.ui.server.basic.PImage;
import com.ponysdk.ui.server.basic.PKeyCodes;
import com.ponysdk.ui.server.basic.PLabel;
import com.ponysdk.ui.server.basic.PPasswordTextBox;
import com.ponysdk.ui.server.basic.PTextBox;
import com.ponysdk.ui.server.basic.PTimer;
import com.ponysdk.ui.server.basic.event.PClickEvent;
import com.ponysdk.ui.server.basic.event.PClickHandler;
import com.ponysdk.ui.server.basic.event.PKeyUpEvent;
import com.ponysdk.ui.server.basic.event.PKeyUpFilterHandler;
import com.ponysdk.ui.server.basic.event.PKeyUpHandler;
import com.ponysdk.ui.server.form2.formfield.StringTextBoxFormField;
import com.ponysdk.ui.server.form2.formfield.TextBoxFormField;
import com.ponysdk.ui.server.form2.validator.NotEmptyFieldValidator;
import com.ixvalio.messages.structures.LogonResponse;
import com.ixvalio.st.common.clustering.ConnectionState;
import com.ixvalio.webappsdk.clustering.annotation.OnLogonResponse;
import com.ixvalio.webappsdk.core.server.data.Version;
import com.ixvalio.webappsdk.factory.element.Element;
import com.ixvalio.webappsdk.widgets.bootstrap.BAlert;
import com.ixvalio.webappsdk.widgets.bootstrap.BAlertForm;
import com.ixvalio.webappsdk.widgets.bootstrap.BButton;
import com.ixvalio.webappsdk.widgets.bootstrap.BCellWidth;
import com.ixvalio.webappsdk.widgets.bootstrap.BContainer;
import com.ixvalio.webappsdk.widgets.bootstrap.BRowFluid;
import com.ixvalio.webappsdk.widgets.bootstrap.BStyle;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;

public class LoginAtom extends AbstractLoginAtom implements PClickHandler {

    /**
     * Debug ids set on the main widgets, so each widget can be found by a fixed id.
     */
    private static String LOGINATOM_LOGIN_DEBUGID = "loginatom_login";
    private static String LOGINATOM_PASSWORD_DEBUGID = "loginatom_password";
    private static String LOGINATOM_SIGNIN_DEBUGID = "loginatom_signin";
    private static String LOGINATOM_ALERT_DEBUGID = "loginatom_alert";

    /**
     * Both fields are created in the build methods and registered with form, so form.isValid()
     * runs their not-empty validators.
     */
    protected TextBoxFormField<String> loginFormField;
    protected TextBoxFormField<String> passwordFormField;
    protected PCheckBox rememberMe;

    /**
     * Progress text shown only while a logon is in flight: fireLogon shows it and onLogonResponse
     * hides it.
     */
    protected final PLabel message = Element.newPLabel();

    protected final BAlert alert = new BAlert();
    /**
     * Collects the form fields and reports their validation errors and logon failures through
     * alert.
     */
    protected final BAlertForm form = new BAlertForm(alert);

    private PKeyUpHandler handler;
    private PTimer timer;
    /**
     * Pattern giving the full weekday name and a 24-hour time, for example "Monday 14:05".
     */
    protected final SimpleDateFormat dateFormat = new SimpleDateFormat("EEEEE HH:mm");
    protected PHTML clientVersion;
    protected PHTML serverVersion;
    protected PHTML serverState;
    protected PHTML time;

    @Override
    protected void buildLoginPage() {
        // Rows appear in the order of the add calls below, not the order of the build calls. So
        // messageRow sits above alertRow even though buildAlert runs first.
        panel.addStyleName("LoginAtom");

        // top headers
        final BRowFluid header = new BRowFluid();

        // login form
        final BContainer content = new BContainer();
        final BRowFluid logoRow = new BRowFluid();
        final BRowFluid loginRow = new BRowFluid();
        final BRowFluid passwordRow = new BRowFluid();
        final BRowFluid actionRow = new BRowFluid();
        final BRowFluid messageRow = new BRowFluid();
        final BRowFluid alertRow = new BRowFluid();

        panel.add(header);
        panel.add(content);
        content.add(logoRow);
        content.add(loginRow);
        content.add(passwordRow);
        content.add(actionRow);
        content.add(messageRow);
        content.add(alertRow);
        // Enter is caught on the whole content container, so it fires from either text box. It
        // runs the same validate-then-logon steps as onClick.
        handler = new PKeyUpFilterHandler(PKeyCodes.ENTER) {
            @Override
            public void onKeyUp(PKeyUpEvent keyUpEvent) {
                if (!form.isValid()) {
                    return;
                }
                fireLogon(loginFormField.getValue(), passwordFormField.getValue());
            }
        };
        content.addDomHandler(handler, PKeyUpEvent.TYPE);

        // build login form
        buildHeader(header);
        buildLogo(logoRow);
        buildLoginForm(loginRow);
        buildPasswordForm(passwordRow);
        buildStaySignedIn(actionRow);
        buildSignIn(actionRow);
        buildAlert(alertRow);
        buildMessage(messageRow);

        // update
        message.setVisible(false);

        // Set only after every widget exists.
        isUiBuilt = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // timer is null when buildLoginPage never ran, so the null check guards the cancel.
        if (timer != null) {
            timer.cancel();
        }
    }

    private void buildAlert(final BRowFluid alertRow) {
        alertRow.addCell(BCellWidth.FOUR, BCellWidth.OFFSET_FOUR, alert);
        alert.ensureDebugId(LOGINATOM_ALERT_DEBUGID);
    }

    private void buildMessage(final BRowFluid messageRow) {
        messageRow.addCell(BCellWidth.FOUR, BCellWidth.OFFSET_FOUR, message);
    }

    private void buildSignIn(final BRowFluid actionRow) {
        // The data-loading state supplies the "Sign In ..." text for the button's loading look.
        final BButton signIn = new BButton("Sign In").setStylePrimary().setDataLoadingState("Sign In ...");
        signIn.ensureDebugId(LOGINATOM_SIGNIN_DEBUGID);
        signIn.addDomHandler(this, PClickEvent.TYPE);
        // buildStaySignedIn fills the same actionRow first, with an offset of four and a width of
        // two. The button takes the next two columns and is pushed to the right edge of its cell.
        BStyle.PULL_RIGHT.attachStyle(signIn);
        actionRow.addCell(BCellWidth.TWO, signIn);
    }

    private void buildStaySignedIn(final BRowFluid actionRow) {
        rememberMe = new PCheckBox("Stay signed in");
        actionRow.addCell(BCellWidth.TWO, BCellWidth.OFFSET_FOUR, rememberMe);
    }

    private void buildPasswordForm(final BRowFluid passwordRow) {
        // The password box is passed in so the field masks its input, while the login field uses
        // its default text box.
        passwordFormField = new StringTextBoxFormField(new PPasswordTextBox());
        final PTextBox passwordTextBox = passwordFormField.getTextBox();
        passwordTextBox.ensureDebugId(LOGINATOM_PASSWORD_DEBUGID);
        passwordTextBox.setPlaceholder("Password");
        passwordFormField.setValidator(new NotEmptyFieldValidator());
        form.addFormField("Password", passwordFormField);
        passwordRow.addCell(BCellWidth.FOUR, BCellWidth.OFFSET_FOUR, passwordFormField.asWidget());
    }

    private void buildLoginForm(final BRowFluid loginRow) {
        loginFormField = new StringTextBoxFormField();
        final PTextBox loginTextBox = loginFormField.getTextBox();
        loginTextBox.setPlaceholder("Login");
        // The login box takes focus as soon as the page renders.
        loginTextBox.setFocus(true);
        loginTextBox.ensureDebugId(LOGINATOM_LOGIN_DEBUGID);
        loginFormField.setValidator(new NotEmptyFieldValidator());
        form.addFormField("Login", loginFormField);
        loginRow.addCell(BCellWidth.FOUR, BCellWidth.OFFSET_FOUR, loginFormField.asWidget());
    }

    private void buildLogo(final BRowFluid logoRow) {
        final PImage logo = new PImage("img/pi_w_300x100.png");
        logoRow.addStyleName("LoginAtom-logo");
        logoRow.setStyleTextCenter();
        logoRow.addCell(BCellWidth.FOUR, BCellWidth.OFFSET_FOUR, logo);
    }

    private void buildHeader(final BRowFluid header) {
        clientVersion = Element.newPHTML();
        serverVersion = Element.newPHTML();
        serverState = Element.newPHTML();
        time = Element.newPHTML();
        clientVersion.addStyleName("client-version");
        serverVersion.addStyleName("server-version");
        serverState.addStyleName("server-state");
        time.addStyleName("time");
        // Sets the first value at once, because the timer's first refresh comes only after five
        // seconds.
        time.setText(dateFormat.format(new Date()));
        clientVersion.setText("Client v" + Version.get().getClientVersion());
        serverVersion.setText("Server v" + Version.get().getServerVersion());
        // serverState must already exist here, because updateConnectionStates writes straight into
        // it.
        updateConnectionStates();

        header.addCell(BCellWidth.ONE, BCellWidth.OFFSET_ONE, clientVersion);
        header.addCell(BCellWidth.ONE, serverVersion);
        header.addCell(BCellWidth.ONE, BCellWidth.OFFSET_SIX, serverState);
        header.addCell(BCellWidth.ONE, time);

        timer = new PTimer() {
            @Override
            protected void run() {
                time.setText(dateFormat.format(new Date()));
            }
        };
        // Repeats every 5000 ms until onStop cancels it.
        timer.scheduleRepeating(5000);

    }

    @Override
    protected boolean rememberMe() {
        // Reads the checkbox made by buildStaySignedIn, so it must not be called before the page
        // is built.
        return rememberMe.getValue();
    }

    @Override
    protected void updateConnectionStates() {
        // Builds one text line per connection state. Nodes A DOWN and B LOGGED give "Server is
        // DOWN for A...\nServer is UP for B...\n".
        final Collection<ConnectionState> connectionStates = service.getConnectionStates();
        final StringBuilder msg = new StringBuilder();
        for (final ConnectionState connectionState : connectionStates) {

            for (final ConnectionState.State state : ConnectionState.State.values()) {
                // Clears every state style before adding the current one, so only one remains.
                // After the loop the style matches the last state in the collection. An empty
                // collection leaves the styles untouched and sets empty text.
                serverState.removeStyleName(state.name().toLowerCase());
            }
            serverState.addStyleName(connectionState.state.name().toLowerCase());
            switch (connectionState.state) {
                case DOWN:
                    msg.append("Server is DOWN for ").append(connectionState.nodeName).append("...");
                    break;

                case CONNECTING:
                    msg.append("Connecting for ").append(connectionState.nodeName).append("...");
                    break;

                case LOGGED:
                    msg.append("Server is UP for ").append(connectionState.nodeName).append("...");
                    break;

                // Any other state still adds its newline below, which leaves a blank line.
                default:
                    break;
            }

            msg.append("\n");
        }
        serverState.setText(msg.toString());
    }

    @Override
    @OnLogonResponse
    public void onLogonResponse(final LogonResponse logonResponse) {
        super.onLogonResponse(logonResponse);
        // The progress message is hidden on every response, whether it succeeded or failed.
        message.setVisible(false);

        if (!logonResponse.getAuthenticationResponse().getCanLogin()) {
            form.setErrorMessage(logonResponse.getAuthenticationResponse().getAuthenticationFailureReason());
        }
    }

    @Override
    public void onClick(final PClickEvent event) {
        // Stops when a field is empty, and the form shows its validation errors.
        if (!form.isValid()) {
            return;
        }

        fireLogon(loginFormField.getValue(), passwordFormField.getValue());
    }

    @Override
    protected void fireLogon(final String login, final String pwd) {
        // A repeat attempt while a response is pending goes straight through, keeping the current
        // alert and message. Only a fresh attempt clears the old alert and shows the progress
        // text.
        if (waitingLogonResponse) {
            super.fireLogon(login, pwd);
        } else {
            form.clearAlert();
            message.setVisible(true);
            message.setText("connecting to the platform ...");
            super.fireLogon(login, pwd);
        }
    }
}
