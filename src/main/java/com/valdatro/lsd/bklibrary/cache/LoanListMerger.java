package com.valdatro.lsd.bklibrary.cache;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.valdatro.lsd.bklibrary.model.closed.loan.ValidLoan;
import com.valdatro.lsd.bklibrary.repository.open.ApiErrorInfo;
import com.valdatro.lsd.bklibrary.repository.open.Resource;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Provides a means to wait on a list of LiveData-wrapped Resources to load, and then to
 * assemble the list of loaded Resources and emit the merged result.
 *
 * Sources that fail with the system error category (-1) and carry error info contribute
 * their error messages. If some data was loaded as well, a partial success is emitted;
 * if none was, an error is emitted. Both use the system error category (-1).
 */
public class LoanListMerger<T> extends MediatorLiveData<Resource<List<T>>> {

    /**
     * Implemented by the caller, as a factory for the LiveData of a Resource<T> for one loan.
     */
    public interface LoanSourceFactory<T> {
        LiveData<Resource<T>> load(ValidLoan loan );
    }

    /**
     * @param loans list of ValidLoan objects
     * @param loanSourceFactory a factory for the LiveData whose Resource contents will be gathered into
     *                          this LoanListMerger's LiveData container
     */
    public LoanListMerger(List<? extends ValidLoan> loans, LoanSourceFactory<T> loanSourceFactory) {
        // Nothing is loaded and no source is added, so the empty success is the only value this
        // instance ever emits.
        if ( loans.isEmpty() ) {
            // nothing to load, so emit an empty success right away
            setValue(Resource.success(new ArrayList<>()));
            return;
        }

        LinkedHashMap<String, ValidLoan> loansMap = new LinkedHashMap<>();  // need a map to keep track of data results
        LinkedHashMap<String, LiveData<Resource<T>>> sources = new LinkedHashMap<>();

        // dump the valid loans into a map, so each is represented once, and ensure the proper order
        for ( ValidLoan loan : loans ) {
            // A duplicate loan ID keeps its first position in the map but takes the later loan
            // object, so each ID is loaded only once.
            loansMap.put(loan.getLoanId(), loan);
        }

        // Important to do the observing to merge results AFTER filling up the loan map
        Observer<Resource<T>> observer = resourceResult -> {
            // Every source shares this observer, so any single emission re-merges all sources.
            mergeResults(sources, loansMap, resourceResult);
        };

        for ( ValidLoan loan : loansMap.values() ) {
            LiveData<Resource<T>> ldResource = loanSourceFactory.load(loan);  // returns LiveData<Resource<T>>
            sources.put(loan.getLoanId(), ldResource);  // associate each source LiveData with the loan ID
            // Until the last source is registered, sources is smaller than loansMap, and
            // mergeResults returns without emitting.
            addSource(ldResource, observer); // observe each source LiveData with the SAME observer
        }
    }

    /**
     * Merges the values of the source LiveDatas once every source has emitted a Resource.
     */
    private void mergeResults(LinkedHashMap<String, LiveData<Resource<T>>> sources,
                              LinkedHashMap<String, ValidLoan> loansMap,
                              Resource resourceResult) {

        // ensure matching sizes of these lists
        if ( sources.size() != loansMap.size() ) {
            // This guard covers emissions that arrive while sources are still being registered.
            return;
        }


        // if this instance already has a failed Resource, don't count anything else...
        if ( getValue() != null && getValue().getStatus() == Resource.FAILURE ) {
            // Once an emitted value has status -1, later source emissions are ignored.
            return;
        }

        // construct list of failure messages from the failed sources
        ArrayList<String> errorMessages = new ArrayList<>();
        boolean someErroredResourcesFound = false;
        List<T> goodData = new ArrayList<>();

        // iterate over the sources...
        for ( Map.Entry<String, LiveData<Resource<T>>> entrySet : sources.entrySet() ) {

            LiveData<Resource<T>> source = entrySet.getValue();

            // Any source that has not produced a value yet postpones the merge.
            if ( source.getValue() == null ) {
                // just return -- this will be called again later once more
                // of the source LiveData cells in the list have populated
                return;
            }

            // Good data is collected in the order of the first appearance of each loan ID.
            if ( source.getValue().getStatus() == Resource.SUCCESS ) {
                goodData.add(source.getValue().getData());
            }
            else if ( !source.getValue().isSuccessful() ) {
                // Failures with another category or without error info add neither data nor a
                // message. If every source fails that way, an empty success is emitted.
                if ( source.getValue().getCategory() == Resource.DOCUMENT && source.getValue().getErrorInfo() != null ) {
                    // communicate and build-up an error message for the overall failure
                    errorMessages.add(source.getValue().getErrorInfo().getMessage());
                    someErroredResourcesFound = true;
                }
            }
        }

        if (someErroredResourcesFound) {
            if (goodData.size() > 0) {
                // At least one request returned good data, so emit a partial success with the failures
                setValue(Resource.partialSuccess(goodData, new ApiErrorInfo("Not all documents loaded"), -1, errorMessages));
            } else {
                // All requests for data failed, so emit just the failure status
                setValue(Resource.error(new ApiErrorInfo("resourceFetchFailed"), -1, errorMessages));
            }            
        } else {
            // After all sources have values, each new emission from any source re-emits the full
            // merged list.
            setValue(Resource.success(goodData));
        }
    }
}
