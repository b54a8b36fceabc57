package com.valdatro.lsd.bklibrary.util;

/**
 * Bundle keys shared between screens, and the HTTP clients' timeouts in seconds (30 each).
 */
public class IntentKeys {

    public static String LOAN_ID = "loan_id";
    public static String KEY_LOAN_ID = LOAN_ID;
    public static String ACCOUNT_ID = "account_id";
    public static String ARG_SORT_BY_SAVINGS = "is_save_interest_preferred";
    public static String MAP_STATE = "map_config";
    public static String KEY_MAP_STATE = MAP_STATE;
    public static String FILTER_TYPE = "transaction_filter_type";
    public static int CONNECT_TIMEOUT = 30;
    public static int READ_TIMEOUT = 30;
    public static int WRITE_TIMEOUT = 30;
    
}
