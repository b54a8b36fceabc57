/*
 * Keeps a key-to-value map inside a MutableLiveData, so every mutation edits the one map in place
 * and then calls setValue to notify observers. Callers read snapshots with get or getValues, or
 * observe all values or a single key's value; both live views re-read the current map on each
 * emission. Because setValue is used, mutations must run on the main thread.
 */
package com.valdatro.lsd.bklibrary.cache;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 *  LiveData is not terribly thread-friendly by design, and interacts better if single-threaded.
 *  Make this only be used on the main thread.
 */
public class ResourceMapCache<K, V> {

    public interface KeyExtractor<T, U> {
        T extractKey(U value);
    }

    private final MutableLiveData<HashMap<K, V>> mapLiveData = new MutableLiveData<>();

    public ResourceMapCache() {
        // A LinkedHashMap keeps insertion order, so getValues lists values in the order their keys
        // were first put.
        mapLiveData.setValue(new LinkedHashMap<>());
    }

    public void clear() {
        HashMap<K, V> map = mapLiveData.getValue();
        if (map != null) {
            map.clear();
            // Re-setting the same map notifies observers, so a getLive observer of a key that had
            // a value then sees null.
            mapLiveData.setValue(map);
        }
    }

    public V get(K key) {
        if (mapLiveData.getValue() != null) {
            return mapLiveData.getValue().get(key);
        }
        return null;
    }

    public List<V> getValues() {
        if (mapLiveData.getValue() != null) {
            if (mapLiveData.getValue().isEmpty()) {
                return new ArrayList<>();
            } else {
                // A new list is returned, so changes to it don't reach the map.
                return new ArrayList<V>(mapLiveData.getValue().values());
            }
        }
        return null;
    }

    public boolean isEmpty() {
        return mapLiveData.getValue() == null || mapLiveData.getValue().isEmpty();
    }

    public LiveData<List<V>> getValuesLive() {
        return Transformations.map(mapLiveData, ResourceMapCache.this::listValues);
    }

    private List<V> listValues(HashMap<K, V> map) {
        return this.getValues();
    }

    public LiveData<V> getLive(K key) {
        // distinctUntilChanged drops an emission whose looked-up value equals the previous one, so
        // a put to another key doesn't re-emit this key.
        return Transformations.distinctUntilChanged(Transformations.map(mapLiveData, (map) -> {
            return this.lookupValue(key, map);
        }));
    }

    private V lookupValue(K key, HashMap<K, V> map) {
        return this.get(key);
    }

    public void put(K key, V value) {
        // Null values are never stored, so a null from get or getLive means the key is absent.
        if (value == null) {
            return;
        }
        HashMap<K, V> map = mapLiveData.getValue();
        if (map == null) {
            map = new HashMap<>();
        }
        map.put(key, value);
        mapLiveData.setValue(map);
    }

    public void putAllWithKeys(List<V> list, KeyExtractor<K, V> extractor) {
        if (list == null) {
            return;
        }
        Map<K, V> map = new LinkedHashMap<>();
        for (V value : list) {
            // A later value with the same extracted key replaces an earlier one.
            map.put(extractor.extractKey(value), value);
        }
        putAll(map);
    }

    public void putAll(Map<? extends K, ? extends V> map) {
        if (map == null || map.isEmpty()) {
            return;
        }
        HashMap<K, V> thisMap = mapLiveData.getValue();
        if (thisMap == null) {
            thisMap = new HashMap<>();
        }
        thisMap.putAll(map);
        mapLiveData.setValue(thisMap);
    }

}
