// Stand-in for the UI framework's interface of a grid that takes query parts.
package com.ponysdk.ui.server.list2;

public interface HasQueriable {

    void addQueriable(Queriable queriable);
}
