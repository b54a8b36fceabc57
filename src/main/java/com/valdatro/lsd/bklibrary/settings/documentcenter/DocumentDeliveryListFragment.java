/*
 * Lists per-loan document delivery preferences from a DocumentDeliverySettingsViewModel scoped to
 * this fragment, with a loading indicator and navigation to an update screen for a tapped item.
 * onCreateView sets up the toolbar, the list and two observers on the view lifecycle. onResume
 * reloads the preferences each time the fragment resumes, so coming back from the update screen
 * fetches the list again. Each emitted list rebuilds the adapter from the model's current value.
 */
package com.valdatro.lsd.bklibrary.settings.documentcenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.databinding.DocumentDeliveryListFragmentBinding;
import com.valdatro.lsd.bklibrary.main.BaseNavFragment;
import com.valdatro.lsd.bklibrary.model.closed.documentcenter.DocumentDeliveryListItem;
import com.valdatro.lsd.bklibrary.views.DividerItemDecoration;

import java.util.List;

public class DocumentDeliveryListFragment extends BaseNavFragment {

    private DocumentDeliverySettingsViewModel viewModel;
    private DocumentDeliveryListFragmentBinding binding;

    private void onNavigationClick(View view) {
        navController.navigateUp();
    }

    private void showLoading(Boolean isLoading) {
        if (isLoading != null) {
            setVisibleOrGone(binding.loadingProgress, isLoading);
        }
    }

    /**
     * The emitted list is not used; bindAdapter reads getValue(), which holds this same list
     * during the callback.
     */
    private void onPrefsChanged(List items) {
        bindAdapter();
    }

    private void onDeliveryItemClick(DocumentDeliveryListItem deliveryListItem) {
        // The tapped item goes to the update screen as its navigation argument.
        navController.navigate(DocumentDeliveryListFragmentDirections.actionDocumentDeliveryListToDocumentDeliveryUpdate(deliveryListItem));
    }

    private void bindAdapter() {
        DocumentDeliveryListAdapter perLoanAdapter = new DocumentDeliveryListAdapter((List) viewModel.getDeliveryListItems().getValue(),
                this::onDeliveryItemClick);
        binding.deliveryprefPerLoanList.setAdapter(perLoanAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume comes after onCreateView, so the observers exist before preferences start
        // loading.
        viewModel.loadPreferences();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DocumentDeliveryListFragmentBinding.inflate(inflater, container, false);
        View view = binding.getRoot();

        // Scoped to this fragment rather than to a parent as in DocumentCenterCategoryFragment, so
        // the model is kept only as long as this fragment.
        viewModel = new ViewModelProvider(this).get(DocumentDeliverySettingsViewModel.class);

        // Passes a string resource id, which Toolbar.setTitle(int) resolves to text.
        binding.bklibDocumentCenterToolbar.setTitle(StringResources.bklib_document_center_delivery_preferences_title);

        // set up toolbar
        binding.bklibDocumentCenterToolbar.setNavigationOnClickListener(this::onNavigationClick);

        // set up recycler views
        binding.deliveryprefPerLoanList.setHasFixedSize(true);
        binding.deliveryprefPerLoanList.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.deliveryprefPerLoanList.addItemDecoration(new DividerItemDecoration(requireContext()));

        viewModel.getLoading().observe(getViewLifecycleOwner(), this::showLoading);
        viewModel.getDeliveryListItems().observe(getViewLifecycleOwner(), this::onPrefsChanged);

        return view;
    }
}
