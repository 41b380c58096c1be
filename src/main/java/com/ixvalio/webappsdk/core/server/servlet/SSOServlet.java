/*
 * Servlet that accepts a sign-on by GET or POST. It requires userID, token and login request
 * parameters, stores them in an SSOInfo on the HTTP session under the key "SSOInfo" and redirects
 * to index.html. A request missing any of the three gets a 401 and no session attribute is set.
 */
package com.ixvalio.webappsdk.core.server.servlet;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SSOServlet extends HttpServlet {

    private static Logger log = LoggerFactory.getLogger(SSOServlet.class);

    @Override
    protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
        handle(req, resp);
    }

    @Override
    protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
        handle(req, resp);
    }

    private void handle(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        String userID = req.getParameter("userID");
        String token = req.getParameter("token");
        String login = req.getParameter("login");
        if (userID == null || token == null || login == null) {
            resp.sendError(HttpServletResponse.SC_UNAUTHORIZED);
        } else {
            SSOInfo ssoInfo = new SSOInfo();
            ssoInfo.userID = userID;
            ssoInfo.login = login;
            ssoInfo.token = token;

            // getSession creates a session when the request has none.
            HttpSession session = req.getSession();
            session.setAttribute(SSOInfo.class.getSimpleName(), ssoInfo);

            // Only the user id and login are written to the log.
            log.info("Receiving sign-on with parameters #" + userID + "/" + login);

            // Relative redirect, resolved against the request URL.
            resp.sendRedirect("index.html");
        }
    }

    /**
     * Holder stored as the session attribute named by its simple class name.
     */
    public static class SSOInfo {
        public String userID;
        public String login;
        public String token;
    }
}
