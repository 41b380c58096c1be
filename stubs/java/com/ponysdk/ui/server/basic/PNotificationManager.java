// Stand-in for the UI framework's user notifications: each one is kept, with its kind, in the UI session's list.
package com.ponysdk.ui.server.basic;

import com.ponysdk.core.UIContext;

import java.util.ArrayList;
import java.util.List;

public class PNotificationManager {

    public enum Notification {
        TRAY,
        WARNING_MESSAGE
    }

    private static final List<String> noSession = new ArrayList<>();

    private PNotificationManager() {
    }

    public static void notify(final String message, final Notification notification) {
        final List<String> notifications = getNotifications();
        synchronized (notifications) {
            notifications.add(notification + ": " + message);
        }
    }

    public static void showTrayNotification(final String message) {
        notify(message, Notification.TRAY);
    }

    public static void showWarningNotification(final String message) {
        notify(message, Notification.WARNING_MESSAGE);
    }

    /**
     * The notifications shown in the current UI session, oldest first, each as "KIND: message".
     */
    @SuppressWarnings("unchecked")
    public static List<String> getNotifications() {
        final UIContext uiContext = UIContext.get();
        if (uiContext == null) return noSession;
        List<String> notifications = (List<String>) uiContext.getAttribute(PNotificationManager.class.getName());
        if (notifications == null) {
            notifications = new ArrayList<>();
            uiContext.setAttribute(PNotificationManager.class.getName(), notifications);
        }
        return notifications;
    }
}
