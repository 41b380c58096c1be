package com.ixvalio.webappsdk.core.main;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.jetty.websocket.WebSocket;
import org.eclipse.jetty.websocket.WebSocketClient;
import org.eclipse.jetty.websocket.WebSocketClientFactory;

/**
 * One UI session of the started program, used as a browser would: opened by GET /<context>/p, then read and
 * acted on through the /p terminal, with its websocket at /<context>/ws/?ui=<id> in the same HTTP session.
 */
public final class UISession {

    private static WebSocketClientFactory webSocketClients;

    private final String context;
    private final String sessionID;
    private final int id;
    private String screen;
    private WebSocket.Connection webSocket;
    private final Map<String, String> cookies = new HashMap<>();

    private UISession(final String context, final String sessionID, final int id, final String screen) {
        this.context = context;
        this.sessionID = sessionID;
        this.id = id;
        this.screen = screen;
    }

    /**
     * Opens a UI session of the application served under this context, e.g. "/webtrading".
     */
    public static UISession open(final String context) throws IOException {
        return open(context, null);
    }

    /**
     * Opens a UI session of this application with a browser that has this cookie ("name=value", or null).
     */
    public static UISession open(final String context, final String cookie) throws IOException {
        final HttpURLConnection connection = StartedServer.get(context + "/p");
        if (cookie != null) connection.setRequestProperty("Cookie", cookie);
        final String answer = StartedServer.body(connection);
        final String sessionID = cookies(connection).get("JSESSIONID");
        final UISession session = new UISession(context, sessionID, Integer.parseInt(answer.substring(3, answer.indexOf('\n'))), answer);
        if (cookie != null) session.cookies.put(cookie.replaceFirst("=.*", ""), cookie.replaceFirst("^[^=]*=", ""));
        session.cookies.putAll(cookies(connection));
        return session;
    }

    /**
     * The value of the cookie of this name that the browser has (and sends with each request), or null.
     */
    public String cookie(final String name) {
        return cookies.get(name);
    }

    private static Map<String, String> cookies(final HttpURLConnection connection) {
        final Map<String, String> cookies = new HashMap<>();
        final List<String> headers = connection.getHeaderFields().get("Set-Cookie");
        if (headers != null) {
            for (final String header : headers) {
                final String[] nameValue = header.replaceFirst(";.*", "").split("=", 2);
                cookies.put(nameValue[0], header.matches("(?i).*(Max-Age=0|Expires=Thu, 01-Jan-1970).*") ? null : nameValue[1]);
            }
        }
        return cookies;
    }

    /**
     * The last answer of the terminal: "ui <id>", then what the session shows.
     */
    public String screen() {
        return screen;
    }

    /**
     * Asks the terminal again; answers the HTTP status (404 once the session is gone).
     */
    public int refresh() throws IOException {
        return request("");
    }

    /**
     * Clicks the widget of this id.
     */
    public String click(final long widget) throws IOException {
        return fire(widget, "click", "");
    }

    /**
     * Gives this value to the widget of this id, as a user typing or choosing it would.
     */
    public String value(final long widget, final String value) throws IOException {
        return fire(widget, "value", value);
    }

    /**
     * The id of the first widget that the last answer shows with this text.
     */
    public long widget(final String text) {
        return find("^\\s*\\w+ (\\d+) \"" + Pattern.quote(text) + "\"");
    }

    /**
     * The id of the first widget of this type in the last answer.
     */
    public long widgetOfType(final String type) {
        return find("^\\s*" + type + " (\\d+)");
    }

    /**
     * The id of the first widget that the last answer shows with this style name.
     */
    public long widgetWithStyle(final String styleName) {
        return find("^\\s*\\w+ (\\d+).* \\." + Pattern.quote(styleName) + "( |$)");
    }

    private long find(final String regex) {
        final Matcher matcher = Pattern.compile(regex, Pattern.MULTILINE).matcher(screen);
        if (!matcher.find()) throw new AssertionError("No widget " + regex + " in\n" + screen);
        return Long.parseLong(matcher.group(1));
    }

    private String fire(final long widget, final String event, final String value) throws IOException {
        final int status = request("&widget=" + widget + "&event=" + event + "&value=" + URLEncoder.encode(value, StandardCharsets.UTF_8));
        if (status != 200) throw new AssertionError(event + " on " + widget + " answered " + status);
        return screen;
    }

    /**
     * Opens the session's websocket, with the HTTP session's cookie, then waits until the screen shows it.
     */
    public String connect(final Predicate<String> until) throws Exception {
        synchronized (UISession.class) {
            if (webSocketClients == null) {
                webSocketClients = new WebSocketClientFactory();
                webSocketClients.start();
            }
        }
        final WebSocketClient client = webSocketClients.newWebSocketClient();
        client.getCookies().put("JSESSIONID", sessionID);
        final URI uri = new URI(StartedServer.url(context + "/ws/?ui=" + id).replaceFirst("^http", "ws"));
        webSocket = client.open(uri, new WebSocket() {

            @Override
            public void onOpen(final Connection connection) {
            }

            @Override
            public void onClose(final int closeCode, final String message) {
            }
        }, 5, TimeUnit.SECONDS);
        return await(until);
    }

    /**
     * Closes the session's websocket, then waits until the terminal no longer knows the session.
     */
    public void disconnect() throws Exception {
        webSocket.close();
        final long end = System.currentTimeMillis() + 5000;
        while (refresh() != 404 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
    }

    /**
     * Asks the terminal again until the screen fulfils this (5 s at most, or until the session is gone); answers
     * the last screen.
     */
    public String await(final Predicate<String> until) throws Exception {
        final long end = System.currentTimeMillis() + 5000;
        while (refresh() == 200 && !until.test(screen) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        return screen;
    }

    private int request(final String query) throws IOException {
        final HttpURLConnection connection = StartedServer.get(context + "/p?ui=" + id + query);
        final StringBuilder cookie = new StringBuilder("JSESSIONID=" + sessionID);
        cookies.forEach((name, value) -> {
            if (value != null && !"JSESSIONID".equals(name)) cookie.append("; ").append(name).append('=').append(value);
        });
        connection.setRequestProperty("Cookie", cookie.toString());
        final int status = connection.getResponseCode();
        if (status == 200) screen = StartedServer.body(connection);
        cookies.putAll(cookies(connection));
        return status;
    }
}
