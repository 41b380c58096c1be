/*
 * Maps each EventPagePlace to the one order page activity that it was given. newActivity returns
 * that same instance every time.
 */
package com.ixvalio.webappsdk.core.client.example;

import com.ixvalio.webappsdk.core.client.activity.mapper.SingleActivityMapper;
import com.ixvalio.webappsdk.core.client.page.place.EventPagePlace;
import com.ponysdk.core.activity.Activity;

/**
 * Maps the event page places to the order page.
 */
public class OrderActivityMapper extends SingleActivityMapper {

    private final OrderPageActivity orderPage;

    public OrderActivityMapper(final OrderPageActivity orderPage) {
        this.orderPage = orderPage;
        // Registered in the constructor, so the mapper answers for this place class as soon as it
        // exists.
        registerPlace(EventPagePlace.class);
    }

    @Override
    protected Activity newActivity() {
        return orderPage;
    }
}
