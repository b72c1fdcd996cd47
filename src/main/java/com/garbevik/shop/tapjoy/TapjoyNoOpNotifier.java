package com.garbevik.shop.tapjoy;

import com.tapjoy.TapjoyNotifier;

/**
 * Ignores both results, so a non-null TapjoyNotifier can be passed wherever the point total itself
 * is not needed.
 */
public class TapjoyNoOpNotifier implements TapjoyNotifier {
        TapjoyNoOpNotifier() {
        }

        /**
         * Callback triggered when the currency amount is successfully fetched from the server.
         *
         * @param currencyName      The name of virtual currency.
         * @param pointTotal        The total amount of currency owned by user.
         */
        public void getUpdatePoints(String currencyName, int pointTotal)
        {
        }

        /**
         * Callback triggered when there is a communication error with the Tapjoy server.
         *
         * @param error
         *    A string describing the error.
         */
        public void getUpdatePointsFailed(String error)
        {
        }

}
