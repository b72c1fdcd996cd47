/*
 * Lazily creates one shared TapjoyNoOpNotifier and reuses it. It is returned as the TapjoyNotifier
 * that point requests expect.
 */
package com.garbevik.shop.tapjoy;

import com.tapjoy.TapjoyNotifier;

public class TapjoyNotifierHolder {

        private static TapjoyNotifier notifier;

        public static TapjoyNotifier getNotifier() {
            if (notifier == null) {
                notifier = new TapjoyNoOpNotifier();
            }
            return notifier;
        }
}
