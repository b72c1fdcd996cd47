/*
 * Contract for an integer counter that can be added to, subtracted from and reset.
 */
package com.veldazo.mobile.tools.counter;

/**
 * Persistent integer counter
 *
 */
public interface Counter
{
    int getCount();
    boolean addCount(int count);
    void reset();
    void subtractCount(int count);
}
