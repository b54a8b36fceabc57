package com.valdatro.lsd.bklibrary.util;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class SignalRelay {

    private PublishSubject<Object> subject;

    /**
     * post and getEvents share the one subject created here for each relay.
     */
    public SignalRelay() {
        this.subject = PublishSubject.create();
    }

    public void post(Object signal) {
        subject.onNext(signal);
    }

    public Observable<Object> getEvents() {
        return subject;
    }

}
