/* Stand-in for the Adjust SDK (com.adjust.sdk): nothing is tracked or sent. */
package com.adjust.sdk;

public enum LogLevel {
    VERBOSE, DEBUG, INFO, WARN, ERROR, ASSERT, SUPPRESS
}
