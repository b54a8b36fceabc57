/*
 * Callback interface that receives a single primitive double value.
 */
package com.valdatro.lsd.bklibrary.homevalue;

public interface DoubleCallback {

    void accept(double value);
}
