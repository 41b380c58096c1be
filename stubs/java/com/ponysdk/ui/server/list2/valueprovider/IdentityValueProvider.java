// Stand-in for the UI framework's value provider giving the row's data itself.
package com.ponysdk.ui.server.list2.valueprovider;

public class IdentityValueProvider<D> implements ValueProvider<D, D> {

    @Override
    public D getValue(final D data) {
        return data;
    }
}
