package com.ixvalio.webappsdk.core.main;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * The program, started once per test JVM as its README starts it, on a free port of this machine: from
 * test_server.xml, which is server_application.xml plus the client core example application under /example.
 */
public final class StartedServer {

    private static int port;
    private static ApplicationContext context;

    private StartedServer() {
    }

    /**
     * The address of this path on the started server, e.g. "/webtrading/p"; starts the server the first time.
     */
    public static synchronized String url(final String path) {
        if (port == 0) {
            try (ServerSocket socket = new ServerSocket(0)) {
                port = socket.getLocalPort();
            } catch (final IOException e) {
                throw new UncheckedIOException(e);
            }
            System.setProperty("server.port", String.valueOf(port));
            // As JettyServer.main does, keeping the context for the tests that read its beans.
            context = new ClassPathXmlApplicationContext("test_server.xml");
            try {
                context.getBean(JettyServer.class).start();
            } catch (final Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return "http://localhost:" + port + path;
    }

    /**
     * A bean of the started program's server context; starts the server the first time.
     */
    public static <T> T bean(final Class<T> type) {
        url("/");
        return context.getBean(type);
    }

    public static HttpURLConnection get(final String path) throws IOException {
        final HttpURLConnection connection = (HttpURLConnection) new URL(url(path)).openConnection();
        connection.setInstanceFollowRedirects(false);
        return connection;
    }

    public static String body(final HttpURLConnection connection) throws IOException {
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
