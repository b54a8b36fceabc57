package com.valdatro.lsd.bklibrary.util;

import f.a.b;
import f.a.k.a_2;

public class SignalRelay {

    private a_2<Object> subject;

    /**
     * emit and observe share the one subject created here for each relay.
     */
    public SignalRelay() {
        this.subject = a_2.m();
    }

    public void emit(Object signal) {
        subject.h(signal);
    }

    public b<Object> observe() {
        return subject;
    }

}
