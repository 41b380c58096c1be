// Stand-in for the UI framework's terminal servlet, as a tiny text protocol (no browser terminal exists here):
// a request without the parameter ui opens a UI session in the HTTP session; one naming ui reuses it, and with
// widget=<id>&event=click|value|key (&value=...) fires that event on the widget. The answer is "ui <id>", then
// what the session shows (see Terminal).
package com.ponysdk.core.servlet;

import com.ponysdk.core.AbstractApplicationManager;
import com.ponysdk.core.Application;
import com.ponysdk.core.ApplicationManagerOption;
import com.ponysdk.core.UIContext;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public abstract class AbstractHttpServlet extends HttpServlet {

    protected ApplicationManagerOption options;
    private AbstractApplicationManager applicationManager;

    public AbstractHttpServlet() {
        this(new ApplicationManagerOption());
    }

    public AbstractHttpServlet(final ApplicationManagerOption options) {
        this.options = options;
    }

    @Override
    public void init() throws ServletException {
        applicationManager = createApplicationManager();
    }

    protected abstract AbstractApplicationManager createApplicationManager();

    @Override
    protected void service(final HttpServletRequest req, final HttpServletResponse res) throws IOException {
        final String ui = req.getParameter("ui");
        final UIContext uiContext;
        if (ui == null) {
            uiContext = applicationManager.startApplication(req.getSession());
        } else {
            final Application application = (Application) req.getSession().getAttribute(Application.class.getName());
            uiContext = application == null ? null : application.getUIContext(Integer.parseInt(ui));
            if (uiContext == null) {
                res.sendError(HttpServletResponse.SC_NOT_FOUND, "No UI session " + ui);
                return;
            }
            final String widget = req.getParameter("widget");
            if (widget != null) {
                final String error = Terminal.fire(uiContext, Long.parseLong(widget), req.getParameter("event"), req.getParameter("value"));
                if (error != null) {
                    res.sendError(HttpServletResponse.SC_BAD_REQUEST, error);
                    return;
                }
            }
        }
        res.setContentType("text/plain;charset=UTF-8");
        final PrintWriter writer = res.getWriter();
        writer.println("ui " + uiContext.getUiContextID());
        writer.print(Terminal.show(uiContext));
    }
}
