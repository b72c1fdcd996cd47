package com.veldazo.mobile.tools.condition;

/**
 * The condition may be periodically polled and the answer evaluated.
 */
public interface Condition {
    /**
     * @return true if this condition can fire
     */
    boolean canFire();
}
