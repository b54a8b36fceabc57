package com.valdatro.lsd.bklibrary.settings.documentcenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.b0;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.databinding.BklibFragmentDocumentCenterCategoryBinding;
import com.valdatro.lsd.bklibrary.main.BaseNavFragment;
import com.valdatro.lsd.bklibrary.model.closed.documentcenter.DocumentCategory;
import com.valdatro.lsd.bklibrary.views.DividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Lists document categories with per-category counts. It also shows loading, error and "update
 * delivery preferences" states.
 */
public class DocumentCenterCategoryFragment extends BaseNavFragment {

    private DocumentCenterViewModel viewModel;
    private BklibFragmentDocumentCenterCategoryBinding binding;

    private void onToolbarNavigationClick(View view) {
        navController.t();
    }

    /**
     * Categories and counts each rebuild the whole adapter, so the list always pairs the latest
     * value of both.
     */
    private void onDocumentsChanged(List documents) {
        bindDocumentAdapter();
    }

    private void onDeliveryPrefsChanged(HashMap prefs) {
        bindDocumentAdapter();
    }

    private void showLoading(Boolean isLoading){
        if(isLoading != null){
            setVisibleOrGone(binding.loadingProgress, isLoading);
        }
    }

    /**
     * Any non-null list shows the alert, including an empty one. Only null hides it.
     */
    private void showLoadError(ArrayList failedLoans){
        if(failedLoans != null) {
            binding.alertLayout.setVisibility(View.VISIBLE);
            binding.bklibTextview.setText(V(StringResources.bklib_document_center_error_loading));
        } else {
            binding.alertLayout.setVisibility(View.GONE);
        }
    }

    /**
     * This shares alertLayout and its text with showLoadError, so whichever observer fires last
     * decides whether the alert is visible.
     */
    private void showErrorState(Boolean noDocuments){
        if (noDocuments != null && !noDocuments) {
            binding.alertLayout.setVisibility(View.VISIBLE);
            binding.bklibTextview.setText(V(StringResources.bklib_document_center_error_loading));
        } else {
            binding.alertLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Both null and false hide the button. It appears only on an explicit true.
     */
    private void showUpdatePrefButton(Boolean dataReady){
        if(Boolean.TRUE.equals(dataReady)){
            binding.updateDeliveryPrefContainer.setVisibility(View.VISIBLE);
        } else {
            binding.updateDeliveryPrefContainer.setVisibility(View.GONE);
        }
    }

    private void onUpdateDeliveryPrefClick(View view){
        navController.r(DocumentCenterCategoryFragmentDirections.actionDocumentCategoryToDocumentDeliveryList());
    }

    private void onDocumentClick(DocumentCategory category){
        navController.r(DocumentCenterCategoryFragmentDirections.actionDocumentCategoryToDocumentCenterList(category));
    }

    /**
     * The current values of both live data objects are read together. Nothing is bound until both
     * holders exist.
     */
    private void bindDocumentAdapter(){
        if(viewModel.getCategories() != null && viewModel.getDocumentCounts() != null) {
            DocumentCategoryAdapter adapter = new DocumentCategoryAdapter((List) viewModel.getCategories().d(),
                    (HashMap) viewModel.getDocumentCounts().d(), this::onDocumentClick);
            binding.listDocumentsRc.setAdapter(adapter);
        }
    }

    @Override
    public void o0(Bundle savedInstanceState) {
        super.o0(savedInstanceState);
        viewModel.loadCategories();
    }

    @Override
    public View y0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BklibFragmentDocumentCenterCategoryBinding.inflate(inflater, container, false);
        View view = binding.getRoot();

        // This model is not obtained from this fragment but from the object returned by v1(), so
        // its data can outlive this view.
        viewModel = new b0(v1()).a(DocumentCenterViewModel.class);

        // init recycler
        binding.listDocumentsRc.setHasFixedSize(true);
        binding.listDocumentsRc.setLayoutManager(new LinearLayoutManager(u1()));
        binding.listDocumentsRc.addItemDecoration(new DividerItemDecoration(u1()));

        // bind toolbar events
        binding.bklibDocumentCenterToolbar.setNavigationOnClickListener(this::onToolbarNavigationClick);

        // Each observer is registered against b0() rather than the fragment itself.
        viewModel.getCategories().g(b0(), this::onDocumentsChanged);
        viewModel.getDocumentCounts().g(b0(), this::onDeliveryPrefsChanged);
        viewModel.getLoading().g(b0(), this::showLoading);
        viewModel.getFailedLoans().g(b0(), this::showLoadError);
        viewModel.getNoDocuments().g(b0(), this::showErrorState);
        viewModel.getDataReady().g(b0(), this::showUpdatePrefButton);

        binding.updateDeliveryPrefBtn.setOnClickListener(this::onUpdateDeliveryPrefClick);

        return view;
    }
}
