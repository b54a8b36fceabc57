/*
 * Mutable holder for two strings, first and second, each readable and replaceable on its own.
 */
package com.ralravia.lsd.model;

public class StringPair {
    String first;
    String second;

    public StringPair(String first, String second) {
        // Either value may be null; nothing checks.
        this.setFirst(first);
        this.setSecond(second);
    }

    public String getSecond() {
        return second;
    }

    public String getFirst() {
        return first;
    }

    public void setSecond(String second) {
        this.second = second;
    }

    public void setFirst(String first) {
        this.first = first;
    }
}
