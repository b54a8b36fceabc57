/*
 * Owns one private map whose keys and values can be of any type.
 */
package com.valdatro.lsd.bklibrary.repository.cache

import java.util.HashMap

class CacheRegistry {

    private val caches = HashMap<Any, Any>()
}
