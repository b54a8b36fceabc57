/*
 * Holds the borrower-info form state, validates it and submits it for registration eligibility.
 * Text fields are ObservableFields that the fragment fills before submitting, while the tax id and
 * birth date come through setters. submitEligibility checks only the fields the configured flow
 * names, in a fixed order. It then publishes the request and routes the repository response into
 * requestUuid or one of the error events. loadConfig creates sysMaint and must run before that is
 * read; its mapping clears configLoading once the config arrives.
 */
package com.ralravia.lsd.register.borrowerinfo;

import android.text.TextUtils;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.BkLibrary;
import com.valdatro.lsd.bklibrary.cache.LoanRepository;
import com.valdatro.lsd.bklibrary.livedata.event.SingleLiveEvent;
import com.valdatro.lsd.bklibrary.livedata.helpers.ResourceTransforms;
import com.valdatro.lsd.bklibrary.main.ResourceAccessor;
import com.valdatro.lsd.bklibrary.model.open.config.FeatureId;
import com.valdatro.lsd.bklibrary.model.open.config.InstitutionConfig;
import com.valdatro.lsd.bklibrary.model.open.registration.RegistrationEligibilityRequest;
import com.valdatro.lsd.bklibrary.model.open.registration.RegistrationEligibilityResponse;
import com.valdatro.lsd.bklibrary.repository.open.Resource;
import com.valdatro.lsd.bklibrary.util.LoanFormatUtils;
import com.ralravia.lsd.main.BaseViewModel;
import com.ralravia.lsd.registration.support.FieldKey;
import com.ralravia.lsd.util.DateLocalizer;
import com.servicemac.servicing.movement.R;

import java.util.Calendar;
import java.util.List;

public class BorrowerInfoViewModel extends BaseViewModel {

    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public final ObservableField<String> lastName = new ObservableField<>();
    public final ObservableField<String> dobText = new ObservableField<>();
    public final ObservableField<String> email = new ObservableField<>();

    public final ObservableField<String> zipCode = new ObservableField<>();

    /**
     * Setting a request here is what triggers the switchMap in submitEligibility to call the
     * repository; the fragment also observes it to pass the request to the shared registration
     * model.
     */
    final MutableLiveData<RegistrationEligibilityRequest> eligibilityRequest = new MutableLiveData<>();

    /**
     * Receives the request uuid on success, or an empty string for error codes containing 20006 or
     * 20030, which the fragment treats as returning to borrower info.
     */
    final MediatorLiveData<String> requestUuid = new MediatorLiveData<>();

    /**
     * The Integer error events carry string resource ids, while emailError and generalError carry
     * finished text.
     */
    private final SingleLiveEvent<Integer> lastNameError = new SingleLiveEvent<>();

    private final SingleLiveEvent<Integer> taxIdError = new SingleLiveEvent<>();
    private final SingleLiveEvent<Integer> dobError = new SingleLiveEvent<>();
    private final SingleLiveEvent<String> emailError = new SingleLiveEvent<>();
    private final SingleLiveEvent<Integer> zipError = new SingleLiveEvent<>();
    private final SingleLiveEvent<Integer> duplicateAccountEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<String> generalError = new SingleLiveEvent<>();
    private final LoanRepository configRepository = BkLibrary.getLoanRepository();

    final MutableLiveData<Boolean> configLoading = new MutableLiveData<>();

    private String taxId;
    private Calendar dateOfBirth;

    /**
     * Comes from a RegistrationFlowViewModel built here and stays without a value until config
     * arrives; while it has none, submitEligibility runs no field checks.
     */
    private LiveData<List<FieldKey>> flows = new RegistrationFlowViewModel().getRegistrationFlow();

    private LiveData<Boolean> sysMaint;

    /**
     * Also clears configLoading on every emission, so the loading overlay tied to config hides as
     * soon as any result, including null, comes through. A null result is ignored by the fragment.
     */
    private Boolean isSysMaintEnabled(InstitutionConfig input) {
        configLoading.setValue(false);
        if (null == input) {
            return null;
        }
        return input.isFeatureEnabled(FeatureId.SYSMAINT);
    }

    SingleLiveEvent<Integer> getDuplicateAccountEvent() {
        return duplicateAccountEvent;
    }

    Calendar getDateOfBirth() {
        return dateOfBirth;
    }

    SingleLiveEvent<Integer> getDobError() {
        return dobError;
    }

    SingleLiveEvent<String> getEmailError() {
        return emailError;
    }

    SingleLiveEvent<String> getGeneralError() {
        return generalError;
    }

    SingleLiveEvent<Integer> getLastNameError() {
        return lastNameError;
    }

    MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    SingleLiveEvent<Integer> getZipError() {
        return zipError;
    }

    public LiveData<List<FieldKey>> getFlows() {
        return flows;
    }

    public LiveData<Boolean> getSysMaint() {
        return sysMaint;
    }

    String getTaxId() {
        return taxId;
    }

    SingleLiveEvent<Integer> getTaxIdError() {
        return taxIdError;
    }

    void setDateOfBirth(int year, int month, int day) {
        dobText.set(DateLocalizer.localizeDate(year, month, day));
        dateOfBirth = Calendar.getInstance();
        // Calendar.set reads month as zero-based (0 is January), and the time-of-day fields keep
        // their values from the moment of the call.
        dateOfBirth.set(year, month, day);
    }

    void setTaxId(String taxId) {
        this.taxId = taxId;
    }

    void loadConfig() {
        configLoading.setValue(true);
        // load sysmaint feature
        sysMaint = Transformations.map(ResourceTransforms.unwrap(configRepository.getInstitutionConfig()), this::isSysMaintEnabled);
    }

    void submitEligibility() {
       // Validation runs in this fixed order: last name, tax id, zip, birth date, email. The first
       // failure sets its error and returns, so at most one field error appears per submit.
       loading.setValue(true);
        RegistrationEligibilityRequest request = new RegistrationEligibilityRequest();
        if (flows != null) {
           List<FieldKey> fields = flows.getValue();
           if (fields != null) {
               if (fields.contains(FieldKey.LAST_NAME)) {
                   request.setLastName(lastName.get());
                   if (!request.isLastNameValid()) {
                       lastNameError.setValue(R.string.registration_lastname_error);
                       return;
                   }
               }
               if (fields.contains(FieldKey.TAX_IDENTIFIER)) {
                   request.setTaxId(taxId);
                   if (!request.isTaxIdValid()) {
                       taxIdError.setValue(R.string.registration_taxid_error);
                       return;
                   }
               }
               if (fields.contains(FieldKey.ZIP_CODE)) {
                   request.setPostalCode(zipCode.get());
                   if (!request.ispropertyZipCodeValid()) {
                       zipError.setValue(R.string.registration_zip_code_error);
                       return;
                   }
               }
               if (fields.contains(FieldKey.BIRTH_DATE)) {
                   // dateOfBirth is null until a date is picked, and isDobValid then decides on
                   // whatever the formatter produced.
                   request.setDob(LoanFormatUtils.formatIsoDateFromCalendar(dateOfBirth));
                   if (!request.isDobValid()) {
                       dobError.setValue(R.string.registration_dob_error);
                       return;
                   }
               }
               if (fields.contains(FieldKey.EMAIL)) {
                   request.setEmailAddr(email.get());
                   if (!request.isEmailAddrValid()) {
                       emailError.setValue(ResourceAccessor.getString(R.string.registration_email_error));
                       return;
                   }
               }
           }
        }
        // Each submit adds a fresh switchMap source to requestUuid, and handleEligibilityResult
        // removes it on its first value, so each response is handled once.
        eligibilityRequest.setValue(request);
        LiveData<Resource<RegistrationEligibilityResponse>> response =
                Transformations.switchMap(eligibilityRequest, repository::checkRegistrationEligibility);
        requestUuid.addSource(response, (Resource<RegistrationEligibilityResponse> res) ->
                handleEligibilityResult(response, res));
    }

    private void handleEligibilityResult(LiveData<Resource<RegistrationEligibilityResponse>> response,
                                         Resource<RegistrationEligibilityResponse> res) {
        // Loading is cleared and the source removed before branching, so every outcome below ends
        // the spinner and the subscription.
        loading.setValue(false);
        requestUuid.removeSource(response);
        if (res != null) {
            if (res.getStatus() == Resource.SUCCESS && res.getData() != null) {
                requestUuid.setValue(res.getData().getRequestUuid());
                return;
            }
            if (res.getErrorInfo() != null) {
               // A nested cause code of "500" is checked first and always leads to the generic
               // request error.
               String subErrorCode = null;
               if (res.getErrorInfo().getCause() != null) {
                   if (res.getErrorInfo().getCause().getErrorCode() != null) {
                       subErrorCode = res.getErrorInfo().getCause().getErrorCode();
                   }
               }
               if (subErrorCode != null && subErrorCode.equals("500")) {
                   generalError.setValue(ResourceAccessor.getString(R.string.registration_request_error));
                   return;
               }
               // Codes are matched by substring of their text form, in this order: 10010 sends the
               // server message as an email error, 20008 signals a duplicate account, and 20006 or
               // 20030 yield an empty uuid.
               String errorCode = String.valueOf(res.getErrorInfo().getErrorCode());
               if (errorCode.contains("10010")) {
                   emailError.setValue(res.getErrorInfo().getMessage());
               } else if (errorCode.contains("20008")) {
                   duplicateAccountEvent.sendNull();
               } else if (errorCode.contains("20006") || errorCode.contains("20030")) {
                   requestUuid.setValue("");
               } else {
                   generalError.setValue(ResourceAccessor.getString(R.string.registration_request_error));
               }
               return;
            }
        }
        // Construct the error message
        String message = ResourceAccessor.getString(R.string.registration_request_error);
        String phone = getSupportPhone().getValue();
        if (!TextUtils.isEmpty(phone)) {
            message += ResourceAccessor.getFormattedString(
                    R.string.registration_request_error_phone_postfix_1s, phone);
        }
        generalError.setValue(message + ".");
    }
}
