/*
 * Declares every web-trading view permission as a dot-separated string key and, in a static
 * initialiser, puts all 28 keys into dictionary and each key into exactly one of two subsets. The
 * 13 header, navigation and order-ticket keys go to appDictionary, and the 15 fx box and blotter
 * keys go to userDictionary. The instance getters return these same static sets rather than
 * copies, so every instance shares them and any change made through a returned set is seen
 * everywhere.
 */
package com.ixvalio.webappsdk.permission.webtrading;

import java.util.HashSet;
import java.util.Set;

public class WebtradingPermissionDictionary {

	/**
	 * Header and navigation keys; each constant is used both here and by a matching check method
	 * in WebtradingPermissionProvider.
	 */
	public final static String view_header_chat = "webtrading.view.header.chat";
	public final static String view_nav_iconCamera = "webtrading.view.nav.iconCamera";
	public final static String view_nav_iconFeed = "webtrading.view.nav.iconFeed";
	public final static String view_nav_iconRfs = "webtrading.view.nav.iconRfs";
	public final static String view_nav_iconChart = "webtrading.view.nav.iconChart";
	public final static String view_nav_iconMarket = "webtrading.view.nav.iconMarket";
	public final static String view_nav_searchInput = "webtrading.view.nav.searchInput";
	public final static String view_nav_oneClickSlider = "webtrading.view.nav.oneClickSlider";

	/**
	 * Order-ticket keys, which are filed under appDictionary like the header and navigation keys.
	 */
	public final static String view_orderTicket_flags = "webtrading.view.orderTicket.flags";
	public final static String view_orderTicket_tab_limit = "webtrading.view.orderTicket.tab.limit";
	public final static String view_orderTicket_tab_stoploss = "webtrading.view.orderTicket.tab.stoploss";
	public final static String view_orderTicket_tab_oco = "webtrading.view.orderTicket.tab.oco";
	public final static String view_orderTicket_comment = "webtrading.view.orderTicket.comment";
	
	/**
	 * Fx box keys, including nested price-widget keys whose values extend the priceWidget key with
	 * one more segment; all of them go to userDictionary.
	 */
	public final static String view_fxBox_setting = "webtrading.view.fxBox.setting";
	public final static String view_fxBox_depth = "webtrading.view.fxBox.depth";
	public final static String view_fxBox_suggestBox = "webtrading.view.fxBox.suggestBox";
	public final static String view_fxBox_oneclick_input = "webtrading.view.fxBox.oneclick.input";
	public final static String view_fxBox_flags = "webtrading.view.fxBox.flags";
	public final static String view_fxBox_lock = "webtrading.view.fxBox.lock";
	public final static String view_fxBox_priceWidget = "webtrading.view.fxBox.priceWidget";
	public final static String view_fxBox_depthWidget = "webtrading.view.fxBox.depthWidget";
	public final static String view_fxBox_priceWidget_lastDate = "webtrading.view.fxBox.priceWidget.lastDate";
	public final static String view_fxBox_priceWidget_spread = "webtrading.view.fxBox.priceWidget.spread";

	/**
	 * Blotter keys, which are also filed under userDictionary.
	 */
	public final static String view_blotter_order = "webtrading.view.blotter.order";
	public final static String view_blotter_trade = "webtrading.view.blotter.trade";
	public final static String view_blotter_rfq = "webtrading.view.blotter.rfq";
	public final static String view_blotter_position = "webtrading.view.blotter.position";
	public final static String view_blotter_exposure = "webtrading.view.blotter.exposure";

	/**
	 * Holds every key; appDictionary and userDictionary split these same keys with no overlap, so
	 * together they make up exactly this set.
	 */
	public final static Set<String> dictionary = new HashSet<String>();
	public final static Set<String> appDictionary = new HashSet<String>();
	public final static Set<String> userDictionary = new HashSet<String>();

	static {
		// Each key is added to dictionary and then to its subset; a new constant needs both adds,
		// or it will be missing from the full set or from its group.
		dictionary.add(view_header_chat);
		appDictionary.add(view_header_chat);
		dictionary.add(view_nav_iconCamera);
		appDictionary.add(view_nav_iconCamera);
		dictionary.add(view_nav_iconFeed);
		appDictionary.add(view_nav_iconFeed);
		dictionary.add(view_nav_iconRfs);
		appDictionary.add(view_nav_iconRfs);
		dictionary.add(view_nav_iconChart);
		appDictionary.add(view_nav_iconChart);
		dictionary.add(view_nav_iconMarket);
		appDictionary.add(view_nav_iconMarket);
		dictionary.add(view_nav_searchInput);
		appDictionary.add(view_nav_searchInput);
		dictionary.add(view_nav_oneClickSlider);
		appDictionary.add(view_nav_oneClickSlider);

		dictionary.add(view_orderTicket_flags);
		appDictionary.add(view_orderTicket_flags);

		dictionary.add(view_orderTicket_tab_limit);
		appDictionary.add(view_orderTicket_tab_limit);
		dictionary.add(view_orderTicket_tab_stoploss);
		appDictionary.add(view_orderTicket_tab_stoploss);
		dictionary.add(view_orderTicket_tab_oco);
		appDictionary.add(view_orderTicket_tab_oco);
		dictionary.add(view_orderTicket_comment);
		appDictionary.add(view_orderTicket_comment);

		// From here on, the second add of each pair targets userDictionary instead of
		// appDictionary.
		dictionary.add(view_fxBox_setting);
		userDictionary.add(view_fxBox_setting);
		dictionary.add(view_fxBox_depth);
		userDictionary.add(view_fxBox_depth);
		dictionary.add(view_fxBox_suggestBox);
		userDictionary.add(view_fxBox_suggestBox);
		dictionary.add(view_fxBox_oneclick_input);
		userDictionary.add(view_fxBox_oneclick_input);

		dictionary.add(view_fxBox_flags);
		userDictionary.add(view_fxBox_flags);
		dictionary.add(view_fxBox_lock);
		userDictionary.add(view_fxBox_lock);

		dictionary.add(view_fxBox_priceWidget);
		userDictionary.add(view_fxBox_priceWidget);
		dictionary.add(view_fxBox_depthWidget);
		userDictionary.add(view_fxBox_depthWidget);
		dictionary.add(view_fxBox_priceWidget_lastDate);
		userDictionary.add(view_fxBox_priceWidget_lastDate);
		dictionary.add(view_fxBox_priceWidget_spread);
		userDictionary.add(view_fxBox_priceWidget_spread);
		
		dictionary.add(view_blotter_order);
		userDictionary.add(view_blotter_order);
		dictionary.add(view_blotter_trade);
		userDictionary.add(view_blotter_trade);
		dictionary.add(view_blotter_rfq);
		userDictionary.add(view_blotter_rfq);
		dictionary.add(view_blotter_position);
		userDictionary.add(view_blotter_position);
		dictionary.add(view_blotter_exposure);
		userDictionary.add(view_blotter_exposure);
	}

	/**
	 * Returns the shared static set itself, which WebtradingPermissionProvider exposes as its
	 * whole dictionary.
	 */
	public Set<String> getDictionary() {
		return dictionary;
	}

	/**
	 * Returns the shared set of the 13 header, navigation and order-ticket keys.
	 */
	public Set<String> getAppDictionary() {
		return appDictionary;
	}

	/**
	 * Returns the shared set of the 15 fx box and blotter keys.
	 */
	public Set<String> getUserDictionary() {
		return userDictionary;
	}
}
