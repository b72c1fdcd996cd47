/*
 * Names the two kinds of analytics tracker a caller can request.
 */
package com.veldazo.mobile.tools.analytics;

public enum TrackerType {
	APP_TRACKER, GLOBAL_TRACKER
}
