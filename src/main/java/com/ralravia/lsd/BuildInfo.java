/*
 * Holds compile-time build constants in a class that cannot be instantiated, so they are only read
 * statically.
 */
package com.ralravia.lsd;

/**
 * Build details shown by the environment picker. An empty change log makes the picker show its
 * own placeholder text.
 */
public final class BuildInfo {
    public static final String NAME = "Mortgage Servicing";
    public static final String COMMIT = "local";
    public static final String CHANGE_LOG = "";

    private BuildInfo() {
    }
}
