// Stand-in for the UI framework's interface of a grid's query part: each role it plays, or null.
package com.ponysdk.ui.server.list2;

public interface Queriable {

    Sortable asSortable();

    Resetable asResetable();

    HasCriteria asHasCriteria();

    Validable asValidable();
}
