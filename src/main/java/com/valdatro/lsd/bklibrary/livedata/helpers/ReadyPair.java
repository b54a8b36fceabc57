/*
 * Ties two received-tracking sources together as one value that counts as ready only once both
 * have received something. The getters read each source's current value when called, so one pair
 * object reflects later updates.
 */
package com.valdatro.lsd.bklibrary.livedata.helpers;

public final class ReadyPair<A, B> extends Combinable {
    private ReceivedTrackingLiveData<A> first;
    private ReceivedTrackingLiveData<B> second;

    public ReadyPair(ReceivedTrackingLiveData<A> first, ReceivedTrackingLiveData<B> second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean isReady() {
        return first.isReceived() && second.isReceived();
    }

    public A getFirst() {
        return first.getValue();
    }

    public B getSecond() {
        return second.getValue();
    }
}
