/*
 * The place with no state that the example entry point goes to first.
 */
package com.ixvalio.webappsdk.core.client.example;

import com.ponysdk.core.place.Place;

public class MenuPlace implements Place {
}
