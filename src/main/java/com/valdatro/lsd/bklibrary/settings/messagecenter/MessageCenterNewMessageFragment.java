/*
 * Composes and sends a new secure message. Subject and body edits are mirrored into a
 * fragment-scoped NewMessageViewModel by text watchers, the category comes from a popup built from
 * its categoryNames, and an optional attachment is picked with the system document picker, checked
 * for type and size, then read as text into the draft. The send item calls viewModel.send(); the
 * sending and sendResult LiveData then toggle the loading view and either refresh the
 * activity-scoped MessageThreadViewModel and navigate up, or show an error. onCreateView only
 * inflates the layout; all wiring waits for onActivityCreated, where both view models are obtained
 * first.
 */
package com.valdatro.lsd.bklibrary.settings.messagecenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import com.valdatro.lsd.bklibrary.ColorResources;
import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.DrawableResourceIds;
import com.valdatro.lsd.bklibrary.MenuResourceIds;
import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.databinding.BklibFragmentMessageCenterNewMessageBinding;
import com.valdatro.lsd.bklibrary.dialog.AlertDialogFragment;
import com.valdatro.lsd.bklibrary.main.BaseNavFragment;
import com.valdatro.lsd.bklibrary.util.AppLogger;

import java.io.IOException;
import java.util.List;

public class MessageCenterNewMessageFragment extends BaseNavFragment {
    /**
     * Request code that onActivityResult matches to recognise the picker's answer; results
     * carrying any other code are ignored here.
     */
    private static final int ATTACHMENT_PICKER_CODE = 23;

    private BklibFragmentMessageCenterNewMessageBinding binding;
    private NewMessageViewModel viewModel;
    /**
     * The same activity-scoped instance that the thread list uses, so refreshing it here updates
     * that list.
     */
    private MessageThreadViewModel sharedViewModel;

    /**
     * Created in setupCategoryMenu; its items are rebuilt each time categoryNames emits.
     */
    private PopupMenu categoryMenu;

    /**
     * Returns false for anything but the send item, so the toolbar treats that click as unhandled.
     */
    private boolean onSendMenuItemClicked(@NonNull MenuItem item) {
        if (item.getItemId() == BklibResourceIds.bklib_action_send) {
            viewModel.send();
            return true;
        }
        return false;
    }

    private void onNavigationBackClicked(View view) {
        confirmDiscard();
    }

    /**
     * TextUtils.isEmpty counts null as empty, so an untouched draft leaves at once. Text in either
     * field asks for confirmation first, and cancelling keeps the user on this screen.
     */
    private void confirmDiscard() {
        boolean messageEmpty = TextUtils.isEmpty(viewModel.getMessageText());
        boolean subjectEmpty = TextUtils.isEmpty(viewModel.getSubjectText());
        if (subjectEmpty && messageEmpty) {
            navController.navigateUp();
        } else {
            new AlertDialogFragment.Builder(requireContext())
                    .setHeading(StringResources.bklib_message_center_discard_message_dialog_text)
                    .addPrimaryButton(StringResources.bklib_message_center_discard_message_primary, this::onDiscardConfirmed)
                    .addSecondaryButton(StringResources.bklib_cancel, null)
                    .setIconResOverride(DrawableResourceIds.bklib_ico_modal_warn)
                    .show();
        }
    }

    private void onDiscardConfirmed(View view) {
        navController.navigateUp();
    }
    /**
     * Leaves only onTextChanged abstract, so the anonymous watchers in setupTextListeners
     * implement just that method.
     */
    private abstract static class SimpleTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }

    }

    private void setupToolbar() {
        Toolbar toolbar = binding.bklibToolbar;
        toolbar.inflateMenu(MenuResourceIds.bklib_menu_new_message);
        toolbar.setNavigationOnClickListener(this::onNavigationBackClicked);
        toolbar.setOnMenuItemClickListener(this::onSendMenuItemClicked);
    }

    /**
     * While a send is in flight the send item is hidden, so it cannot be tapped again until
     * sending turns false.
     */
    private void setLoading(Boolean loading) {
        setVisibleOrGone(binding.bklibLoadingView, loading);
        binding.bklibToolbar.getMenu().findItem(BklibResourceIds.bklib_action_send).setVisible(!loading);
    }

    /**
     * null is the state before any result. TRUE refreshes the shared thread list so the list
     * screen shows the new thread, then leaves. FALSE shows a server error whose OK button also
     * leaves, dropping the draft.
     */
    private void onSendResult(Boolean success) {
        if (success == null) {
            // nothing to handle yet
        } else if (Boolean.TRUE.equals(success)) {
            sharedViewModel.refreshThreads();
            navController.navigateUp();
        } else {
            AlertDialogFragment errorDialog = new AlertDialogFragment.Builder(requireContext())
                    .setType(AlertDialogFragment.DialogType.APP_ERROR)
                    .setHeading(StringResources.bklib_default_dialog_server_error_title_text)
                    .setMessage(StringResources.bklib_default_dialog_server_error_message_text)
                    .addPrimaryButton(StringResources.bklib_ok, this::onErrorDialogOk)
                    .build();
            errorDialog.show();
        }
    }

    private void onErrorDialogOk(View view) {
        navController.navigateUp();
    }

    /**
     * The draft's view model is scoped to this fragment. The thread view model comes from
     * requireActivity() so it shares the list screen's instance.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(NewMessageViewModel.class);
        sharedViewModel = new ViewModelProvider(requireActivity()).get(MessageThreadViewModel.class);
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();

        // Both view models must be assigned before these setup calls, which observe them or write
        // to them.
        setupToolbar();
        observeFieldErrors();
        setupCategoryMenu();
        setupTextListeners();
        viewModel.sending.observe(lifecycleOwner, this::setLoading);
        viewModel.sendResult.observe(lifecycleOwner, this::onSendResult);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BklibFragmentMessageCenterNewMessageBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    private void showCategoryMenu(View view) {
        categoryMenu.show();
    }

    /**
     * populateCategoryMenu gives every item id 0 and its list index as order, so the order is what
     * identifies the category. With names [A, B, C], picking B calls selectCategory(1) and shows B
     * in the link.
     */
    private boolean onCategorySelected(MenuItem menuItem) {
        viewModel.selectCategory(menuItem.getOrder());
        binding.bklibMessageCenterNewMessageCategoryLink.setText(menuItem.getTitle());
        return true;
    }

    private void setupCategoryMenu() {
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        TextView categoryLink = binding.bklibMessageCenterNewMessageCategoryLink;
        Context context = requireContext();
        this.categoryMenu = new PopupMenu(context, categoryLink);
        categoryLink.setOnClickListener(this::showCategoryMenu);
        categoryMenu.setOnMenuItemClickListener(this::onCategorySelected);
        viewModel.categoryNames.observe(lifecycleOwner, this::populateCategoryMenu);
    }

    /**
     * Clears first, so a later emission replaces the items instead of appending to them.
     */
    private void populateCategoryMenu(List<String> names) {
        Menu menu = this.categoryMenu.getMenu();
        menu.clear();
        for (int i = 0; i < names.size(); i++) {
            CharSequence name = names.get(i);
            menu.add(0, 0, i, name);
        }
    }

    private void observeFieldErrors() {
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        viewModel.categoryInvalid.observe(lifecycleOwner, this::updateCategoryError);
        viewModel.subjectInvalid.observe(lifecycleOwner, this::updateSubjectError);
        viewModel.messageInvalid.observe(lifecycleOwner, this::updateMessageError);
    }

    /**
     * The category error recolors the link text itself, while the subject and message errors below
     * recolor only the field hints.
     */
    private void updateCategoryError(Boolean hasError) {
        setVisibleOrGone(binding.bklibMessageCenterNewMessageCategoryError, hasError);
        Resources resources = getResources();
        int colorId = hasError ? ColorResources.bklibError : ColorResources.bklibTextPrimary;
        int color = resources.getColor(colorId);
        binding.bklibMessageCenterNewMessageCategoryLink.setTextColor(color);
    }

    private void updateSubjectError(Boolean hasError) {
        setVisibleOrGone(binding.bklibMessageCenterNewMessageSubjectError, hasError);
        Resources resources = getResources();
        int colorId = hasError ? ColorResources.bklibError : ColorResources.bklibTextHint;
        int color = resources.getColor(colorId);
        binding.bklibMessageCenterNewMessageSubjectEdittext.setHintTextColor(color);
    }

    private void updateMessageError(Boolean hasError) {
        setVisibleOrGone(binding.bklibMessageCenterNewMessageMessageError, hasError);
        Resources resources = getResources();
        int colorId = hasError ? ColorResources.bklibError : ColorResources.bklibTextHint;
        int color = resources.getColor(colorId);
        binding.bklibMessageCenterNewMessageMessageEdittext.setHintTextColor(color);
    }

    /**
     * Each change pushes the field's whole current text, so the view model holds the latest
     * content of both fields.
     */
    private void setupTextListeners() {
        EditText subjectEdittext = binding.bklibMessageCenterNewMessageSubjectEdittext;
        subjectEdittext.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                viewModel.setSubject(s.toString());
            }
        });
        EditText messageEdittext = binding.bklibMessageCenterNewMessageMessageEdittext;
        messageEdittext.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                viewModel.setMessage(s.toString());
            }
        });
        viewModel.getAttachmentsEnabled().observe(getViewLifecycleOwner(), this::setAttachmentVisible);
        binding.addAttachmentLayout.setOnClickListener(this::onAttachClicked);
        binding.removeFileBtn.setOnClickListener(this::onRemoveFileClicked);
    }

    private void onAttachClicked(View view) {
        openFilePicker();
    }

    /**
     * Hides the chosen-file row and empties the draft attachment; the add-attachment control's
     * visibility is left to the attachmentsEnabled observer.
     */
    private void onRemoveFileClicked(View view) {
        binding.selectedFileLayout.setVisibility(View.GONE);
        viewModel.getAttachment().clear();
    }

    private void openFilePicker() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        String[] mimeTypes = viewModel.getAllowedMimeTypes();
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        startActivityForResult(intent, ATTACHMENT_PICKER_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result with another request code, does nothing here.
        if (requestCode == ATTACHMENT_PICKER_CODE && resultCode == Activity.RESULT_OK) {
            if (null == data || null == data.getData()) {
                showErrorDialog(getString(StringResources.message_center_could_not_open_file), getString(StringResources.choose_another_file));
            } else {
                Uri uri = data.getData();
                String mimeType = requireContext().getContentResolver().getType(uri);
                AppLogger.logErrorFormatted("MessageCenterNewMessage", "mimeType: " + mimeType);
                // The type, then the name and size through loadFileInfo, are stored on the draft
                // before the type and size checks below run.
                viewModel.getAttachment().setAttachmentMimeType(mimeType);
                loadFileInfo(uri);
                if (viewModel.isAttachmentTypeAllowed()) {
                    if (viewModel.isAttachmentSizeValid()) {
                        try {
                            // The file is read only after both checks pass; a read failure reports
                            // the same could-not-open error as a missing URI.
                            String content = MessageDraft.readUriText(uri);
                            viewModel.getAttachment().setAttachmentData(content);
                            binding.selectedFileName.setText(viewModel.getAttachment().getAttachmentName());
                            binding.selectedFileLayout.setVisibility(View.VISIBLE);
                        } catch (IOException exception) {
                            exception.printStackTrace();
                            showErrorDialog(getString(StringResources.message_center_could_not_open_file), getString(StringResources.choose_another_file));
                        }
                    } else {
                        // The size message is formatted with the view model's size limit.
                        showErrorDialog(getString(StringResources.file_type_larger_than, viewModel.getAttachmentSizeLimit()), getString(StringResources.choose_another_file));
                    }
                } else {
                    showErrorDialog(getString(StringResources.file_type_not_allowed), getString(StringResources.choose_another_file));
                }
            }
        }
    }

    /**
     * Shown through the activity's support fragment manager and tagged with the dialog's toString
     * value.
     */
    private void showErrorDialog(String errorMessage, String resolution) {
        AlertDialogFragment errorDialog = new AlertDialogFragment.Builder(getContext())
                .setHeading(errorMessage)
                .setType(AlertDialogFragment.DialogType.USER_ERROR)
                .setMessage(resolution)
                .addPrimaryButton(StringResources.bklib_ok, null)
                .build();
        errorDialog.show(requireActivity().getSupportFragmentManager(), errorDialog.toString());
    }

    /**
     * Reads only the first row of the provider's answer. A null display name becomes "Unknown" and
     * a null size becomes -1. If the cursor is null or empty, the draft's name and size keep their
     * previous values. Any non-null cursor is closed, whether or not it had a row.
     */
    public void loadFileInfo(@NonNull Uri uri) {
        Context context = requireContext();
        Cursor returnCursor = context.getContentResolver().query(uri, null, null, null, null, null);
        if (returnCursor != null && returnCursor.moveToFirst()) {
            int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            String name = !returnCursor.isNull(nameIndex) ? returnCursor.getString(nameIndex) : "Unknown";
            AppLogger.logErrorFormatted("MessageCenterNewMessage", "Display Name: " + name);
            viewModel.getAttachment().setAttachmentName(name);
            int sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE);
            int size = !returnCursor.isNull(sizeIndex) ? returnCursor.getInt(sizeIndex) : -1;
            AppLogger.logErrorFormatted("MessageCenterNewMessage", "Size: " + size);
            viewModel.getAttachment().setAttachmentSize(size);
        }

        if (returnCursor != null) {
            returnCursor.close();
        }
    }

    @Override
    protected void setVisibleOrGone(View view, Boolean visible) {
        view.setVisibility(visible.equals(Boolean.TRUE) ? View.VISIBLE : View.INVISIBLE);
    }

    private void setAttachmentVisible(Boolean visible) {
        setVisibleOrGone(binding.addAttachmentLayout, visible);
    }
}
