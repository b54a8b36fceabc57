/*
 * Declares the only binding id, `_all`, with value 0.
 */
package com.ralravia.lsd;

public class BR {
  public static final int _all = 0;
}
