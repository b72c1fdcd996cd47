/*
 * Runs on the UI thread after CoinsUpdateRunnable's delay. It compares the coin count shown before
 * and after refreshing the label from the counter. When the count rose, it plays the coin sound
 * and, if the updater asked for it, toasts the gained amount.
 */
package four.products.one.brand.activity.fragments;

import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.veldazo.mobile.tools.utils.ResourceUtils;
import com.veldazo.mobile.tools.store.StoreProvider;

import four.products.one.brand.R;

class CoinsAddedRunnable implements Runnable {
    final CoinsUpdateRunnable updater;
    final FragmentActivity activity;

    CoinsAddedRunnable(CoinsUpdateRunnable updater, FragmentActivity activity) {
        this.updater = updater;
        this.activity = activity;
    }

    @Override
    public void run() {
        final int coinsBeforeRefresh = TopBeltFragment.readCoins(updater.fragment, updater.fragment.coinsText);
        updater.fragment.refreshCoinText();
        final int coinsAfterRefresh = TopBeltFragment.readCoins(updater.fragment, updater.fragment.coinsText);

        // readCoins returns -1 for non-numeric text, so -1 on either side skips the feedback. For
        // example, 120 before and 170 after formats 50 into the toast.
        if (coinsAfterRefresh != coinsBeforeRefresh && coinsAfterRefresh != -1 && coinsBeforeRefresh != -1 && coinsAfterRefresh > coinsBeforeRefresh) {
            final String coinsAddedText = ResourceUtils.getStringResource("in_app_shop_coins_added_text", activity);
            StoreProvider.getInstance(activity).play(R.raw.coins_shake);

            if (updater.showToast) {
                Toast.makeText(activity, String.format(coinsAddedText, coinsAfterRefresh - coinsBeforeRefresh), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
