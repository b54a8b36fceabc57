/*
 * Provides a title and a section text taken from the LMSPOC feature content in the config, with
 * the primary phone filled into the section, plus a tertiary phone and the loan's contact. Phones
 * and content are mapped from configLiveData. title and sectionText are mediators that rebuild
 * both texts through refreshTexts whenever an input changes. Nothing is computed until
 * loadContacts attaches observers, and onCleared must detach the same observer.
 */
package com.valdatro.lsd.bklibrary.loan.lossmit;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.BkLibrary;
import com.valdatro.lsd.bklibrary.livedata.event.SingleLiveEvent;
import com.valdatro.lsd.bklibrary.livedata.helpers.ResourceTransforms;
import com.valdatro.lsd.bklibrary.main.BaseConfigViewModel;
import com.valdatro.lsd.bklibrary.model.closed.loan.LossMitContact;
import com.valdatro.lsd.bklibrary.model.open.config.Feature;
import com.valdatro.lsd.bklibrary.model.open.config.FeatureId;
import com.valdatro.lsd.bklibrary.viewmodel.LoanData;

import java.util.Map;

public class LossMitContactViewModel extends BaseConfigViewModel {

  final LiveData<LossMitContact> contact;
  final MediatorLiveData<String> title = new MediatorLiveData<>();
  final MediatorLiveData<String> sectionText;
  private final LiveData<Map<String, String>> contentMap;
  final LiveData<String> primaryPhone;
  public final LiveData<String> tertiaryPhone;
  /**
   * This observer does nothing; it only makes the LiveData it observes active so that their map
   * and switchMap chains compute, and removeObserver later matches this exact instance.
   */
  private final Observer<Object> keepLoaded = v -> { };

  public LossMitContactViewModel(LoanData loanData) {
    super(loanData.getLoanDetails());
    this.sectionText = new MediatorLiveData<>();
    // Each new loan value switches to a new repository request for that loan; a SingleLiveEvent is
    // passed as the error handler and an empty LossMitContact as the default.
    contact = ResourceTransforms.unwrapWithErrorHandlerAndDefault(
        Transformations.switchMap(loanData.getLoan(), BkLibrary.getRepository()::getLossMitContact),
        new SingleLiveEvent<>(),
        new LossMitContact());
    // contentMap and primaryPhone are built before the addSource calls below, which register them
    // as sources.
    contentMap = loadContent();
    primaryPhone = loadPhoneProperty("phoneNumber1");
    tertiaryPhone = loadPhoneProperty("phoneNumber3");
    this.title.addSource(contentMap, this::onTitleContentChanged);

    // contentMap feeds both mediators, so each content change runs refreshTexts twice and sets the
    // same values.
    this.sectionText.addSource(contentMap, this::onSectionContentChanged);
    this.sectionText.addSource(primaryPhone, this::onPrimaryPhoneChanged);
  }

  /**
   * Starts loading: nothing else observes the texts, the phone numbers or the loan's contact, so
   * they are observed here from now on and kept up to date.
   */
  public void loadContacts() {
    title.observeForever(keepLoaded);
    sectionText.observeForever(keepLoaded);
    tertiaryPhone.observeForever(keepLoaded);
    contact.observeForever(keepLoaded);
  }

  public void onCleared() {
    title.removeObserver(keepLoaded);
    sectionText.removeObserver(keepLoaded);
    tertiaryPhone.removeObserver(keepLoaded);
    contact.removeObserver(keepLoaded);
  }

  private void onTitleContentChanged(final @Nullable Map v) {
    refreshTexts();
  }

  private void onSectionContentChanged(final @Nullable Map v) {
    refreshTexts();
  }

  private void onPrimaryPhoneChanged(final @Nullable String v) {
    refreshTexts();
  }

  // Updates the title and the section text, with the primary phone number filled in
  private void refreshTexts() {
    if (contentMap.getValue() != null
        && primaryPhone.getValue() != null) {
      // Both inputs must be present before either text is set, so the title also waits for the
      // primary phone.
      if (contentMap.getValue().get("TITLE") != null) {
        title.setValue(contentMap.getValue().get("TITLE"));
      }
      if (contentMap.getValue().get("SECTION") != null) {
        final String section = contentMap.getValue().get("SECTION");
        if (section != null) {
          final String newText = replacePlaceholder(section, "phoneNumber1", primaryPhone.getValue());
          sectionText.setValue(newText);
        }
      }
    }
  }

  @NonNull
  private LiveData<String> loadPhoneProperty(final String propertyName) {
    return Transformations.map(this.configLiveData, c -> {
      if (c != null) {
        final String featurePropertyValue = c.getFeatureProperty(FeatureId.LMSPOC, propertyName);
        // The LMSPOC value wins, and CONTACTUS is read only when LMSPOC has none; for example,
        // with no phoneNumber3 under LMSPOC, CONTACTUS's phoneNumber3 is used, and the result is
        // null if neither has it.
        return featurePropertyValue == null ? c.getFeatureProperty(FeatureId.CONTACTUS,
            propertyName) : featurePropertyValue;
      }
      return null;
    });
  }

  private LiveData<Map<String, String>> loadContent() {
    return Transformations.map(this.configLiveData, c -> {
      if (c != null) {
        final Feature feature = c.getFeature(FeatureId.LMSPOC);
        if (feature != null) {
          final Map<String, Map<String, String>> content = feature.content;
          if (content != null) {
            // The content is keyed by the feature id's string form, and refreshTexts looks up
            // TITLE and SECTION in this inner map.
            return content.get(FeatureId.LMSPOC.toString());
          }
        }
      }
      return null;
    });
  }
}
