package com.valdatro.lsd.bklibrary.cache;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.valdatro.lsd.bklibrary.repository.open.Resource;

import java.util.List;

public class CachedResourceRepository<K, V> {

    private final ResourceMapCache<K, V> cache;

    public CachedResourceRepository(ResourceMapCache<K, V> cache) {
        this.cache = cache;
    }

    public interface ResourceSupplier<T> {
        LiveData<Resource<T>> load();
    }

    /**
     * Attempts to fetch a resource from the cache, and if it isn't present, calls the provided supplier to get it.
     * Only a failure of the supplier is emitted from the fetch; a cached value is emitted as a success.
     *
     * @param key The key of the resource to get or fetch
     * @param supplier A getter for the provided resource T
     * @param <T> The type of the ResourceSupplier
     * @return A Resource for the type stored in the cache
     */
    public <T> LiveData<Resource<V>> getOrFetch(K key, ResourceSupplier<T> supplier) {
        MediatorLiveData result = new MediatorLiveData<>();
        // The cache's live value is emitted when the key's value changes, not on every cache
        // change. Null means the key is absent.
        result.addSource(cache.getLive(key), value -> {
            if (value != null) {
                result.setValue(Resource.success(value));
            } else {
                // Each null emission (the first, or after a clear) starts a new load and adds it
                // as another source.
                LiveData<Resource<T>> data = supplier.load();
                result.addSource(data, (Observer<Resource<T>>) resourceT -> {
                    if (resourceT != null) {
                        // The load is dropped after its first non-null Resource, so each load is
                        // handled once.
                        result.removeSource(data);
                        // A successful load is not emitted here. Success only reaches result when
                        // the cache's value for the key becomes non-null.
                        if (resourceT.getStatus() == Resource.FAILURE) {
                            result.setValue(Resource.error(resourceT.getErrorInfo()));
                        }
                    }
                });
            }
        });

        return result;
    }

    public <T> LiveData<Resource<List<V>>> getAllOrFetch(ResourceSupplier<T> supplier) {
        MediatorLiveData<Resource<List<V>>> result = new MediatorLiveData<>();
        result.addSource(cache.getValuesLive(), (Observer<List<V>>) v -> {
            emitCachedOrFetch(supplier, result, v);
        });
        return result;
    }

    private void emitCachedOrFetch(ResourceSupplier supplier, MediatorLiveData result, List v) {

        // Any non-empty cached list is emitted as success without fetching.
        if (v != null && !v.isEmpty()) {
            result.setValue(Resource.success(v));
        } else {

            // fetch only when the cache holds nothing

            if( cache.isEmpty() ) {
                LiveData<Resource> data = supplier.load();
                result.addSource(data, (Observer<Resource>) resource -> {
                    if (resource != null) {
                        result.removeSource(data);
                        if (resource.getStatus() == Resource.FAILURE) {
                            result.setValue(Resource.error(resource.getErrorInfo()));
                        }
                    }
                });
            }
        }
    }
}
