/*
 * Lists the documents of one category and opens a selected document with an app the user picks.
 * The view model comes from the parent fragment, so it is shared with other fragments scoped to
 * that parent, and the category from the navigation arguments is stored in it. A selection runs in
 * stages through the view model: fetchDocumentContent publishes a content event, requestDownload
 * shows the loading overlay and calls downloadDocument, and the downloaded event is written to the
 * app's files directory and offered to other apps through a FileProvider URI. Any failure in that
 * last stage ends in a server error dialog.
 */
package com.valdatro.lsd.bklibrary.settings.documentcenter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.databinding.BklibFragmentListDocumentsBinding;
import com.valdatro.lsd.bklibrary.dialog.AlertDialogFragment.Builder;
import com.valdatro.lsd.bklibrary.dialog.AlertDialogFragment.DialogType;
import com.valdatro.lsd.bklibrary.livedata.event.Event;
import com.valdatro.lsd.bklibrary.main.BaseNavFragment;
import com.valdatro.lsd.bklibrary.model.closed.documentcenter.Document;
import com.valdatro.lsd.bklibrary.model.closed.documentcenter.DocumentCategory;
import com.valdatro.lsd.bklibrary.model.closed.documentcenter.DocumentContent;
import com.valdatro.lsd.bklibrary.model.closed.documentcenter.DocumentDownloadedContent;
import com.valdatro.lsd.bklibrary.util.AppLogger;
import com.valdatro.lsd.bklibrary.util.GeneralUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class DocumentListFragment extends BaseNavFragment {

    private BklibFragmentListDocumentsBinding binding;
    private DocumentCenterViewModel viewModel;

    //viewModel.getDownloadedContent observer method. Opens content not yet handled
    private void onDocumentDownloaded(Event event) {
        // Skipping handled events keeps a value that LiveData redelivers to a new observer, such
        // as after the view is recreated, from opening the file a second time.
        if (event == null || event.isHandled()) {
            return;
        }

        DocumentDownloadedContent downloaded = (DocumentDownloadedContent) event.getContentIfNotHandled();
        openDownloadedContent(downloaded);
    }

    //viewModel.getDocumentContent observer method. Downloads content not yet handled
    private void onDocumentContentLoaded(Event eventDocContent) {
        if (eventDocContent == null || eventDocContent.isHandled()) {
            return;
        }

        requestDownload((DocumentContent) eventDocContent.getContentIfNotHandled());
    }

    //RecyclerView.Adapter callback. Document selected in RecyclerView. Trigger get DocumentContent
    private void onDocumentSelected(Document document) {
        viewModel.fetchDocumentContent(document);
    }

    private void onToolbarBackClick(View view) {
        navController.navigateUp();
    }

    //viewModel.getLoading.observer method. Set loading overlay visible when loading
    private void setLoadingVisible(Boolean visible) {
        setVisibleOrGone(binding.bklibLoadingOverlay, visible);
    }

    //viewModel.getDataError() observer method
    private void updateDocumentList(List<Document> documents, Boolean inSearch) {
        // Uses the failed loans held at this moment; showDocuments only registers this observer
        // when that value is non-null.
        setupAdapter(documents, viewModel.getFailedLoans().getValue(), inSearch);
    }

    //viewModel.getFilteredDocuments() observer method
    private void showDocuments(List<Document> documents) {
        if (documents == null) {
            return;
        }

        // Any non-null list, even an empty one, hides the overlay; a null list returns above and
        // leaves it as it was.
        setVisibleOrGone(binding.bklibLoadingOverlay, false);

        if (documents.size() == 0) {
            binding.bklibDocumentCenterEmptyView.setVisibility(View.VISIBLE);
            binding.listDocumentsRc.setVisibility(View.GONE);
        } else {
            binding.bklibDocumentCenterEmptyView.setVisibility(View.GONE);
            binding.listDocumentsRc.setVisibility(View.VISIBLE);
        }

        // The adapter is only built inside this observer, so the list gets rows once failed loans
        // are available; each dataError value rebuilds it, with inSearch deciding whether rows are
        // clickable.
        if (viewModel.getFailedLoans().getValue() != null) {
            viewModel.getDataError().observe(getViewLifecycleOwner(), inSearch -> updateDocumentList(documents, inSearch));
        }
    }

    //Saves the downloaded content and offers apps to open it; shows an error otherwise
    private void openDownloadedContent(DocumentDownloadedContent docDl) {
        setVisibleOrGone(binding.bklibLoadingOverlay, false);

        // A null download, a failed save or no app able to handle the chooser all fall through to
        // showServerError.
        if (docDl != null) {
            File downloadedFile = saveToFile(docDl);
            if (downloadedFile != null) {
                // FileProvider.getUriForFile needs a provider declared under this authority, the
                // app package name plus ".provider", whose paths cover the files directory, or it
                // throws.
                String providerName = GeneralUtils.getAppPackageName(requireContext()) + ".provider";
                Uri contentUri = FileProvider.getUriForFile(requireContext(),
                        providerName, downloadedFile);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(contentUri, docDl.getDocumentContent().getDocumentMimeType());
                // The grant lets the chosen app read the content URI without any access to the
                // app's private storage.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                Intent chooserIntent = Intent.createChooser(intent, "Open with");
                try {
                    startActivity(chooserIntent);
                    return;
                } catch (ActivityNotFoundException ex) {
                    AppLogger.logFormatted("[DocumentListFragment] [%s]", ex.getMessage());
                }
            }
        }
        showServerError();
    }

    private String buildFileName(DocumentContent docInfo) {
        MimeTypeMap mtm = MimeTypeMap.getSingleton();
        // Example: a document named "statement" with type "application/pdf" gives "statement.pdf";
        // a type MimeTypeMap does not know gives a null extension, which string concatenation
        // writes as "null".
        String extension = mtm.getExtensionFromMimeType(docInfo.getDocumentMimeType());
        return docInfo.getDocumentName() + "." + extension;
    }

    //Valid document received. Show loading overlay and trigger download
    private void requestDownload(DocumentContent docInfo) {
        setVisibleOrGone(binding.bklibLoadingOverlay, true);
        viewModel.downloadDocument(docInfo);
    }

    private File saveToFile(DocumentDownloadedContent docDl) {
        try {
            File filesDir = getContext().getFilesDir();
            File outputFile = new File(filesDir + File.separator
                    + buildFileName(docDl.getDocumentContent()));
            // Rejects names that resolve outside the files directory; for example a name of "../x"
            // resolves into the directory's parent, so null is returned and nothing is written.
            if (!outputFile.getCanonicalPath().startsWith(
                    filesDir.getCanonicalPath() + File.separator)) {
                return null;
            }
            InputStream input = null;
            OutputStream output = null;
            try {
                // Copies the response body in 4096-byte chunks until read returns -1, then
                // flushes; the finally block closes both streams even if the copy throws.
                byte[] buffer = new byte[4096];

                docDl.getResponseBody().contentType();
                input = docDl.getResponseBody().byteStream();
                output = new FileOutputStream(outputFile);

                while (true) {
                    int readBytes = input.read(buffer);
                    if (readBytes == -1) {
                        output.flush();
                        break;
                    }
                    output.write(buffer, 0, readBytes);
                }
            } finally {
                if (input != null) {
                    input.close();
                }
                if (output != null) {
                    output.close();
                }
            }
            return outputFile;
        } catch (IOException e) {
        }

        // An IOException from any step ends here with null, which openDownloadedContent reports as
        // a server error.
        return null;
    }

    /**
     * @param inSearch if inSearch is not true, click is disabled
     */
    private void setupAdapter(List<Document> documents, List<String> failedLoans, Boolean inSearch) {
        DocumentListAdapter adapter = new DocumentListAdapter(documents, failedLoans,
                Boolean.TRUE.equals(inSearch) ? (document -> onDocumentSelected(document)) : null);
        binding.listDocumentsRc.setAdapter(adapter);
    }

    //Update Toolbar title with selected Category
    private void setToolbarTitle(DocumentCategory category) {
        String categoryString = getString(category.getStringRes());
        String titleText = getString(StringResources.document_center_list_title, categoryString);
        binding.bklibDocumentCenterToolbar.setTitle(titleText);
    }

    private void showServerError() {
        Builder builder = new Builder(requireContext());
        builder.setType(DialogType.APP_ERROR);
        builder.setHeading(StringResources.bklib_default_dialog_server_error_title_text);
        builder.setMessage(StringResources.bklib_default_dialog_server_error_message_text);
        builder.addPrimaryButton(StringResources.bklib_close, null);
        builder.build().show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                                   ViewGroup container,
                                   Bundle savedInstanceState) {
        binding = BklibFragmentListDocumentsBinding.inflate(inflater, container, false);
        // requireParentFragment throws if this fragment has no parent fragment.
        viewModel = new ViewModelProvider(requireParentFragment()).get(DocumentCenterViewModel.class);

        DocumentCategory category;
        // Without arguments no category is selected and the toolbar title is not set.
        if (getArguments() != null) {
            category = DocumentListFragmentArgs.fromBundle(getArguments()).getDocumentCategory();
            viewModel.setSelectedCategory(category);
            setToolbarTitle(category);
        }
        binding.listDocumentsRc.setHasFixedSize(true);
        binding.listDocumentsRc.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.bklibDocumentCenterToolbar.setNavigationOnClickListener(view -> onToolbarBackClick(view));

        viewModel.getLoading().observe(getViewLifecycleOwner(), loading -> setLoadingVisible(loading));
        viewModel.getFilteredDocuments().observe(getViewLifecycleOwner(), documents -> showDocuments(documents));
        viewModel.getDocumentContent().observe(getViewLifecycleOwner(), docInfo -> onDocumentContentLoaded(docInfo));
        viewModel.getDownloadedContent().observe(getViewLifecycleOwner(), docDl -> onDocumentDownloaded(docDl));
        return binding.getRoot();
    }
}
