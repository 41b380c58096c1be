// Stand-in for the UI framework's two-way converter between a field's text and its typed value.
package com.ponysdk.ui.server.form2.dataconverter;

public interface DataConverter<F, T> {

    F from(T value);

    T to(F value);
}
