// Stand-in for the UI framework's bootstrap servlet: answers with a plain page naming the application,
// its meta tags, stylesheets and scripts.
package com.ponysdk.core.servlet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Draws the head from the metas, stylesheets and scripts in the order they were added, and
 * subclasses fill the body by overriding addToBody, empty here; the baseUrl passed from doGet is
 * never read.
 */
public class BootstrapServlet extends HttpServlet {

    private String applicationName;
    private final List<String> metas = new ArrayList<>();
    private final List<String> stylesheets = new ArrayList<>();
    private final List<String> javascripts = new ArrayList<>();

    @Override
    protected void doGet(final HttpServletRequest req, final HttpServletResponse res) throws ServletException, IOException {
        handleRequest(req, res, req.getRequestURI());
    }

    protected void handleRequest(final HttpServletRequest req, final HttpServletResponse res, final String baseUrl)
            throws ServletException, IOException {
        final StringBuilder builder = new StringBuilder("<!DOCTYPE html>\n<html>\n<head>\n");
        builder.append("<title>").append(applicationName).append("</title>\n");
        for (final String meta : metas) {
            builder.append("<meta ").append(meta).append(">\n");
        }
        for (final String stylesheet : stylesheets) {
            builder.append("<link rel=\"stylesheet\" type=\"text/css\" href=\"").append(stylesheet).append("\">\n");
        }
        for (final String javascript : javascripts) {
            builder.append("<script type=\"text/javascript\" src=\"").append(javascript).append("\"></script>\n");
        }
        builder.append("</head>\n<body>\n");
        addToBody(builder);
        builder.append("\n</body>\n</html>\n");
        res.setContentType("text/html;charset=UTF-8");
        res.getWriter().write(builder.toString());
    }

    protected void addToBody(final StringBuilder builder) {
    }

    public void setApplicationName(final String applicationName) {
        this.applicationName = applicationName;
    }

    public void addMeta(final String meta) {
        metas.add(meta);
    }

    public void addStylesheet(final String stylesheet) {
        stylesheets.add(stylesheet);
    }

    public void addJavascript(final String javascript) {
        javascripts.add(javascript);
    }
}
