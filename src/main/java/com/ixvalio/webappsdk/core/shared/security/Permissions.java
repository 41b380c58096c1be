/*
 * Builds permission keys and Permission objects from display captions, so pages, grids and grid
 * columns share one naming scheme. Every key is a dotted string whose middle parts come from
 * captionToKey, so the same caption always gives the same key. For example, "Trade History" gives
 * "page.tradehistory.view" or "list.tradehistory.view", and adding column "Last Price" gives
 * "list.tradehistory.lastprice".
 */
package com.ixvalio.webappsdk.core.shared.security;

import com.ponysdk.core.security.Permission;

public class Permissions {

    public static Permission newPagePermission(String caption) {
        return new Permission(newPagePermissionKey(caption));
    }

    public static String newPagePermissionKey(String caption) {
        return new StringBuilder("page.").append(captionToKey(caption)).append(".view").toString();
    }

    public static Permission newGridPermission(String caption) {
        return new Permission(newGridPermissionKey(caption));
    }

    public static String newGridPermissionKey(String caption) {
        return new StringBuilder("list.").append(captionToKey(caption)).append(".view").toString();
    }

    public static Permission newGridPermission(String caption, String column) {
        return new Permission(newGridPermissionKey(caption, column));
    }

    public static String newGridPermissionKey(String caption, String column) {
        return new StringBuilder("list.").append(captionToKey(caption)).append(".").append(captionToKey(column)).toString();
    }

    /**
     * Lowercases and removes only plain spaces, so "My Grid" and "mygrid" map to the same key,
     * while tabs stay.
     */
    protected static String captionToKey(final String caption) {
        return caption.toLowerCase().replaceAll(" ", "");
    }
}
