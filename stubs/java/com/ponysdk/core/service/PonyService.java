// Stand-in for the UI framework's marker of the services registered in PonyServiceRegistry.
package com.ponysdk.core.service;

public interface PonyService {
}
