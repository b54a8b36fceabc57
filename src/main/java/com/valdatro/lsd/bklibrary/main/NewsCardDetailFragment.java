/*
 * Detail screen for one news card. It reads the card index and NewsCardType from its navigation
 * arguments, asks NewsCardDetailViewModel to load that card, and binds the title, body, button
 * text and button visibility as they arrive. When the card's SubmitViewModel arrives on cardData,
 * the action button is wired to submit it and the modal texts are set. If either argument is
 * missing, an error dialog is shown instead, its OK button navigates up, and no view is bound.
 */
package com.valdatro.lsd.bklibrary.main;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.dialog.AlertDialogFragment;
import com.valdatro.lsd.bklibrary.util.ConfigActionFragmentHelper;
import com.valdatro.lsd.bklibrary.util.SubmitViewModel;

public class NewsCardDetailFragment extends BaseNavFragment {

    // Shows the details of a single news card.
    // Expects a card position and a NewsCardType in its arguments bundle.


    private NewsCardDetailViewModel viewModel;

    /**
     * Boxed so that null marks an absent argument. It stays null if the fragment has no arguments
     * bundle.
     */
    private Integer cardPosition;
    private NewsCardType cardType;

    // === Views ===
    private TextView titleView;
    private TextView bodyView;
    private Button actionButton;

    public NewsCardDetailFragment() {
        // Required empty public constructor
    }

    /**
     * The view model is scoped to this fragment through ViewModelProvider(this), so a
     * configuration change gets the same instance back.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //  Initialize ViewModel
        viewModel = new ViewModelProvider(this).get(NewsCardDetailViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // Inflate the layout for this fragment
        View view = inflater.inflate(LayoutIds.bklib_fragment_news_card_detail, container, false);

        if (getArguments() != null) {
            // Read position and item type from arguments bundle
            cardPosition = NewsCardDetailFragmentArgs.fromBundle(getArguments()).getCardIndex();
            cardType = NewsCardDetailFragmentArgs.fromBundle(getArguments()).getNewsCardType();
        }

        // The card can only be loaded with both values. Without them no view is looked up and no
        // observer is registered, so only the error dialog appears.
        if (cardPosition == null || cardType == null) {
            // This is an error state
            showErrorDialog();
        } else {
            // Find the views
            titleView = view.findViewById(BklibResourceIds.bklib_news_detail_title);
            bodyView = view.findViewById(BklibResourceIds.bklib_news_detail_body);
            actionButton = view.findViewById(BklibResourceIds.bklib_news_detail_button);

            // Load data into the viewModel
            viewModel.loadCard(cardPosition, cardType);

            // Set up observation so data is displayed when it is loaded into the viewModel
            observeViewModel();

            // add navigation and its handler
            Toolbar toolbar = view.findViewById(BklibResourceIds.bklib_news_detail_toolbar);
            toolbar.setNavigationOnClickListener(v -> onNavigateUpClick(v));
        }

        return view;
    }


    /**
     * Each observer is tied to the view lifecycle and stops when the view is destroyed. Each show
     * method skips null values, leaving the view as inflated until data arrives.
     */
    private void observeViewModel() {
        viewModel.getNewsTitle().observe(getViewLifecycleOwner(), s -> showTitle(s));
        viewModel.getNewsSection().observe(getViewLifecycleOwner(), s -> showBody(s));
        viewModel.getButtonSection().observe(getViewLifecycleOwner(), s -> showButtonText(s));
        viewModel.getEnabled().observe(getViewLifecycleOwner(), b -> updateButtonVisibility(b));

        // Set up the modal once the card data arrives
        viewModel.cardData.observe(getViewLifecycleOwner(), s -> setupModal(s));
    }

    /**
     * Title and button text are parsed as HTML. Body text goes through setLinkifiedText instead.
     */
    private void showTitle(String title) {
        if (title == null) {
            return;
        }
        titleView.setText(Html.fromHtml(title));
    }

    private void showBody(String body) {
        if (body == null) {
            return;
        }
        setLinkifiedText(bodyView, body);
    }

    private void showErrorDialog() {
        AlertDialogFragment.Builder dialogBuilder = new AlertDialogFragment.Builder(requireContext());
        dialogBuilder.setType(AlertDialogFragment.DialogType.APP_ERROR);
        dialogBuilder.setHeading(StringResources.bklib_error);
        dialogBuilder.setMessage(StringResources.bklib_news_error_message);
        dialogBuilder.addPrimaryButton(StringResources.bklib_ok, v -> onErrorOkClick(v));
        dialogBuilder.build().show();
    }

    private void showButtonText(String buttonText) {
        if (buttonText == null) {
            return;
        }
        actionButton.setText(Html.fromHtml(buttonText));
    }

    private void updateButtonVisibility(Boolean visible) {
        if (visible == null) {
            return;
        }
        setVisibleOrGone(actionButton, visible);
    }

    private void onNavigateUpClick(View v) {
        navController.navigateUp();
    }

    /**
     * Card index 2 also logs a request event before submitting; other cards only submit.
     * cardPosition is non-null here, because the listener is only set on the path where both
     * arguments were present.
     */
    private void onModalButtonClick(SubmitViewModel submitViewModel, View v) {
        if (cardPosition == 2) {
            viewModel.logRequestEvent();
        }

        submitViewModel.submit();
    }

    /**
     * Navigating up leaves a screen that cannot show a card without its arguments.
     */
    private void onErrorOkClick(View v) {
        navController.navigateUp();
    }

    /**
     * Runs each time cardData emits, so the helper observation, modal texts and click listener are
     * set again for every new SubmitViewModel. The button then submits the most recent one.
     */
    private void setupModal(SubmitViewModel submitViewModel) {
        // Observe the action from submitViewModel that triggers the modal
        ConfigActionFragmentHelper.observe(requireContext(), getViewLifecycleOwner(), submitViewModel);

        submitViewModel.setModalTitle(requireContext().getString(StringResources.bklib_news_modal_title));
        submitViewModel.setModalSubtitle(requireContext().getString(StringResources.bklib_default_dialog_call_subtitle_text));
        actionButton.setOnClickListener((v) -> {
            onModalButtonClick(submitViewModel, v);
        });
    }

}
