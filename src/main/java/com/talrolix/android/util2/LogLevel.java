package com.talrolix.android.util2;

/**
 * Four severities, lowest first; Logger maps them to 1 to 4.
 */
public enum LogLevel {
	DEBUG,INFO,WARN,ERROR;

}
