/*
 * Declares the start and stop operations a timer provides.
 */
package com.veldazo.mobile.tools.condition;

public interface Timer {
    void start();
    void stop();
}
