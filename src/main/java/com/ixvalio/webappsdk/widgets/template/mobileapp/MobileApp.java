/*
 * Coordinates three widgets (main, menu and popup) and tracks whether the menu and popup are open.
 * The public open methods send one-key JSON commands to the client through the main widget. They
 * notify listeners and the root event bus only when a flag actually changed. The client reports
 * menu changes back through onNativeEvent, which updates the menu flag and fires the same kind of
 * event. The constructor tags each widget with an id, routes main's native events here and
 * schedules the terminal binding.
 */
package com.ixvalio.webappsdk.widgets.template.mobileapp;

import com.ponysdk.core.UIContext;
import com.ponysdk.core.tools.ListenerCollection;
import com.ponysdk.ui.server.basic.IsPWidget;
import com.ponysdk.ui.server.basic.PComplexPanel;
import com.ponysdk.ui.server.basic.PTerminalScheduledCommand;
import com.ponysdk.ui.server.basic.event.PNativeEvent;
import com.ponysdk.ui.server.basic.event.PNativeHandler;
import com.ixvalio.webappsdk.widgets.template.mobileapp.event.MobileAppEvent;
import com.ixvalio.webappsdk.widgets.template.mobileapp.event.MobileAppEvent.MobileAppHandler;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MobileApp implements PNativeHandler {

  private static Logger log = LoggerFactory.getLogger(MobileApp.class);

  /**
   * These flags change only in the panel helpers and in onNativeEvent, and each fired event
   * snapshots them.
   */
  protected boolean menuOpen  = false;
  protected boolean popupOpen = false;

  protected final IsPWidget main;
  protected final IsPWidget menu;
  protected final IsPWidget popup;

  protected ListenerCollection<MobileAppHandler> handlers = new ListenerCollection<MobileAppEvent.MobileAppHandler>();

  public MobileApp(final IsPWidget main, final IsPWidget menu, final IsPWidget popup) {
    this.main = main;
    this.menu = menu;
    this.popup = popup;

    menu.asWidget().setAttribute("id", "menu");
    main.asWidget().setAttribute("id", "main");
    popup.asWidget().setAttribute("id", "popup");

    // Native events from the client arrive through the main widget and are handled by
    // onNativeEvent.
    main.asWidget().addNativeHandler(this);

    final PTerminalScheduledCommand c = new PTerminalScheduledCommand() {
      @Override
      protected void run() {
        main.asWidget().bindTerminalFunction("bindMobileApp");
      }
    };
    c.schedule(-1);
  }

  /**
   * Closes whichever of the menu and popup are open but fires only one event. For example, if both
   * are open, two commands are sent and one event is fired; if neither is open, nothing happens.
   */
  public void openMain() {
    boolean changed = false;

    if (menuOpen) {
      closeMenuPanel();
      changed = true;
    }

    if (popupOpen) {
      closePopupPanel();
      changed = true;
    }

    if (changed) {
      fireNewState();
    }
  }

  /**
   * The popup flag is left as it is, so an event can report both the menu and the popup as open.
   */
  public void openMenu() {
    boolean changed = false;

    if (!menuOpen) {
      openMenuPanel();
      changed = true;
    }

    if (changed) {
      fireNewState();
    }
  }

  /**
   * The menu is closed before the popup opens, and a single event covers both steps.
   */
  public void openPopup() {
    boolean changed = false;

    if (menuOpen) {
      closeMenuPanel();
      changed = true;
    }

    if (!popupOpen) {
      openPopupPanel();
      changed = true;
    }

    if (changed) {
      fireNewState();
    }
  }

  /**
   * The flag is set after sending, so it records the command that was issued, not a confirmation
   * from the client.
   */
  protected void openMenuPanel() {
    senToNative("openMenu", "y");
    menuOpen = true;
  }

  protected void closeMenuPanel() {
    senToNative("closeMenu", "y");
    menuOpen = false;
  }

  protected void openPopupPanel() {
    senToNative("openPopup", "y");
    popupOpen = true;
  }

  protected void closePopupPanel() {
    senToNative("closePopup", "y");
    popupOpen = false;
  }

  /**
   * If building the JSON fails, the error is only logged, and the calling helper still updates its
   * flag.
   */
  private void senToNative(final String k, final Object v) {
    try {
      final JSONObject jso = new JSONObject();
      jso.put(k, v);
      main.asWidget().sendToNative(jso);
    } catch (final JSONException e) {
      log.error("", e);
    }
  }

  @Override
  public void onNativeEvent(final PNativeEvent event) {
    try {
      final JSONObject data = event.getJsonObject();

      // Keys are tested in order, so "open" wins if both are present. The event fires even if the
      // flag already held that value, and any other keys are ignored.
      if (data.has("open")) {
        menuOpen = true;
        fireNewState();
      } else if (data.has("close")) {
        menuOpen = false;
        fireNewState();
      } else if (data.has("log")){
        log.info(data.getString("log"));
      }
    } catch (final JSONException e) {
      log.error("Error while unmarshalling native event #{}", event.getData(), e);
    }
  }

  /**
   * Direct listeners are called first, then the event goes to the root event bus.
   */
  private void fireNewState() {
    MobileAppEvent e = new MobileAppEvent(this, menuOpen, popupOpen);

    for (MobileAppHandler h : handlers)
      h.onMobileAppEvent(e);

    UIContext.getRootEventBus().fireEvent(e);
  }

  public void attach(final PComplexPanel container) {
    container.add(main);
    container.add(menu);
    container.add(popup);
  }

  public void addMobileAppListener(MobileAppHandler h)     { handlers.add(h);    }
  public boolean removeMobileAppListener(MobileAppHandler h) { return handlers.remove(h); }
}
