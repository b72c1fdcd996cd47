/*
 * Callable adapter for promoteAsync that calls the listener's onComplete, skips a null listener,
 * and always returns null.
 */
package com.garbevik.shop.promotion;

import com.garbevik.shop.CompletionListener;

import java.util.concurrent.Callable;

final class ResultCallable implements Callable {
    final CompletionListener listener;

    ResultCallable(CompletionListener listener) {
        this.listener = listener;
    }

    @Override
    public Object call() throws Exception {
        if (listener != null) {
            listener.onComplete();
        }
        return null;
    }
}
