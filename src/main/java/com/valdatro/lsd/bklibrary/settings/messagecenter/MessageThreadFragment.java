/*
 * Shows one secure message thread, sends replies with an optional file attachment, and opens
 * attachments that the user taps. The thread comes from the navigation arguments in onCreateView;
 * its id is pushed to MessageThreadDetailViewModel from a Timer started in onResume and from
 * pull-to-refresh, and the view model's LiveData then drive the message list, the loading spinner
 * and the send state. A picked file goes through onActivityResult, where its mime type, name and
 * size are stored on the view model's attachment config and checked before it is shown as
 * selected. A tap on an attachment calls downloadAttachment, and the result arrives in
 * openDocument, which either launches a viewer or shows an error dialog.
 */
package com.valdatro.lsd.bklibrary.settings.messagecenter;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.lsd.bklibrary.ColorResources;
import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.databinding.BklibFragmentMessageThreadBinding;
import com.valdatro.lsd.bklibrary.dialog.AlertDialogFragment;
import com.valdatro.lsd.bklibrary.dialog.DialogMessage;
import com.valdatro.lsd.bklibrary.main.BaseNavFragment;
import com.valdatro.lsd.bklibrary.model.closed.documentcenter.DocumentContent;
import com.valdatro.lsd.bklibrary.model.closed.messagecenter.SecureMessage;
import com.valdatro.lsd.bklibrary.model.closed.messagecenter.SecureMessageThread;
import com.valdatro.lsd.bklibrary.repository.open.Resource;
import com.valdatro.lsd.bklibrary.util.AppLogger;
import com.valdatro.lsd.bklibrary.views.DividerItemDecoration;

import java.io.IOException;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

/**
 * Displays the contents of a Secure Message thread.
 *
 */
public class MessageThreadFragment extends BaseNavFragment {

    private static final String TAG = MessageThreadFragment.class.getSimpleName();
    private BklibFragmentMessageThreadBinding binding;
    private MessageThreadAdapter adapter;
    private MessageThreadDetailViewModel viewModel;
    private SecureMessageThread thread;
    /**
     * A cancelled java.util.Timer cannot schedule again, so onResume builds a new one each time and
     * onPause cancels whichever instance is current.
     */
    private Timer refreshTimer = new Timer();

    /**
     * Requests a Secure Message Attachment and opens it with an intent.
     *
     * @param attachment attachment to open
     */
    private void downloadAttachment(SecureMessage.Attachment attachment) {
        // Each tap adds a new observer bound to the view lifecycle; openDocument handles every
        // result that it emits.
        viewModel.downloadAttachment(attachment)
                .observe(getViewLifecycleOwner(), this::openDocument);
    }

    /**
     * Resets the reply text, the stored attachment and the visible file row together, so the next
     * reply starts with no attachment.
     */
    private void clearReplyDraft() {
        binding.bklibMessageThreadReplyEdittext.setText(null);
        viewModel.getAttachmentConfig().clear();
        binding.selectedFileLayout.setVisibility(View.GONE);
    }

    private void showThreadMessages(List<SecureMessage> messages) {
        adapter.setMessages(messages);
        RecyclerView recyclerView = binding.bklibMessageThreadRecyclerview;
        recyclerView.setVisibility(View.VISIBLE);
        // Posting defers the scroll until the RecyclerView has processed the new list, then
        // scrolls smoothly to the first position.
        recyclerView.post(() -> recyclerView.smoothScrollToPosition(0));
    }

    private void openFilePicker() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, viewModel.getAllowedMimeTypes());
        // This request code has to match the one that onActivityResult checks, which defines the
        // same value on its own.
        final int RESULT_LOAD_IMAGE = 23;
        startActivityForResult(intent, RESULT_LOAD_IMAGE);
    }

    /**
     * Shows a dialog as feedback from user action.
     *
     * @param title   dialog title
     * @param message dialog message
     */
    private void showErrorDialog(String title, String message) {
        AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(getContext());
        builder.setHeading(title);
        builder.setType(AlertDialogFragment.DialogType.USER_ERROR);
        builder.setMessage(message);
        builder.addPrimaryButton(StringResources.bklib_ok, null);
        AlertDialogFragment dialog = builder.build();
        dialog.show(requireActivity().getSupportFragmentManager(), dialog.toString());
    }

    /**
     * Determine if the device has a handler that can open provided content.
     *
     * @param intent intent to check if handler available
     * @return true if handler available, false otherwise
     */
    private boolean canHandleIntent(Intent intent) {
        // resolveActivity returns null when no installed activity accepts the intent; starting
        // such an intent would throw.
        return intent.resolveActivity(requireContext().getPackageManager()) != null;
    }

    /**
     * Order of checks: a failed resource and a missing URL each end with the server-error dialog.
     * A URL with its own mime type, for example application/pdf, is offered through a chooser. If
     * no app handles that type, the same URI is retried as text/html, and if that also finds no
     * handler nothing is shown.
     */
    private void openDocument(Resource<DocumentContent> resource) {
        if (!resource.isSuccessful()) {
            showErrorDialog(
                    getString(StringResources.bklib_default_dialog_server_error_title_text),
                    getString(StringResources.bklib_default_dialog_server_error_message_text));
            return;
        }
        DocumentContent content = resource.getData();

        Intent documentIntent = new Intent(Intent.ACTION_VIEW);
        if (TextUtils.isEmpty(content.getDocumentURL())) {
            showErrorDialog(
                    getString(StringResources.bklib_default_dialog_server_error_title_text),
                    getString(StringResources.bklib_default_dialog_server_error_message_text));
            return;
        }

        final Uri uri = Uri.parse(content.getDocumentURL());
        documentIntent.setDataAndType(uri, content.getDocumentMimeType());
        if (canHandleIntent(documentIntent)) {
            Intent chooser = Intent.createChooser(
                    documentIntent, getString(StringResources.document_center_chooser));
            // The chooser is started with FLAG_ACTIVITY_NEW_TASK, so the viewer opens in its own
            // task.
            chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(chooser);
            return;
        }
        // If there is no native app available to handle file download/viewing,
        // attempt to treat as HTML document. This may allow it to open in a browser
        // window.
        documentIntent.setDataAndType(uri, "text/html");
        if (canHandleIntent(documentIntent)) {
            startActivity(documentIntent);
        }
    }

    private void onAttachmentClicked(SecureMessage.Attachment attachment) {
        AppLogger.logMessage(TAG, "on Attachment clicked");
        downloadAttachment(attachment);
    }

    /**
     * The value is ignored; any emission of getReplySent clears the draft.
     */
    private void onReplySent(Boolean isSent) {
        clearReplyDraft();
    }

    /**
     * Empty text is not sent. Each send also adds another observer of getReplySent for this view
     * lifecycle.
     */
    private void sendReply(EditText editText, View v) {
        if (editText.getText().toString().isEmpty()) {
            return;
        }
        viewModel.sendReply(editText.getText().toString());
        viewModel.getReplySent().observe(getViewLifecycleOwner(), this::onReplySent);
    }

    /**
     * Shows an error dialog for the given dialog message.
     *
     * @param dialogMessage dialog message object to extract displayable strings from
     */
    private void showDialogMessage(DialogMessage dialogMessage) {
        showErrorDialog(dialogMessage.getTitle(), dialogMessage.getMessage());
    }

    /**
     * While a reply is in flight, the progress bar is shown and the button is dimmed to 40% alpha
     * and made unclickable, which blocks a second send until sending turns false.
     */
    private void setReplyLoading(Boolean sending) {
        setVisibleOrGone(binding.bklibMessageThreadReplyButtonProgressBar, sending);
        binding.bklibMessageThreadReplyButton.setAlpha(sending ? 0.4f : 1);
        binding.bklibMessageThreadReplyButton.setClickable(!sending);
    }

    /**
     * Driven by getMimeConfigLoaded, and handed to setVisibleOrGone together with the attach
     * button.
     */
    private void setAttachLoading(Boolean isLoaded) {
        setVisibleOrGone(binding.btnAttach, isLoaded);
    }

    private void onAttachClicked(View v) {
        openFilePicker();
    }

    /**
     * Drops the chosen attachment without touching the reply text.
     */
    private void onRemoveFileClicked(View v) {
        viewModel.getAttachmentConfig().clear();
        binding.selectedFileLayout.setVisibility(View.GONE);
    }

    private void onNavigateUp(View v) {
        navController.navigateUp();
    }

    /**
     * Pull-to-refresh pushes the same thread id that the timer task pushes.
     */
    private void refreshThreads() {
        viewModel.updateThreadId(thread.getThreadId());
    }

    /**
     * Reads Uri metadata to fill in the attachment's name and size.
     *
     * @param uri Uri of attachment from which to read metadata
     */
    public void readFileMetadata(Uri uri) {
        // With a null cursor, or one with no rows, name and size stay as they were on the
        // attachment config; the cursor is closed in either case.
        Cursor cursor = requireContext().getContentResolver().query(uri, null, null, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            int displayIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            // A null display name is stored as "Unknown".
            String displayName = !cursor.isNull(displayIndex) ?
                    cursor.getString(displayIndex) : "Unknown";
            AppLogger.logErrorFormatted(TAG, "Display Name: " + displayName);

            viewModel.getAttachmentConfig().setAttachmentName(displayName);

            int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
            // A null size is stored as -1.
            int size = !cursor.isNull(sizeIndex) ? cursor.getInt(sizeIndex) : -1;
            AppLogger.logErrorFormatted(TAG, "Size: " + size);

            viewModel.getAttachmentConfig().setAttachmentSize(size);
        }
        if (cursor != null) {
            cursor.close();
        }
    }

    @Override
    public void onPause() {
        // Stops the periodic refresh while the fragment is not in the foreground; onResume starts
        // a new Timer.
        refreshTimer.cancel();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refresh the threads at a 5 minute interval
        refreshTimer = new Timer();
        // Zero delay, so every onResume refreshes at once and then every 300,000 ms. The task runs on
        // the Timer's own thread, not the main thread.
        refreshTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                viewModel.updateThreadId(thread.getThreadId());
            }
        }, 0, TimeUnit.MINUTES.toMillis(5));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results for the file picker's request code with RESULT_OK are handled; a cancelled
        // pick does nothing.
        final int RESULT_LOAD_IMAGE = 23;
        if (requestCode == RESULT_LOAD_IMAGE && resultCode == Activity.RESULT_OK) {
            // An OK result can still lack a data Uri, and that case is reported as a file that
            // could not be opened.
            if (data == null || data.getData() == null) {
                showErrorDialog(
                        getString(StringResources.message_center_could_not_open_file),
                        getString(StringResources.choose_another_file));
                return;
            }
            Uri uri = data.getData();

            ContentResolver cR = requireContext().getContentResolver();
            String mimeType = cR.getType(uri);
            AppLogger.logErrorFormatted(TAG, "mimeType: " + mimeType);
            // The resolved mime type is stored through setAttachmentPath before the metadata is
            // read.
            viewModel.getAttachmentConfig().setAttachmentPath(mimeType);

            readFileMetadata(uri);

            // Neither check takes an argument; they run after the mime type, name and size have
            // been stored on the attachment config. When a check fails, the stored values stay in
            // place and the file row is not shown.
            if (!viewModel.isAttachmentTypeAllowed()) {
                showErrorDialog(
                        getString(StringResources.file_type_not_allowed),
                        getString(StringResources.choose_another_file));
                return;
            }
            if (!viewModel.isAttachmentSizeAllowed()) {
                showErrorDialog(
                        getString(StringResources.file_type_larger_than,
                                viewModel.getMaxAttachmentSizeMb()),
                        getString(StringResources.choose_another_file));
                return;
            }
            try {
                // The text that MessageDraft.readUriText reads from the Uri is stored through
                // setAttachmentMimeType, and only then is the file row shown with the stored name.
                String attachmentFormatted = MessageDraft.readUriText(uri);

                viewModel.getAttachmentConfig().setAttachmentMimeType(attachmentFormatted);
                binding.selectedFileName.setText(viewModel.getAttachmentConfig().getAttachmentName());
                binding.selectedFileLayout.setVisibility(View.VISIBLE);

            } catch (IOException e) {
                e.printStackTrace();
                showErrorDialog(
                        getString(StringResources.message_center_could_not_open_file),
                        getString(StringResources.choose_another_file));
            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        binding = BklibFragmentMessageThreadBinding.inflate(inflater, container, false);

        // Scoped to this fragment, so the view model lives as long as the fragment and is shared
        // by every observer registered below.
        viewModel = new ViewModelProvider(this).get(MessageThreadDetailViewModel.class);

        // Objects.requireNonNull throws a NullPointerException if the fragment was started without
        // arguments; the thread must be present before the adapter and the refresh code use it.
        MessageThreadFragmentArgs args = MessageThreadFragmentArgs
                .fromBundle(Objects.requireNonNull(getArguments()));
        thread = args.getThread();

        // The adapter sends attachment taps back to this fragment, and it gets the thread before
        // any messages arrive.
        adapter = new MessageThreadAdapter(this::onAttachmentClicked);
        adapter.setThread(thread);

        RecyclerView recyclerView = binding.bklibMessageThreadRecyclerview;
        EditText editText = binding.bklibMessageThreadReplyEdittext;

        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.addItemDecoration(new ThreadItemDecoration(requireContext()));
        recyclerView.setAdapter(adapter);
        binding.bklibMessageThreadReplyButton.setOnClickListener(
                (v) -> sendReply(editText, v)
        );

        // Every observer is tied to the view lifecycle, so it stops when the view is destroyed and
        // is added again by the next onCreateView.
        viewModel.getErrorDialogMessage().observe(getViewLifecycleOwner(), this::showDialogMessage);

        LifecycleOwner owner = getViewLifecycleOwner();
        viewModel.getMessages().observe(owner, this::showThreadMessages);
        viewModel.getLoading().observe(owner, binding.bklibMessageThreadRefreshLayout::setRefreshing);
        viewModel.sending.observe(owner, this::setReplyLoading);

        viewModel.getMimeConfigLoaded().observe(owner, this::setAttachLoading);
        binding.btnAttach.setOnClickListener(this::onAttachClicked);
        binding.removeFileBtn.setOnClickListener(this::onRemoveFileClicked);

        binding.bklibToolbar.setNavigationOnClickListener(this::onNavigateUp);

        binding.bklibMessageThreadRefreshLayout.setOnRefreshListener(this::refreshThreads);
        binding.bklibMessageThreadRefreshLayout.setColorSchemeResources(
                ColorResources.bkColorBrandPrimary
        );

        return binding.getRoot();
    }

    /**
     * Draws a divider only under rows whose view type is VIEW_TYPE_MESSAGE; other row types get
     * none.
     */
    private class ThreadItemDecoration extends DividerItemDecoration {
        ThreadItemDecoration(Context context) {
            super(context, 0, 0);
        }

        @Override
        protected boolean shouldDrawDivider(View view, RecyclerView parent) {
            int adapterPosition = parent.getChildAdapterPosition(view);
            return adapter.getItemViewType(adapterPosition) == MessageThreadAdapter.VIEW_TYPE_MESSAGE;
        }
    }
}
