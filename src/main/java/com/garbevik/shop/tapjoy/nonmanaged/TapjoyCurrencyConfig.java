/*
 * Mutable holder of the three NonManagedOffer values, filled through its setters. Each field stays
 * null until its setter is called, and each getter returns whatever was last set.
 */
package com.garbevik.shop.tapjoy.nonmanaged;

public class TapjoyCurrencyConfig implements NonManagedOffer {
    private String currencyId;
    private String name;
    private String callback;

    @Override
    public String getCurrencyId() {
        return currencyId;
    }

    public void setCurrencyId(String currencyId) {
        this.currencyId = currencyId;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getCallback() {
        return callback;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }
}
