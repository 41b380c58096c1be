// Stand-in for the UI framework's interface of containers that show one widget.
package com.ponysdk.ui.server.basic;

public interface PAcceptsOneWidget {

    void setWidget(IsPWidget widget);
}
