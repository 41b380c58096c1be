package com.ixvalio.webappsdk.core.server.servlet;

import com.ixvalio.webappsdk.core.main.StartedServer;
import com.ixvalio.webappsdk.widgets.datagrid.view.DataGridListView;
import com.ponysdk.core.UIContext;
import com.ponysdk.core.event.Event;
import com.ponysdk.ui.server.basic.PCheckBox;
import com.ponysdk.ui.server.basic.PGrid;
import com.ponysdk.ui.server.basic.PHTMLTable;
import com.ponysdk.ui.server.basic.PKeyCodes;
import com.ponysdk.ui.server.basic.PListBox;
import com.ponysdk.ui.server.basic.PNotificationManager;
import com.ponysdk.ui.server.basic.PRootPanel;
import com.ponysdk.ui.server.basic.PTextBoxBase;
import com.ponysdk.ui.server.basic.PWidget;
import com.ponysdk.ui.server.basic.event.PChangeEvent;
import com.ponysdk.ui.server.basic.event.PClickEvent;
import com.ponysdk.ui.server.basic.event.PKeyUpEvent;
import com.ponysdk.ui.server.basic.event.PValueChangeEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;
import java.util.function.Supplier;

/**
 * A UI session of the library example, opened in the started program (see StartedServer, whose Spring XML gives the
 * "library" application and the saved filters service) as SpringHttpServlet opens one, with its websocket open, and
 * used as the /p terminal would: find a widget by its text, click it, give it a value, press a key in it.
 */
public final class LibrarySession {

    public final UIContext ui = new UIContext(null);

    private LibrarySession() {
    }

    public static LibrarySession open() {
        StartedServer.url("/library/");
        final SpringHttpServlet servlet = new SpringHttpServlet();
        servlet.addClientConfiguration("example/library_client.xml");
        final LibrarySession session = new LibrarySession();
        session.ui.execute(() -> servlet.newPonySession(session.ui).start(session.ui));
        // its websocket opens: the entry point builds the page
        session.ui.getPusher().onOpen();
        return session;
    }

    public <T> T call(final Supplier<T> task) {
        final AtomicReference<T> result = new AtomicReference<>();
        ui.execute(() -> result.set(task.get()));
        return result.get();
    }

    /**
     * The shown widgets (visible, under visible parents) that match, in tree order.
     */
    public List<PWidget> all(final Predicate<PWidget> matching) {
        return call(() -> {
            final List<PWidget> found = new ArrayList<>();
            collect(PRootPanel.get(), matching, found);
            return found;
        });
    }

    private static void collect(final PWidget widget, final Predicate<PWidget> matching, final List<PWidget> found) {
        if (!widget.isDisplayed()) return;
        if (matching.test(widget)) found.add(widget);
        for (final PWidget child : widget.getChildren()) {
            collect(child, matching, found);
        }
    }

    /**
     * The first shown widget whose text is this one.
     */
    public PWidget find(final String text) {
        final List<PWidget> found = all(w -> text.equals(w.getTerminalText()));
        if (found.isEmpty()) throw new AssertionError("No widget shows \"" + text + "\"");
        return found.get(0);
    }

    /**
     * The first shown widget of this type whose text is this one.
     */
    public PWidget find(final Class<? extends PWidget> type, final String text) {
        final List<PWidget> found = all(w -> type.isInstance(w) && text.equals(w.getTerminalText()));
        if (found.isEmpty()) throw new AssertionError("No " + type.getSimpleName() + " shows \"" + text + "\"");
        return found.get(0);
    }

    /**
     * The first shown widget that has this style name.
     */
    public PWidget styled(final String styleName) {
        final List<PWidget> found = all(w -> w.hasStyleName(styleName));
        if (found.isEmpty()) throw new AssertionError("No widget ." + styleName);
        return found.get(0);
    }

    /**
     * The text of the first shown widget that has this style name.
     */
    public String text(final String styleName) {
        final PWidget widget = styled(styleName);
        return call(widget::getTerminalText);
    }

    /**
     * The field of the grid header captioned so.
     */
    public PWidget headerField(final String caption) {
        for (final PWidget grid : all(PGrid.class::isInstance)) {
            if (caption.equals(((PGrid) grid).getWidget(0, 0).getTerminalText())) return ((PGrid) grid).getWidget(1, 0);
        }
        throw new AssertionError("No header " + caption);
    }

    public void click(final PWidget widget) {
        fire(widget, new PClickEvent(widget));
    }

    public void click(final String text) {
        click(find(text));
    }

    /**
     * Types a new text in a text box.
     */
    public void value(final PWidget textBox, final String text) {
        ui.execute(() -> {
            ((PTextBoxBase) textBox).setText(text);
            textBox.fireEvent(new PValueChangeEvent<>(textBox, text));
            textBox.fireEvent(new PChangeEvent(textBox));
        });
    }

    /**
     * Picks the item of a list box that shows this text.
     */
    public void choose(final PWidget listBox, final String item) {
        ui.execute(() -> {
            final PListBox box = (PListBox) listBox;
            for (int index = 0; index < box.getItemCount(); index++) {
                if (box.getItem(index).equals(item)) box.setSelectedIndex(index);
            }
            box.fireEvent(new PChangeEvent(box));
        });
    }

    /**
     * Checks or unchecks a check box, as a user click would.
     */
    public void check(final PWidget checkBox, final boolean checked) {
        ui.execute(() -> {
            ((PCheckBox) checkBox).setValue(checked);
            checkBox.fireEvent(new PValueChangeEvent<>(checkBox, checked));
        });
    }

    /**
     * The notifications shown so far, each as "KIND: message".
     */
    public List<String> notifications() {
        return call(() -> new ArrayList<>(PNotificationManager.getNotifications()));
    }

    public void enter(final PWidget widget) {
        key(widget, PKeyCodes.ENTER);
    }

    public void key(final PWidget widget, final PKeyCodes key) {
        fire(widget, new PKeyUpEvent(widget, key.getCode()));
    }

    public void fire(final PWidget widget, final Event<?> event) {
        ui.execute(() -> widget.fireEvent(event));
    }

    /**
     * The texts of one column of the grid shown (column 0 holds the selection boxes), row by row; row 0 is the header
     * row, where a filtering header shows its caption.
     */
    public List<String> column(final int column) {
        return call(() -> {
            final List<PWidget> views = new ArrayList<>();
            collect(PRootPanel.get(), DataGridListView.class::isInstance, views);
            final PHTMLTable table = (PHTMLTable) views.get(0);
            final List<String> texts = new ArrayList<>();
            for (int row = 0; row < table.getRowCount(); row++) {
                PWidget cell = table.getWidget(row, column);
                if (cell instanceof PGrid) cell = ((PGrid) cell).getWidget(0, 0);
                texts.add(cell.getTerminalText());
            }
            return texts;
        });
    }

    /**
     * The texts of the shown widgets of this type under the widget, in tree order.
     */
    public List<String> texts(final PWidget under, final Class<? extends PWidget> type) {
        return call(() -> {
            final List<PWidget> found = new ArrayList<>();
            collect(under, type::isInstance, found);
            final List<String> texts = new ArrayList<>();
            for (final PWidget w : found) {
                texts.add(w.getTerminalText());
            }
            return texts;
        });
    }
}
