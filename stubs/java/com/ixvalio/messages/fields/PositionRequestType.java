// Stand-in for the message library's PositionRequestType field: shared instances, compared with ==.
package com.ixvalio.messages.fields;

public final class PositionRequestType {

    private static final PositionRequestType CANCEL_POSITION_REQUEST = new PositionRequestType("CancelPositionRequest");

    private final String name;

    private PositionRequestType(final String name) {
        this.name = name;
    }

    public static PositionRequestType CancelPositionRequest() {
        return CANCEL_POSITION_REQUEST;
    }

    @Override
    public String toString() {
        return name;
    }
}
