package com.ixvalio.webappsdk.core.server.servlet;

import com.ponysdk.core.Application;
import com.ponysdk.core.UIContext;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.eclipse.jetty.websocket.WebSocket;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Push channel of a UI session (/ws/*?ui=<UI session id>, in the HTTP session that opened it). Its
 * connection opens the session's pusher, which starts the entry point; its close ends it.
 */
public class WebSocketServlet extends org.eclipse.jetty.websocket.WebSocketServlet {

    private static Logger log = LoggerFactory.getLogger(WebSocketServlet.class);

    @Override
    public WebSocket doWebSocketConnect(final HttpServletRequest request, final String protocol) {
        final HttpSession session = request.getSession(false);
        final Application application = session == null ? null : (Application) session.getAttribute(Application.class.getName());
        final String ui = request.getParameter("ui");
        final UIContext uiContext = application == null || ui == null ? null : application.getUIContext(Integer.parseInt(ui));
        if (uiContext == null || uiContext.getPusher() == null) {
            log.warn("No UI session #" + ui + " for this websocket");
            return null;
        }
        return new WebSocket() {

            @Override
            public void onOpen(final Connection connection) {
                uiContext.getPusher().onOpen();
            }

            @Override
            public void onClose(final int closeCode, final String message) {
                uiContext.getPusher().onClose();
            }
        };
    }

}
