/*
 * Shows one Learning Center entry. onCreateView reads the entry's identifier from the arguments.
 * onActivityCreated then takes the activity-scoped view model and observes three of its streams.
 * Each items emission asks the view model to resolve the stored identifier, the view model puts
 * the match into detailItem, and the detailItem observer writes the subject and contents into the
 * views. Content emissions are copied into the view model's content field. onCreateView must run
 * before onActivityCreated, because the observers use both the binding and the identifier.
 */
package com.valdatro.lsd.bklibrary.learningcenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.valdatro.lsd.bklibrary.LibraryInstance;
import com.valdatro.lsd.bklibrary.databinding.BklibFragmentLearningCenterDetailBinding;
import com.valdatro.lsd.bklibrary.learningcenter.list.LearningItem;
import com.valdatro.lsd.bklibrary.main.BaseNavFragment;

import java.util.List;
import java.util.Map;

public final class LearningCenterDetailFragment extends BaseNavFragment {

    private BklibFragmentLearningCenterDetailBinding binding;
    private LearningCenterViewModel viewModel;

    /**
     * Null when the fragment has no arguments; otherwise never null, since fromBundle rejects a
     * missing or null value.
     */
    private String itemIdentifier;


    /**
     * Runs the lookup again each time viewModel.items calls back. It uses the identifier read in
     * onCreateView and ignores the list passed in.
     */
    private void onItemsLoaded(@Nullable final List<LearningItem> items) {
        viewModel.setItemIdentifier(itemIdentifier);
    }

    /**
     * A null map is skipped, so the content map stored earlier is kept.
     */
    private void applyContent(@Nullable final Map<String, String> content) {
        if (content != null) {
            viewModel.content = content;
        }
    }

    /**
     * A null item is ignored, so the views keep whatever they last showed.
     */
    private void showItem(@Nullable final LearningItem item) {
        if (item != null) {
            binding.bklibTitle.setText(item.getSubject());
            setLinkifiedText(binding.bklibBody, item.getContents());
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Same provider and class as the list fragments, so fragments given the same
        // requireActivity() share one instance, including detailItem.
        viewModel = new ViewModelProvider(requireActivity()).get(LearningCenterViewModel.class);

        // These observers are bound to the view lifecycle, so they stop when the view is destroyed
        // and are added again when onActivityCreated runs for a new view.
        viewModel.items.observe(getViewLifecycleOwner(), m -> onItemsLoaded(m));
        viewModel.contentLiveData.observe(getViewLifecycleOwner(), c -> applyContent(c));
        viewModel.detailItem.observe(getViewLifecycleOwner(), i -> showItem(i));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = BklibFragmentLearningCenterDetailBinding.inflate(getLayoutInflater());

        if (getArguments() != null) {
            final LearningCenterDetailFragmentArgs args = LearningCenterDetailFragmentArgs.fromBundle(getArguments());
            this.itemIdentifier = args.getItemIdentifier();
        }

        final NavController navController = NavHostFragment.findNavController(this);
        binding.bklibToolbar.setNavigationOnClickListener(v -> {
            // The local store is cleared on every toolbar navigation click, before
            // navController.navigateUp().
            LibraryInstance.INSTANCE.getComponent().getLocalStore().clear();
            navController.navigateUp();
        });

        return binding.getRoot();
    }
}
