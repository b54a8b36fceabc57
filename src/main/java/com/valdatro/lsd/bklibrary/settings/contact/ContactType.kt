/*
 * Names the two kinds of contact detail: email and phone.
 */
package com.valdatro.lsd.bklibrary.settings.contact

import androidx.annotation.Keep

@Keep
enum class ContactType() {

    EMAIL,
    PHONE
}
