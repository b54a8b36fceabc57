/*
 * Lists the top-level Learning Center entries and routes a tapped entry to its section screen. The
 * view model is shared through the activity: the adapter's click goes to selectItem, comes back as
 * itemSelectedEvent and lands in onItemSelected, which navigates. The item list is observed only
 * after the first content value arrives, and prepareItems copies each list emission before the
 * adapter gets it. The class serves either as a standalone navigation destination with a toolbar
 * and back handling, or, when built through newInstance, as an embedded screen that hides the
 * toolbar and navigates through the home graph.
 */
package com.valdatro.lsd.bklibrary.learningcenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.analytics.AnalyticsTracker;
import com.valdatro.lsd.bklibrary.databinding.BklibFragmentLearningCenterBinding;
import com.valdatro.lsd.bklibrary.home.HomeNavDirections;
import com.valdatro.lsd.bklibrary.learningcenter.list.LearningItem;
import com.valdatro.lsd.bklibrary.learningcenter.list.LearningItemAdapter;
import com.valdatro.lsd.bklibrary.main.BaseNavFragment;
import com.valdatro.lsd.bklibrary.views.DividerItemDecoration;

import java.util.List;
import java.util.Map;

public class LearningCenterFragment extends BaseNavFragment {

    protected BklibFragmentLearningCenterBinding binding;

    /**
     * Created with the fragment, so it outlives view recreation while the recycler is replaced;
     * setupObservers attaches it to each new recycler.
     */
    protected final LearningItemAdapter adapter = new LearningItemAdapter();
    protected LearningCenterViewModel viewModel;

    // True when the fragment is embedded without its own toolbar
    private boolean isEmbedded = false;

    /**
     * Bundle key for the embedded flag. Arguments are kept by the framework when the fragment is
     * recreated, unlike the field.
     */
    private static final String ARG_EMBEDDED = "bklib_learning_center_embedded";

    /**
     * Must run after viewModel is set, which onActivityCreated guarantees; every observer here is
     * tied to the view lifecycle.
     */
    private void setupObservers() {
        adapter.setOnItemClickListener(i -> onItemClicked(i));
        viewModel.itemSelectedEvent.observe(getViewLifecycleOwner(), this::onItemSelected);

        binding.bklibRecycler.setAdapter(adapter);
        binding.bklibRecycler.addItemDecoration(new DividerItemDecoration(requireContext()));

        viewModel.contentLiveData.observe(getViewLifecycleOwner(), c -> onContentUpdated(c));
    }

    private void onItemClicked(LearningItem item) {
        viewModel.selectItem(item);
    }

    /**
     * Stores the map and only then starts observing items, so no list is shown until the first
     * content value has arrived.
     */
    private void onContentUpdated(final Map<String,String> contact) {
        viewModel.content = contact;
        viewModel.items.observe(getViewLifecycleOwner(), this::showItems);
    }

    private void onNavigateUp(View v) {
        if (session != null) {
            session.clear();
        }
        navController.navigateUp();
    }

    /**
     * This is the only place the embedded flag is set. Instances built by navigation keep the
     * default false.
     */
    public static LearningCenterFragment newInstance() {
        LearningCenterFragment f = new LearningCenterFragment();
        f.isEmbedded = true;
        Bundle args = new Bundle();
        args.putBoolean(ARG_EMBEDDED, true);
        f.setArguments(args);
        return f;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            AnalyticsTracker.track(AnalyticsTracker.AnalyticsAction.ACTION_LEARNING_CENTER);
        }
    }

    protected void onItemSelected(final LearningItem item) {

        if (item != null) {
            // The destination that must be current for navigation to go ahead. A second selection
            // delivered after the first navigation has already moved the controller does nothing.
            int hostDestination = isEmbedded ? BklibResourceIds.mainFragment : BklibResourceIds.learningCenterFragment;
            if (navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() == hostDestination) {
                viewModel.logUserActivity();
                NavDirections directions;
                if (isEmbedded) {
                    // Both routes pass the entry's level as the section's itemIdentifier. The
                    // entry's identifier, which buildLearningCenterItems sets to the subject,
                    // becomes the section title.
                    directions = HomeNavDirections.toLearningCenterSection(item.getLevel(), item.getIdentifier());
                } else {
                    directions = LearningCenterFragmentDirections.actionToSectionFragment(item.getLevel(), item.getIdentifier());
                }
                navController.navigate(directions);
            }
        }
    }

    protected void showItems(@Nullable List<LearningItem> items) {
        if (items == null) {
            return;
        }

        final List<LearningItem> prepared = viewModel.prepareItems(items);
        adapter.setItems(prepared);
    }

    /* ------------------
   Lifecycle Methods
--------------------*/

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        viewModel = new ViewModelProvider(requireActivity()).get(LearningCenterViewModel.class);

        binding.bklibToolbar.setTitle(StringResources.bklib_learning_center_title);
        setupObservers();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = BklibFragmentLearningCenterBinding.inflate(getLayoutInflater());

        // Read from the arguments rather than from the field, so an embedded instance restored by
        // the framework still hides its toolbar.
        isEmbedded = getArguments() != null && getArguments().getBoolean(ARG_EMBEDDED, false);

        navController = NavHostFragment.findNavController(this);

        if (!isEmbedded) {
            binding.bklibToolbar.setVisibility(View.VISIBLE);
            binding.bklibToolbar.setNavigationOnClickListener(v -> onNavigateUp(v));
        } else {
            binding.bklibToolbar.setVisibility(View.GONE);
        }

        // Created enabled, so it takes back presses while this screen's view exists. It clears the
        // session before the controller call, as onNavigateUp does. The embedded tab leaves back
        // to the main screen.
        if (!isEmbedded) {
            OnBackPressedCallback callback = new OnBackPressedCallback(true) {

                @Override
                public void handleOnBackPressed() {
                    session.clear();
                    navController.navigateUp();
                }
            };
            requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);
        }

        return binding.getRoot();
    }
}
