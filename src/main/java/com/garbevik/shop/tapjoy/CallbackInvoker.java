/*
 * Adapts a completion listener to a Callable. On call it reads the listener through the weak
 * reference and notifies it only if it has not been collected. It always returns null.
 */
package com.garbevik.shop.tapjoy;

import com.garbevik.shop.CompletionListener;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

final class CallbackInvoker implements Callable {
    final WeakReference<CompletionListener> listenerRef;

    CallbackInvoker(WeakReference<CompletionListener> currencyListenerRef) {
        this.listenerRef = currencyListenerRef;
    }

    @Override
    public Object call() throws Exception {
        CompletionListener listener = listenerRef.get();
        if (listener != null) {
            listener.onComplete();
        }
        return null;
    }
}
