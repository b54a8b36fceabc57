/*
 * Mirrors scheduled callbacks in memory, indexed by callback identifier. Bulk responses are split
 * into single entries through putCallback, so a bulk put merges with existing entries and does not
 * replace them. getAllCallbacks rebuilds a list response from whatever is stored.
 */
package com.valdatro.lsd.bklibrary.repository.cache

import com.valdatro.lsd.bklibrary.model.closed.scheduledcallback.ScheduledCallbackResponse
import com.valdatro.lsd.bklibrary.model.closed.scheduledcallback.ScheduledCallbacksResponse
import java.util.HashMap

class ScheduledCallbackCache() {

    private val callbacksById: HashMap<String, ScheduledCallbackResponse> = HashMap()

    fun removeCallback(id: String) {
        callbacksById.remove(id)
    }

    fun getCallback(id: String): ScheduledCallbackResponse? {
        return callbacksById.get(id)
    }

    /**
     * Order follows HashMap iteration, not insertion order; an empty cache gives a response with
     * an empty list.
     */
    fun getAllCallbacks(): ScheduledCallbacksResponse {
        val callbacks = arrayListOf<ScheduledCallbackResponse>()

        for ((_, cb) in callbacksById) {
            callbacks.add(cb)
        }

        return ScheduledCallbacksResponse(callbacks)
    }

    /**
     * A null response is ignored and leaves any existing entry for the id in place.
     */
    fun putCallback(id: String, response: ScheduledCallbackResponse?) {
        if (response != null) {
            callbacksById[id] = response
        }
    }

    /**
     * A callback whose identifier is already stored overwrites that entry; a null response adds
     * nothing.
     */
    fun putAllCallbacks(response: ScheduledCallbacksResponse?) {
        if (response != null) {

            for (sc in response.schdeuledCallbacks) {
                putCallback(sc.callbackIdentifier, sc)
            }
        }
    }
}
