package com.ixvalio.webappsdk.core.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Starts the program as its README does, from server_application.xml, on a free port of this machine.
 */
class JettyServerTest {

    private static String base;

    @BeforeAll
    static void start() throws IOException {
        final int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        System.setProperty("server.port", String.valueOf(port));
        JettyServer.main(new String[] { "server_application.xml" });
        base = "http://localhost:" + port + "/webtrading";
    }

    static HttpURLConnection get(final String path) throws IOException {
        final HttpURLConnection connection = (HttpURLConnection) new URL(base + path).openConnection();
        connection.setInstanceFollowRedirects(false);
        return connection;
    }

    static String body(final HttpURLConnection connection) throws IOException {
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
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
        assertTrue(sso.getHeaderField("Set-Cookie").startsWith("JSESSIONID"));

        assertEquals(401, get("/sso?userID=7&token=abc").getResponseCode());
    }
}
