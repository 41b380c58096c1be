// Stand-in for the UI framework's interface of what gives query criteria.
package com.ponysdk.ui.server.list2;

import com.ponysdk.core.query.Criterion;

import java.util.List;

public interface HasCriteria {

    List<Criterion> getCriteria();
}
