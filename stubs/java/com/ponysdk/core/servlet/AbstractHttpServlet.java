// Stand-in for the UI framework's terminal servlet, as a tiny text protocol (no browser terminal exists here):
// a request without the parameter ui opens a UI session in the HTTP session; one naming ui reuses it, and with
// widget=<id>&event=click|value|key (&value=...) fires that event on the widget. The answer is "ui <id>", then
// what the session shows (see Terminal). The browser's cookies (but the HTTP session's) become the UI session's when
// it opens, and each answer, once the screen is taken, sets the UI session's cookies in the browser (and removes
// those it no longer has).
package com.ponysdk.core.servlet;

import com.ponysdk.core.AbstractApplicationManager;
import com.ponysdk.core.Application;
import com.ponysdk.core.ApplicationManagerOption;
import com.ponysdk.core.Cookies;
import com.ponysdk.core.UIContext;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.Cookie;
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
            for (final Cookie cookie : browserCookies(req)) {
                uiContext.getCookies().setCookie(cookie.getName(), cookie.getValue(), null);
            }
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
        final String screen = Terminal.show(uiContext);
        writeCookies(req, res, uiContext.getCookies());
        res.setContentType("text/plain;charset=UTF-8");
        final PrintWriter writer = res.getWriter();
        writer.println("ui " + uiContext.getUiContextID());
        writer.print(screen);
    }

    private static void writeCookies(final HttpServletRequest req, final HttpServletResponse res, final Cookies cookies) {
        for (final Cookie sent : browserCookies(req)) {
            if (cookies.getCookie(sent.getName()) == null) res.addCookie(cookie(req, sent.getName(), "", 0));
        }
        for (final String name : cookies.getNames()) {
            final String value = cookies.getCookie(name);
            final Date expires = cookies.getExpires(name);
            final int maxAge = expires == null ? -1 : (int) Math.max(1, (expires.getTime() - System.currentTimeMillis()) / 1000);
            if (value != null) res.addCookie(cookie(req, name, value, maxAge));
        }
    }

    private static Cookie cookie(final HttpServletRequest req, final String name, final String value, final int maxAge) {
        final Cookie cookie = new Cookie(name, value);
        cookie.setPath(req.getContextPath().isEmpty() ? "/" : req.getContextPath());
        cookie.setMaxAge(maxAge);
        return cookie;
    }

    private static List<Cookie> browserCookies(final HttpServletRequest req) {
        final List<Cookie> cookies = new ArrayList<>();
        if (req.getCookies() != null) {
            for (final Cookie cookie : req.getCookies()) {
                if (!"JSESSIONID".equals(cookie.getName())) cookies.add(cookie);
            }
        }
        return cookies;
    }
}
