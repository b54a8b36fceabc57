/*
 * Builds the rows of the document delivery settings list by joining each property loan with its
 * e-statement delivery preference and its loan contact. loadPreferences subscribes both
 * statementPreferences and loanContacts to the same loan list. Each then starts one repository
 * request per loan and fills its own map, publishing it only once it has an entry for every loan.
 * deliveryListItems rebuilds whenever either map publishes, but produces rows only when both maps
 * cover the current loans. Nothing loads until loadPreferences is called; the constructor only
 * links the two maps to the row list.
 */
package com.valdatro.lsd.bklibrary.settings.documentcenter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.valdatro.lsd.bklibrary.livedata.helpers.ResourceTransforms;
import com.valdatro.lsd.bklibrary.main.LoanViewModel;
import com.valdatro.lsd.bklibrary.model.closed.documentcenter.DocumentDeliveryListItem;
import com.valdatro.lsd.bklibrary.model.closed.documentcenter.EStatementCode;
import com.valdatro.lsd.bklibrary.model.closed.documentcenter.StatementDeliveryPreference;
import com.valdatro.lsd.bklibrary.model.closed.loan.Loan;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanContact;
import com.valdatro.lsd.bklibrary.model.open.loan.LoanInfo;
import com.valdatro.lsd.bklibrary.util.AppLogger;
import com.valdatro.lsd.bklibrary.viewmodel.LoanData;
import com.valdatro.lsd.bklibrary.viewmodel.LoanDataImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DocumentDeliverySettingsViewModel extends LoanViewModel {
    private static final String TAG = "t1";

    private final MediatorLiveData<List<DocumentDeliveryListItem>> deliveryListItems = new MediatorLiveData<>();
    /**
     * Latest loan list, written by both loan handlers; updateDocumentPreferenceListItems uses it
     * for the completeness check and the row order.
     */
    private List<Loan> loans;
    private final MediatorLiveData<HashMap<String, StatementDeliveryPreference>> statementPreferences = new MediatorLiveData<>();
    private final MediatorLiveData<HashMap<String, LoanContact>> loanContacts = new MediatorLiveData<>();
    private final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();

    public DocumentDeliverySettingsViewModel() {
        deliveryListItems.addSource(statementPreferences, this::onPreferencesChanged);
        deliveryListItems.addSource(loanContacts, this::onContactsChanged);
    }

    /**
     * Each call uses a fresh map captured by that call's per-loan callbacks. An empty list
     * publishes an empty map at once, because no callback would ever reach the completion check.
     */
    private void onLoansLoadedForPreferences(List<Loan> orderedLoans) {
        if (orderedLoans == null) {
            AppLogger.logVerbose("[updatePreferences] loans is null");
            return;
        }
        loans = orderedLoans;
        HashMap<String, StatementDeliveryPreference> preferenceMap = new HashMap<>();
        if (orderedLoans.isEmpty()) {
            statementPreferences.setValue(preferenceMap);
        }

        for (final Loan loan : orderedLoans) {
            LoanInfo loanInfo = LoanInfo.create(loan);
            // The repository result is unwrapped before being added, and the callback casts its
            // value to EStatementCode.
            LiveData statementCodeLiveData = ResourceTransforms.unwrap(configRepo.getEStatementCode(loanInfo));
            statementPreferences.addSource(statementCodeLiveData, response -> {
                onStatementCodeLoaded(preferenceMap,loanInfo, orderedLoans, (EStatementCode) response);
            });
        }
    }

    /**
     * Null responses are skipped and not counted. The map is published when its size reaches the
     * loan count: with three loans, the third distinct loan id triggers setValue. Because entries
     * are keyed by loan id, loans sharing an id add only one entry.
     */
    private void onStatementCodeLoaded(HashMap<String, StatementDeliveryPreference> statementPreferenceMap, LoanInfo loanInfo, List<Loan> listLoans, EStatementCode response) {
        if(response == null){
            return;
        }

        statementPreferenceMap.put(loanInfo.getLoanId(), response.getDeliveryPreference());

        if(statementPreferenceMap.size() == listLoans.size()){
            statementPreferences.setValue(statementPreferenceMap);
        }
    }

    /**
     * Mirrors the preference handler for contacts: a fresh map per loan list, an immediate empty
     * map for no loans, and one request per loan.
     */
    private void onLoansLoadedForContacts(List<Loan> orderedLoans) {
        if (orderedLoans == null) {
            AppLogger.logVerbose("[updatePreferences] loans is null");
            return;
        }
        loans = orderedLoans;
        HashMap<String, LoanContact> contactMap = new HashMap<>();
        if (orderedLoans.isEmpty()) {
            loanContacts.setValue(contactMap);
        }

        for (final Loan loan : orderedLoans) {
            LiveData contactLiveData = ResourceTransforms.unwrap(configRepo.getLoanContact(loan));
            loanContacts.addSource(contactLiveData, response ->{
                onContactLoaded(contactMap, loan, orderedLoans, (LoanContact) response);
            });
        }
    }

    /**
     * Keyed by loan id and published once every loan has a non-null contact.
     */
    private void onContactLoaded(HashMap<String, LoanContact> collectedContacts, Loan loan, List<Loan> loanList, LoanContact response) {
        if(response == null){
            return;
        }
        collectedContacts.put(loan.getLoanId(), response);

        if(collectedContacts.size() == loanList.size()){
            loanContacts.setValue(collectedContacts);
        }
    }

    /**
     * Called on every map change. It logs and returns while either map is missing or does not
     * match the loan count, so rows and the loading flag change only once both sides are complete.
     */
    private void updateDocumentPreferenceListItems() {

        List<DocumentDeliveryListItem> deliveryListItems = new ArrayList<>();

        HashMap<String, StatementDeliveryPreference> map = statementPreferences.getValue();

        HashMap<String, LoanContact> contacts = loanContacts.getValue();

        if(map == null || map.size() != loans.size() || contacts == null || contacts.size() != loans.size()){
            AppLogger.logErrorFormatted(TAG, "[updateDocumentPreferenceListItems]: data retrieval is still in progress");
            return;
        }

        // Rows follow the order of loans, with preference and contact looked up by loan id.
        for (final Loan loan : loans) {
            String loanId = loan.getLoanId();
            deliveryListItems.add(new DocumentDeliveryListItem(
                    loan.getPropertyAddress().getAddressLineText(),
                    loan.getPortfolioId(),
                    loanId,
                    map.get(loanId),
                    contacts.get(loanId)
            ));
        }
        loadingState.setValue(false);
        this.deliveryListItems.setValue(deliveryListItems);
    }

    /**
     * Each call creates a new LoanDataImpl and adds its loan list as a source to both maps, so
     * both sides start from the same loans.
     */
    void loadPreferences(){
        loadingState.setValue(true);

        LoanData viewModel = new LoanDataImpl(getErrorSignal());

        statementPreferences.addSource(viewModel.getPropertyLoans(), this::onLoansLoadedForPreferences);
        loanContacts.addSource(viewModel.getPropertyLoans(), this::onLoansLoadedForContacts);
    }

    private void onPreferencesChanged(final HashMap<String, StatementDeliveryPreference> map) {
        updateDocumentPreferenceListItems();
    }
    private void onContactsChanged(final HashMap<String, LoanContact> map) {
        updateDocumentPreferenceListItems();
    }

    MediatorLiveData<List<DocumentDeliveryListItem>> getDeliveryListItems() {
        return deliveryListItems;
    }

    public MutableLiveData<Boolean> getLoading() {
        return loadingState;
    }
}
