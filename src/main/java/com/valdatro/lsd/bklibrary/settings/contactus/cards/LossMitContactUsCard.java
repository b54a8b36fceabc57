/*
 * Card view with a call button and an other-options button, fed by LossMitContactUsViewModel.
 * After inflation, setLifecycleOwner or bindLifecycle gets the model, wires the other-options
 * button to navigate with ContactUsLinks.lossMitContactAction, and observes a contacts map whose
 * "phoneNumber3" entry labels and activates the call button. setLoanId only stores the id, which
 * is read when the button is pressed, so it may be called before or after binding.
 */
package com.valdatro.lsd.bklibrary.settings.contactus.cards;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.Navigation;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.main.ResourceAccessor;
import com.valdatro.lsd.bklibrary.settings.contactus.ContactUsLinks;
import com.valdatro.lsd.bklibrary.util.GeneralUtils;

import java.util.Map;

public class LossMitContactUsCard extends FrameLayout {

    // View views
    private Button callButton;
    private Button otherOptionsButton;
    private Context context;

    // vars
    private String loanId;

    // VMs
    private LossMitContactUsViewModel viewModel;

    public LossMitContactUsCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context){
        this.context = context;
        View mainView = LayoutInflater.from(context).inflate(LayoutIds.bklib_cardview_contact_us_loss_mit, this);
        callButton = findViewById(BklibResourceIds.bklib_call_button);
        // Because inflate with this as root returns this card, mainView.findViewById and
        // findViewById search the same tree.
        otherOptionsButton = mainView.findViewById(BklibResourceIds.bklib_other_options);
    }

    /**
     * Sets the loan id passed on when opening the other loss mit options
     */
    public void setLoanId(String loanId){
        this.loanId = loanId;
    }

    private void onOtherOptionsClick(View view){
        // Navigation.findNavController searches up from the clicked view for a navigation host.
        // loanId is read at click time, not at bind time.
        Navigation.findNavController(view).navigate(ContactUsLinks.lossMitContactAction(loanId));
    }

    private void onCallClick(String phoneNumber, View view){
        GeneralUtils.callNumber(context, phoneNumber);
    }

    private void bindPhoneNumbers(Map contacts){
        // A null map leaves the button text and listener unchanged.
        if(contacts == null) return;
        // The map is untyped, so a value under "phoneNumber3" that is not a String throws
        // ClassCastException at this cast.
        String phoneNumber = (String) contacts.get("phoneNumber3");
        // The condition is true for a null or empty number. For example, "" makes isEmpty() true,
        // FALSE.equals(true) is false, and the negation gives the "n/a" branch with no listener
        // set.
        if(phoneNumber == null || !Boolean.FALSE.equals(phoneNumber.isEmpty())) {
            callButton.setText("n/a");
        } else {
            // Set text for button
            String actionText = String.format(ResourceAccessor.getString(StringResources.bklib_call_number), phoneNumber);
            callButton.setText(actionText);

            // Set on click for button
            callButton.setOnClickListener(view -> onCallClick(phoneNumber, view));
        }
    }

    public void bindLifecycle(ViewModelProvider viewModelFactory, LifecycleOwner owner) {
        // Create the VM from the factory
        viewModel = viewModelFactory.get(LossMitContactUsViewModel.class);

        // set on click for other options button
        otherOptionsButton.setOnClickListener(view -> onOtherOptionsClick(view));

        // observe the phone numbers
        viewModel.getContactNumbers().observe(owner, this::bindPhoneNumbers);
    }

    public void setLifecycleOwner(FragmentActivity activity){
        bindLifecycle(new ViewModelProvider(activity), activity);
    }

    public void setLifecycleOwner(Fragment fragment) { bindLifecycle(new ViewModelProvider(fragment), fragment); }
}
