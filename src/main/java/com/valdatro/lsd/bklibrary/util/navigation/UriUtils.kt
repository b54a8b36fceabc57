@file:JvmName("UriUtils")

package com.valdatro.lsd.bklibrary.util.navigation

import android.net.Uri

fun Uri.ensureHttpsScheme(): Uri {
    val currentUrl = this.toString()
    return if (currentUrl.startsWith("http://") ||
        currentUrl.startsWith("https://")
    ) {
        this
    } else {
        Uri.parse("https://$currentUrl")
    }
}
