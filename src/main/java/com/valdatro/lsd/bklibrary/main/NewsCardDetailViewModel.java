/*
 * Assembles everything the news card detail screen shows for one card. loadCard must run before
 * any getter: it builds a NewsCardConfigViewModel over the loan details, keeps that card's
 * LiveData in fields, packs the button action, detail URL, contact properties and modal content
 * into a SubmitViewModel published on cardData, and registers four sources on ready. Any source
 * change re-runs updateReadyState, which sets ready to true once all four hold values; the shown
 * code never sets it back to false. logRequestEvent records a user activity event for the current
 * loan.
 */
package com.valdatro.lsd.bklibrary.main;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.valdatro.lsd.bklibrary.model.closed.event.UserActivityEvent;
import com.valdatro.lsd.bklibrary.model.closed.loan.Loan;
import com.valdatro.lsd.bklibrary.util.SubmitViewModel;

import java.util.Map;

public class NewsCardDetailViewModel extends LoanViewModel
{
    /**
     * Package-private so the screen can observe it; only loadCard writes it, via setValue.
     */
    MediatorLiveData<SubmitViewModel> cardData = new MediatorLiveData<>();
    private LiveData<String> newsTitle;
    private LiveData<String> newsSection;
    private LiveData<String> buttonSection;
    private LiveData<String> modalSection;
    private LiveData<String> modalTitle;
    private LiveData<Map<String, String>> properties;
    private LiveData<Boolean> enabled;
    private MediatorLiveData<Boolean> ready = new MediatorLiveData<>();

    public void loadCard(Integer cardIndex, NewsCardType newsCardType)
    {
        // The config view model is built directly over the loan details stream, and every field
        // below is a mapped LiveData taken from it.
        NewsCardConfigViewModel viewModel = new NewsCardConfigViewModel(getLoanIdStore().getLoanDetails());
        newsTitle = viewModel.getNewsModalTitle(cardIndex, newsCardType);
        newsSection = viewModel.getNewsModalSection(cardIndex, newsCardType);
        buttonSection = viewModel.getNewsButtonSection(cardIndex, newsCardType);
        // Tracks the button's enabled state, not the news entry's, so readiness depends on the
        // button's config.
        enabled = viewModel.isNewsCardButtonEnabled(cardIndex, newsCardType);
        properties = viewModel.getNewsCardProperties(cardIndex, newsCardType);
        modalSection = viewModel.getNewsCardModalSection(cardIndex, newsCardType);
        modalTitle = viewModel.getNewsCardModalTitle(cardIndex, newsCardType);

        // The two string keys and the null are passed to SubmitViewModel as they stand, alongside
        // the contact properties they accompany.
        SubmitViewModel model = new SubmitViewModel(
                viewModel.getNewsCardActionText(cardIndex, newsCardType),
                viewModel.getNewsCardDetailText(cardIndex, newsCardType),
                viewModel.contactProperties(),
                "contactNumberBusinessDays1", "phoneNumber1", null,
                viewModel.getNewsCardData(cardIndex, newsCardType));

        // setValue requires the main thread, so loadCard must be called there.
        cardData.setValue(model);

        // MediatorLiveData observes these sources only while ready has an active observer, so
        // updateReadyState does not run until something observes ready.
        ready.addSource(enabled, this::onEnabledChanged);
        ready.addSource(properties, this::onPropertiesChanged);
        ready.addSource(modalSection, this::onModalSectionChanged);
        ready.addSource(modalTitle, this::onModalTitleChanged);
    }

    private void onModalTitleChanged(String s)
    {
        updateReadyState();
    }

    private void onModalSectionChanged(String s)
    {
        updateReadyState();
    }

    private void onPropertiesChanged(Map<String, String> stringStringMap)
    {
        updateReadyState();
    }

    private void onEnabledChanged(Boolean aBoolean)
    {
        updateReadyState();
    }

    /**
     * Returns null until loadCard has assigned the field.
     */
    LiveData<String> getNewsTitle()
    {
        return newsTitle;
    }

    LiveData<String> getNewsSection()
    {
        return newsSection;
    }

    LiveData<String> getButtonSection()
    {
        return buttonSection;
    }

    LiveData<Boolean> getEnabled()
    {
        return enabled;
    }

    public void logRequestEvent()
    {
        // The loan is read once from its current value; if none is loaded yet, no event is
        // recorded.
        Loan loan = (Loan) getLoanIdStore().getLoan().getValue();
        if(loan != null)
        {
            // Event name and screen name are fixed strings, and the last argument is null.
            configRepo.recordUserActivity(new UserActivityEvent(loan.getPortfolioId(), loan.getLoanId(), "newsandoffers3_request", "dashboard", null));
        }
    }

    // Marks the card ready once enabled state, properties, modal section and modal title all have values
    private void updateReadyState()
    {
        Boolean enabled = this.enabled.getValue();
        Map<String, String> properties = this.properties.getValue();
        String modalSection = this.modalSection.getValue();
        String modalTitle = this.modalTitle.getValue();

        // All four must be non-null, so a config that maps to null properties or text keeps ready
        // from ever being set.
        if((enabled != null) && (properties != null) && (modalSection != null) && (modalTitle != null))
        {
            ready.setValue(true);
        }
    }
}
