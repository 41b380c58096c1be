package com.ixvalio.webappsdk.widgets.pnotify;

import com.ponysdk.core.concurrent.UIScheduledThreadPoolExecutor;
import com.ixvalio.util.Pair;
import com.ixvalio.webappsdk.core.client.tools.DateFormatter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

/**
 * Allow to create a stacked notify with several messages inside. each message is visible during about 10 second or close the notify. 
 * add message is used to have this behaviour. It is very useful to group message appearing many times inside one notify.
 * @see PinesNotify
 *
 */
public class GroupPinesNotify extends PinesNotify {

    
    /**
     * Newest message sits at index 0. Each pair holds the time it was added and its text.
     */
    protected final List<Pair<Date, String>> visibleMessages = new ArrayList<>();

    /**
     * The running timer of watch, cancelled once no message is left.
     */
    private ScheduledFuture<?> watching;

    public GroupPinesNotify(final PinesNotifyOptions options) {
        super(options);
    }

    /**
     * Timer runs, each message is destroyed after 10 second. when no message, notify is removed
     * and the timer stops; a later watch starts it again.
     */
    public void watch() {

        // Runs every second, first after one second. A call while the timer runs adds no task.
        if (watching != null && !watching.isDone()) {
            return;
        }
        watching = UIScheduledThreadPoolExecutor.get().scheduleAtFixedRate(new Runnable() {

            @Override
            public void run() {
                final Calendar now = Calendar.getInstance();

                final Iterator<Pair<Date, String>> messageDateIterator = visibleMessages.iterator();
                while (messageDateIterator.hasNext()) {
                    final Pair<Date, String> messageDate = messageDateIterator.next();

                    final Calendar messageCalendar = Calendar.getInstance();
                    messageCalendar.setTime(messageDate.first);
                    // A message expires 10 seconds after it was added. One added at 12:00:00 goes
                    // at the first tick after 12:00:10, so it shows for 10 to 11 seconds.
                    messageCalendar.add(Calendar.SECOND, 10);

                    if (now.after(messageCalendar)) {
                        // Removing through the iterator keeps the loop free of
                        // ConcurrentModificationException.
                        messageDateIterator.remove();
                    }
                }
                refreshText();
                if (visibleMessages.isEmpty()) {
                    watching.cancel(false);
                }
            }
        }, 1, 1, TimeUnit.SECONDS);
    }

    /**
     * add message at the top of the visible messages
     * @param message
     */
    public void addMessage(final String message) {
        // Nothing is displayed here; the text appears at the next tick of the timer that watch runs.
        visibleMessages.add(0, new Pair<>(Calendar.getInstance().getTime(), message));
    }

    protected void refreshText() {
        // An empty list hides the notify instead of showing empty text.
        if (visibleMessages.isEmpty()) {
            if (isShown()) {
                hide();
            }
            return;
        }

        final StringBuilder builder = new StringBuilder();
        for (final Pair<Date, String> messageDate : visibleMessages) {
            builder.append("[" + DateFormatter.get().format_HH_mm_ss(messageDate.first) + "] - " + messageDate.second + "<br/>");
        }

        try {
            // The text is written straight into the options JSON, which show and update send as it
            // stands. A later buildOptions call would overwrite it with innerHTML.
            getOptions().getObject().put("text", builder.toString());
        } catch (final JSONException e) {
            log.error("Cannot set Text to Pines", e);
        }

        // The first non-empty refresh builds the notify; later ones update it in place.
        if (isShown()) {
            update();
        } else {
            show();
        }
    }


}
