// Stand-in for the engine library's order data helpers. An order dealt in the quote currency of its
// symbol (USD on "EUR/USD") is shown from the base currency's side: its side is the opposite one and
// its quantities are divided by its price (last price, else limit price).
package com.ixvalio.st.common.data.utils;

import com.ixvalio.messages.fields.Price;
import com.ixvalio.messages.fields.Quantity;
import com.ixvalio.messages.fields.Side;
import com.ixvalio.messages.structures.Order;

import java.math.RoundingMode;

public final class RHDUtil {

    private RHDUtil() {
    }

    public static Quantity getQuantityInBaseCurrency(final Order order, final Quantity quantity) {
        final Price price = order.getLastPx() != null ? order.getLastPx() : order.getPrice();
        if (quantity == null || !isDealtInQuoteCurrency(order) || price == null || price.getValue().signum() == 0) {
            return quantity;
        }
        return Quantity.createQuantity(quantity.getValue().divide(price.getValue(), 0, RoundingMode.HALF_UP).toPlainString());
    }

    public static Side getSide(final Order order) {
        final Side side = order.getSide();
        if (side == null || !isDealtInQuoteCurrency(order)) {
            return side;
        }
        return side == Side.BUY() ? Side.SELL() : Side.BUY();
    }

    private static boolean isDealtInQuoteCurrency(final Order order) {
        if (order.getCurrency() == null || order.getSecurityDefinition() == null) {
            return false;
        }
        final String symbol = order.getSecurityDefinition().getSymbol();
        final int slash = symbol == null ? -1 : symbol.indexOf('/');
        return slash >= 0 && symbol.startsWith(order.getCurrency().getName(), slash + 1);
    }
}
