package com.valdatro.lsd.bklibrary.util;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class SignalRelay {

    private PublishSubject<Object> subject;

    /**
     * emit and observe share the one subject created here for each relay.
     */
    public SignalRelay() {
        this.subject = PublishSubject.create();
    }

    public void emit(Object signal) {
        subject.onNext(signal);
    }

    public Observable<Object> observe() {
        return subject;
    }

}
