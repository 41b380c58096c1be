// Stand-in for the UI framework's interface of what a grid can reset (filters, fields).
package com.ponysdk.ui.server.list2;

public interface Resetable {

    void reset();
}
