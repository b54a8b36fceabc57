/*
 * Card view that shows a call button for a contact phone number. The constructor inflates the
 * layout and records a contact-us analytics event. Nothing is bound until setLifecycleOwner or
 * bindLifecycle gets a ContactUsViewModel from the provider and observes its phone number with the
 * owner. Each emitted number relabels the button and sends clicks to GeneralUtils.callNumber.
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

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.analytics.AnalyticsTracker;
import com.valdatro.lsd.bklibrary.main.ResourceAccessor;
import com.valdatro.lsd.bklibrary.util.GeneralUtils;

public class ContactUsCard extends FrameLayout {

    // Layout views
    private Button callButton;
    private Context context;

    private LifecycleOwner lifecycleOwner;

    // VMs
    private ContactUsViewModel viewModel;

    public ContactUsCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        // init runs on every construction, so the analytics event is tracked each time the card is
        // inflated.
        init(context);
    }

    private void init(Context context){
        this.context = context;
        LayoutInflater.from(context).inflate(LayoutIds.bklib_cardview_contact_us, this);
        callButton = findViewById(BklibResourceIds.bklib_call_button);

        // Analytics
        AnalyticsTracker.track(AnalyticsTracker.AnalyticsAction.ACTION_CONTACT_US);
    }

    private void onCallClick(String phoneNumber, View view){
        GeneralUtils.callNumber(context, phoneNumber);
    }

    private void bindPhoneNumber(String phoneNumber){
        // Set text and on click
        if(phoneNumber != null) {
            // The call label resource is used as a format string with the phone number as its
            // argument.
            String actionText = String.format(ResourceAccessor.getString(StringResources.bklib_call_number), phoneNumber);
            callButton.setText(actionText);
            callButton.setOnClickListener(view -> onCallClick(phoneNumber, view));
        } else {
            callButton.setText("n/a");
        }
    }

    private void observePhoneNumber(){
        // Requires viewModel and lifecycleOwner to be set, which bindLifecycle does just before
        // calling this.
        viewModel.getContactPhoneNumber().observe(lifecycleOwner, this::bindPhoneNumber);
    }

    @Override
    public void invalidate(){
        super.invalidate();
    }

    public void bindLifecycle(ViewModelProvider viewModelFactory, LifecycleOwner owner){
        lifecycleOwner = owner;
        // A ViewModelProvider built on the same Fragment or Activity returns the same
        // ContactUsViewModel instance, so the card shares its model with other users of that
        // owner.
        viewModel = viewModelFactory.get(ContactUsViewModel.class);
        observePhoneNumber();
    }

    public void setLifecycleOwner(FragmentActivity activity){
        bindLifecycle(new ViewModelProvider(activity), activity);
    }
    /**
     * A fragment scopes the model to itself and observes for the fragment's own lifecycle, not for
     * its view lifecycle.
     */
    public void setLifecycleOwner(Fragment fragment) { bindLifecycle(new ViewModelProvider(fragment), fragment); }
}
