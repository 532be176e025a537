/*
 * Maps time zone ID strings to two-letter country codes through one static table and one lookup
 * method. The table is a HashMap filled by a static initializer inside the nested Holder class, so
 * its 568 put calls run only when getCountryCodeFromTimeZone first reads it, not when
 * IsoCountryCode itself is loaded. Once that initializer finishes, the map is only read. Each call
 * is a single exact-match HashMap.get, and an ID missing from the table gives null rather than a
 * default value or an exception.
 */
package com.norvenex.util;

import java.util.HashMap;

/**
 * Has only static members and no instance state, so callers use
 * IsoCountryCode.getCountryCodeFromTimeZone directly and never create an object.
 */
public class IsoCountryCode {
    /**
     * The private constructor stops other classes from creating instances, since no member needs
     * one and an instance would hold nothing.
     */
    private IsoCountryCode() {}

    // lazy initialization holder for the time zone lookup map
    private static class Holder {
        /**
         * The final modifier fixes the reference, but the HashMap itself is mutable. Within this
         * class it is written only by the static block below and read only by
         * getCountryCodeFromTimeZone. The JVM runs that block once, under its class-initialization
         * lock, and the completed map is visible to every thread that reads it afterwards, so
         * concurrent first calls all see the full table. With the default load factor of 0.75, 568
         * entries need 1024 buckets, because 512 buckets allow only 384 entries. The map therefore
         * resizes several times while it fills.
         */
        private static final HashMap<String, String> TIMEZONE_TO_COUNTRY_CODE_MAP = new HashMap<>();
        static {
            // Keys are matched with String.equals, so case, slashes and underscores must match
            // exactly: 'ACT' finds AU, while 'act' or ' ACT' returns null. Entries are listed in
            // ASCII order of key, and uppercase sorts before lowercase, so these all-capital keys
            // come ahead of 'Africa/...'. The order has no effect on lookup, but it puts any
            // repeated key next to its twin, where a second put would silently replace the first
            // value.
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("ACT", "AU");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("AET", "AU");
            // 'AGT' and 'ART' are distinct keys with the same value AR. Only the code string is
            // returned, so a caller cannot tell which key matched.
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("AGT", "AR");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("ART", "AR");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("AST", "BR");
            // Area/location keys start here. Each key is one complete ID string, and the lookup
            // never splits on '/', so 'Africa' alone or 'Africa/Abidjan/' with a trailing slash
            // returns null.
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Africa/Abidjan", "CI");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Africa/Accra", "GH");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Africa/Addis_Ababa", "ET");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Africa/Algiers", "DZ");
            // Two spellings of one location are stored as separate keys, both giving ER. There is
            // no alias resolution, so every spelling a caller may pass needs its own put. A
            // spelling not listed here returns null even when another form of it is present.
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Africa/Asmara", "ER");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Africa/Asmera", "ER");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Africa/Bamako", "ML");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Africa/Bangui", "CF");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Africa/Banjul", "GM");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Africa/Bissau", "GW");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Africa/Blantyre", "MW");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Africa/Brazzaville", "CG");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Africa/Bujumbura", "BI");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Africa/Cairo", "EG");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Africa/Casablanca", "MA");
            // The value is whatever code was stored for the key, not one derived from the key's
            // area prefix: 'Africa/Ceuta' gives ES. Callers therefore cannot infer the result from
            // the continent part of the ID.
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Africa/Ceuta", "ES");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Africa/Conakry", "GN");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Africa/Dakar", "SN");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Africa/Dar_es_Salaam", "TZ");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Africa/Djibouti", "DJ");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Africa/Douala", "CM");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Africa/El_Aaiun", "EH");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Africa/Freetown", "SL");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Africa/Gaborone", "BW");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Africa/Harare", "ZW");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Africa/Johannesburg", "ZA");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Africa/Juba", "SS");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Africa/Kampala", "UG");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Africa/Khartoum", "SD");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Africa/Kigali", "RW");
            // 'Africa/Kinshasa' here and 'Africa/Lubumbashi' below both give CD. The map is
            // many-to-one, so this table cannot turn a country code back into a single time zone
            // ID.
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Africa/Kinshasa", "CD");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Africa/Lagos", "NG");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Africa/Libreville", "GA");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Africa/Lome", "TG");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Africa/Luanda", "AO");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Africa/Lubumbashi", "CD");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Africa/Lusaka", "ZM");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Africa/Malabo", "GQ");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Africa/Maputo", "MZ");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Africa/Maseru", "LS");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Africa/Mbabane", "SZ");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Africa/Mogadishu", "SO");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Africa/Monrovia", "LR");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Africa/Nairobi", "KE");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Africa/Ndjamena", "TD");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Africa/Niamey", "NE");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Africa/Nouakchott", "MR");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Africa/Ouagadougou", "BF");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Africa/Porto-Novo", "BJ");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Africa/Sao_Tome", "ST");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Africa/Timbuktu", "ML");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Africa/Tripoli", "LY");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Africa/Tunis", "TN");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Africa/Windhoek", "NA");
            // The America group holds the largest share of entries, with many US, CA, BR and MX
            // locations each under its own key. 'America/Chicago' gives US from the single get
            // call, with no parsing of the region part.
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Adak", "US");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Anchorage", "US");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Anguilla", "AI");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Antigua", "AG");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Araguaina", "BR");
            // IDs with two slashes are stored whole, as in 'America/Argentina/Buenos_Aires'. The
            // lookup treats the middle segment as ordinary characters, so 'America/Argentina' on
            // its own is not a key and returns null.
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Argentina/Buenos_Aires", "AR");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Argentina/Catamarca", "AR");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Argentina/ComodRivadavia", "AR");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Argentina/Cordoba", "AR");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Argentina/Jujuy", "AR");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Argentina/La_Rioja", "AR");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Argentina/Mendoza", "AR");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Argentina/Rio_Gallegos", "AR");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Argentina/Salta", "AR");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Argentina/San_Juan", "AR");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Argentina/San_Luis", "AR");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Argentina/Tucuman", "AR");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Argentina/Ushuaia", "AR");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Aruba", "AW");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Asuncion", "PY");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Atikokan", "CA");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Atka", "US");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Bahia", "BR");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Bahia_Banderas", "MX");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Barbados", "BB");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Belem", "BR");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Belize", "BZ");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Blanc-Sablon", "CA");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Boa_Vista", "BR");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Bogota", "CO");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Boise", "US");
            // This flat key has the same value, AR, as 'America/Argentina/Buenos_Aires' above. The
            // same flat-plus-nested pairing holds for Catamarca, Cordoba, Jujuy and Mendoza: each
            // is stored under two strings so that either form of the ID resolves to AR.
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Buenos_Aires", "AR");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Cambridge_Bay", "CA");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Campo_Grande", "BR");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Cancun", "MX");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Caracas", "VE");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Catamarca", "AR");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Cayenne", "GF");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Cayman", "KY");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Chicago", "US");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Chihuahua", "MX");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Coral_Harbour", "CA");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Cordoba", "AR");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Costa_Rica", "CR");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Creston", "CA");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Cuiaba", "BR");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Curacao", "CW");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Danmarkshavn", "GL");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Dawson", "CA");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Dawson_Creek", "CA");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Denver", "US");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Detroit", "US");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Dominica", "DM");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Edmonton", "CA");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Eirunepe", "BR");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/El_Salvador", "SV");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Ensenada", "MX");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Fort_Wayne", "US");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Fortaleza", "BR");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Glace_Bay", "CA");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Godthab", "GL");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Goose_Bay", "CA");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Grand_Turk", "TC");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Grenada", "GD");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Guadeloupe", "GP");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Guatemala", "GT");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Guayaquil", "EC");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Guyana", "GY");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Halifax", "CA");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Havana", "CU");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Hermosillo", "MX");
            // Each Indiana sub-ID is a separate key giving US, alongside the flat
            // 'America/Indianapolis' and 'America/Fort_Wayne' forms. There is no prefix matching,
            // so a new sub-ID needs its own put or it returns null.
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Indiana/Indianapolis", "US");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Indiana/Knox", "US");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Indiana/Marengo", "US");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Indiana/Petersburg", "US");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Indiana/Tell_City", "US");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Indiana/Vevay", "US");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Indiana/Vincennes", "US");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Indiana/Winamac", "US");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Indianapolis", "US");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Inuvik", "CA");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Iqaluit", "CA");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Jamaica", "JM");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Jujuy", "AR");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Juneau", "US");
            // 'America/Kentucky/Louisville' here and the flat 'America/Louisville' below are two
            // keys with the value US. Removing either would make that spelling return null while
            // the other still works.
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Kentucky/Louisville", "US");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Kentucky/Monticello", "US");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Knox_IN", "US");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Kralendijk", "BQ");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/La_Paz", "BO");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Lima", "PE");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Los_Angeles", "US");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Louisville", "US");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Lower_Princes", "SX");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Maceio", "BR");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Managua", "NI");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Manaus", "BR");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Marigot", "FR");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Martinique", "MQ");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Matamoros", "MX");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Mazatlan", "MX");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Mendoza", "AR");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Menominee", "US");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Merida", "MX");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Metlakatla", "US");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Mexico_City", "MX");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Miquelon", "PM");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Moncton", "CA");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Monterrey", "MX");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Montevideo", "UY");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Montreal", "CA");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Montserrat", "MS");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Nassau", "BS");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/New_York", "US");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Nipigon", "CA");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Nome", "US");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Noronha", "BR");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/North_Dakota/Beulah", "US");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/North_Dakota/Center", "US");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/North_Dakota/New_Salem", "US");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Ojinaga", "MX");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Panama", "PA");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Pangnirtung", "CA");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Paramaribo", "SR");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Phoenix", "US");
            // ASCII order puts '-' (0x2D) before '_' (0x5F), and both before lowercase letters.
            // That is why 'Port-au-Prince' precedes 'Port_of_Spain', which precedes 'Porto_Acre'.
            // Keep that order when inserting keys so that neighbours stay easy to compare.
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Port-au-Prince", "HT");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Port_of_Spain", "TT");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Porto_Acre", "BR");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Porto_Velho", "BR");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Puerto_Rico", "PR");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Rainy_River", "CA");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Rankin_Inlet", "CA");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Recife", "BR");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Regina", "CA");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Resolute", "CA");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Rio_Branco", "BR");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Rosario", "AR");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Santa_Isabel", "MX");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Santarem", "BR");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Santiago", "CL");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Santo_Domingo", "DO");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Sao_Paulo", "BR");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Scoresbysund", "DK");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Shiprock", "US");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Sitka", "US");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/St_Barthelemy", "FR");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/St_Johns", "CA");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/St_Kitts", "KN");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/St_Lucia", "LC");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/St_Thomas", "VI");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/St_Vincent", "VC");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Swift_Current", "CA");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Tegucigalpa", "HN");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Thule", "GL");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Thunder_Bay", "CA");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Tijuana", "MX");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Toronto", "CA");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Tortola", "VG");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Vancouver", "CA");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Virgin", "US");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Whitehorse", "CA");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Winnipeg", "CA");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Yakutat", "US");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("America/Yellowknife", "CA");
            // Research-station IDs give the codes stored for them, for example
            // 'Antarctica/McMurdo' gives US and 'Antarctica/Syowa' gives JP. There is no catch-all
            // for the 'Antarctica/' prefix, so an unlisted station ID returns null.
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Antarctica/Casey", "AU");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Antarctica/Davis", "AU");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Antarctica/DumontDUrville", "FR");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Antarctica/Macquarie", "AU");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Antarctica/Mawson", "AU");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Antarctica/McMurdo", "US");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Antarctica/Palmer", "US");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Antarctica/Rothera", "GB");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Antarctica/South_Pole", "US");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Antarctica/Syowa", "JP");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Antarctica/Troll", "NO");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Antarctica/Vostok", "RU");
            // The only 'Arctic/' key. It gives NO, as do 'Europe/Oslo' and 'Atlantic/Jan_Mayen',
            // so three different area prefixes lead to one code.
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Arctic/Longyearbyen", "NO");
            // Older and newer spellings sit side by side here: 'Asia/Calcutta' and 'Asia/Kolkata'
            // both give IN, and 'Asia/Saigon' and 'Asia/Ho_Chi_Minh' both give VN. Each spelling
            // resolves only because it has its own entry.
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Asia/Aden", "YE");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Asia/Almaty", "KZ");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Asia/Amman", "JO");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Asia/Anadyr", "RU");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Asia/Aqtau", "KZ");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Asia/Aqtobe", "KZ");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Asia/Ashgabat", "TM");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Asia/Ashkhabad", "TM");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Asia/Baghdad", "IQ");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Asia/Bahrain", "BH");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Asia/Baku", "AZ");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Asia/Bangkok", "TH");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Asia/Beirut", "LB");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Asia/Bishkek", "KG");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Asia/Brunei", "BN");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Asia/Calcutta", "IN");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Asia/Chita", "RU");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Asia/Choibalsan", "MN");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Asia/Chongqing", "CN");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Asia/Chungking", "CN");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Asia/Colombo", "LK");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Asia/Dacca", "BD");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Asia/Damascus", "SY");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Asia/Dhaka", "BD");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Asia/Dili", "TL");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Asia/Dubai", "AE");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Asia/Dushanbe", "TJ");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Asia/Gaza", "PS");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Asia/Harbin", "CN");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Asia/Hebron", "PS");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Asia/Ho_Chi_Minh", "VN");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Asia/Hong_Kong", "HK");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Asia/Hovd", "MN");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Asia/Irkutsk", "RU");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Asia/Istanbul", "TR");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Asia/Jakarta", "ID");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Asia/Jayapura", "ID");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Asia/Jerusalem", "IL");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Asia/Kabul", "AF");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Asia/Kamchatka", "RU");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Asia/Karachi", "PK");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Asia/Kashgar", "CN");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Asia/Kathmandu", "NP");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Asia/Katmandu", "NP");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Asia/Khandyga", "RU");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Asia/Kolkata", "IN");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Asia/Krasnoyarsk", "RU");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Asia/Kuala_Lumpur", "MY");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Asia/Kuching", "MY");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Asia/Kuwait", "KW");
            // 'Asia/Macao' and 'Asia/Macau' both give MO, and the same doubling holds for
            // 'Asia/Dacca'/'Asia/Dhaka', 'Asia/Thimbu'/'Asia/Thimphu' and
            // 'Asia/Ulaanbaatar'/'Asia/Ulan_Bator'. A one-letter difference in the caller's string
            // decides between a code and null whenever only one form is stored.
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Asia/Macao", "MO");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Asia/Macau", "MO");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Asia/Magadan", "RU");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Asia/Makassar", "ID");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Asia/Manila", "PH");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Asia/Muscat", "OM");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Asia/Nicosia", "CY");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Asia/Novokuznetsk", "RU");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Asia/Novosibirsk", "RU");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Asia/Omsk", "RU");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Asia/Oral", "KZ");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Asia/Phnom_Penh", "KH");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Asia/Pontianak", "ID");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Asia/Pyongyang", "KP");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Asia/Qatar", "QA");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Asia/Qyzylorda", "KZ");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Asia/Rangoon", "MM");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Asia/Riyadh", "SA");
            // These three keys differ from 'Asia/Riyadh' only by trailing digits, yet each is a
            // distinct string and needs its own put; all give SA. The same three suffixes appear
            // again under 'Mideast/' further down, again as separate keys.
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Asia/Riyadh87", "SA");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Asia/Riyadh88", "SA");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Asia/Riyadh89", "SA");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Asia/Saigon", "VN");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Asia/Sakhalin", "RU");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Asia/Samarkand", "UZ");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Asia/Seoul", "KR");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Asia/Shanghai", "CN");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Asia/Singapore", "SG");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Asia/Srednekolymsk", "RU");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Asia/Taipei", "TW");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Asia/Tashkent", "UZ");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Asia/Tbilisi", "GE");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Asia/Tehran", "IR");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Asia/Tel_Aviv", "IL");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Asia/Thimbu", "BT");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Asia/Thimphu", "BT");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Asia/Tokyo", "JP");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Asia/Ujung_Pandang", "ID");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Asia/Ulaanbaatar", "MN");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Asia/Ulan_Bator", "MN");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Asia/Urumqi", "CN");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Asia/Ust-Nera", "RU");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Asia/Vientiane", "LA");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Asia/Vladivostok", "RU");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Asia/Yakutsk", "RU");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Asia/Yekaterinburg", "RU");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Asia/Yerevan", "AM");
            // Island IDs under 'Atlantic/' carry the code stored for each, so 'Atlantic/Azores'
            // and 'Atlantic/Madeira' both give PT, the same value as 'Europe/Lisbon', 'Portugal'
            // and 'PRT'.
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Atlantic/Azores", "PT");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Atlantic/Bermuda", "BM");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Atlantic/Canary", "ES");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Atlantic/Cape_Verde", "CV");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Atlantic/Faeroe", "FO");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Atlantic/Faroe", "FO");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Atlantic/Jan_Mayen", "NO");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Atlantic/Madeira", "PT");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Atlantic/Reykjavik", "IS");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Atlantic/South_Georgia", "GS");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Atlantic/St_Helena", "SH");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Atlantic/Stanley", "FK");
            // All 23 'Australia/...' keys give AU, including short forms such as 'Australia/ACT'
            // and 'Australia/NSW'. These are separate from the top-level 'ACT' and 'AET' keys at
            // the start of the table, which also give AU.
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Australia/ACT", "AU");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Australia/Adelaide", "AU");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Australia/Brisbane", "AU");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Australia/Broken_Hill", "AU");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Australia/Canberra", "AU");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Australia/Currie", "AU");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Australia/Darwin", "AU");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Australia/Eucla", "AU");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Australia/Hobart", "AU");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Australia/LHI", "AU");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Australia/Lindeman", "AU");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Australia/Lord_Howe", "AU");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Australia/Melbourne", "AU");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Australia/NSW", "AU");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Australia/North", "AU");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Australia/Perth", "AU");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Australia/Queensland", "AU");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Australia/South", "AU");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Australia/Sydney", "AU");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Australia/Tasmania", "AU");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Australia/Victoria", "AU");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Australia/West", "AU");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Australia/Yancowinna", "AU");
            // Three-letter keys such as 'BET' and 'BST' are looked up only as exact strings and
            // are never parsed as offsets or abbreviations. 'BET' gives BR and 'BST' gives GB only
            // because those values were stored.
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("BET", "BR");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("BST", "GB");
            // Country-named areas such as 'Brazil/', 'Canada/', 'Chile/', 'Mexico/' and 'US/' hold
            // further keys. Each maps to the same code as the matching 'America/...' or
            // 'Pacific/...' locations, through its own put.
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Brazil/Acre", "BR");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Brazil/DeNoronha", "BR");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Brazil/East", "BR");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Brazil/West", "BR");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("CAT", "ZM");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("CET", "DE");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("CNT", "CA");
            // Keys containing digits are compared like any other string. 'CST' gives MX while
            // 'CST6CDT' just below gives US, so near-identical keys can carry different codes, and
            // a change to one leaves the other untouched.
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("CST", "MX");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("CST6CDT", "US");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("CTT", "CN");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Canada/Atlantic", "CA");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Canada/Central", "CA");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Canada/East-Saskatchewan", "CA");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Canada/Eastern", "CA");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Canada/Mountain", "CA");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Canada/Newfoundland", "CA");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Canada/Pacific", "CA");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Canada/Saskatchewan", "CA");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Canada/Yukon", "CA");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Chile/Continental", "CL");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Chile/EasterIsland", "CL");
            // Some keys are a single word with no '/', such as 'Cuba', 'Egypt' and 'Eire'. They
            // resolve the same way, by exact match on the whole string.
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Cuba", "CU");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("EAT", "KE");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("ECT", "EC");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("EET", "EG");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("EST", "US");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("EST5EDT", "US");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Egypt", "EG");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Eire", "IE");
            // A location filed under two area prefixes needs two puts. 'Europe/Istanbul' and
            // 'Asia/Istanbul' both give TR, and 'Europe/Nicosia' and 'Asia/Nicosia' both give CY.
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Europe/Amsterdam", "NL");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Europe/Andorra", "AD");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Europe/Athens", "GR");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Europe/Belfast", "GB");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Europe/Belgrade", "RS");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Europe/Berlin", "DE");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Europe/Bratislava", "SK");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Europe/Brussels", "BE");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Europe/Bucharest", "RO");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Europe/Budapest", "HU");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Europe/Busingen", "DE");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Europe/Chisinau", "MD");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Europe/Copenhagen", "DK");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Europe/Dublin", "IE");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Europe/Gibraltar", "GI");
            // 'Europe/Guernsey', 'Europe/Isle_of_Man', 'Europe/Jersey' and 'Europe/Belfast' are
            // each stored with GB, the code 'Europe/London' returns. A caller comparing results
            // therefore sees all five as the same code.
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Europe/Guernsey", "GB");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Europe/Helsinki", "FI");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Europe/Isle_of_Man", "GB");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Europe/Istanbul", "TR");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Europe/Jersey", "GB");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Europe/Kaliningrad", "RU");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Europe/Kiev", "UA");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Europe/Lisbon", "PT");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Europe/Ljubljana", "SI");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Europe/London", "GB");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Europe/Luxembourg", "LU");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Europe/Madrid", "ES");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Europe/Malta", "MT");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Europe/Mariehamn", "AX");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Europe/Minsk", "BY");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Europe/Monaco", "MC");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Europe/Moscow", "RU");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Europe/Nicosia", "CY");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Europe/Oslo", "NO");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Europe/Paris", "FR");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Europe/Podgorica", "ME");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Europe/Prague", "CZ");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Europe/Riga", "LV");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Europe/Rome", "IT");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Europe/Samara", "RU");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Europe/San_Marino", "SM");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Europe/Sarajevo", "BA");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Europe/Simferopol", "RU");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Europe/Skopje", "MK");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Europe/Sofia", "BG");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Europe/Stockholm", "SE");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Europe/Tallinn", "EE");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Europe/Tirane", "AL");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Europe/Tiraspol", "MD");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Europe/Uzhgorod", "UA");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Europe/Vaduz", "LI");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Europe/Vatican", "VA");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Europe/Vienna", "AT");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Europe/Vilnius", "LT");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Europe/Volgograd", "RU");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Europe/Warsaw", "PL");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Europe/Zagreb", "HR");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Europe/Zaporozhye", "UA");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Europe/Zurich", "CH");
            // 'GB', 'GB-Eire', 'GMT', 'GMT0' and 'Greenwich' all give GB. The map has no 'UTC' key
            // and no 'GMT+hh:mm' style offsets, so getCountryCodeFromTimeZone("UTC") and
            // getCountryCodeFromTimeZone("GMT+01:00") both return null; only the literal strings
            // listed here match.
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("GB", "GB");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("GB-Eire", "GB");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("GMT", "GB");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("GMT0", "GB");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Greenwich", "GB");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("HST", "US");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Hongkong", "HK");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("IET", "US");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("IST", "IN");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Iceland", "IS");
            // Each 'Indian/...' key carries its own territory code, for example 'Indian/Reunion'
            // gives RE and 'Indian/Mayotte' gives YT. The method returns the stored string as is
            // and applies no further check on which codes may appear.
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Indian/Antananarivo", "MG");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Indian/Chagos", "IO");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Indian/Christmas", "CX");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Indian/Cocos", "CC");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Indian/Comoro", "KM");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Indian/Kerguelen", "TF");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Indian/Mahe", "SC");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Indian/Maldives", "MV");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Indian/Mauritius", "MU");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Indian/Mayotte", "YT");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Indian/Reunion", "RE");
            // 'Iran' and 'Israel' are whole-string keys with no area part. 'Asia/Tehran' and
            // 'Asia/Jerusalem' give the same IR and IL through their own entries.
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Iran", "IR");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Israel", "IL");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("JST", "JP");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Jamaica", "JM");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Japan", "JP");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Kwajalein", "MH");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Libya", "LY");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("MET", "LY");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("MIT", "US");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("MST", "US");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("MST7MDT", "US");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Mexico/BajaNorte", "MX");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Mexico/BajaSur", "MX");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Mexico/General", "MX");
            // The 'Mideast/' keys repeat the digit suffixes of the 'Asia/Riyadh...' keys above,
            // and all give SA. A caller may pass either prefix, and each resolves only through its
            // own put.
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Mideast/Riyadh87", "SA");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Mideast/Riyadh88", "SA");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Mideast/Riyadh89", "SA");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("NET", "AM");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("NST", "CA");
            // 'NZ' and 'NZ-CHAT' both give NZ. The hyphen is part of the key, so 'NZ_CHAT' or
            // 'NZCHAT' returns null.
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("NZ", "NZ");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("NZ-CHAT", "NZ");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Navajo", "US");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("PLT", "PK");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("PNT", "US");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("PRC", "CN");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("PRT", "PT");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("PST", "US");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("PST8PDT", "US");
            // Several spellings for the same islands are kept as separate keys. 'Pacific/Chuuk',
            // 'Pacific/Truk', 'Pacific/Pohnpei', 'Pacific/Ponape', 'Pacific/Kosrae' and
            // 'Pacific/Yap' all give FM.
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Pacific/Apia", "WS");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Pacific/Auckland", "NZ");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Pacific/Bougainville", "PG");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Pacific/Chatham", "NZ");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Pacific/Chuuk", "FM");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Pacific/Easter", "CL");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Pacific/Efate", "VU");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Pacific/Enderbury", "KI");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Pacific/Fakaofo", "TK");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Pacific/Fiji", "FJ");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Pacific/Funafuti", "TV");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Pacific/Galapagos", "EC");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Pacific/Gambier", "PF");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Pacific/Guadalcanal", "SB");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Pacific/Guam", "GU");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Pacific/Honolulu", "US");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Pacific/Johnston", "US");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Pacific/Kiritimati", "KI");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Pacific/Kosrae", "FM");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Pacific/Kwajalein", "MH");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Pacific/Majuro", "MH");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Pacific/Marquesas", "PF");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Pacific/Midway", "US");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Pacific/Nauru", "NR");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Pacific/Niue", "NU");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Pacific/Norfolk", "AU");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Pacific/Noumea", "NC");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Pacific/Pago_Pago", "AS");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Pacific/Palau", "PW");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Pacific/Pitcairn", "PN");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Pacific/Pohnpei", "FM");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Pacific/Ponape", "FM");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Pacific/Port_Moresby", "PG");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Pacific/Rarotonga", "CK");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Pacific/Saipan", "MP");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Pacific/Samoa", "WS");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Pacific/Tahiti", "PF");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Pacific/Tarawa", "KI");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Pacific/Tongatapu", "TO");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Pacific/Truk", "FM");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Pacific/Wake", "US");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Pacific/Wallis", "WF");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Pacific/Yap", "FM");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Poland", "PL");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Portugal", "PT");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("ROK", "KR");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("SST", "WS");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Singapore", "SG");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("Turkey", "TR");
            // The last block holds 13 'US/...' keys, all giving US. The final put below ends the
            // static block; only after the whole block returns does the first get call in
            // getCountryCodeFromTimeZone proceed.
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("US/Alaska", "US");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("US/Aleutian", "US");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("US/Arizona", "US");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("US/Central", "US");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("US/East-Indiana", "US");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("US/Eastern", "US");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("US/Hawaii", "US");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("US/Indiana-Starke", "US");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("US/Michigan", "US");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("US/Mountain", "US");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("US/Pacific", "US");
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("US/Pacific-New", "US");
            // Each key's value stands alone, however similar the names: 'US/Samoa' gives US, while
            // 'Pacific/Samoa' and 'SST' give WS and 'Pacific/Pago_Pago' gives AS.
            TIMEZONE_TO_COUNTRY_CODE_MAP.put("US/Samoa", "US");
        }
    }
    
    /**
     * Returns the stored country code for timeZone, or null when the string is not a key. The
     * argument is not trimmed, case-folded or validated. HashMap accepts a null key, and since
     * none is stored, a null argument returns null rather than throwing. For example, 'Asia/Tokyo'
     * gives JP and 'asia/tokyo' gives null. Callers must check for null before using the result.
     */
    public static String getCountryCodeFromTimeZone(String timeZone) {
        // Reading the Holder field here is what first initializes Holder. The first call anywhere
        // runs all 568 puts before this get executes, so that call pays the filling cost once, and
        // later calls are a constant-time hash lookup. If the static block threw, this line would
        // throw ExceptionInInitializerError on that call and NoClassDefFoundError on later calls.
        return Holder.TIMEZONE_TO_COUNTRY_CODE_MAP.get(timeZone);
    }
}
