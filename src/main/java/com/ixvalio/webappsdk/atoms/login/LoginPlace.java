package com.ixvalio.webappsdk.atoms.login;

import com.ponysdk.core.place.Place;

/**
 * Place for the login atom.
 */
public class LoginPlace implements Place {

}
