/*
 * Connects a SubmitViewModel's one-shot event streams to dialogs, URL launches and optional
 * analytics for one lifecycle owner. Each observer skips null or already handled events, acts on
 * the event content plus extra strings and listeners read from the view model at that moment, then
 * marks the event handled so a later redelivery of the same value shows nothing. Dialog builders
 * fall back to generic task or error dialogs when the view model gives no title and message or no
 * button texts. The view model must set those extra fields before it posts the event, because they
 * are read only when the observer runs.
 */
package com.valdatro.lsd.bklibrary.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.analytics.AnalyticsTracker;
import com.valdatro.lsd.bklibrary.dialog.AlertDialogFragment;
import com.valdatro.lsd.bklibrary.dialog.DialogFactory;
import com.valdatro.lsd.bklibrary.util.navigation.UriUtils;

public class ConfigActionFragmentHelper {

    /**
     * Same wiring with all three analytics actions null, so no tracking is sent for any event.
     */
    public static void observe(Context context, LifecycleOwner lifecycleOwner, SubmitViewModel viewModel) {
        observeWithCallbacks(context, lifecycleOwner, viewModel, null, null, null);
    }

    /**
     * One observer is added per stream on each call; calling this twice for the same owner adds
     * duplicate observers, but the second one finds the event already handled and returns.
     */
    public static void observeWithCallbacks(Context context, LifecycleOwner lifecycleOwner, SubmitViewModel viewModel,
                                            AnalyticsTracker.AnalyticsAction onCall,
                                            AnalyticsTracker.AnalyticsAction onAlertDisplay,
                                            AnalyticsTracker.AnalyticsAction onTitledDisplay) {
        // Callers pass the call, task success and task failure actions: the alert dialog shows a
        // task success and the titled dialog a task failure.
        viewModel.alertEvent.observe(lifecycleOwner, event -> {
            // A null value on the stream and an event consumed earlier are both ignored, so the
            // dialog shows at most once per event.
            if (null == event || event.isHandled()) {
                return;
            }
            // The event content is the message; if either of the next two view model strings is
            // null, showAlertDialog falls back to the task confirm dialog.
            showAlertDialog(context, event.peekContent(), viewModel.getAlertMessage(), viewModel.getAlertButtonLabel(), viewModel.getAlertIcon(),
                    viewModel.getActionListener());
            if (null != onAlertDisplay) {
                AnalyticsTracker.track(onAlertDisplay);
            }
            // The event is marked handled only after the dialog is shown and tracked, so an
            // exception thrown while showing it leaves the event unhandled.
            event.markHandled();

        });

        viewModel.callEvent.observe(lifecycleOwner, event -> {
            if (null == event || event.isHandled()) {
                return;
            }
            // The event content is passed as the phone number for the call dialog, with the
            // heading and message taken from the view model.
            showDialogWithListener(context, event.peekContent(),viewModel.getCallHeading(), viewModel.getCallMessage(), viewModel.getActionListener());
            if (null != onCall) {
                AnalyticsTracker.track(onCall);
            }
            event.markHandled();
        });

        viewModel.openUrlEvent.observe(lifecycleOwner, event -> {
            if (null == event || event.isHandled()) {
                return;
            }
            // The event content is the URL; openUrl handles failures itself, so the event is
            // always marked handled.
            openUrl(context, event.peekContent());
            event.markHandled();
        });

        viewModel.okEvent.observe(lifecycleOwner, event -> {
            if (null == event || event.isHandled()) {
                return;
            }
            showOkDialog(context, event.peekContent());
            event.markHandled();
        });

        viewModel.continueEvent.observe(lifecycleOwner, event -> {
            if (null == event || event.isHandled()) {
                return;
            }
            showContinueDialog(context, event.peekContent());
            event.markHandled();
        });

        viewModel.twoButtonEvent.observe(lifecycleOwner, event -> {
            if (null == event || event.isHandled()) {
                return;
            }
            // When either button label is null, showTwoButtonDialog shows nothing, yet the event
            // is still consumed on the next line.
            showTwoButtonDialog(context, event.peekContent(),viewModel.getTwoButtonFirstLabel(), viewModel.getTwoButtonSecondLabel(), viewModel.getActionListener());
            event.markHandled();
        });

        viewModel.titledEvent.observe(lifecycleOwner, event -> {
            if (null == event || event.isHandled()) {
                return;
            }
            // The event content is not used here; the title and message come from the view model.
            showTitledDialog(context, viewModel.getTitledTitle(), viewModel.getTitledMessage(), viewModel.getSharedListener());
            if (null != onTitledDisplay) {
                AnalyticsTracker.track(onTitledDisplay);
            }
            event.markHandled();
        });

        viewModel.defaultEvent.observe(lifecycleOwner, event -> {
            if (null == event || event.isHandled()) {
                return;
            }
            showDefaultDialog(context);
            event.markHandled();
        });

        // The server, app and network error streams all show the same link-out error dialog.
        viewModel.serverErrorEvent.observe(lifecycleOwner, event -> {
            if (null == event || event.isHandled()) {
                return;
            }
            showErrorDialog(context);
            event.markHandled();
        });

        viewModel.appErrorEvent.observe(lifecycleOwner, event -> {
            if (null == event || event.isHandled()) {
                return;
            }
            showErrorDialog(context);
            event.markHandled();
        });

        viewModel.networkErrorEvent.observe(lifecycleOwner, event -> {
            if (null == event || event.isHandled()) {
                return;
            }
            showErrorDialog(context);
            event.markHandled();
        });

        viewModel.confirmEvent.observe(lifecycleOwner, event -> {
            if (null == event || event.isHandled()) {
                return;
            }
            showConfirmDialog(context, viewModel.getConfirmTitle(), viewModel.getConfirmMessage(), viewModel.getSharedListener());
            event.markHandled();
        });

    }


    private static void showDefaultDialog(Context context) {
        DialogFactory.createTaskErrorDialog(context).show();
    }

    private static void showDialogWithListener(Context context, String phoneNumber, String heading, String message, View.OnClickListener linkClickListener) {
        DialogFactory.createThankYouCallDialog(context, heading, message, phoneNumber, linkClickListener).show();
    }

    private static void showConfirmDialog(Context context, String title, String message, View.OnClickListener shareClickListener) {
        // Only when both strings are null does this fall back; if just one is null, the app error
        // dialog gets that null value.
        if (null == title && null == message) {
            DialogFactory.createTaskErrorDialogAlt(context).show();
            return;
        }
        DialogFactory.createAppErrorDialog(context, title, message, shareClickListener).show();
    }

    private static void showTwoButtonDialog(Context context, String question, String firstButtonText, String secondButtonText, View.OnClickListener copyToClipboardClickListener) {

        // Without both labels no dialog is shown and nothing is logged.
        if (null != firstButtonText && null != secondButtonText) {
            DialogFactory.createBusinessDaysDialog(context, question, firstButtonText, secondButtonText, copyToClipboardClickListener).show();
        }
    }

    private static void showErrorDialog(final Context context) {
        DialogFactory.createLinkOutErrorDialog(context).show();
    }

    private static void openUrl(Context context, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The parsed URI goes through ensureHttpsScheme before the view intent is built.
            intent.setData(UriUtils.ensureHttpsScheme(Uri.parse(url)));
            context.startActivity(intent);
        } catch (Exception e) {
            // Any failure to build or launch the intent, such as no app able to handle it, shows
            // the error dialog instead of crashing, then logs the message.
            showErrorDialog(context);
            AppLogger.logWarning("[ConfigActionFragmentHelper] unable to start activity: " + e.getMessage());
        }
    }

    /**
     * The primary button opens the content URL through openUrl, so a bad URL shows the error
     * dialog; the secondary button has no listener.
     */
    private static void showContinueDialog(Context context, final ModalContent content) {
        AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(context);
        builder.setType(AlertDialogFragment.DialogType.SUCCESS);
        builder.setHeading(content.getTitle());
        builder.setSpannableMessage(SpannableString.valueOf(content.getMessage()));
        builder.addPrimaryButton(StringResources.bklib_continue, view -> openUrl(context, content.getUrl()));
        builder.addSecondaryButton(StringResources.bklib_close, null);
        builder.build().show();
    }

    /**
     * It shows the same success layout as the continue dialog, but with one OK button and no
     * action attached.
     */
    private static void showOkDialog(Context context, final ModalContent content) {
        AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(context);
        builder.setType(AlertDialogFragment.DialogType.SUCCESS);
        builder.setHeading(content.getTitle());
        builder.setSpannableMessage(SpannableString.valueOf(content.getMessage()));
        builder.addPrimaryButton(StringResources.bklib_ok, null);
        builder.build().show();
    }

    private static void showTitledDialog(Context context, String title, String message, View.OnClickListener shareClickListener) {
        // Same fallback rule as showConfirmDialog, but it uses the generic error dialog and the
        // alternate app error dialog.
        if (null == title && null == message) {
            DialogFactory.createGenericErrorDialog(context).show();
            return;
        }
        DialogFactory.createAppErrorDialogAlt(context, title, message, shareClickListener).show();
    }

    private static void showAlertDialog(Context context, String message, String buttonText, String systemLink, Integer alertIcon, View.OnClickListener linkClickListener) {
        // The business days dialog with icon needs both strings; if either is missing, only the
        // message, icon and listener are used.
        if (null == buttonText || null == systemLink) {
            DialogFactory.createTaskConfirmDialog(context, message, alertIcon, linkClickListener).show();
            return;
        }
        DialogFactory.createBusinessDaysDialogWithIcon(context, message, buttonText, systemLink, alertIcon, linkClickListener).show();
    }
}
