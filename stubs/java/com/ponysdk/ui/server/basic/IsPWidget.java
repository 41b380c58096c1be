// Stand-in for the UI framework's interface of anything that can be shown as a widget.
package com.ponysdk.ui.server.basic;

public interface IsPWidget {

    PWidget asWidget();
}
