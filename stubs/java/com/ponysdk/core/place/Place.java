// Stand-in for the UI framework's place: where the user is in the application.
package com.ponysdk.core.place;

public interface Place {
}
