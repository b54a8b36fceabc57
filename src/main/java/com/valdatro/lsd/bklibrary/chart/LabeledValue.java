/*
 * Immutable pairing of a value of any type with a display label, both fixed at construction.
 */
package com.valdatro.lsd.bklibrary.chart;

public class LabeledValue<T> {
  private final T value;
  private final String label;

  public LabeledValue(T value, String label) {
    this.value = value;
    this.label = label;
  }

  public String getLabel() {
    return label;
  }

  public T getValue() {
    return value;
  }
}
