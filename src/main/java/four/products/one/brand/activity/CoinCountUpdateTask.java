/*
 * Runnable for one step of CoinCountingTask: puts the given value, with a leading plus sign, into
 * the coins_tv text view of the parent's activity.
 */
package four.products.one.brand.activity;

import android.widget.TextView;

import four.products.one.brand.R;

class CoinCountUpdateTask implements Runnable {
    final CoinCountingTask parent;
    final int value;

    CoinCountUpdateTask(CoinCountingTask parent, int value) {
        this.parent = parent;
        this.value = value;
    }

    @Override
    public void run() {
        ((TextView) parent.activity.findViewById(R.id.coins_tv)).setText("+" + value);
    }
}
