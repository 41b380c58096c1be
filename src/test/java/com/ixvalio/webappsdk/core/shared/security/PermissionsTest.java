package com.ixvalio.webappsdk.core.shared.security;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * L7: the permission keys of pages, grids and grid columns, from their captions.
 */
class PermissionsTest {

    @Test
    void keysAreBuiltFromTheCaptionsWithoutTheirSpaces() {
        assertEquals("page.tradeblotter.view", Permissions.newPagePermission("Trade Blotter").getKey());
        assertEquals("list.tradeblotter.view", Permissions.newGridPermission("Trade Blotter").getKey());
        assertEquals("list.tradeblotter.netqty", Permissions.newGridPermission("Trade Blotter", "Net Qty").getKey());
    }
}
