// Stand-in for the UI framework's stream servlet: hands a request to the stream handler that a UI session of
// this HTTP session registered (parameters ui and id); 404 when there is none.
package com.ponysdk.core.servlet;

import com.ponysdk.core.Application;
import com.ponysdk.core.UIContext;
import com.ponysdk.core.event.StreamHandler;

import java.io.IOException;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class StreamServiceServlet extends HttpServlet {

    @Override
    protected void service(final HttpServletRequest req, final HttpServletResponse res) throws IOException {
        final HttpSession session = req.getSession(false);
        final Application application = session == null ? null : (Application) session.getAttribute(Application.class.getName());
        final UIContext uiContext = application == null ? null : application.getUIContext(Integer.parseInt(req.getParameter("ui")));
        final StreamHandler streamHandler = uiContext == null ? null : uiContext.removeStream(Integer.parseInt(req.getParameter("id")));
        if (streamHandler == null) {
            res.sendError(HttpServletResponse.SC_NOT_FOUND);
            return;
        }
        uiContext.execute(() -> streamHandler.onStream(req, res));
    }
}
