/*
 * Combines a button and a dropdown menu in a button group, marks the button as the dropdown
 * toggle, and lets the group switch between the dropdown and dropup classes.
 */
package com.ixvalio.webappsdk.widgets.bootstrap;

public class BButtonDropdown extends BButtonGroup {

    private final BButton button;
    private final BDropdownMenu menu;

    private String currentStyle = null;

    public BButtonDropdown(final String text, final BDropdownMenu menu) {
        this.menu = menu;

        // The text constructor builds a mini-sized button, while the other constructor keeps the
        // size of the caller's button.
        this.button = new BButton(text).setSizeMini();

        BStyle.DROPDOWN_TOGGLE.attachStyle(this.button);
        BData.TOGGLE_DROPDOWN.attachData(this.button);

        add(this.button);
        add(menu);
    }

    public BButtonDropdown(final BButton button, final BDropdownMenu menu) {
        this.menu = menu;
        this.button = button;

        BStyle.DROPDOWN_TOGGLE.attachStyle(button);
        BData.TOGGLE_DROPDOWN.attachData(button);

        add(this.button);
        add(menu);

    }

    public BDropdownMenu getMenu() {
        return menu;
    }

    public BButton getButton() {
        return button;
    }

    public BButtonDropdown setStyleDropDown() {
        return setStyle(BStyle.DROPDOWN.getName());
    }

    public BButtonDropdown setStyleDropUp() {
        return setStyle(BStyle.DROPUP.getName());
    }

    /**
     * Same exclusive-class swap as in BButton. No public method here passes null, so once a
     * direction is chosen one of the two classes stays applied.
     */
    private BButtonDropdown setStyle(final String styleName) {
        if (styleName == this.currentStyle)
            return this;

        if (this.currentStyle != null)
            this.removeStyleName(this.currentStyle);

        this.currentStyle = styleName;
        if (this.currentStyle != null)
            this.addStyleName(this.currentStyle);
        return this;
    }

}
