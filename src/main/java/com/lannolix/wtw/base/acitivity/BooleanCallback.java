/*
 * Callback that receives the true or false result of an operation.
 */
package com.lannolix.wtw.base.acitivity;

public interface BooleanCallback {
    void onResult(boolean result);
}
