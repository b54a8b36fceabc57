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

/**
 * Shows one LearningItem, picked by the itemIdentifier navigation argument, in the title and
 * linkified body views.
 */
public final class LearningCenterDetailFragment extends BaseNavFragment {

    private BklibFragmentLearningCenterDetailBinding binding;
    private LearningCenterViewModel viewModel;

    private String itemIdentifier;


    /**
     * Runs the lookup again each time viewModel.items calls back. It uses the identifier read in
     * y0 and ignores the list passed in.
     */
    private void onItemsLoaded(@Nullable final List<LearningItem> items) {
        viewModel.setItemIdentifier(itemIdentifier);
    }

    private void applyContent(@Nullable final Map<String, String> content) {
        // A null map keeps the previous content.
        if (content != null) {
            viewModel.content = content;
        }
    }

    private void showItem(@Nullable final LearningItem item) {
        if (item != null) {
            binding.bklibTitle.setText(item.getSubject());
            setLinkifiedText(binding.bklibBody, item.getContents());
        }
    }

    @Override
    public void o0(@Nullable Bundle savedInstanceState) {
        super.o0(savedInstanceState);

        // Same provider and class as the list fragments, so fragments given the same s1() share
        // one instance, including detailItem.
        viewModel = new ViewModelProvider(s1()).a(LearningCenterViewModel.class);

        viewModel.items.g(b0(), m -> onItemsLoaded(m));
        viewModel.contentLiveData.g(b0(), c -> applyContent(c));
        viewModel.detailItem.g(b0(), i -> showItem(i));
    }

    @Nullable
    @Override
    public View y0(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = BklibFragmentLearningCenterDetailBinding.inflate(I());

        // Without arguments itemIdentifier stays null. With arguments, fromBundle throws if the
        // key is missing or its value is null.
        if (z() != null) {
            final LearningCenterDetailFragmentArgs args = LearningCenterDetailFragmentArgs.fromBundle(z());
            this.itemIdentifier = args.getItemIdentifier();
        }

        final NavController navController = NavHostFragment.R1(this);
        binding.bklibToolbar.setNavigationOnClickListener(v -> {
            // The local store is cleared on every toolbar navigation click, before
            // navController.t().
            LibraryInstance.INSTANCE.getComponent().getLocalStore().clear();
            navController.t();
        });

        return binding.getRoot();
    }
}
