// Stand-in for the Adjust SDK (com.adjust.sdk:adjust-android): log verbosity.
package com.adjust.sdk;

public enum LogLevel { VERBOSE, DEBUG, INFO, WARN, ERROR, ASSERT, SUPRESS }
