/*
 * Turns analytics events into Android broadcasts sent to every receiver registered for the
 * BKLIB_ANALYTICS_NOTIFICATION action. The static entry points (logAction, trackAction, track,
 * logErrorCode, logPaymentSuccess) all route through the single shared instance into send. send
 * builds one intent holding the action's message id, an optional labelled extra and an optional
 * bundle. Nothing is broadcast until setEnabled(true) is called on getInstance(), because the
 * enabled flag starts false, though the debug log line is still written. The three nested enums
 * supply message ids, location labels and extra keys.
 */
package com.valdatro.lsd.bklibrary.analytics;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import com.valdatro.lsd.bklibrary.BkLibrary;
import com.valdatro.lsd.bklibrary.util.AppLogger;
import com.valdatro.lsd.bklibrary.model.closed.error.IErrorInfo;

import java.util.List;

/**
 * Logs actions to be recorded by the analytics engine.
 */
public class AnalyticsTracker {

    /**
     * Created eagerly when the class loads; its enabled flag is the only mutable state, and every
     * static entry point shares it.
     */
    private static final AnalyticsTracker INSTANCE = new AnalyticsTracker();
    /**
     * Starts false, so every send returns right after its log line until setEnabled(true) has been
     * called.
     */
    private boolean enabled;

    /**
     * Private so that INSTANCE stays the only object and the enabled flag has a single owner.
     */
    private AnalyticsTracker() {}

    private void log(AnalyticsAction action) {
        send(action, null, null);
    }

    /**
     * location must be non-null because its label is read directly; the label becomes the param
     * value and only reaches the intent when the action declares a param.
     */
    private void log(AnalyticsAction action, AnalyticsLocation location) {
        send(action,location.getLabel(), null);
    }

    private void log(AnalyticsAction action, String label) {
        send(action, label, null);
    }

    /**
     * param is the value for the action's own extra key, and lumpsumBundleDetails, when non-null,
     * is attached whole; error and payment-success events use the bundle to carry several values
     * in one broadcast.
     */
    private void send(AnalyticsAction action, String param, Bundle lumpsumBundleDetails) {
        AppLogger.logModuleDefault("[AnalyticsProvider] [_log] " +
                "logging messageId " + action.getMessageId());
        // Placed after the log call, so disabled tracking still shows each message id in the
        // module log but broadcasts nothing.
        if (!enabled) return;

        Intent intent = new Intent("BKLIB_ANALYTICS_NOTIFICATION");
        intent.putExtra("bklib_analytics_message", action.getMessageId());
        // The label is added only when four things hold: the action declares a param, the value is
        // non-empty, and the key is non-empty. For example, ACTION_PAYMENT_START with location
        // UI_LOCATION_MY_LOAN adds uiLocation="my loan", while ACTION_LOGIN_START with any label
        // adds nothing.
        if (action.hasParam() && param != null && !param.isEmpty() && action.param != null && !action.param.getKey().isEmpty()) {
            intent.putExtra(action.param.getKey(), param);
        }

        // The bundle goes in under one fixed key, so receivers read the error or split details
        // from there rather than from top-level extras.
        if (lumpsumBundleDetails != null){
            intent.putExtra("bklib_analytics_bundle", lumpsumBundleDetails);
        }

        // Deliver explicitly to every receiver registered for the analytics action
        PackageManager packageManager = BkLibrary.getContext().getPackageManager();
        // Resolves every receiver declared for the intent's action, with no flags. A null result
        // ends the call quietly, and an empty list sends nothing.
        List<ResolveInfo> list = packageManager.queryBroadcastReceivers(intent, 0);
        if (list == null) return;

        // The same intent object is reused, and setComponent overwrites its target on each pass,
        // so each broadcast is aimed at exactly one receiver; three matching receivers mean three
        // sendBroadcast calls.
        for (ResolveInfo resolveInfo : list) {
            ActivityInfo activityInfo = resolveInfo.activityInfo;
            intent.setComponent(new ComponentName(activityInfo.applicationInfo.packageName,
                    activityInfo.name));
            BkLibrary.getContext().sendBroadcast(intent);
        }
    }

    /**
     * Only the first character of statusCode picks the action, so the code must be a non-null,
     * non-empty string. For example, "404" gives error_4xx, "503" gives error_5xx, and "302" only
     * logs a warning and sends nothing.
     */
    private void logErrorToAnalytics(IErrorInfo errorInfo, String statusCode) {
        AnalyticsAction errorAction;
        if (statusCode.charAt(0) == '4') {
            errorAction = AnalyticsAction.ACTION_ERROR_4XX;
        } else if (statusCode.charAt(0) == '5') {
            errorAction = AnalyticsAction.ACTION_ERROR_5XX;
        } else {
            AppLogger.logWarning("[AnalyticsProvider] [logErrorToAnalytics] " +
                    "Status code not 4xx or 5xx: " + statusCode);
            return;
        }

        // Used when errorInfo is null or carries no code, so the bundle always has a non-null
        // errorCode entry.
        String errorCode = "n/a";
        if (errorInfo != null && errorInfo.getErrorCode() != null) {
            errorCode = errorInfo.getErrorCode();
        }

        // Both values go into the bundle under the AnalyticsParam keys errorCode and statusCode.
        Bundle bundle = new Bundle();
        bundle.putString(AnalyticsParam.ERROR_CODE.getKey(), errorCode);
        bundle.putString(AnalyticsParam.STATUS_CODE.getKey(), statusCode);
        // The empty param means no labelled extra is added. For "503" with no error info,
        // receivers get message error_5xx and a bundle holding errorCode="n/a" and
        // statusCode="503".
        send(errorAction,"", bundle);
    }

    /**
     * Gives access to the shared instance; setEnabled is an instance method, so this is the only
     * way to switch broadcasting on.
     */
    public static AnalyticsTracker getInstance() {
        return INSTANCE;
    }

    public static void logAction(AnalyticsAction action) {
        getInstance().log(action);
    }

    public static void logAction(AnalyticsAction action, AnalyticsLocation location) {
        getInstance().log(action, location);
    }

    /**
     * The label is forwarded unchanged and kept only for actions that declare a param. For
     * example, ACTION_LOGIN_FAILURE_GENERAL with "E12" adds errorCode="E12".
     */
    public static void logAction(AnalyticsAction action, String label) {
        getInstance().log(action, label);
    }

    /**
     * Alias of logAction(action) with identical behaviour.
     */
    public static void track(AnalyticsAction action) {
        logAction(action);
    }

    /**
     * Another alias of logAction(action).
     */
    public static void trackAction(AnalyticsAction action) {
        logAction(action);
    }

    /**
     * Alias of logAction(action, location), so the same rules apply: a non-null location is
     * required, and the label is kept only for actions with a param.
     */
    public static void trackAction(AnalyticsAction action, AnalyticsLocation location) {
        logAction(action, location);
    }

    public static void logErrorCode(IErrorInfo errorInfo, String statusCode) {
        getInstance().logErrorToAnalytics(errorInfo, statusCode);
    }

    /**
     * The answer travels in the bundle under the key "split" as "yes" or "no"; for example,
     * logPaymentSuccess(true) broadcasts payment_success with split="yes" in the bundle.
     */
    public static void logPaymentSuccess(boolean isSplit){
        String isSplitString = isSplit ? "yes" : "no";
        Bundle bundle = new Bundle();
        bundle.putString(AnalyticsParam.SPLIT.getKey(), isSplitString);
        getInstance().send(AnalyticsAction.ACTION_PAYMENT_SUCCESS, AnalyticsParam.SPLIT.getKey(), bundle);
    }

    /**
     * Switches broadcasting on or off for every later event; events sent while it was off are not
     * replayed.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Each constant's messageId becomes the bklib_analytics_message extra. The optional param
     * names the extra key under which a caller's label is sent, and only constants built with the
     * two-argument constructor carry one.
     */
    public enum AnalyticsAction {
        ACTION_PAY_DEFAULT("action_pay_default"),
        ACTION_LOGIN_FAILURE_GENERAL("login_failure_general", AnalyticsParam.ERROR_CODE),
        ACTION_LOGIN_FAILURE_ACCT_FROZEN("login_failure_acct_frozen", AnalyticsParam.ERROR_CODE),
        ACTION_LOGIN_FAILURE_CHANGE_PASSWORD("login_failure_change_password", AnalyticsParam.ERROR_CODE),
        ACTION_LOGIN_HLN_ASSIST("login_home_assistance"),
        ACTION_LOGIN_RECOVER_PASSWORD("login_recover_password"),
        ACTION_LOGIN_RECOVER_PASSWORD_FAILURE("login_recover_password_failure"),
        ACTION_LOGIN_RECOVER_PASSWORD_SUCCESS("login_recover_password_success"),
        ACTION_LOGIN_RECOVER_USERNAME("login_recover_username"),
        ACTION_LOGIN_RECOVER_USERNAME_FAILURE("login_recover_username_failure"),
        ACTION_LOGIN_RECOVER_USERNAME_SUCCESS("login_recover_username_success"),
        ACTION_LOGIN_START("login_start"),
        ACTION_LOGIN_SUCCESS("login_success"),
        ACTION_PRIVACY_POLICY("privacy_policy"),
        ACTION_REGISTRATION_ACCOUNT_EXISTS("registration_account_exists"),
        ACTION_REGISTRATION_CONFIRM_IDENTITY("registration_confirm_identity"),
        ACTION_REGISTRATION_ENTER_USER_INFO("registration_enter_user_info"),
        ACTION_REGISTRATION_FAILURE("registration_failure"),
        ACTION_REGISTRATION_NEED_LOAN_NUMBER("registration_need_loan_number"),
        ACTION_REGISTRATION_NO_MATCH("registration_no_match"),
        ACTION_REGISTRATION_PICK_LOAN("registration_pick_loan"),
        ACTION_REGISTRATION_START("registration_start"),
        ACTION_REGISTRATION_SUCCESS("registration_success"),
        ACTION_REGISTRATION_VERIFY_IDENTITY("registration_verify_identity"),
        ACTION_TERMS_AND_CONDITIONS("terms_and_conditions"),

        ACTION_CONTACT_INFO("contact_info"),
        ACTION_CONTACT_US("contact_us"),

        ACTION_EQUITY_INCREASE_LINE_OF_CREDIT("equity_increase_line_of_credit"),
        ACTION_EQUITY_INCREASE_LINE_OF_CREDIT_CALL("equity_increase_line_of_credit_call"),
        ACTION_EQUITY_INCREASE_LINE_OF_CREDIT_FAIL("equity_increase_line_of_credit_fail"),
        ACTION_EQUITY_INCREASE_LINE_OF_CREDIT_SUC("equity_increase_line_of_credit_suc"),

        ACTION_EQUITY_REQUEST_LINE_OF_CREDIT("equity_request_line_of_credit"),
        ACTION_EQUITY_REQUEST_LINE_OF_CREDIT_CALL("equity_request_line_of_credit_call"),
        ACTION_EQUITY_REQUEST_LINE_OF_CREDIT_TASK_FAIL("equity_request_line_of_credit_task_fail"),
        ACTION_EQUITY_REQUEST_LINE_OF_CREDIT_TASK_SUC("equity_request_line_of_credit_task_suc"),

        ACTION_LEARNING_CENTER("learning_center"),
        ACTION_MY_LOANS("my_loans"),

        ACTION_MYHOME_EQUITY("myhome_equity"),
        ACTION_MYHOME_EQUITY_CASHOUT("myhome_equity_cashout"),
        ACTION_MYHOME_EQUITY_INVESTMENTPROPERTY("myhome_equity_investmentproperty"),
        ACTION_MYHOME_EQUITY_LINE_OF_CREDIT("myhome_equity_line_of_credit"),
        ACTION_MYHOME_EQUITY_TRADEUP("myhome_equity_tradeup"),

        ACTION_MYHOME_LOWERPAYMENT("myhome_lowerpayment"),
        ACTION_MYHOME_LOWERPAYMENT_PAY("myhome_lowerpayment_pay"),

        ACTION_MYHOME_LTV_ADD("myhome_ltv_add"),
        ACTION_MYHOME_LTV_ADD_PAY("myhome_ltv_add_pay"),

        ACTION_MYHOME_LUMPSUM("myhome_lumpsum"),
        ACTION_MYHOME_LUMPSUM_PAY("myhome_lumpsum_pay"),

        ACTION_MYHOME_PAYOFF_ADD("myhome_payoff_add"),
        ACTION_MYHOME_PAYOFF_ADD_PAY("myhome_payoff_add_pay"),
        ACTION_MYHOME_PAYOFF_REQUEST_QUOTE("myhome_payoff_request_quote"),
        ACTION_MYHOME_PAYOFF_DOWNLOAD_QUOTE("myhome_payoff_download_quote"),
        ACTION_MYHOME_PAYOFF_GENERATE_QUOTE_SUCCESS("myhome_payoff_generate_quote_success"),
        ACTION_MYHOME_PAYOFF_GENERATE_QUOTE_FAILURE("myhome_payoff_generate_quote_failure", AnalyticsParam.ERROR_CODE),

        ACTION_MYHOME_PMI_ADD("myhome_pmi_add"),
        ACTION_MYHOME_PMI_ADD_PAY("myhome_pmi_add_pay"),

        ACTION_MYHOME_PRINCIPAL("myhome_principal"),
        ACTION_MYHOME_PRINCIPAL_PAY("myhome_principal_pay"),

        ACTION_MYHOME_REFINANCE_LEARNMORE("myhome_refinance_learnmore"),

        ACTION_MYLOAN_TANDI_LEARNMORE("myloan_tandi_learnmore"),

        ACTION_MYNEIGHBORHOOD_HISTORICALACTIVITY("myneighborhood_historicalactivity"),

        ACTION_PAYMENT_ADDITIONAL_PRINCIPAL("payment_additional_principal"),
        ACTION_PAYMENT_AUTOPAY_CALL("payment_autopay_call"),
        ACTION_PAYMENT_AUTOPAY_CANCEL_FAILURE("payment_autopay_cancel_failure"),
        ACTION_PAYMENT_AUTOPAY_CANCEL_SUCCESS("payment_autopay_cancel_success"),
        ACTION_PAYMENT_AUTOPAY_CHANGE("payment_autopay_change"),
        ACTION_PAYMENT_AUTOPAY_CHANGE_FAILURE("payment_autopay_change_failure"),
        ACTION_PAYMENT_AUTOPAY_CHANGE_SUCCESS("payment_autopay_change_success"),
        ACTION_PAYMENT_AUTOPAY_ENROLL("payment_autopay_enroll"),
        ACTION_PAYMENT_AUTOPAY_ENROLL_FAILURE("payment_autopay_enroll_failure"),
        ACTION_PAYMENT_AUTOPAY_ENROLL_SUCCESS("payment_autopay_enroll_success"),
        ACTION_PAYMENT_AUTOPAY_OPTIONS("payment_autopay_options"),
        ACTION_PAYMENT_CALL("payment_call"),
        ACTION_PAYMENT_DATES("payment_dates"),
        ACTION_PAYMENT_DISALLOWED("payment_disallowed"),
        ACTION_PAYMENT_EXCESSIVE("payment_excessive"),
        ACTION_PAYMENT_FAILURE("payment_failure"),
        ACTION_PAYMENT_LUMP_SUM("payment_lump_sum"),
        ACTION_PAYMENT_LUMP_SUM_CALL("payment_lump_sum_call"),
        ACTION_PAYMENT_LUMP_SUM_TASK_FAILURE("payment_lump_sum_task_failure"),
        ACTION_PAYMENT_LUMP_SUM_TASK_SUCCESS("payment_lump_sum_task_success"),
        ACTION_PAYMENT_METHOD("payment_method"),
        ACTION_PAYMENT_METHOD_ADD("payment_method_add"),
        ACTION_PAYMENT_METHOD_ADD_FAILURE("payment_method_add_failure"),
        ACTION_PAYMENT_METHOD_ADD_SUCCESS("payment_method_add_success"),
        ACTION_PAYMENT_METHOD_DELETE("payment_method_delete"),
        ACTION_PAYMENT_METHOD_DELETE_FAILURE("payment_method_delete_failure"),
        ACTION_PAYMENT_METHOD_DELETE_SUCCESS("payment_method_delete_success"),
        ACTION_PAYMENT_METHOD_MANAGE("payment_method_manage"),

        ACTION_PAYMENT_REQUEST_REAMORTIZATION("payment_request_reamortization"),
        ACTION_PAYMENT_REQUEST_REAMORTIZATION_CALL("payment_request_reamortization_call"),
        ACTION_PAYMENT_REQUEST_REAMORTIZATION_TASK_FAIL("payment_request_reamortization_task_fail"),
        ACTION_PAYMENT_REQUEST_REAMORTIZATION_TASK_SUC("payment_request_reamortization_task_suc"),

        ACTION_PAYMENT_REQUEST_SKIP("payment_request_skip"),
        ACTION_PAYMENT_REQUEST_SKIP_CALL("payment_request_skip_call"),
        ACTION_PAYMENT_REQUEST_SKIP_TASK_FAILURE("payment_request_skip_task_failure"),
        ACTION_PAYMENT_REQUEST_SKIP_TASK_SUCCESS("payment_request_skip_task_success"),

        ACTION_PAYMENT_REQUEST_WAIVE_LATE_FEE("payment_request_waive_late_fee"),
        ACTION_PAYMENT_REQUEST_WAIVE_LATE_FEE_CALL("payment_request_waive_late_fee_call"),
        ACTION_PAYMENT_REQUEST_WAIVE_LATE_FEE_TASK_FAIL("payment_request_waive_late_fee_task_fail"),
        ACTION_PAYMENT_REQUEST_WAIVE_LATE_FEE_TASK_SUC("payment_request_waive_late_fee_task_suc"),

        ACTION_PAYMENT_START("payment_start", AnalyticsParam.UI_LOCATION),
        ACTION_PAYMENT_SUCCESS("payment_success", AnalyticsParam.SPLIT),
        ACTION_PAYMENT_SUCCESS_DOWNLOAD_PDF("payment_success_download_pdf"),

        ACTION_PMI_REQUEST_TO_REMOVE("pmi_request_to_remove"),
        ACTION_PMI_REQUEST_TO_REMOVE_CALL("pmi_request_to_remove_call"),
        ACTION_PMI_REQUEST_TO_REMOVE_TASK_FAILURE("pmi_request_to_remove_task_failure"),
        ACTION_PMI_REQUEST_TO_REMOVE_TASK_SUCCESS("pmi_request_to_remove_task_success"),

        ACTION_PROFILE_CHANGE_PASSWORD("profile_change_password"),
        ACTION_PROFILE_PAYMENT_METHOD_MANAGE("profile_payment_method_manage"),

        ACTION_SCHEDULE_CALL("schedule_call"),
        ACTION_SCHEDULE_CALL_CHANGE("schedule_call_change"),
        ACTION_SCHEDULE_CALL_FAILURE("schedule_call_failure"),
        ACTION_SCHEDULE_CALL_SUCCESS("schedule_call_success"),

        ACTION_ERROR_4XX("error_4xx"),
        ACTION_ERROR_5XX("error_5xx"),

        ACTION_MYLOAN_DISASTER_REQ_PLAN_EXTENSION_SUCCESS("myloan_disaster_reqplanextension_success"),

        ACTION_MYLOAN_ADD_PURGE_LOAN_SUCCESS("general_purged_loansearch"),
        ACTION_MYLOAN_ADD_PURGE_LOAN_FAILURE("general_purged_loansearch_error");

        private final String messageId;
        /**
         * Null for single-argument constants; send reads it directly to get the extra key.
         */
        private final AnalyticsParam param;

        AnalyticsAction(String messageId) {
            this.messageId = messageId;
            this.param = null;
        }

        AnalyticsAction(String messageId, AnalyticsParam param) {
            this.messageId = messageId;
            this.param = param;
        }

        public String getMessageId() {
            return messageId;
        }

        /**
         * Returns true only for the login-failure, payoff-quote-failure, payment-start and
         * payment-success constants, the ones built with a param.
         */
        public boolean hasParam() {
            return param != null;
        }
    }

    /**
     * Supplies the human-readable labels sent as param values. SOURCE_DASHBOARD and
     * UI_LOCATION_DASHBOARD share the label "dashboard", so receivers cannot tell them apart.
     */
    public enum AnalyticsLocation {
        SOURCE_LUMPSUM("my home lump sum"),

        SOURCE_DASHBOARD("dashboard"),
        UI_LOCATION_DASHBOARD("dashboard"),
        UI_LOCATION_MY_LOAN("my loan"),
        UI_LOCATION_MY_HOME("my home"),
        UI_LOCATION_MY_HOME_SAVING("my home saving"),
        UI_LOCATION_MY_HOME_REDUCE_PAYMENTS("my home reduce payments"),
        UI_LOCATION_NEIGHBORHOOD("neighborhood");

        private final String label;

        AnalyticsLocation(String label) {
            this.label = label;
        }

        public String getLabel() {
            return label;
        }
    }

    /**
     * Its keys serve both as top-level intent extra names and as bundle keys. The enum is private,
     * so only this class decides which keys are used.
     */
    private enum AnalyticsParam {
        PAYMENT_SOURCE("source"),
        ERROR_CODE("errorCode"),
        UI_LOCATION("uiLocation"),
        SPLIT("split"),
        MESSAGE_CODE("messageCode"),
        STATUS_CODE("statusCode");

        private final String key;

        AnalyticsParam(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }
}
