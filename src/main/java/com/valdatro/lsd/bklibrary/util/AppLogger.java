/*
 * Entry points for library logging. The one-argument log and logModuleDefault look up the module
 * name from string resources and pass it as the source to logMessage, while log(source, message)
 * hands its source straight to logMessage.
 */
package com.valdatro.lsd.bklibrary.util;

import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.main.ResourceAccessor;

public final class AppLogger {

    public static void logModuleDefault(String message) {
        // The name is read through ResourceAccessor on every call rather than cached, so the
        // source tag follows the resources current at that moment.
        String moduleName = ResourceAccessor.getString(StringResources.bklib_module_name);
        logMessage(moduleName, message);
    }

    public static void logMessage(String source, String message) {

    }

    public static void log(String message) {
        logModuleDefault(message);
    }

    public static void log(String source, String message) {
        logMessage(source, message);
    }

    public static void logWarning(String message) {

    }

    public static void logFormatted(String format, Object... args) {

    }

    public static void logDebug(String message) {

    }

    public static void logError(String message) {

    }

    public static void logErrorFormatted(String format, Object... args) {

    }

    public static void logVerbose(String message) {

    }

    public static void logInfoFormatted(String format, Object... args) {

    }

}
