package com.valdatro.lsd.bklibrary.api

/**
 * Marker interface.
 */
interface ApiMarker
