/*
 * Shared constants for the library: payment, price, job-status, registration and access codes,
 * database table and column names, tab tags, fragment positions, and tunable limits and timeouts.
 * Most groups are small integer codes starting at 0. The non-final static fields near the end can
 * be changed at run time.
 */
package com.seldalio.conf;

public class SeldalioDefs
{
    public static final String LIBRARY_VERSION = "24.0 17-10-2017 (Release Build 3.2)";
    public final static String LOCATION_VERSION = "1.0";
    /**
     * CreditCard checks by reflection whether this field exists to decide how a pan is split.
     */
    public final static String BOOK_JOB_VERSION = "1.0";
    public final static boolean USE_LEGACY_URL = false; // Possible values:USE_LEGACY_URL = true; USE_LEGACY_URL = false;
    public final static boolean USE_HASH_PROTOCOL = true; // Possible values: USE_HASH_PROTOCOL = true;   USE_HASH_PROTOCOL = false;
    public final static String SMART_SERVER_ISAPI_DLL = "SmartSrvISAPI.dll";

    public final static String DEVICE_TYPE = "AndroidPhone";
    /**
     * Payment method codes, from 0 to 2.
     */
    public static final int PAYMENT_TYPE_CASH = 0;
    public static final int PAYMENT_TYPE_CARD = 1;
    public static final int PAYMENT_TYPE_ACCOUNT = 2;
    /**
     * Price kinds. Only "unavailable" is negative, at -1.
     */
    public static final int PRICE_UNAVAILABLE = -1;
    public static final int PRICE_UNKNOWN = 0;
    public static final int PRICE_EXACT = 1;
    public static final int PRICE_ATLEAST = 2;
    public static final int PRICE_ERROR = 3;
    public static final int PRICE_ESTIMATED = 4;
    public final static String INTENT_ID_HOME_ADD_UPDATE_SETTINGS = "HomeAddUpdateSettingsIntent";
    public final static String INTENT_ID_HOME_ADD_UPDATE_FAVS = "HomeAddUpdateFavsIntent";
    /**
     * Each table shares its name with its single column.
     */
    public final static String TABLE_USER_INFO = "UserInfo";
    public final static String COLUMN_USER_INFO = "UserInfo";
    public final static String TABLE_JOB_BOOKINGS = "JobBookings";
    public final static String COLUMN_JOB_BOOKINGS = "JobBookings";
    public final static String TABLE_FAV_ADDRESS = "FavAddress";
    public final static String COLUMN_FAV_ADDRESS = "FavAddress";
    public final static String TABLE_DEF_SETTINGS = "DefSettings";
    public final static String COLUMN_DEF_SETTINGS = "DefSettings";
    /**
     * Job status codes in lifecycle order, from 0 (unknown) to 7 (cancelled).
     */
    public static final int STATUS_UNKNOWN = 0;
    public static final int STATUS_WAITING = 1;
    public static final int STATUS_ONHOLD = 2;
    public static final int STATUS_ACCEPTED = 3;
    public static final int STATUS_ARRIVED = 4;
    public static final int STATUS_POB = 5;
    public static final int STATUS_COMPLETE = 6;
    public static final int STATUS_CANCELLED = 7;
    public final static String GLOBAL_PREF_FILE = "gprefs";
    /**
     * Registration phases, from 0 to 7.
     */
    public final static int REG_PHASE_NEW_REGISTRATION = 0;
    public final static int REG_PHASE_RE_REGISTRATION = 1;
    public final static int REG_PHASE_VER_CODE_RECEIVED = 2;
    public final static int REG_PHASE_MODIFY_DETAILS = 3;
    public final static int REG_PHASE_LOGIN = 4;
    public final static int REG_PHASE_FORGOTTEN_PWD = 5;
    public final static int REG_PHASE_CHANGE_PWD = 6;
    public final static int REG_PHASE_AUTHENTICATE = 7;
    /**
     * User account states, from 0 to 5.
     */
    public final static int REG_USER_STATUS_UNKNOWN = 0;
    public final static int REG_USER_STATUS_REFFERED = 1;
    public final static int REG_USER_STATUS_REGISTERED = 2;
    public final static int REG_USER_STATUS_ACTIVE = 3;
    public final static int REG_USER_STATUS_LOCKED = 4;
    public final static int REG_USER_STATUS_BLACKLISTED = 5;
    /**
     * Registration result codes. The value 1 means success and every other value is a failure.
     */
    public final static int REG_ERROR_UNKNOWN_FAILURE = 0;
    public final static int REG_ERROR_REGISTRATION_OK = 1;
    public final static int REG_ERROR_FAILED_CODE_INCORRECT = 2;
    public final static int REG_ERROR_FAILED_PHONE_EXISTS = 3;
    public final static int REG_ERROR_FAILED_EMAIL_EXISTS = 4;
    public final static int REG_ERROR_FAILED_REG_COUNT_EXCEEDED = 5;
    public final static int REG_ERROR_FAILED_PHONE_NUM_NOT_VALID = 6;
    public final static int REG_ERROR_FAILED_EMAIL_ADD_NOT_VALID = 7;
    public final static int REG_ERROR_FAILED_USER_HAS_BEEN_BLACKLISTED = 8;
    public final static int REG_ERROR_FAILED_USER_IS_UNKNOWN = 9;
    public final static int REG_ERROR_FAILED_USER_LOCKED_PWD_TRIES_EXCEEDED = 10;
    public final static int REG_ERROR_FAILED_USER_LOGIN_SESSION_FAILED = 11;
    public final static int REG_ERROR_FAILED_TOO_MANY_VERIFICATION = 12;
    public final static int REG_ERROR_FAILED_USER_LOCKED = 13;
    /**
     * Server access results. The value 0 means the request was allowed.
     */
    public static final int ACCESS_OK = 0;
    public static final int ACCESS_OFFLINE = 1;
    public static final int ACCESS_ACC_INVALID = 2;
    public static final int ACCESS_BLACKLISTED = 3;
    public static final int ACCESS_USER_NOT_ACTIVATED = 4;
    public static final int ACCESS_SESSION_INVALID = 5;
    public final static int QUOTE_JWT_INVALID = 72; //Server returned Quote Atoken invalid error code
    public final static String WELCOME_TAB_TAG = "WELCOME";
    public final static String FAVS_TAB_TAG = "FAVS";
    public final static String SETTINGS_TAB_TAG = "SETTINGS";
    public final static String BOOKINGS_TAB_TAG = "BOOKINGS";
    public final static String ABOUT_TAB_TAG = "ABOUT";
    /**
     * Matches the five tab tags and the five fragment positions below.
     */
    public static final int TOTAL_NO_OF_FRAGS = 5;
    //home: 0, prev Bks: 1, fav: 2, settings: 3, about: 4.
    public static int FRAG_POS_SETTINGS = 3;
    public static int FRAG_POS_FAV_ADD = 2;
    public static int FRAG_POS_HOME = 0;
    public static int FRAG_POS_PREV_BOOKINGS = 1;
    public static int FRAG_POS_ABOUT = 4;
    /**
     * These are non-final, so the values here are defaults that code can reassign.
     */
    public static int SERVER_SYNC_INTERVAL_MINS = 60;
    /**
     * FavAddress.isMaxLimitReached compares the cached count against this value.
     */
    public static int FAV_ADDRESS_MAX_LIMIT = 50;
    public static int ADDRESS_TEXT_MATCH_LIMIT = 25;
    public static int FAV_ADD_LABEL_LENGTH = 30;
    /**
     * A value of zero for both the time and distance intervals asks for location updates as often
     * as available.
     */
    public static int LOCATION_UPDATE_TIME_INTERVAL_MILLISECS = 0;
    public static int LOCATION_UPDATE_DISTANCE_INTERVAL_METERS = 0;
    public static int GPS_SEARCH_TIMEOUT_INTERVAL_MILLISECS = 12000;
    public static double GPS_SEARCH_ACCURACY_PRECISION_METERS = 200.00;
    /**
     * The connection timeout is 45000 ms. The long socket timeout is eight times that (360000 ms),
     * and the short one is equal to it. Both are computed once, at class initialisation.
     */
    public static int CONN_TIMEOUT_MILLISECS = 45 * 1000;
    public static int LONG_SO_TIMEOUT_MILLISECS = CONN_TIMEOUT_MILLISECS * 8;
    public static int SHORT_SO_TIMEOUT_MILLISECS = CONN_TIMEOUT_MILLISECS;
}
