/*
 * Static factory methods that set up AlertDialogFragment.Builder for recurring cases and return
 * the built fragment without showing it. The cases are calling a phone number, generic task,
 * link-out and server errors, app errors worded by the caller, business-days notices, and success
 * or thank-you confirmations. Each method picks a DialogType or keeps the Builder's SUCCESS
 * default, sets the heading, subheading or message from resources or arguments, and adds buttons
 * whose listeners run before the dialog auto-dismisses. Callers still have to call show() on the
 * result.
 */
package com.valdatro.lsd.bklibrary.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.StringRes;

import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.util.GeneralUtils;

public class DialogFactory {
    /*
        Generic Dialog for calling specified number
     */
    public static AlertDialogFragment createCallDialog(Context context, @StringRes int heading,
                                                       String phoneNumber) {
        // Resolves the heading resource and delegates to the String overload.
        String title = context.getString(heading);
        return createCallDialog(context, title, phoneNumber);
    }

    public static AlertDialogFragment createCallDialog(Context context, String heading, String number) {
        // The button label is the bklib_call_number resource formatted with the number, while the
        // click handler dials the raw number, so the label text can differ from what is dialled.
        String phoneNumber = context.getString(StringResources.bklib_call_number, number);
        AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(context);

        builder.setType(AlertDialogFragment.DialogType.CALL);
        builder.setHeading(heading);
        builder.setSubheading(StringResources.bklib_default_dialog_call_subtitle_text);
        builder.addPrimaryButton(phoneNumber, v -> {
            GeneralUtils.callNumber(context, number);
        });
        // Cancel has no listener, so with auto-dismiss on by default the click only closes the
        // dialog.
        builder.addSecondaryButton(StringResources.bklib_cancel, null);

        return builder.build();
    }

    /*
        Generic Dialog for calling specified number
     */
    public static AlertDialogFragment createThankYouCallDialog(Context context, String heading,
                                                               String subheading, String number,
                                                               View.OnClickListener listener) {
        String phoneNumber = context.getString(StringResources.bklib_call_number, number);
        AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(context);

        builder.setType(AlertDialogFragment.DialogType.CALL);
        // A null heading falls back to the thank-you string, and a null subheading to the default
        // call subtitle.
        builder.setHeading(heading == null ? context.getString(StringResources.bklib_thank_you) : heading);
        builder.setSubheading(subheading == null ? context.getString(StringResources.bklib_default_dialog_call_subtitle_text) : subheading);
        builder.addPrimaryButton(phoneNumber, v -> {
            GeneralUtils.callNumber(context, number);
        });
        // Unlike createCallDialog, the caller's listener runs on Cancel, before the auto-dismiss.
        builder.addSecondaryButton(StringResources.bklib_cancel, listener);

        return builder.build();
    }

    /**
     * An APP_ERROR dialog with the default error title, the task error message and an OK button
     * that only dismisses; createTaskErrorDialogAlt and createGenericErrorDialog build the same
     * content.
     */
    public static AlertDialogFragment createTaskErrorDialog(Context context) {
        AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(context);

        builder.setType(AlertDialogFragment.DialogType.APP_ERROR);
        builder.setHeading(StringResources.bklib_error_default_title);
        builder.setMessage(StringResources.bklib_default_dialog_task_error);
        builder.addPrimaryButton(StringResources.bklib_ok, null);

        return builder.build();
    }

    public static AlertDialogFragment createLinkOutErrorDialog(Context context) {
        AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(context);

        builder.setType(AlertDialogFragment.DialogType.APP_ERROR);
        builder.setHeading(StringResources.bklib_error_default_title);
        builder.setMessage(StringResources.bklib_default_dialog_linkout_error);
        builder.addPrimaryButton(StringResources.bklib_ok, null);

        return builder.build();
    }

    public static AlertDialogFragment createTaskErrorDialogAlt(Context context) {
        AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(context);

        builder.setType(AlertDialogFragment.DialogType.APP_ERROR);
        builder.setHeading(StringResources.bklib_error_default_title);
        builder.setMessage(StringResources.bklib_default_dialog_task_error);
        builder.addPrimaryButton(StringResources.bklib_ok, null);

        return builder.build();
    }

    /**
     * The message argument becomes the heading and the title argument the subheading, and no body
     * message is set. The listener runs on OK before the auto-dismiss.
     */
    public static AlertDialogFragment createAppErrorDialog(Context context, String message, String title, View.OnClickListener onClickListener) {
        AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(context);

        builder.setType(AlertDialogFragment.DialogType.APP_ERROR);
        builder.setHeading(message);
        builder.setSubheading(title);
        builder.addPrimaryButton(StringResources.bklib_ok, onClickListener);

        return builder.build();
    }
    /**
     * Keeps the Builder's default SUCCESS type, so the check icon is shown.
     */
    public static AlertDialogFragment createBusinessDaysDialog(Context context, String contactNumberBusinessDays1, String message, String title, View.OnClickListener onClickListener) {
        AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(context);

        builder.setHeading(message);
        // Replaces every ${contactNumberBusinessDays1} in title literally, not as a regex; for
        // example, "Call ${contactNumberBusinessDays1} today" with "12345" becomes "Call 12345
        // today". A null title or a null number throws NullPointerException.
        String subtitleMessage = title.replace("${contactNumberBusinessDays1}", contactNumberBusinessDays1);
        builder.setSubheading(subtitleMessage);
        builder.addPrimaryButton(StringResources.bklib_ok, onClickListener);

        return builder.build();
    }

    public static AlertDialogFragment createServerErrorDialog(Context context) {
        AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(context);

        builder.setType(AlertDialogFragment.DialogType.APP_ERROR);
        builder.setHeading(StringResources.bklib_default_dialog_server_error_title_text);
        builder.setMessage(StringResources.bklib_default_dialog_server_error_message_text);
        builder.addPrimaryButton(StringResources.bklib_ok, null);

        return builder.build();
    }

    /**
     * Same content as the overload above, except that the listener runs on OK.
     */
    public static AlertDialogFragment createServerErrorDialog(Context context, View.OnClickListener onClickListener) {
        AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(context);

        builder.setType(AlertDialogFragment.DialogType.APP_ERROR);
        builder.setHeading(StringResources.bklib_default_dialog_server_error_title_text);
        builder.setMessage(StringResources.bklib_default_dialog_server_error_message_text);
        builder.addPrimaryButton(StringResources.bklib_ok, onClickListener);

        return builder.build();
    }

    public static AlertDialogFragment createVerifySuccessDialog(Context context,String successMessage) {
        AlertDialogFragment.Builder builder = new AlertDialogFragment
                .Builder(context);
        // The heading and button label are resolved to strings here, so the String overloads of
        // the Builder are the ones called.
        builder.setHeading(context.getString(StringResources.bklib_verify_alert_title));
        builder.setMessage(successMessage);

        builder.setType(AlertDialogFragment.DialogType.SUCCESS);
        builder.addPrimaryButton(context.getString(StringResources.bklib_ok), null);

        return builder.build();
    }

    public static AlertDialogFragment createGenericErrorDialog(Context context) {
        AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(context);

        builder.setType(AlertDialogFragment.DialogType.APP_ERROR);
        builder.setHeading(StringResources.bklib_error_default_title);
        builder.setMessage(StringResources.bklib_default_dialog_task_error);
        builder.addPrimaryButton(StringResources.bklib_ok, null);

        return builder.build();
    }

    /**
     * Builds the same dialog as createAppErrorDialog, with message as heading and title as
     * subheading.
     */
    public static AlertDialogFragment createAppErrorDialogAlt(Context context, String message, String title, View.OnClickListener onClickListener) {
        AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(context);

        builder.setType(AlertDialogFragment.DialogType.APP_ERROR);
        builder.setHeading(message);
        builder.setSubheading(title);
        builder.addPrimaryButton(StringResources.bklib_ok, onClickListener);

        return builder.build();
    }

    public static AlertDialogFragment createTaskConfirmDialog(Context context, String taskMessage, Integer buttonText) {
        // The message is the confirm resource formatted with taskMessage as its argument. A null
        // buttonText falls back to OK, and the Integer is then unboxed to select the @StringRes
        // overload of addPrimaryButton. The type stays the SUCCESS default.
        String message = context.getString(StringResources.bklib_default_dialog_task_confirm_message_text, taskMessage);

        if (buttonText == null) { buttonText = StringResources.bklib_ok; }

        AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(context);

        builder.setHeading(StringResources.bklib_thank_you);
        builder.setSubheading(StringResources.bklib_default_dialog_task_confirm_subtitle_text);
        builder.setMessage(message);
        builder.addPrimaryButton(buttonText, null);

        return builder.build();
    }

    public static AlertDialogFragment createTaskConfirmDialog(Context context, String taskMessage, Integer buttonText, View.OnClickListener onClickListener) {
        String message = context.getString(StringResources.bklib_default_dialog_task_confirm_message_text, taskMessage);

        if (buttonText == null) { buttonText = StringResources.bklib_ok; }

        AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(context);

        builder.setHeading(StringResources.bklib_thank_you);
        builder.setSubheading(StringResources.bklib_default_dialog_task_confirm_subtitle_text);
        builder.setMessage(message);
        builder.addPrimaryButton(buttonText, onClickListener);

        return builder.build();
    }
    public static AlertDialogFragment createBusinessDaysDialogWithIcon(Context context, String contactNumberBusinessDays1, String message, String title, Integer mutableBankingHoursAlertStyleTitle, View.OnClickListener onClickListener) {
        if (mutableBankingHoursAlertStyleTitle == null) { mutableBankingHoursAlertStyleTitle = StringResources.bklib_ok; }

        AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(context);

        builder.setHeading(message);
        String subtitleMessage = title.replace("${contactNumberBusinessDays1}", contactNumberBusinessDays1);
        builder.setHtmlMessage(subtitleMessage);
        builder.addPrimaryButton(mutableBankingHoursAlertStyleTitle, onClickListener);

        return builder.build();
    }
}
