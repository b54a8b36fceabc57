package com.valdatro.lsd.bklibrary.livedata.helpers;

/**
 * A helper class for use with {@link ReadyGateLiveData}.<br>
 * Sets a {@link #isReady()} test so that derivative source classes can define their own criteria for when the data should be allowed through.
 */
abstract class Combinable {
    /**
     * Package-private, so only helpers in this package can supply a readiness rule.
     */
    abstract boolean isReady();
}
