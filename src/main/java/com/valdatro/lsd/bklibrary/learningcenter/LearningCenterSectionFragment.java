/*
 * Shows the sub-entries of one root entry. It reuses the list screen's layout, adapter and
 * observers, and replaces what happens on a list emission and on a selection. The root's level and
 * the title arrive as arguments, and each list emission picks that root's children through
 * getSectionItems. A section with exactly one child skips the list and opens the detail screen
 * directly; otherwise the children are listed, and a tap opens the detail screen for the tapped
 * child's identifier.
 */
package com.valdatro.lsd.bklibrary.learningcenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavOptions;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.learningcenter.list.LearningItem;
import com.valdatro.lsd.bklibrary.util.navigation.NavigationSafe;

import java.util.List;

public class LearningCenterSectionFragment extends LearningCenterFragment {

    /**
     * The root's level, passed under the itemIdentifier argument name.
     */
    private int itemIdentifier;
    private String sectionTitle;

    @Override
    protected void onItemSelected(final LearningItem item) {

        if (item != null) {
            if (navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() == BklibResourceIds.learningCenterSectionFragment) {

                final LearningCenterSectionFragmentDirections.ActionLearningCenterSectionFragmentToLearningCenterDetailFragment action = LearningCenterSectionFragmentDirections.actionToDetailFragment(item.getIdentifier());
                NavigationSafe.navigateToDirectionsSafely(navController, action);
            }
        }
    }

    @Override
    protected void showItems(@Nullable List<LearningItem> items) {
        if (items == null) {
            return;
        }

        final List<LearningItem> prepared = viewModel.getSectionItems(itemIdentifier, items);
        // With one child, the section screen is popped inclusively as the detail opens, so back
        // from the detail skips a one-entry list. The bundle key matches what
        // LearningCenterDetailFragmentArgs requires.
        if (prepared.size() == 1) {
            final LearningItem item = prepared.get(0);

            if (item != null) {
                final Bundle bundle = new Bundle();
                bundle.putString("itemIdentifier", item.getIdentifier());

                NavOptions.Builder builder = new NavOptions.Builder();
                builder.setPopUpTo(BklibResourceIds.learningCenterSectionFragment, true);
                NavOptions options = builder.build();

                navController.navigate(BklibResourceIds.learningCenterDetailFragment, bundle, options);

                session.addLearningId(item.getLevel());
            }
        } else {
            adapter.setItems(prepared);
        }
        if (!sectionTitle.isEmpty()) {
            binding.bklibTitle.setText(sectionTitle);
            setVisibleOrGone(binding.bklibTitle, Boolean.TRUE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The super call inflates the binding and, because these arguments lack the embedded flag,
        // shows the toolbar and registers the parent's back callback.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        if (getArguments() != null) {
            final LearningCenterSectionFragmentArgs args = LearningCenterSectionFragmentArgs.fromBundle(getArguments());
            this.itemIdentifier = args.getItemIdentifier();
            this.sectionTitle = args.getSectionIdentifier();
        }

        // Added after the parent's callback for the same view, and the dispatcher calls the most
        // recently added enabled callback, so this one handles back on this screen.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {

            @Override
            public void handleOnBackPressed() {
                session.clear();
                navController.navigateUp();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);

        return view;
    }
}
