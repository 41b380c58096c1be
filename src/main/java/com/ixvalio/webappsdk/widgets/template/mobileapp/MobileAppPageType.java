/*
 * Names the three page kinds: main, popup and menu.
 */
package com.ixvalio.webappsdk.widgets.template.mobileapp;

public enum MobileAppPageType {
  MAIN, POPUP, MENU;
}
