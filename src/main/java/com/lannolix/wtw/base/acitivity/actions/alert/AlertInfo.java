/*
 * Mutable holder for an alert's gamePref key and message; both stay null until a subclass
 * constructor sets them.
 */
package com.lannolix.wtw.base.acitivity.actions.alert;

public class AlertInfo {
    private String key;
    private String message;

    public AlertInfo() {

    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
