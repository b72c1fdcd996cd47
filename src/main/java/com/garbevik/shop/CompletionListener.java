/*
 * Single-method callback passed through the billing, currency and promotion flows; ResultCallable
 * invokes it.
 */
package com.garbevik.shop;

public interface CompletionListener {
    void onComplete();
}
