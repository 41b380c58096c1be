/*
 * A widget that accepts one child widget and can itself be placed.
 */
package com.ixvalio.webappsdk.core.client.widget.container;

import com.ponysdk.ui.server.basic.IsPWidget;
import com.ponysdk.ui.server.basic.PAcceptsOneWidget;

public interface Container extends PAcceptsOneWidget, IsPWidget {}
