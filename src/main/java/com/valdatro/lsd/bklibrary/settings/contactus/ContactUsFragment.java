/*
 * Shows the contact-us screen. It inflates the layout, gives the toolbar a title and an
 * up-navigation handler, and then hands this fragment as lifecycle owner to the ContactUsCard and
 * the LossMitContactUsCard found in the layout. The loan id is read from the arguments before the
 * cards are bound, because bindLossMitContactUsCard passes it on to the LossMitContactUsCard.
 */
package com.valdatro.lsd.bklibrary.settings.contactus;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.settings.contactus.cards.ContactUsCard;
import com.valdatro.lsd.bklibrary.settings.contactus.cards.LossMitContactUsCard;

public class ContactUsFragment extends Fragment {

    // Nav controller
    private NavController navController;
    private ContactUsCard contactUsCard;
    private LossMitContactUsCard lossMitContactUsCard;

    // data from bundle
    private String loanId;

    private void onNavigationClick(View view){
        navigateUp();
    }

    /**
     * Depends on navController, which onCreateView sets before the toolbar listener that calls
     * this is attached.
     */
    private void navigateUp() {
        navController.navigateUp();
    }

    private void bindContactUsCard(){
        contactUsCard.setLifecycleOwner(this);
    }

    private void bindLossMitContactUsCard(){
        lossMitContactUsCard.setLifecycleOwner(this);
        // Passes whatever loanId holds at this point, which is null when the fragment had no
        // arguments.
        lossMitContactUsCard.setLoanId(loanId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.bklib_fragment_contact_us, container, false);

        // init the nav controller
        navController = NavHostFragment.findNavController(this);

        Toolbar toolbar = view.findViewById(BklibResourceIds.bklib_toolbar);
        toolbar.setTitle(getResources().getString(StringResources.bklib_contact_us));
        toolbar.setNavigationOnClickListener(this::onNavigationClick);

        contactUsCard = view.findViewById(BklibResourceIds.bklib_contact_us);
        lossMitContactUsCard = view.findViewById(BklibResourceIds.bklib_loss_mit_contact);

        // When there is no bundle, loanId stays null. When there is one, fromBundle throws
        // IllegalArgumentException if loanId is missing or null.
        if(getArguments() != null) {
            ContactUsFragmentArgs args = ContactUsFragmentArgs.fromBundle(getArguments());
            loanId = args.getLoanId();
        }

        // Both binds run after loanId is read, so the LossMitContactUsCard gets the value from the
        // arguments.
        bindContactUsCard();
        bindLossMitContactUsCard();

        return view;
    }
}
