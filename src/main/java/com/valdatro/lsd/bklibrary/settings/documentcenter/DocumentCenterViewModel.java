/*
 * Holds the document center's screen state. It loads documents for the user's property loans,
 * counts them per category, filters them by the selected category, and fetches or downloads one
 * document's content. Loading starts in the constructor through loadDocuments, which switches to a
 * new repository fetch whenever the loan list changes and passes each result to onDocumentsLoaded.
 * That handler flattens the per-loan lists into documents, and filteredDocuments recomputes
 * whenever documents or selectedCategory changes. The loading flag is shared: the constructor,
 * fetchDocumentContent and downloadDocument set it true, and each result handler sets it false
 * once a non-null resource arrives.
 */
package com.valdatro.lsd.bklibrary.settings.documentcenter;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.livedata.event.Event;
import com.valdatro.lsd.bklibrary.main.LoanViewModel;
import com.valdatro.lsd.bklibrary.model.closed.documentcenter.Document;
import com.valdatro.lsd.bklibrary.model.closed.documentcenter.DocumentCategory;
import com.valdatro.lsd.bklibrary.model.closed.documentcenter.DocumentContent;
import com.valdatro.lsd.bklibrary.model.closed.documentcenter.DocumentDownloadedContent;
import com.valdatro.lsd.bklibrary.model.closed.loan.Loan;
import com.valdatro.lsd.bklibrary.model.open.loan.LoanInfo;
import com.valdatro.lsd.bklibrary.repository.open.Resource;
import com.valdatro.lsd.bklibrary.settings.FeatureViewModel;

import okhttp3.ResponseBody;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class DocumentCenterViewModel extends LoanViewModel {

    /**
     * Flattened documents across all loans, written only by onDocumentsLoaded; it becomes an empty
     * list when a result is not successful.
     */
    private final MediatorLiveData<List<Document>> documents;
    private final MediatorLiveData<HashMap<DocumentCategory, Integer>> documentCountsByCategory;
    private final MediatorLiveData<Event<DocumentContent>> documentContent;
    private final MediatorLiveData<List<Document>> filteredDocuments;
    /**
     * Every DocumentCategory constant except Default and UNAVAILABLE, in declaration order, or an
     * empty list while documents is null. It does not depend on which categories the loaded
     * documents actually use.
     */
    private final LiveData<List<DocumentCategory>> categories;
    private final MutableLiveData<DocumentCategory> selectedCategory;
    private final MutableLiveData<Boolean> loading;
    /**
     * Starts as an empty list; entries are appended by onDocumentsLoaded and nothing in this class
     * removes them.
     */
    private final MutableLiveData<ArrayList<String>> failedLoans;
    private final MutableLiveData<Boolean> noDocuments;
    private final MediatorLiveData<Event<DocumentDownloadedContent>> downloadedContent;

    private final LiveData<Boolean> dataReady;
    private final LiveData<Boolean> dataError;


    public DocumentCenterViewModel() {
        super();

        documents = new MediatorLiveData<>();
        documentCountsByCategory = new MediatorLiveData<>();
        documentContent = new MediatorLiveData<>();
        selectedCategory = new MutableLiveData<>();
        filteredDocuments = new MediatorLiveData<>();
        loading = new MutableLiveData<>();

        failedLoans = new MutableLiveData<>(new ArrayList<>());
        noDocuments = new MutableLiveData<>(false);
        downloadedContent = new MediatorLiveData<>();
        categories = Transformations.map(documents, docs -> {
            List<DocumentCategory> categories = new ArrayList<DocumentCategory>();
            if(docs != null) {
                categories.addAll(Arrays.asList(DocumentCategory.values()));
                categories.remove(DocumentCategory.Default);
                categories.remove(DocumentCategory.UNAVAILABLE);
            }

            return categories;
        });

        // Both sources run the same filter, so a change to either the documents or the category
        // re-filters using the latest value of the other.
        filteredDocuments.addSource(documents, this::onDocumentsChanged);
        filteredDocuments.addSource(selectedCategory, this::onCategoryChanged);

        FeatureViewModel featureViewModel = new FeatureViewModel();

        dataError = featureViewModel.isDocViewEnabled();
        dataReady = featureViewModel.isEnrollEbillEnabled();

        // Set before the fetch is wired, so observers see true until the first document resource
        // arrives.
        loading.setValue(true);
        loadDocuments();
    }

    /**
     * A null loan list maps to a LiveData with no value, which never emits, so onDocumentsLoaded
     * waits until a real list arrives.
     */
    private LiveData fetchDocuments(List<Loan> loans){
        if(loans == null){
            return new MutableLiveData<List<Document>>();
        }
        return configRepo.fetchLoanDocuments(loans);
    }

    private void onDocumentsChanged(List<Document> docs){
        filterDocumentsByCategory();
    }

    private void onCategoryChanged(DocumentCategory category) {
        filterDocumentsByCategory();
    }

    /**
     * Each inner list holds one loan's documents. A partial result, or a failed one that names
     * failed loans, appends that value to failedLoans. A successful result also rebuilds the
     * per-category counts: documents in categories A, A and B across two loans give {A=2, B=1}.
     * documents is set on every non-null resource.
     */
    private void onDocumentsLoaded(Resource<List<List<Document>>> resource) {
        if (resource != null) {
            loading.setValue(false);
            if (resource.getData() == null || resource.getData().isEmpty()) {
                Log.d("Data was null", "was empty");
                noDocuments.setValue(false);
            }

            //flatten the lists
            List<Document> docs = new ArrayList<>();
            if (resource.isPartiallySuccessful() || (!resource.isSuccessful() && resource.getFailedLoansLastFour() != null)) {
                failedLoans.getValue().add(String.valueOf(resource.getFailedLoansLastFour()));
                // Setting the same list instance again is what notifies observers; adding to it
                // alone would not.
                failedLoans.setValue(failedLoans.getValue());
                noDocuments.setValue(false);
            }

            if (resource.isSuccessful()) {
                List<List<Document>> data = resource.getData();
                HashMap<DocumentCategory, Integer> counts = new HashMap<>();
                if (data != null) {
                    for (List<Document> list: data) {
                        if (list.size() > 0) {
                            for (Document document: list) {
                                if (counts.containsKey(document.getDocumentCategory())) {
                                    int count = counts.get(document.getDocumentCategory());
                                    counts.put(document.getDocumentCategory(), count + 1);
                                }
                                else {
                                    counts.put(document.getDocumentCategory(), 1);
                                }
                                noDocuments.setValue(true);
                            }
                        }
                        docs.addAll(list);
                    }
                }
                documentCountsByCategory.setValue(counts);
            }
            documents.setValue(docs);
        }
    }

    /**
     * Only a successful result publishes content; any other state just clears the loading flag.
     */
    private void onContentResult(Resource<DocumentContent> resource) {
        if (resource != null) {
            loading.setValue(false);
            if (resource.isSuccessful()) {
                documentContent.setValue(new Event<>(resource.getData()));
            }
        }
    }

    /**
     * content comes from the caller's lambda so the downloaded body can be paired with the
     * document it belongs to. Success publishes both, failure publishes an Event holding null, and
     * any other state publishes nothing.
     */
    private void onDownloadResult(DocumentContent content, Resource<ResponseBody> resource) {
        if (resource != null) {
            loading.setValue(false);
            if (resource.isSuccessful()) {
                downloadedContent.setValue(new Event<>(new DocumentDownloadedContent(content, resource.getData())));
            } else if (resource.isFailure()) {
                downloadedContent.setValue(new Event<>(null));
            }
        }
    }

    /**
     * Runs only once both documents and a category are present; until then filteredDocuments keeps
     * its previous value. Matching by identity works because the categories are enum constants.
     */
    private void filterDocumentsByCategory() {
        List<Document> docs = documents.getValue();
        DocumentCategory category = selectedCategory.getValue();

        if (docs != null && category != null) {
            List<Document> filterList = new ArrayList<>();
            for (Document document: docs) {
                if (document.getDocumentCategory() == category) {
                    filterList.add(document);
                }
            }
            filteredDocuments.setValue(filterList);
        }
    }

    LiveData<HashMap<DocumentCategory, Integer>> getDocumentCounts() {
        return documentCountsByCategory;
    }

    LiveData<Event<DocumentContent>> getDocumentContent() {
        return documentContent;
    }

    LiveData<List<DocumentCategory>> getCategories() {
        return categories;
    }

    LiveData<Boolean> getNoDocuments() {
        return noDocuments;
    }

    LiveData<ArrayList<String>> getFailedLoans() {
        return failedLoans;
    }

    LiveData<List<Document>> getFilteredDocuments() {
        return filteredDocuments;
    }

    LiveData<Boolean> getLoading() {
        return loading;
    }

    public LiveData<Boolean> getDataReady() {
        return dataReady;
    }

    public LiveData<Boolean> getDataError() {
        return dataError;
    }

    LiveData<Event<DocumentDownloadedContent>> getDownloadedContent() {
        return downloadedContent;
    }

    /**
     * Removing the source before adding it keeps addSource from throwing if the repository hands
     * back a LiveData that is already registered with a different observer.
     */
    void fetchDocumentContent(Document document) {
        loading.setValue(true);
        LoanInfo loanInfo = document.getLoanInfo();
        LiveData source = configRepo.getDocumentContent(loanInfo.getLoanId(), loanInfo.getPortfolioId(), document.getDocumentIdentifier());
        documentContent.removeSource(source);
        documentContent.addSource(source, this::onContentResult);
    }

    /**
     * switchMap drops the previous fetch when the loan list changes, so only results for the
     * latest loans reach onDocumentsLoaded.
     */
    void loadDocuments() {
        LiveData switchLoanId = Transformations.switchMap(getLoanIdStore().getPropertyLoans(), this::fetchDocuments);
        documents.removeSource(switchLoanId);
        documents.addSource(switchLoanId, this::onDocumentsLoaded);
    }

    void setSelectedCategory(DocumentCategory category) {
        selectedCategory.setValue(category);
    }

    /**
     * The lambda captures documentContent so onDownloadResult can pair the response with the
     * content it was requested for.
     */
    void downloadDocument(DocumentContent documentContent) {
        loading.setValue(true);
        LiveData source = configRepo.downloadFile(documentContent.getDocumentURL());
        downloadedContent.removeSource(source);
        downloadedContent.addSource(source, (Resource<ResponseBody> resource) -> {
            onDownloadResult(documentContent, resource);
        });
    }
}
