/*
 * Hooks Robolectric's per-test environment setup to install AndroidKeyStoreStandIn and reseed the
 * shared server, both before the application object exists.
 */
package com.ralravia.lsd.testing;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import stubs.server.AndroidKeyStoreStandIn;

/**
 * Runs before Robolectric creates the application of each test (registered in
 * META-INF/services): puts the stand-in server, with the seed's data, behind the app.
 */
public final class StandInPlugin implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        AndroidKeyStoreStandIn.install();
        Harness.resetServer();
    }
}
