/*
 * Wraps a tab panel whose constructor adds a "+" tab with an empty layout panel, and add inserts
 * each new tab just before it. The real tabs therefore sit at indices 0 to getWidgetCount() - 1.
 * Each real tab has a Header whose text box holds its editable name. headers keeps the same order
 * as the tabs, so a header's list index is its tab index. Selections, "+" clicks, header removals
 * and renames become calls on the registered CustomTabHandler list. A "+" request only reports the
 * index; this class adds no tab on its own.
 */
package com.ixvalio.webappsdk.widgets.panel.tablayout;

import com.ponysdk.ui.server.basic.IsPWidget;
import com.ponysdk.ui.server.basic.PFlowPanel;
import com.ponysdk.ui.server.basic.PKeyCodes;
import com.ponysdk.ui.server.basic.PSimpleLayoutPanel;
import com.ponysdk.ui.server.basic.PTabLayoutPanel;
import com.ponysdk.ui.server.basic.PTextBox;
import com.ponysdk.ui.server.basic.PWidget;
import com.ponysdk.ui.server.basic.event.PBlurEvent;
import com.ponysdk.ui.server.basic.event.PBlurHandler;
import com.ponysdk.ui.server.basic.event.PClickEvent;
import com.ponysdk.ui.server.basic.event.PClickHandler;
import com.ponysdk.ui.server.basic.event.PKeyUpEvent;
import com.ponysdk.ui.server.basic.event.PKeyUpFilterHandler;
import com.ponysdk.ui.server.basic.event.PKeyUpHandler;
import com.ponysdk.ui.server.basic.event.PSelectionEvent;
import com.ponysdk.ui.server.basic.event.PSelectionHandler;
import com.ixvalio.webappsdk.factory.element.Element;
import com.ixvalio.webappsdk.widgets.icons.Icon;

import java.util.ArrayList;
import java.util.List;

public class CustomTabLayoutPanel implements IsPWidget, PClickHandler, PSelectionHandler<Integer> {

    protected final PTabLayoutPanel tab = Element.newPTabLayoutPanel();
    private final Icon addTab = Icon.newPlus();

    /**
     * This list runs in parallel with the real tabs: entry i is the header of tab i, which
     * getWidgetName and header removal rely on.
     */
    protected final List<Header> headers = new ArrayList<>();
    private final List<CustomTabHandler> handlers = new ArrayList<>();

    /**
     * The content of the selected tab: its index changes as tabs are added before it or removed.
     */
    private PWidget currentSelection;
    /**
     * A value of -1 means no skip is pending. Tab indices are never negative, so it matches no
     * selection.
     */
    protected int selectedIndexBeforeRemove = -1;

    public CustomTabLayoutPanel() {
        addTab.addStyleName("add");
        addTab.addClickHandler(this);

        tab.addStyleName("custom-tab");
        // The "+" icon becomes the header, and an empty PSimpleLayoutPanel the content, of the
        // last tab.
        tab.insert(new PSimpleLayoutPanel(), addTab, tab.getWidgetCount());
        tab.addSelectionHandler(this);
    }

    @Override
    public PWidget asWidget() {
        return tab;
    }

    public void add(final IsPWidget w, final String tabText) {
        final Header header = new Header(tabText);
        headers.add(header);
        // Inserts before the "+" tab. For example, with tab A and "+" (count 2), the new tab goes
        // to index 1 and "+" moves to 2.
        tab.insert(w, header.asWidget(), tab.getWidgetCount() - 1);
    }

    public int getWidgetCount() {
        // The "+" tab is not counted.
        return tab.getWidgetCount() - 1;
    }

    public String getWidgetName(final int index) {
        // The index counts real tabs only. An index outside the list throws
        // IndexOutOfBoundsException.
        return headers.get(index).input.getText();
    }

    public void selectTab(final int index) {
        tab.selectTab(index);
    }

    public void addStyleName(final String styleName) {
        this.asWidget().addStyleName(styleName);
    }

    class Header implements IsPWidget, PClickHandler, PBlurHandler {

        final PFlowPanel panel = Element.newPFlowPanel();
        final PTextBox input = Element.newPTextBox();
        final Icon remove = Icon.newClose2();
        final Icon edit = Icon.newPencil2();

        public Header(final String text) {
            panel.addStyleName("tab-header");

            edit.addStyleName("tab-header-edit");
            remove.addStyleName("tab-header-remove");

            input.addStyleName("tab-header-input");

            panel.add(input);
            panel.add(edit);
            panel.add(remove);

            remove.addClickHandler(this);
            edit.addClickHandler(this);

            final PKeyUpHandler handler = new PKeyUpFilterHandler(PKeyCodes.ENTER) {
                @Override
                public void onKeyUp(final PKeyUpEvent keyPressEvent) {
                    setTextAndShow();
                    fireRenameTab();
                }
            };

            input.addKeyUpHandler(handler);
            input.addBlurHandler(this);
            // Focus is set on creation so that a new tab's name can be typed at once.
            input.setFocus(true);

            // A blank text leaves the box enabled for typing, and a default name is filled in when
            // editing ends by Enter or blur.
            if (text != null && !text.isEmpty()) {
                input.setText(text);
                setTextAndShow();
            }
        }

        @Override
        public void onClick(final PClickEvent event) {
            if (event.getSource() == edit) {
                input.setEnabled(true);
                input.setFocus(true);
            } else if (event.getSource() == remove) {
                // The index is taken before removal, while headers still matches the tab order.
                final int index = headers.indexOf(this);

                // Recorded so that the selection of this index that follows the removal of the
                // selected tab is skipped once in onSelection; removing another tab selects nothing.
                if (tab.getSelectedIndex() == index) selectedIndexBeforeRemove = index;
                // The header is removed from the list together with its tab, so the two stay in
                // step before handlers are told.
                headers.remove(this);
                tab.remove(index);

                fireRemove(index);
            }
        }

        @Override
        public void onBlur(final PBlurEvent event) {
            // Reports the rename before the default name is filled in, whereas the Enter handler
            // fills the name in first.
            fireRenameTab();
            setTextAndShow();
        }

        protected void setTextAndShow() {
            // An empty name becomes, for example, "Tab-2" for the header at index 2.
            if (input.getText().isEmpty()) input.setText("Tab-" + headers.indexOf(this));
            input.setEnabled(false);
        }

        @Override
        public PWidget asWidget() {
            return panel;
        }
    }

    @Override
    public void onSelection(final PSelectionEvent<Integer> event) {
        // Skips the one selection recorded when the selected tab was removed, and clears the
        // marker.
        if (event.getSelectedItem() == selectedIndexBeforeRemove) {
            selectedIndexBeforeRemove = -1;
            return;
        }

        // Compares content widgets rather than indices, so selecting the same content again is
        // ignored even after its index has shifted.
        if (tab.getWidget(event.getSelectedItem()) == currentSelection) return;
        currentSelection = tab.getWidget(event.getSelectedItem());

        // Selecting the last index, the "+" tab, asks handlers to create a tab instead of
        // reporting a selection. For example, with 3 real tabs the "+" is at index 3 and
        // onCreateTab gets 3.
        if (event.getSelectedItem().equals(tab.getWidgetCount() - 1)) {
            fireCreateTab(tab.getWidgetCount() - 1);
        } else {
            fireSelection(event);
        }
    }

    @Override
    public void onClick(final PClickEvent event) {
        // Requests a new tab at the "+" position. Math.max keeps the index at 0 or above. A click on the "+" also
        // selects its tab, and that selection requests the tab (onSelection); so the click requests it only when
        // the "+" tab is already selected, when no selection follows.
        final int last = Math.max(0, tab.getWidgetCount() - 1);
        if (event.getSource() == addTab && tab.getSelectedIndex() == last) fireCreateTab(last);
    }

    protected void fireSelection(final PSelectionEvent<Integer> event) {
        // Handlers are called in the order they were added, and the same order holds for the other
        // fire methods.
        for (final CustomTabHandler handler : handlers)
            handler.onSelection(event);
    }

    protected void fireRemove(final int index) {
        for (final CustomTabHandler handler : handlers)
            handler.onRemoveTab(this, index);
    }

    protected void fireCreateTab(final int index) {
        for (final CustomTabHandler handler : handlers)
            handler.onCreateTab(this, index);
    }

    protected void fireRenameTab() {
        for (final CustomTabHandler handler : handlers)
            handler.onRenameTab(this);
    }

    /**
     * onRenameTab passes only the panel, so handlers read the names through getWidgetName.
     */
    public interface CustomTabHandler {

        void onSelection(PSelectionEvent<Integer> event);

        void onCreateTab(CustomTabLayoutPanel customTabLayoutPanel, int index);

        void onRemoveTab(CustomTabLayoutPanel customTabLayoutPanel, int index);

        void onRenameTab(CustomTabLayoutPanel customTabLayoutPanel);
    }

    public void addCustomTabHandler(final CustomTabHandler handler) {
        handlers.add(handler);
    }

}
