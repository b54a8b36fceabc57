/*
 * Reads the screen's single required argument, the SecureMessageThread stored under the "thread"
 * key, from a Bundle and exposes it through getThread. fromBundle is the only way to get an
 * instance, and it rejects a missing or null thread, so every returned object holds a non-null
 * thread. equals, hashCode and toString all go through that one value.
 */
package com.valdatro.lsd.bklibrary.settings.messagecenter;

import android.os.Bundle;
import android.os.Parcelable;

import com.valdatro.lsd.bklibrary.model.closed.messagecenter.SecureMessageThread;

import java.io.Serializable;
import java.util.HashMap;

public class MessageThreadFragmentArgs {
    @SuppressWarnings("UnnecessaryLocalVariable")
    private final HashMap argumentValues = new HashMap();

    private MessageThreadFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static MessageThreadFragmentArgs fromBundle(Bundle bundle) {
        MessageThreadFragmentArgs __result = new MessageThreadFragmentArgs();
        // The class loader is set before reading so the bundle can rebuild the stored thread with
        // classes visible to this library.
        bundle.setClassLoader(MessageThreadFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("thread")) {
            // This check depends only on the SecureMessageThread type, so it gives the same answer
            // on every call; a type that is neither Parcelable nor Serializable ends in
            // UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(SecureMessageThread.class) ||
                    Serializable.class.isAssignableFrom(SecureMessageThread.class)) {
                SecureMessageThread thread =
                        (SecureMessageThread)bundle.get("thread");

                if (thread == null) {
                    throw new IllegalArgumentException(
                            "Argument \"thread\" is marked as non-null but was passed a null value." +
                                    "");
                }
                __result.argumentValues.put("thread", thread);
            } else {
                throw new UnsupportedOperationException(SecureMessageThread.class.getName() +
                        " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException(
                    "Required argument \"thread\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public SecureMessageThread getThread() {
        return (SecureMessageThread) argumentValues.get("thread");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || MessageThreadFragmentArgs.class != object.getClass()) {
            return false;
        }
        MessageThreadFragmentArgs that = (MessageThreadFragmentArgs) object;
        // Equal only when both hold or both lack the key and the threads are equal by
        // SecureMessageThread.equals, with two nulls counting as equal.
        if (argumentValues.containsKey("thread") != that.argumentValues.containsKey("thread")) {
            return false;
        }
        if (getThread() != null ? !getThread().equals(that.getThread()) : that.getThread() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Built from the thread alone, so equal args give equal hash codes; a null thread hashes
        // as 31 * 1 + 0 = 31.
        result = 31 * result + (getThread() != null ? getThread().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MessageThreadFragmentArgs{" +
                "thread=" + getThread() +
                "}";
    }
}
