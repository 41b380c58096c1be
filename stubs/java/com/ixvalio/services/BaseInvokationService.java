// Stand-in for the engine library's marker of objects that send messages through a connection.
package com.ixvalio.services;

public interface BaseInvokationService {
}
