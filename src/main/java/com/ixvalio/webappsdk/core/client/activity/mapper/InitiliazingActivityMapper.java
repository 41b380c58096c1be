package com.ixvalio.webappsdk.core.client.activity.mapper;

import com.ponysdk.core.activity.ActivityMapper;
import com.ponysdk.ui.server.basic.PAcceptsOneWidget;

/**
 * Activity mapper with an eager initialization hook that subclasses override only when needed.
 */
public abstract class InitiliazingActivityMapper implements ActivityMapper {

    /**
     * Hook for non-lazy initialization. Does nothing by default.
     * 
     * @param limitedWidgetAcceptor
     */
    public void initializeNonLazy(final PAcceptsOneWidget limitedWidgetAcceptor) {
    }

}
