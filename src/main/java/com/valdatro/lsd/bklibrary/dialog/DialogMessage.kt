package com.valdatro.lsd.bklibrary.dialog

/**
 * Either part may be null. MessageThreadDetailViewModel puts the error text in title and the hint in
 * message.
 */
class DialogMessage(val title: String?, val message: String?)
