package com.ixvalio.webappsdk.core.shared.dictionary;

import java.util.Set;

/**
 * Gives the permission keys of one application, e.g. WebtradingPermissionProvider (written by
 * PermissionProviderGenerator).
 */
public interface PermissionProvider {

    /**
     * Every permission key of the application.
     */
    Set<String> getDictionary();

}
