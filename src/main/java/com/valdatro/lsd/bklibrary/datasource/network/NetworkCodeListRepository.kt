/*
 * Wraps the general API service as a network data source and keeps a per-instance request
 * debouncer.
 */
package com.valdatro.lsd.bklibrary.datasource.network

import com.valdatro.lsd.bklibrary.memory.RequestDebouncer
import com.valdatro.lsd.bklibrary.api.ApiMarker
import com.valdatro.lsd.bklibrary.api.NetworkDataSource
import com.valdatro.lsd.bklibrary.network.services.GeneralApiService
import com.valdatro.lsd.bklibrary.repository.cache.CacheRegistry

/**
 * Repository for fetching code list data from network
 */
internal class NetworkCodeListRepository(
    private val generalApiService: GeneralApiService,
    codeListCache: CacheRegistry
) : ApiMarker, NetworkDataSource {

    /**
     * Each instance creates its own debouncer, so in-flight keys here are never shared with other
     * repositories.
     */
    private val resourceCache = RequestDebouncer()

}
