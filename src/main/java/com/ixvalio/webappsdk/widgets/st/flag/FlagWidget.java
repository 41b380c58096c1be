/*
 * Shows a currency's flag as an image widget, setting the image URL from FlagProvider's
 * folder-prefixed lookup each time the currency is set.
 */
package com.ixvalio.webappsdk.widgets.st.flag;

import com.ponysdk.ui.server.basic.IsPWidget;
import com.ponysdk.ui.server.basic.PImage;
import com.ponysdk.ui.server.basic.PWidget;
import com.ixvalio.messages.fields.STCurrency;
import com.ixvalio.webappsdk.factory.element.Element;

public class FlagWidget implements IsPWidget {

    private final PImage flag = Element.newPImage();

    @Override
    public PWidget asWidget() {
        return flag;
    }

    public void setCurrency(final STCurrency currency) {
        // A null or unmapped currency yields the empty-flag image path, never null.
        final String flagImage = FlagProvider.getFlag(currency);
        flag.setUrl(flagImage);
    }

}
