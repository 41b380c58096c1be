// Stand-in for the UI framework's query result: the data of the page asked for and the size of the whole result.
package com.ponysdk.core.query;

public class Result<T> {

    private T data;
    private int fullSize;

    public T getData() {
        return data;
    }

    public void setData(final T data) {
        this.data = data;
    }

    public int getFullSize() {
        return fullSize;
    }

    public void setFullSize(final int fullSize) {
        this.fullSize = fullSize;
    }
}
