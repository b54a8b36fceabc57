package com.valdatro.lsd.bklibrary.extras;

/**
 * Empty placeholder class.
 */
public class EmptyHolder {
}
