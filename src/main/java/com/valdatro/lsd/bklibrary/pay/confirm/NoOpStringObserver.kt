package com.valdatro.lsd.bklibrary.pay.confirm

import androidx.lifecycle.Observer

// Observer that ignores its values; keeps a source LiveData active
internal class NoOpStringObserver : Observer<String?> {
    /**
     * Empty on purpose: being registered is what keeps the source active.
     */
    override fun onChanged(value: String?) {

    }

    companion object {
        /**
         * A single shared instance, since it has no state.
         */
        val instance = NoOpStringObserver()
    }
}
