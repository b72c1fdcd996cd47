/*
 * Shows a top bar with the coin balance, a back button and a shop entry. onCreateView must run
 * first, because it fetches the shop manager, sound player, coin counter and coins label that
 * onResume, the listeners and the coin runnables use. When the shop reports completion, onComplete
 * starts a delayed refresh. That refresh compares the label before and after updating it, so coin
 * gains can be announced.
 */
package four.products.one.brand.activity.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veldazo.mobile.tools.CounterType;
import com.veldazo.mobile.tools.counter.Counter;
import com.veldazo.mobile.tools.counter.CounterRegistry;
import com.veldazo.mobile.tools.store.SoundPlayer;
import com.veldazo.mobile.tools.store.StoreProvider;
import com.garbevik.shop.CompletionListener;
import com.garbevik.shop.defaultimpl.ShopActivity;
import com.garbevik.shop.defaultimpl.ShopManager;
import com.garbevik.shop.promotion.ProductProvider;

import four.products.one.brand.R;

public class TopBeltFragment extends Fragment implements CompletionListener {

    private Counter coinStore;
    private ShopManager shopHelper;

    /**
     * This field is package-visible so the coin runnables can read the shown value before and
     * after a refresh.
     */
    TextView coinsText;

    SoundPlayer soundPlayer;

    // lets the runnables of this package read the shown coin count
    static int readCoins(TopBeltFragment fragment, TextView view) {
        return fragment.parseCoins(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshCoinText();

        if (shopHelper != null) {
            final FragmentActivity activity = getActivity();

            // Rewards are collected here only when the host is a ShopActivity.
            if (activity instanceof ShopActivity) {
                shopHelper.setShopDisplayed(activity, true);
                shopHelper.collectRewards(activity, coinStore, this, null);
            }
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        shopHelper = ShopManager.getInstance(getActivity(), ProductProvider.getProducts(getActivity()));
        soundPlayer = StoreProvider.getInstance(getActivity());
        final View view = inflater.inflate(R.layout.top_belt, container, false);

        assert view != null;
        coinsText = (TextView) view.findViewById(R.id.coins);

        // Subclasses can override the shop binding; ShopTopBeltFragment leaves the frame without a
        // listener.
        bindShopFrame(view.findViewById(R.id.shop_open_frame));

        coinStore = CounterRegistry.getCounter(getActivity(), CounterType.COINS);

        final BackClickListener backListener = new BackClickListener(this);
        view.findViewById(R.id.btn_back).setOnClickListener(backListener);

        return view;
    }

    protected void bindShopFrame(View frame) {
        frame.setOnClickListener(new ShopClickListener(this, shopHelper, getActivity()));
    }

    /**
     * Records the start time and hands it to HideBackWhenVisibleTask on a new thread, then returns
     * at once.
     */
    public void hideBackWhenVisible() {
        final long startTime = System.currentTimeMillis();
        new Thread(new HideBackWhenVisibleTask(this, startTime)).start();
    }

    /**
     * Each call starts its own thread, and the label changes on the UI thread only after the
     * half-second wait.
     */
    public void refreshCoinsDelayed(boolean showCoinsToast) {
        new Thread(new CoinsUpdateRunnable(this, showCoinsToast)).start();
    }

    @Override
    public void onComplete() {
        refreshCoinsDelayed(true);
    }

    /**
     * Overwrites the label with the counter value. CoinsAddedRunnable reads the label around this
     * call to work out the gain.
     */
    final void refreshCoinText() {
        coinsText.setText(String.valueOf(coinStore.getCount()));
    }

    /**
     * Returns -1 and logs when the label is not a plain integer, for example empty text or
     * "1,200"; callers treat -1 as unknown.
     */
    private int parseCoins(TextView view) {
        final String text = view.getText().toString();
        int coins = -1;

        try {
            coins = Integer.parseInt(text);
        } catch (NumberFormatException e) {
            Log.e("MovieQuiz", "could not pares to integer ", e);
        }

        return coins;
    }
}
