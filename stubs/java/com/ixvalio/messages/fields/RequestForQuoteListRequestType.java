// Stand-in for the message library's RequestForQuoteListRequestType field: shared instances, compared with ==.
package com.ixvalio.messages.fields;

public final class RequestForQuoteListRequestType {

    private static final RequestForQuoteListRequestType RFQ_ACTIVE = new RequestForQuoteListRequestType("RFQ_ACTIVE");

    private final String name;

    private RequestForQuoteListRequestType(final String name) {
        this.name = name;
    }

    public static RequestForQuoteListRequestType RFQ_ACTIVE() {
        return RFQ_ACTIVE;
    }

    @Override
    public String toString() {
        return name;
    }
}
