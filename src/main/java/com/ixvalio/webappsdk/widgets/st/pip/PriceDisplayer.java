/*
 * Static helpers that write a price into a PHTML widget as span markup, using the same pip-num,
 * pip-exponent and pip-prenum class names as PipedPriceWidget.
 */
package com.ixvalio.webappsdk.widgets.st.pip;

import com.ponysdk.ui.server.basic.PHTML;
import com.ixvalio.messages.fields.Price;
import com.ixvalio.messages.structures.MarketDataSnapshot;

public final class PriceDisplayer {
    private PriceDisplayer()
    {

    }

    @Deprecated
    public static void displayPip(Price price, Boolean numOnLeftSide, MarketDataSnapshot mds, PHTML widget)
    {
        // A null price is shown as a single "-" pip-num span, and mds is not consulted in that
        // case.
        if (price == null)
        {
            displayPrice(null, widget);
            return;
        }

        // Scales are resolved from the snapshot on every call; nothing is cached here, unlike
        // PipedPriceWidget.
        PipResolver resolver = PipResolverProvider.get();
        int pipn = resolver.getPipScale(mds.getSecurityDefinition());
        int pipPrec = resolver.getPipPrecisionScale(mds);

        Pip pip = Pip.from(pipn, pipPrec, price.toString());

        String num;

        String p = "<span class=\"pip-num\">" + pip.getPipNum() + "</span>";
        String e = "<span class=\"pip-exponent\">" + pip.getExponent() + "</span>";

        // null gives only the pip and exponent spans, dropping the leading digits; true puts the
        // prefix span before them and false puts it after.
        if (numOnLeftSide == null)
        {
            num = "";

            widget.setHTML(p + e);
        }
        else if (numOnLeftSide)
        {
            num = "<span class=\"pip-prenum-left\">" + pip.getNum() + "</span>";

            widget.setHTML(num + p + e);
        }
        else
        {
            num = "<span class=\"pip-prenum-right\">" + pip.getNum() + "</span>";

            widget.setHTML(p + e + num);
        }
    }

    @Deprecated
    public static void displayPrice(Price price, PHTML widget)
    {
        String priceStr = (price == null ? "-" : price.toString());

        // The whole price string goes into pip-num here, with no split.
        String p = "<span class=\"pip-num\">" + priceStr + "</span>";

        widget.setHTML(p);
    }
}
