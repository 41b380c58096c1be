/*
 * Answers view-permission questions for web-trading screens through static methods, each of which
 * checks one key from WebtradingPermissionDictionary with SecurityManager.checkPermission. Each of
 * these methods first reads the shared static enable flag: when the flag is false, the method
 * returns true without consulting SecurityManager, so every view is allowed. As a
 * PermissionProvider instance, the class only supplies the full key set through getDictionary,
 * which is backed by the dictionary's static sets.
 */
package com.ixvalio.webappsdk.permission.webtrading;

import com.ponysdk.core.security.SecurityManager;
import com.ixvalio.webappsdk.core.shared.dictionary.PermissionProvider;

import java.util.Set;

public class WebtradingPermissionProvider implements PermissionProvider {

	/**
	 * Each provider has its own dictionary object, but the object's getters return static sets, so
	 * every provider hands out the same set.
	 */
	private WebtradingPermissionDictionary dictionary = new WebtradingPermissionDictionary();
	/**
	 * Static, so one value governs the checks of every caller; it starts as true, which sends each
	 * check to SecurityManager.
	 */
	private static boolean enable = true;

	/**
	 * Returns true either when checks are turned off or when SecurityManager grants the header
	 * chat key; the methods below follow the same two steps, each with its own key.
	 */
	public static boolean canViewHeaderChat() {
		if (!enable) {
			return true;
		}
		return SecurityManager.checkPermission(WebtradingPermissionDictionary.view_header_chat);
	}
	
	/**
	 * Navigation checks, one for each navigation key in the dictionary, in the same order as the
	 * constants.
	 */
	public static boolean canViewNavIconCamera() {
		if (!enable) {
			return true;
		}
		return SecurityManager.checkPermission(WebtradingPermissionDictionary.view_nav_iconCamera);
	}
	
	public static boolean canViewNavIconFeed() {
		if (!enable) {
			return true;
		}
		return SecurityManager.checkPermission(WebtradingPermissionDictionary.view_nav_iconFeed);
	}
	
	public static boolean canViewNavIconRfs() {
		if (!enable) {
			return true;
		}
		return SecurityManager.checkPermission(WebtradingPermissionDictionary.view_nav_iconRfs);
	}
	
	public static boolean canViewNavIconChart() {
		if (!enable) {
			return true;
		}
		return SecurityManager.checkPermission(WebtradingPermissionDictionary.view_nav_iconChart);
	}
	
	public static boolean canViewNavIconMarket() {
		if (!enable) {
			return true;
		}
		return SecurityManager.checkPermission(WebtradingPermissionDictionary.view_nav_iconMarket);
	}
	
	public static boolean canViewNavSearchInput() {
		if (!enable) {
			return true;
		}
		return SecurityManager.checkPermission(WebtradingPermissionDictionary.view_nav_searchInput);
	}
	
	public static boolean canViewNavOneClickSlider() {
		if (!enable) {
			return true;
		}
		return SecurityManager.checkPermission(WebtradingPermissionDictionary.view_nav_oneClickSlider);
	}
	
	/**
	 * Order-ticket checks, covering keys that the dictionary files under appDictionary.
	 */
	public static boolean canViewOrderTicketFlags() {
		if (!enable) {
			return true;
		}
		return SecurityManager.checkPermission(WebtradingPermissionDictionary.view_orderTicket_flags);
	}

	public static boolean canViewOrderTicketTabLimit() {
		if (!enable) {
			return true;
		}
		return SecurityManager.checkPermission(WebtradingPermissionDictionary.view_orderTicket_tab_limit);
	}
	
	public static boolean canViewOrderTicketTabStoploss() {
		if (!enable) {
			return true;
		}
		return SecurityManager.checkPermission(WebtradingPermissionDictionary.view_orderTicket_tab_stoploss);
	}
	
	public static boolean canViewOrderTicketTabOco() {
		if (!enable) {
			return true;
		}
		return SecurityManager.checkPermission(WebtradingPermissionDictionary.view_orderTicket_tab_oco);
	}
	
	public static boolean canViewOrderTicketComment() {
		if (!enable) {
			return true;
		}
		return SecurityManager.checkPermission(WebtradingPermissionDictionary.view_orderTicket_comment);
	}
	
	/**
	 * Fx box checks; these and the blotter checks use keys filed under userDictionary, though the
	 * check itself is the same for both groups.
	 */
	public static boolean canViewFxBoxSetting() {
		if (!enable) {
			return true;
		}
		return SecurityManager.checkPermission(WebtradingPermissionDictionary.view_fxBox_setting);
	}
	
	public static boolean canViewFxBoxDepth() {
		if (!enable) {
			return true;
		}
		return SecurityManager.checkPermission(WebtradingPermissionDictionary.view_fxBox_depth);
	}
	
	public static boolean canViewFxBoxSuggestBox() {
		if (!enable) {
			return true;
		}
		return SecurityManager.checkPermission(WebtradingPermissionDictionary.view_fxBox_suggestBox);
	}
	
	public static boolean canViewFxBoxOneclickInput() {
		if (!enable) {
			return true;
		}
		return SecurityManager.checkPermission(WebtradingPermissionDictionary.view_fxBox_oneclick_input);
	}
	
	public static boolean canViewFxBoxFlags() {
		if (!enable) {
			return true;
		}
		return SecurityManager.checkPermission(WebtradingPermissionDictionary.view_fxBox_flags);
	}
	
	public static boolean canViewFxBoxLock() {
		if (!enable) {
			return true;
		}
		return SecurityManager.checkPermission(WebtradingPermissionDictionary.view_fxBox_lock);
	}
	
	public static boolean canViewFxBoxPriceWidget() {
		if (!enable) {
			return true;
		}
		return SecurityManager.checkPermission(WebtradingPermissionDictionary.view_fxBox_priceWidget);
	}
	
	public static boolean canViewFxBoxDepthWidget() {
		if (!enable) {
			return true;
		}
		return SecurityManager.checkPermission(WebtradingPermissionDictionary.view_fxBox_depthWidget);
	}
	
	/**
	 * Checks the nested lastDate key on its own, without consulting the priceWidget key, so the
	 * two permissions are granted independently.
	 */
	public static boolean canViewFxBoxPriceWidgetLastDate() {
		if (!enable) {
			return true;
		}
		return SecurityManager.checkPermission(WebtradingPermissionDictionary.view_fxBox_priceWidget_lastDate);
	}
	
	public static boolean canViewFxBoxPriceWidgetSpread() {
		if (!enable) {
			return true;
		}
		return SecurityManager.checkPermission(WebtradingPermissionDictionary.view_fxBox_priceWidget_spread);
	}
	
	/**
	 * Blotter checks, one for each blotter key.
	 */
	public static boolean canViewBlotterOrder() {
		if (!enable) {
			return true;
		}
		return SecurityManager.checkPermission(WebtradingPermissionDictionary.view_blotter_order);
	}
	
	public static boolean canViewBlotterTrade() {
		if (!enable) {
			return true;
		}
		return SecurityManager.checkPermission(WebtradingPermissionDictionary.view_blotter_trade);
	}
	
	public static boolean canViewBlotterRfq() {
		if (!enable) {
			return true;
		}
		return SecurityManager.checkPermission(WebtradingPermissionDictionary.view_blotter_rfq);
	}
	
	public static boolean canViewBlotterPosition() {
		if (!enable) {
			return true;
		}
		return SecurityManager.checkPermission(WebtradingPermissionDictionary.view_blotter_position);
	}
	
	public static boolean canViewBlotterExposure() {
		if (!enable) {
			return true;
		}
		return SecurityManager.checkPermission(WebtradingPermissionDictionary.view_blotter_exposure);
	}
	
	/**
	 * Returns all 28 keys, covering both the application and user groups rather than one subset;
	 * the caller receives the shared set itself.
	 */
	@Override
	public Set<String> getDictionary() {
		return dictionary.getDictionary();
	}

}
