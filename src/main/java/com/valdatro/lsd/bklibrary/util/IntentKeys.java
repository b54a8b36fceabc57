package com.valdatro.lsd.bklibrary.util;

/**
 * String keys and day counts shared as mutable statics; each day count starts at 30.
 */
public class IntentKeys {

    public static String loanId = "loan_id";
    public static String isSaveInterestPreferred = "is_save_interest_preferred";
    public static String mapConfig = "map_config";
    public static String transactionFilterType = "transaction_filter_type";
    public static int intervalDays = 30;
    public static int windowDays = 30;
    public static int rangeDays = 30;
    
}
