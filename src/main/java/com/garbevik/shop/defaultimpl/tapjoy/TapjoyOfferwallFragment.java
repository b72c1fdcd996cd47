/*
 * Shows a single button that opens the Tapjoy offerwall for the registry's offerwall currency.
 * onAttach stores the activity before onCreate uses it to connect and load the registry. The click
 * listener passes that activity to showOfferwall, and Tapjoy is paused and resumed along with the
 * fragment.
 */
package com.garbevik.shop.defaultimpl.tapjoy;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garbevik.resources.AppResources;
import com.garbevik.shop.tapjoy.TapjoyCurrencyRegistry;
import com.garbevik.shop.tapjoy.TapjoyUtils;

public class TapjoyOfferwallFragment extends Fragment {
    private TapjoyCurrencyRegistry currencyRegistry;
    /**
     * Package-visible so OfferwallClickListener can pass it to showOfferwall.
     */
    Activity activity;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TapjoyUtils.connect(activity);
        currencyRegistry = TapjoyCurrencyRegistry.getInstance(activity);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(AppResources.LayoutRes.product_button_tapjoy_offerwall, container, false);

        final View button = view.findViewById(AppResources.IdRes.offerwall_button);
        button.setOnClickListener(new OfferwallClickListener(this));

        return view;
    }

    public void showOfferwall(final Activity activity) {
        // Opens the offers on the activity passed in rather than the field, so a caller can choose
        // the host activity.
        TapjoyUtils.showOffers(currencyRegistry.getOfferwallCurrency(), activity);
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
