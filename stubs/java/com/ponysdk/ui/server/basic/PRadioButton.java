// Stand-in for the UI framework's radio button: a check box with a group name.
package com.ponysdk.ui.server.basic;

public class PRadioButton extends PCheckBox {

    private String name;

    public PRadioButton(final String name, final String label) {
        super(label);
        this.name = name;
    }

    public PRadioButton(final String label) {
        super(label);
    }

    public String getName() {
        return name;
    }
}
