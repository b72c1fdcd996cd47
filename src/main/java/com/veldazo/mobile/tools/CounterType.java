/*
 * One constant, COINS, so the coin counter is the only counter that can be named.
 */
package com.veldazo.mobile.tools;

/**
 * Names the persistent counters; PrefsCounter stores each one in the preferences file of its name.
 */
public enum CounterType {
    COINS
}
