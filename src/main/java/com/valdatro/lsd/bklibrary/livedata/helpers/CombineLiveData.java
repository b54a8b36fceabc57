package com.valdatro.lsd.bklibrary.livedata.helpers;

import androidx.lifecycle.LiveData;

/**
 * Every emission carries the same ReadyPair or ReadyTriple instance, so observers should read its
 * values at once rather than keep it as a snapshot.
 */
public final class CombineLiveData {

    /**
     * Combines two LiveData's into a single output which will only produce a value once <b>both</b> sources (A and B) have produced a value.
     * After that, every update from either source produces a value.
     *
     * @return A {@link androidx.lifecycle.MediatorLiveData} which replays the latest values from both sources.
     */
    public static <A,B> LiveData<ReadyPair<A,B>> combine2(
            LiveData<A> a,
            LiveData<B> b) {

        // Example: a emits 1 and nothing comes out; b then emits null and the output fires with 1
        // and null; a later 2 from a fires again with 2 and null.
        ReadyGateLiveData<ReadyPair<A,B>> result = new ReadyGateLiveData<>();

        // instead of letting the data be null initially, we wrap it with a status flag.
        // that way, we don't have to wait until they all produce a non-null value before
        // concatenating them.
        ReceivedTrackingLiveData<A> tA = new ReceivedTrackingLiveData<>(a);
        ReceivedTrackingLiveData<B> tB = new ReceivedTrackingLiveData<>(b);

        ReadyPair<A, B> set = new ReadyPair<>(tA, tB);

        // The tracking wrappers only watch a and b while result has an active observer.
        result.addSource(tA, unusedValue -> result.setValue(set));
        result.addSource(tB, unusedValue -> result.setValue(set));

        return result;
    }

    /**
     * Combines three LiveData's into a single output which will only produce a value once all sources (A, B and C) have produced a value.
     * After that, every update from any source produces a value.
     *
     * @return A {@link androidx.lifecycle.MediatorLiveData} which replays the latest values from all sources.
     */
    public static <A,B,C> LiveData<ReadyTriple<A,B,C>> combine3(
            LiveData<A> a,
            LiveData<B> b,
            LiveData<C> c) {

        ReadyGateLiveData<ReadyTriple<A,B,C>> result = new ReadyGateLiveData<>();

        // instead of letting the data be null initially, we wrap it with a status flag.
        // that way, we don't have to wait until they all produce a non-null value before
        // concatenating them.
        ReceivedTrackingLiveData<A> tA = new ReceivedTrackingLiveData<>(a);
        ReceivedTrackingLiveData<B> tB = new ReceivedTrackingLiveData<>(b);
        ReceivedTrackingLiveData<C> tC = new ReceivedTrackingLiveData<>(c);

        ReadyTriple<A, B, C> set = new ReadyTriple<>(tA, tB, tC);

        result.addSource(tA, unusedValue -> result.setValue(set));
        result.addSource(tB, unusedValue -> result.setValue(set));
        result.addSource(tC, unusedValue -> result.setValue(set));

        return result;
    }
}
