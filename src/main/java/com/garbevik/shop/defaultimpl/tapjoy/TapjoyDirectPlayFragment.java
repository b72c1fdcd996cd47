/*
 * Shows a single button that requests a Tapjoy full-screen ad tied to the direct play currency.
 * onAttach stores the activity before onCreate uses it to connect and load the currency registry.
 * The button then calls showDirectPlayAd, and Tapjoy is paused and resumed along with the
 * fragment.
 */
package com.garbevik.shop.defaultimpl.tapjoy;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veldazo.mobile.tools.advertising.AdvertisingIdProvider;
import com.garbevik.resources.AppResources;
import com.garbevik.shop.tapjoy.TapjoyCurrencyRegistry;
import com.garbevik.shop.tapjoy.TapjoyUtils;
import com.tapjoy.TapjoyConnect;

public class TapjoyDirectPlayFragment extends Fragment {
    private TapjoyCurrencyRegistry currencyRegistry;
    private Activity activity;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TapjoyUtils.connect(activity);
        currencyRegistry = TapjoyCurrencyRegistry.getInstance(activity);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(AppResources.LayoutRes.product_button_tapjoy_direct_play, container, false);
        final View button = view.findViewById(AppResources.IdRes.direct_play_button);
        button.setOnClickListener(new DirectPlayClickListener(this));
        return view;
    }

    public void showDirectPlayAd() {
        // Connects again before each request instead of relying on the connection made in
        // onCreate.
        TapjoyUtils.connect(activity);
        final String uid = AdvertisingIdProvider.getInstance(activity).getAdvertisingId();
        // Uses the advertising id as the Tapjoy user id for this request.
        TapjoyConnect.getTapjoyConnectInstance().setUserID(uid);
        TapjoyConnect.getTapjoyConnectInstance().getFullScreenAdWithCurrencyID(
                currencyRegistry.getDirectPlayCurrency().getCurrencyId(),
                new TapjoyAdNotifier(currencyRegistry.getDirectPlayCurrency(), getActivity().getApplicationContext()));
        // Saves the show state as false right after the request is sent; TapjoyAdNotifier saves it
        // again if the ad is shown.
        TapjoyUtils.saveCurrencyShowState(activity.getApplicationContext(), currencyRegistry.getDirectPlayCurrency(), false);
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onResume() {
        super.onResume();
        TapjoyUtils.resumeTapjoy();
    }

    @Override
    public void onPause() {
        super.onPause();
        TapjoyUtils.pauseTapjoy();
    }
}
