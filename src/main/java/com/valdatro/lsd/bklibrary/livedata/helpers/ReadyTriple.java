/*
 * Ties three received-tracking sources together as one value that counts as ready only once all
 * three have received something. The getters read each source's current value when called, so
 * later updates show through the same object.
 */
package com.valdatro.lsd.bklibrary.livedata.helpers;

public final class ReadyTriple<A, B, C> extends Combinable {
    private ReceivedTrackingLiveData<A> first;
    private ReceivedTrackingLiveData<B> second;
    private ReceivedTrackingLiveData<C> third;

    public ReadyTriple(ReceivedTrackingLiveData<A> f, ReceivedTrackingLiveData<B> s, ReceivedTrackingLiveData<C> t) {
        first = f;
        second = s;
        third = t;
    }

    @Override
    boolean isReady() {
        // A source that was set to null still counts as received here.
        return first.isReceived() && second.isReceived() && third.isReceived();
    }

    public A getFirst() {
        return first.getValue();
    }

    public B getSecond() {
        return second.getValue();
    }

    public C getThird() {
        return third.getValue();
    }
}
