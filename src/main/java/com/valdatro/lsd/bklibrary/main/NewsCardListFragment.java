/*
 * Shows three NewsCard views whose view models are chosen by the NewsCardType in the navigation
 * arguments, one for each card index 0, 1 and 2. The fragment listens for clicks on all three
 * cards and navigates to the detail screen with the clicked card's position and type. A missing
 * arguments bundle shows an error dialog, but the cards are still looked up and set up without a
 * view model.
 */
package com.valdatro.lsd.bklibrary.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.NavigationDirections;
import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.dashboard.cards.DashboardCardModel;
import com.valdatro.lsd.bklibrary.dashboard.cards.MyLoanCard;
import com.valdatro.lsd.bklibrary.dashboard.cards.MyNeighborhoodCardModel;
import com.valdatro.lsd.bklibrary.dashboard.cards.PaymentCardModel;
import com.valdatro.lsd.bklibrary.dialog.AlertDialogFragment;
import com.valdatro.lsd.bklibrary.util.AppLogger;
import com.valdatro.lsd.bklibrary.views.NewsCard;

public class NewsCardListFragment extends BaseNavFragment implements NewsCard.NewsCardListener {

    // This list fragment creates a container with NewsCard elements.

    private NewsCardType cardType;

    private NewsCard cardOne;
    private NewsCard cardTwo;
    private NewsCard cardThree;

    public NewsCardListFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(LayoutIds.bklib_fragment_news_card_list, container, false);

        // Without arguments cardType stays null. Layout lookup continues anyway, and setupCards
        // then skips the switch.
        if (getArguments() != null) {
            // Get the news card type from the arguments bundle
            cardType = NewsCardListFragmentArgs.fromBundle(getArguments()).getNewsCardType();
        } else {
            // This is an error state
            onFallback();
        }

        // Get references to cards from layout
        cardOne = view.findViewById(BklibResourceIds.bklib_news_card_view1);
        cardTwo = view.findViewById(BklibResourceIds.bklib_news_card_view2);
        cardThree = view.findViewById(BklibResourceIds.bklib_news_card_view3);

        // add navigation and its handler
        Toolbar toolbar = view.findViewById(BklibResourceIds.bklib_news_card_toolbar);
        toolbar.setNavigationOnClickListener(v -> onNavigateUpClick(v));

        // Runs only after all three cards are looked up, since setupCards uses the fields
        // directly.
        setupCards();

        return view;
    }

    private void onNavigateUpClick(View v) {
        navController.navigateUp();
    }

    private void setupCards() {

        // Each card gets this fragment as its lifecycle owner before its view model is assigned.
        cardOne.setLifecycleOwner(this);
        cardTwo.setLifecycleOwner(this);
        cardThree.setLifecycleOwner(this);

        // Each case gives the three cards the model for that type with indexes 0, 1 and 2. MY_HOME
        // has no case and falls to the default, which only logs a warning and leaves the cards
        // without models.
        if (cardType != null) switch (cardType) {
            case DASHBOARD:
                cardOne.setNewsCardViewModel(new DashboardCardModel(0));
                cardTwo.setNewsCardViewModel(new DashboardCardModel(1));
                cardThree.setNewsCardViewModel(new DashboardCardModel(2));
                break;
            case MY_LOAN:
                cardOne.setNewsCardViewModel(new MyLoanCard(0));
                cardTwo.setNewsCardViewModel(new MyLoanCard(1));
                cardThree.setNewsCardViewModel(new MyLoanCard(2));
                break;
            case MY_NEIGHBORHOOD:
                cardOne.setNewsCardViewModel(new MyNeighborhoodCardModel(0));
                cardTwo.setNewsCardViewModel(new MyNeighborhoodCardModel(1));
                cardThree.setNewsCardViewModel(new MyNeighborhoodCardModel(2));
                break;
            case PAYMENT:
                cardOne.setNewsCardViewModel(new PaymentCardModel(0));
                cardTwo.setNewsCardViewModel(new PaymentCardModel(1));
                cardThree.setNewsCardViewModel(new PaymentCardModel(2));
                break;
            default:
                AppLogger.logWarning("Unknown NewsCardType");
        }

        // Listeners are attached for every type, including MY_HOME and a null type, so clicks
        // reach onNewsClicked either way.
        cardOne.setNewsButtonClickListener(this);
        cardTwo.setNewsButtonClickListener(this);
        cardThree.setNewsButtonClickListener(this);

    }

    /**
     * The OK button is given no click handler, so unlike the detail screen's error dialog it does
     * not navigate up.
     */
    @Override
    public void onFallback() {
        AlertDialogFragment.Builder dialogBuilder = new AlertDialogFragment.Builder(requireContext());
        dialogBuilder.setType(AlertDialogFragment.DialogType.APP_ERROR);
        dialogBuilder.setHeading(StringResources.bklib_error);
        dialogBuilder.setMessage(StringResources.bklib_news_error_message);
        dialogBuilder.addPrimaryButton(StringResources.bklib_ok, null);
        dialogBuilder.build().show();
    }

    /**
     * The card supplies its own position and type. Both go into the detail destination's
     * arguments, which NewsCardDetailFragment reads back.
     */
    @Override
    public void onNewsClicked(Integer cardPosition, NewsCardType cardType) {
        navController.navigate(NavigationDirections.actionNewsCardDetail(cardPosition, cardType));
    }
}
