/*
 * Lists document categories with per-category counts, plus loading, error and update-preference
 * states, all driven by a DocumentCenterViewModel obtained through the parent fragment.
 * onCreateView builds the binding, gets the model, sets up the list and registers observers on the
 * view lifecycle. onActivityCreated then asks the model to load documents. A change to either the
 * categories or the counts rebuilds the whole adapter from the current values of both, and
 * clicking a category or the update-preferences button navigates through navController.
 */
package com.valdatro.lsd.bklibrary.settings.documentcenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.databinding.BklibFragmentDocumentCenterCategoryBinding;
import com.valdatro.lsd.bklibrary.main.BaseNavFragment;
import com.valdatro.lsd.bklibrary.model.closed.documentcenter.DocumentCategory;
import com.valdatro.lsd.bklibrary.views.DividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DocumentCenterCategoryFragment extends BaseNavFragment {

    private DocumentCenterViewModel viewModel;
    private BklibFragmentDocumentCenterCategoryBinding binding;

    private void onToolbarNavigationClick(View view) {
        navController.navigateUp();
    }

    /**
     * The emitted list is not used; bindDocumentAdapter reads both current values from the model.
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
     * Any non-null list, even an empty one, shows the alert, and null hides it.
     */
    private void showLoadError(ArrayList failedLoans){
        if(failedLoans != null) {
            binding.alertLayout.setVisibility(View.VISIBLE);
            binding.bklibTextview.setText(getString(StringResources.bklib_document_center_error_loading));
        } else {
            binding.alertLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the alert only for a non-null false value; both true and null hide it. This method and
     * showLoadError both set alertLayout, so the one called last decides its visibility.
     */
    private void showErrorState(Boolean noDocuments){
        if (noDocuments != null && !noDocuments) {
            binding.alertLayout.setVisibility(View.VISIBLE);
            binding.bklibTextview.setText(getString(StringResources.bklib_document_center_error_loading));
        } else {
            binding.alertLayout.setVisibility(View.GONE);
        }
    }

    private void showUpdatePrefButton(Boolean dataReady){
        // Boolean.TRUE.equals treats null as false, so the container stays hidden until dataReady
        // emits true.
        if(Boolean.TRUE.equals(dataReady)){
            binding.updateDeliveryPrefContainer.setVisibility(View.VISIBLE);
        } else {
            binding.updateDeliveryPrefContainer.setVisibility(View.GONE);
        }
    }

    private void onUpdateDeliveryPrefClick(View view){
        navController.navigate(DocumentCenterCategoryFragmentDirections.actionDocumentCategoryToDocumentDeliveryList());
    }

    private void onDocumentClick(DocumentCategory category){
        navController.navigate(DocumentCenterCategoryFragmentDirections.actionDocumentCategoryToDocumentCenterList(category));
    }

    private void bindDocumentAdapter(){
        // The check is on the LiveData objects themselves; their getValue() results are passed to
        // the adapter as they are.
        if(viewModel.getCategories() != null && viewModel.getDocumentCounts() != null) {
            DocumentCategoryAdapter adapter = new DocumentCategoryAdapter((List) viewModel.getCategories().getValue(),
                    (HashMap) viewModel.getDocumentCounts().getValue(), this::onDocumentClick);
            binding.listDocumentsRc.setAdapter(adapter);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so all observers are registered before loading starts.
        viewModel.loadDocuments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BklibFragmentDocumentCenterCategoryBinding.inflate(inflater, container, false);
        View view = binding.getRoot();

        // This model is not obtained from this fragment but from the object returned by
        // requireParentFragment(), so its data can outlive this view.
        viewModel = new ViewModelProvider(requireParentFragment()).get(DocumentCenterViewModel.class);

        // init recycler
        binding.listDocumentsRc.setHasFixedSize(true);
        binding.listDocumentsRc.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Each onCreateView makes a new binding and RecyclerView, so this decoration is added once
        // per list.
        binding.listDocumentsRc.addItemDecoration(new DividerItemDecoration(requireContext()));

        // bind toolbar events
        binding.bklibDocumentCenterToolbar.setNavigationOnClickListener(this::onToolbarNavigationClick);

        // Each observer is registered against getViewLifecycleOwner() rather than the fragment itself.
        viewModel.getCategories().observe(getViewLifecycleOwner(), this::onDocumentsChanged);
        // Categories and counts each trigger a full rebuild, so the adapter can be created twice
        // when both values arrive.
        viewModel.getDocumentCounts().observe(getViewLifecycleOwner(), this::onDeliveryPrefsChanged);
        viewModel.getLoading().observe(getViewLifecycleOwner(), this::showLoading);
        viewModel.getFailedLoans().observe(getViewLifecycleOwner(), this::showLoadError);
        viewModel.getNoDocuments().observe(getViewLifecycleOwner(), this::showErrorState);
        viewModel.getDataReady().observe(getViewLifecycleOwner(), this::showUpdatePrefButton);

        binding.updateDeliveryPrefBtn.setOnClickListener(this::onUpdateDeliveryPrefClick);

        return view;
    }
}
