// Stand-in for the UI framework's interface of widgets holding a value.
package com.ponysdk.ui.server.basic;

public interface HasPValue<T> {

    T getValue();

    void setValue(T value);
}
