/*
 * Resolves currency codes to flag image files for display, using a lookup table filled once when
 * the class initializes. The table maps three-letter codes to bare file names, and several codes
 * share one file. Two lookups read it. The string overload returns the bare file name or null. The
 * STCurrency overload prefixes the image folder and falls back to an empty-flag image, so it never
 * returns null. The class has no instances and no state other than the table, and nothing shown
 * writes to the table after initialization.
 */
package com.ixvalio.webappsdk.widgets.st.flag;

import com.ixvalio.messages.fields.STCurrency;

import java.util.HashMap;
import java.util.Map;

public class FlagProvider {
    /**
     * Keys are matched exactly by HashMap, so lookups are case-sensitive: "usd" or " USD" find
     * nothing. Values are file names only, with no folder. A value may appear under several keys,
     * so the table cannot be reversed from file to code.
     */
    private static Map<String, String> imagePerTrigram = new HashMap<>();

    /**
     * Prepended only by the STCurrency overload of getFlag. The trailing slash lets plain
     * concatenation form a path, e.g. "img/flag/" + "flag_japan.png" gives
     * "img/flag/flag_japan.png".
     */
    private static final String FLAG_PATH = "img/flag/";
    /**
     * Image used whenever the STCurrency lookup cannot produce a mapped file, whether because the
     * currency is null or because its name is not a key.
     */
    private static final String FLAG_EMPTY = "flag_empty.png";

    static {
        // Runs once at class load, before any getFlag call can read the table. Each put replaces
        // an earlier value for the same key, so adding a line with an existing code silently
        // overrides that entry instead of failing. The alphabetical order is only for readability,
        // since a HashMap keeps no order.
        imagePerTrigram.put("AED", "flag_united_arab_emirates.png");
        imagePerTrigram.put("AFN", "flag_afghanistan.png");
        imagePerTrigram.put("ALL", "flag_albania.png");
        imagePerTrigram.put("AMD", "flag_armenia.png");
        imagePerTrigram.put("ANG", "flag_netherlands_antilles.png");
        imagePerTrigram.put("AOA", "flag_angola.png");
        imagePerTrigram.put("ARS", "flag_argentina.png");
        imagePerTrigram.put("AUD", "flag_australia.png");
        imagePerTrigram.put("AWG", "flag_aruba.png");
        imagePerTrigram.put("AZN", "flag_azerbaijan.png");
        imagePerTrigram.put("BAM", "flag_bosnia_and_herzegovina.png");
        imagePerTrigram.put("BBD", "flag_barbados.png");
        imagePerTrigram.put("BDT", "flag_bangladesh.png");
        imagePerTrigram.put("BGN", "flag_bulgaria.png");
        imagePerTrigram.put("BHD", "flag_bahrain.png");
        imagePerTrigram.put("BIF", "flag_burundi.png");
        imagePerTrigram.put("BMD", "flag_bermuda.png");
        imagePerTrigram.put("BND", "flag_brunei.png");
        imagePerTrigram.put("BOB", "flag_bolivia.png");
        imagePerTrigram.put("BOV", "flag_bolivia.png");// Bolivian MVDOL
        imagePerTrigram.put("BRL", "flag_brazil.png");
        imagePerTrigram.put("BSD", "flag_bahamas.png");
        imagePerTrigram.put("BTN", "flag_bhutan.png");
        imagePerTrigram.put("BWP", "flag_botswana.png");
        imagePerTrigram.put("BYR", "flag_belarus.png");
        imagePerTrigram.put("BZD", "flag_belize.png");
        imagePerTrigram.put("CAD", "flag_canada.png");
        imagePerTrigram.put("CDF", "flag_congo_democratic_republic.png");
        imagePerTrigram.put("CHE", "flag_european.png");// WIR Bank (complementary curren
        imagePerTrigram.put("CHF", "flag_switzerland.png");
        imagePerTrigram.put("CHW", "flag_switzerland.png");// WIR Bank (complementary curren
        imagePerTrigram.put("CLF", "flag_chile.png");// Unidades de formento (funds code)
        imagePerTrigram.put("CLP", "flag_chile.png");
        imagePerTrigram.put("CNY", "flag_china.png");
        imagePerTrigram.put("COP", "flag_colombia.png");
        imagePerTrigram.put("COU", "flag_colombia.png");// Unidad de Valor Real
        imagePerTrigram.put("CRC", "flag_costa_rica.png");
        imagePerTrigram.put("CUP", "flag_cuba.png");
        imagePerTrigram.put("CVE", "flag_cape_verde.png");
        imagePerTrigram.put("CYP", "flag_cyprus.png");
        imagePerTrigram.put("CZK", "flag_czech_republic.png");
        imagePerTrigram.put("DJF", "flag_djibouti.png");
        imagePerTrigram.put("DKK", "flag_denmark.png");
        imagePerTrigram.put("DOP", "flag_dominican_republic.png");
        imagePerTrigram.put("DZD", "flag_algeria.png");
        imagePerTrigram.put("EEK", "flag_estonia.png");// deprecated EUR
        imagePerTrigram.put("EGP", "flag_egypt.png");
        imagePerTrigram.put("ERN", "flag_eritrea.png");
        imagePerTrigram.put("ETB", "flag_ethiopia.png");
        imagePerTrigram.put("EUR", "flag_european.png");
        imagePerTrigram.put("FJD", "flag_fiji.png");
        imagePerTrigram.put("FKP", "flag_falkland_islands.png");// Islas Malvinas
        imagePerTrigram.put("GBP", "flag_great_britain.png");
        imagePerTrigram.put("GEL", "flag_georgia.png");
        imagePerTrigram.put("GHS", "flag_ghana.png");
        imagePerTrigram.put("GIP", "flag_gibraltar.png");
        imagePerTrigram.put("GMD", "flag_gambia.png");
        imagePerTrigram.put("GNF", "flag_guinea.png");
        imagePerTrigram.put("GTQ", "flag_guatemala.png");
        imagePerTrigram.put("GWP", "flag_guinea_bissau.png");// Guinea-Bissau Peso
        imagePerTrigram.put("GYD", "flag_guyana.png");
        imagePerTrigram.put("HKD", "flag_hong_kong.png");
        imagePerTrigram.put("HNL", "flag_honduras.png");
        imagePerTrigram.put("HRK", "flag_croatia.png");
        imagePerTrigram.put("HTG", "flag_haiti.png");
        imagePerTrigram.put("HUF", "flag_hungary.png");
        imagePerTrigram.put("IDR", "flag_indonesia.png");
        imagePerTrigram.put("ILS", "flag_israel.png");
        imagePerTrigram.put("INR", "flag_india.png");
        imagePerTrigram.put("IQD", "flag_iraq.png");
        imagePerTrigram.put("IRR", "flag_iran.png");
        imagePerTrigram.put("ISK", "flag_iceland.png");
        imagePerTrigram.put("JMD", "flag_jamaica.png");
        imagePerTrigram.put("JOD", "flag_jordan.png");
        imagePerTrigram.put("JPY", "flag_japan.png");
        imagePerTrigram.put("KES", "flag_kenya.png");
        imagePerTrigram.put("KGS", "flag_kyrgyzstan.png");
        imagePerTrigram.put("KHR", "flag_cambodia.png");
        imagePerTrigram.put("KMF", "flag_comoros.png");
        imagePerTrigram.put("KPW", "flag_north_korea.png");
        imagePerTrigram.put("KRW", "flag_south_korea.png");
        imagePerTrigram.put("KWD", "flag_kuwait.png");
        imagePerTrigram.put("KYD", "flag_cayman_islands.png");
        imagePerTrigram.put("KZT", "flag_kazakhstan.png");
        imagePerTrigram.put("LAK", "flag_laos.png");
        imagePerTrigram.put("LBP", "flag_lebanon.png");
        imagePerTrigram.put("LKR", "flag_sri_lanka.png");
        imagePerTrigram.put("LRD", "flag_liberia.png");
        imagePerTrigram.put("LSL", "flag_lesotho.png");
        imagePerTrigram.put("LTL", "flag_lithuania.png");// deprecated EUR
        imagePerTrigram.put("LVL", "flag_latvia.png");// deprecated EUR
        imagePerTrigram.put("LYD", "flag_libya.png");
        imagePerTrigram.put("MAD", "flag_morocco.png");
        imagePerTrigram.put("MDL", "flag_moldova.png");
        imagePerTrigram.put("MGA", "flag_madagascar.png");
        imagePerTrigram.put("MKD", "flag_macedonia.png");
        imagePerTrigram.put("MMK", "flag_burma.png");
        imagePerTrigram.put("MNT", "flag_mongolia.png");
        imagePerTrigram.put("MOP", "flag_macau.png");
        imagePerTrigram.put("MRO", "flag_mauretania.png");
        imagePerTrigram.put("MTL", "flag_malta.png");// deprecated EUR
        imagePerTrigram.put("MUR", "flag_mauritius.png");
        imagePerTrigram.put("MVR", "flag_maledives.png");
        imagePerTrigram.put("MWK", "flag_malawi.png");
        imagePerTrigram.put("MXN", "flag_mexico.png");
        imagePerTrigram.put("MXV", "flag_mexico.png");// Mexican Unidad de Inversion (U
        imagePerTrigram.put("MYR", "flag_malaysia.png");
        imagePerTrigram.put("MZN", "flag_mozambique.png");
        imagePerTrigram.put("NAD", "flag_namibia.png");
        imagePerTrigram.put("NGN", "flag_nigeria.png");
        imagePerTrigram.put("NIO", "flag_nicaragua.png");
        imagePerTrigram.put("NOK", "flag_norway.png");
        imagePerTrigram.put("NPR", "flag_nepal.png");
        imagePerTrigram.put("NZD", "flag_new_zealand.png");
        imagePerTrigram.put("OMR", "flag_oman.png");
        imagePerTrigram.put("PAB", "flag_panama.png");
        imagePerTrigram.put("PEN", "flag_peru.png");
        imagePerTrigram.put("PGK", "flag_papua_new_guinea.png");
        imagePerTrigram.put("PHP", "flag_philippines.png");
        imagePerTrigram.put("PKR", "flag_pakistan.png");
        imagePerTrigram.put("PLN", "flag_poland.png");
        imagePerTrigram.put("PYG", "flag_paraquay.png");
        imagePerTrigram.put("QAR", "flag_qatar.png");
        imagePerTrigram.put("RON", "flag_romania.png");
        imagePerTrigram.put("RSD", "flag_serbia_montenegro.png");
        imagePerTrigram.put("RUB", "flag_russia.png");
        imagePerTrigram.put("RWF", "flag_rwanda.png");
        imagePerTrigram.put("SAR", "flag_saudi_arabia.png");
        imagePerTrigram.put("SBD", "flag_solomon_islands.png");
        imagePerTrigram.put("SCR", "flag_seychelles.png");
        imagePerTrigram.put("SDG", "flag_sudan.png");
        imagePerTrigram.put("SEK", "flag_sweden.png");
        imagePerTrigram.put("SGD", "flag_singapore.png");
        imagePerTrigram.put("SHP", "flag_saint_helena.png");
        imagePerTrigram.put("SKK", "flag_slovakia.png");// deprecated EUR
        imagePerTrigram.put("SLL", "flag_sierra_leone.png");
        imagePerTrigram.put("SOS", "flag_somalia.png");
        imagePerTrigram.put("SRD", "flag_suriname.png");
        imagePerTrigram.put("STD", "flag_sao_tome_and_principe.png");
        imagePerTrigram.put("SVC", "flag_el_salvador.png");
        imagePerTrigram.put("SYP", "flag_syria.png");
        imagePerTrigram.put("SZL", "flag_swaziland.png");
        imagePerTrigram.put("THB", "flag_thailand.png");
        imagePerTrigram.put("TJS", "flag_tajikistan.png");
        imagePerTrigram.put("TMM", "flag_turkmenistan.png");// Turkmenistan Manat
        imagePerTrigram.put("TND", "flag_tunisia.png");
        imagePerTrigram.put("TOP", "flag_tonga.png");// Paanga
        imagePerTrigram.put("TRY", "flag_turkey.png");
        imagePerTrigram.put("TTD", "flag_trinidad_and_tobago.png");
        imagePerTrigram.put("TWD", "flag_taiwan.png");
        imagePerTrigram.put("TZS", "flag_tanzania.png");
        imagePerTrigram.put("UAH", "flag_ukraine.png");
        imagePerTrigram.put("UGX", "flag_uganda.png");
        // These three dollar codes point to the same file, so a caller cannot tell them apart by
        // image.
        imagePerTrigram.put("USD", "flag_usa.png");
        imagePerTrigram.put("USN", "flag_usa.png");// US Dollars (Next day)
        imagePerTrigram.put("USS", "flag_usa.png");// US Dollars (Same day)
        imagePerTrigram.put("UYI", "flag_uruquay.png");// Uruguay Peso Uruguayo
        imagePerTrigram.put("UYU", "flag_uruquay.png");
        imagePerTrigram.put("UZS", "flag_uzbekistan.png");
        imagePerTrigram.put("VEF", "flag_venezuela.png");
        imagePerTrigram.put("VND", "flag_vietnam.png");
        imagePerTrigram.put("VUV", "flag_vanuatu.png");
        imagePerTrigram.put("WST", "flag_samoa.png");
        imagePerTrigram.put("XAF", "flag_central_african_republic.png");
        // The four metal codes use files named after the code itself rather than after a country.
        imagePerTrigram.put("XAG", "flag_xag.png"); // silver ounce
        imagePerTrigram.put("XAU", "flag_xau.png"); // gold ounce
        // The bond market unit codes XBA to XBD all reuse the euro image rather than having files
        // of their own.
        imagePerTrigram.put("XBA", "flag_european.png");// Bond Markets Unit EUROPEAN M
        imagePerTrigram.put("XBB", "flag_european.png");// Bond Markets Unit European M
        imagePerTrigram.put("XBC", "flag_european.png");// Bond Markets Unit European U
        imagePerTrigram.put("XBD", "flag_european.png");// Bond Markets Unit European U
        imagePerTrigram.put("XPD", "flag_xpd.png"); // palladium ounce
        imagePerTrigram.put("XPT", "flag_xpt.png"); // platinum ounce
        imagePerTrigram.put("YER", "flag_yemen.png");
        imagePerTrigram.put("ZAR", "flag_south_africa.png");
        imagePerTrigram.put("ZMK", "flag_zambia.png");
        imagePerTrigram.put("ZWD", "flag_zimbabwe.png");
    }

    /**
     * Private so the class is never instantiated; every use goes through the static getFlag
     * methods, which share the one table.
     */
    private FlagProvider() {
    }

    /**
     * Returns the bare file name without FLAG_PATH, or null when the code is not a key; there is
     * no empty-flag fallback here. For example "EUR" gives "flag_european.png" and "XYZ" gives
     * null. A null argument also returns null, as HashMap.get accepts null and no null key was
     * ever added. Callers must add the folder themselves.
     */
    public static String getFlag(String currencyTrigram) {
        return imagePerTrigram.get(currencyTrigram);
    }

    /**
     * Looks the currency up by currency.getName() and builds a folder-relative path, never
     * returning null. For example a currency named "JPY" gives "img/flag/flag_japan.png". A null
     * currency, or one whose name is not a key such as "XYZ", gives "img/flag/flag_empty.png".
     */
    public static String getFlag(STCurrency currency) {
        // A null currency skips the lookup entirely, which avoids calling getName on null, and
        // drops to the empty-flag return.
        if (currency != null) {
            String flag = imagePerTrigram.get(currency.getName());
            // Null here means the name is not one of the table's keys. HashMap.get cannot tell
            // that apart from a key mapped to null, but no put stores a null value.
            if (flag != null) {
                return FLAG_PATH + flag;
            }
        }
        // Shared fallback for both the null-currency and the unmapped-name cases, so callers
        // always receive a displayable image path.
        return FLAG_PATH + FLAG_EMPTY;
    }

}
