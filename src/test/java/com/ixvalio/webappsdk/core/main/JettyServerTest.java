/*
 * Checks the running server over HTTP, using StartedServer, which starts it once per JVM. The
 * tests cover the bootstrap page, classpath files with their Cache-Control headers, the single
 * sign-on redirect, and the entry point that each UI session gets. That entry point depends on the
 * client configuration files named by the servlet's resolver.
 */
package com.ixvalio.webappsdk.core.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixvalio.webappsdk.core.client.entrypoint.DefaultEntryPoint;
import com.ixvalio.webappsdk.core.client.example.ExampleEntryPoint;
import com.ixvalio.webappsdk.core.server.servlet.SpringHttpServlet;
import com.ponysdk.core.UIContext;
import com.ponysdk.core.main.EntryPoint;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The program started as its README does (see StartedServer).
 */
class JettyServerTest {

    /**
     * Prefixes the /webtrading context; StartedServer's connections do not follow redirects, so a
     * 302 can be examined.
     */
    static HttpURLConnection get(final String path) throws IOException {
        return StartedServer.get("/webtrading" + path);
    }

    static String body(final HttpURLConnection connection) throws IOException {
        return StartedServer.body(connection);
    }

    @Test
    void servesTheBootstrapPage() throws IOException {
        final String page = body(get("/"));
        assertTrue(page.contains("<title>Web Trading</title>"), page);
        assertTrue(page.contains("name=\"viewport\""), page);
        assertTrue(page.contains("href=\"css/webtrading.css\""), page);
        assertTrue(page.contains("<div id=\"splashscreen\"></div>"), page);
    }

    @Test
    void servesClasspathFilesWithTheirCacheControl() throws IOException {
        final HttpURLConnection css = get("/css/webtrading.css");
        assertEquals(200, css.getResponseCode());
        assertTrue(body(css).contains("#splashscreen"));
        // The stylesheet has no Cache-Control header, while nocache.js is cached for 86400 s,
        // which is 24 × 3600, one day.
        assertNull(css.getHeaderField("Cache-Control"));

        final HttpURLConnection script = get("/test.nocache.js");
        assertEquals(200, script.getResponseCode());
        assertEquals("public, max-age=86400", script.getHeaderField("Cache-Control"));
    }

    @Test
    void singleSignOnStoresTheInfoAndRedirects() throws IOException {
        final HttpURLConnection sso = get("/sso?userID=7&token=abc&login=trader");
        assertEquals(302, sso.getResponseCode());
        assertTrue(sso.getHeaderField("Location").endsWith("/webtrading/index.html"), sso.getHeaderField("Location"));
        // The sign-on info is kept with the HTTP session whose cookie this sets.
        assertTrue(sso.getHeaderField("Set-Cookie").startsWith("JSESSIONID"));

        // Without the login parameter, the sign-on request answers 401 instead of a redirect.
        assertEquals(401, get("/sso?userID=7&token=abc").getResponseCode());
    }

    @Test
    void eachUISessionOpensWithTheClientFilesItsResolverNames() {
        // Called only to make sure the server has started before the servlet is built.
        StartedServer.url("/");
        final List<EntryPoint> entryPoints = new ArrayList<>();
        // A local subclass, so that each open() can call newPonySession inside a fresh UIContext's
        // execute.
        class Servlet extends SpringHttpServlet {
            void open() {
                final UIContext ui = new UIContext(null);
                ui.execute(() -> entryPoints.add(newPonySession(ui)));
            }
        }
        // The iterator yields one file list per call, so the first session gets the example file
        // and the second gets the application pair.
        final Iterator<List<String>> files = List.of(List.of("example/client_example.xml"),
                List.of("conf/client_application.inc.xml", "client_application.xml")).iterator();
        final Servlet servlet = new Servlet();
        // The resolver is asked once per session; a third open() would find the iterator empty.
        servlet.setClientConfigurationResolver(session -> files.next());
        servlet.open();
        servlet.open();
        assertEquals(ExampleEntryPoint.class, entryPoints.get(0).getClass());
        // The application files lead to the default entry point, while the example file leads to
        // ExampleEntryPoint.
        assertEquals(DefaultEntryPoint.class, entryPoints.get(1).getClass());
    }
}
