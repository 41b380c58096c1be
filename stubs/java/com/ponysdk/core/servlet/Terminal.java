// Stand-in for the UI framework's browser terminal, as text: shows what a UI session shows (history token, widget
// tree, notifications) and fires a user's click, new value or key on one widget, inside that UI session.
package com.ponysdk.core.servlet;

import com.ponysdk.core.UIContext;
import com.ponysdk.ui.server.basic.PCheckBox;
import com.ponysdk.ui.server.basic.PDateBox;
import com.ponysdk.ui.server.basic.PListBox;
import com.ponysdk.ui.server.basic.PNotificationManager;
import com.ponysdk.ui.server.basic.PRootPanel;
import com.ponysdk.ui.server.basic.PTextBoxBase;
import com.ponysdk.ui.server.basic.PWidget;
import com.ponysdk.ui.server.basic.event.PChangeEvent;
import com.ponysdk.ui.server.basic.event.PClickEvent;
import com.ponysdk.ui.server.basic.event.PKeyUpEvent;
import com.ponysdk.ui.server.basic.event.PValueChangeEvent;

import java.text.ParseException;
import java.util.Date;

final class Terminal {

    private Terminal() {
    }

    /**
     * "history <token>" when there is one; then the widget tree from the root panel, one widget a line, indented
     * by depth: type, id, "text", .style names, and "hidden" for an invisible widget (whose children are left
     * out); then "notification <KIND>: <message>" for each notification shown so far.
     */
    static String show(final UIContext uiContext) {
        final StringBuilder out = new StringBuilder();
        uiContext.execute(() -> {
            if (uiContext.getHistory() != null && uiContext.getHistory().getToken() != null) {
                out.append("history ").append(uiContext.getHistory().getToken()).append('\n');
            }
            appendTree(out, PRootPanel.get(), "");
            for (final String notification : PNotificationManager.getNotifications()) {
                out.append("notification ").append(notification).append('\n');
            }
        });
        return out.toString();
    }

    private static void appendTree(final StringBuilder out, final PWidget widget, final String indent) {
        Class<?> type = widget.getClass();
        while (type.getSimpleName().isEmpty()) {
            type = type.getSuperclass();
        }
        out.append(indent).append(type.getSimpleName()).append(' ').append(widget.getID());
        final String text = widget.getTerminalText();
        if (text != null) out.append(" \"").append(text.replaceAll("\\R", " ")).append('"');
        for (final String styleName : widget.getStyleNames()) {
            out.append(" .").append(styleName);
        }
        if (!widget.isDisplayed()) {
            out.append(" hidden\n");
            return;
        }
        out.append('\n');
        for (final PWidget child : widget.getChildren()) {
            appendTree(out, child, indent + "  ");
        }
    }

    /**
     * Fires the event on the widget of that id in the UI session's tree: "click"; "value", which sets the value
     * as a user would, then fires the widget's value events; or "key" with a key code as value (a key up).
     * Answers null, or why nothing was fired.
     */
    static String fire(final UIContext uiContext, final long widgetID, final String event, final String value) {
        final String[] error = new String[1];
        uiContext.execute(() -> {
            final PWidget widget = find(PRootPanel.get(), widgetID);
            if (widget == null) error[0] = "No widget " + widgetID;
            else if ("click".equals(event)) widget.fireEvent(new PClickEvent(widget));
            else if ("key".equals(event)) widget.fireEvent(new PKeyUpEvent(widget, Integer.parseInt(value)));
            else if ("value".equals(event)) error[0] = setValue(widget, value == null ? "" : value);
            else error[0] = "Unknown event " + event;
        });
        return error[0];
    }

    private static PWidget find(final PWidget widget, final long widgetID) {
        if (widget.getID() == widgetID) return widget;
        for (final PWidget child : widget.getChildren()) {
            final PWidget found = find(child, widgetID);
            if (found != null) return found;
        }
        return null;
    }

    private static String setValue(final PWidget widget, final String value) {
        if (widget instanceof PTextBoxBase) {
            ((PTextBoxBase) widget).setText(value);
            widget.fireEvent(new PValueChangeEvent<>(widget, value));
            widget.fireEvent(new PChangeEvent(widget));
        } else if (widget instanceof PListBox) {
            final PListBox listBox = (PListBox) widget;
            int index = 0;
            while (index < listBox.getItemCount() && !listBox.getItem(index).equals(value)) {
                index++;
            }
            if (index == listBox.getItemCount()) return "No item " + value;
            listBox.setSelectedIndex(index);
            widget.fireEvent(new PChangeEvent(widget));
        } else if (widget instanceof PCheckBox) {
            final Boolean checked = Boolean.valueOf(value);
            ((PCheckBox) widget).setValue(checked);
            widget.fireEvent(new PValueChangeEvent<>(widget, checked));
        } else if (widget instanceof PDateBox) {
            final PDateBox dateBox = (PDateBox) widget;
            final Date date;
            try {
                date = value.isEmpty() ? null : dateBox.getDateFormat().parse(value);
            } catch (final ParseException e) {
                return "Not a date: " + value;
            }
            dateBox.setValue(date);
            dateBox.onValueChange(new PValueChangeEvent<>(widget, date));
        } else {
            return "A " + widget.getClass().getSimpleName() + " takes no value";
        }
        return null;
    }
}
