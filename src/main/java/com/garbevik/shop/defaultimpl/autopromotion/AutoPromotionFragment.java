/*
 * Shows one promoted app in a clickable panel and records whether the user has tapped it. onCreate
 * takes the app list from the saved state or, failing that, from the shop, and wraps it in a
 * PromotionManagerImpl. onCreateView then picks the app and attaches AutoPromotionClickListener.
 * The chosen app lives in a static field, so every instance shares it. onSaveInstanceState stores
 * the list so that a recreated fragment skips the shop lookup.
 */
package com.garbevik.shop.defaultimpl.autopromotion;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldazo.mobile.tools.autopromotion.PromotedApp;
import com.veldazo.mobile.tools.autopromotion.PromotionManager;
import com.veldazo.mobile.tools.autopromotion.PromotionManagerImpl;
import com.garbevik.resources.AppResources;
import com.garbevik.shop.InAppShop;
import com.garbevik.shop.defaultimpl.ShopManager;

import java.io.Serializable;
import java.util.Arrays;

public class AutoPromotionFragment extends Fragment {
    Activity activity;
    private PromotedApp[] apps;
    private PromotionManager appSource;
    /**
     * Package-visible and static so AutoPromotionClickListener can read it; it is replaced only
     * when it is null or when appSource reports it as installed.
     */
    static PromotedApp currentApp;

    private InAppShop shop;

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shop = ShopManager.getInstance(activity, null);
        restoreApps(savedInstanceState);
        if (apps == null)
            apps = shop.getProducts();

        // When both the restore and the shop yield null, appSource stays null and onCreateView
        // returns the layout untouched with no click handler.
        if (apps != null)
            appSource = new PromotionManagerImpl(Arrays.asList(apps), activity);
    }

    private void restoreApps(final Bundle savedInstanceState) {
        if (savedInstanceState != null)
            try {
                // A missing entry gives null, so the field access below throws; that and a wrong
                // type are caught and logged, leaving apps null for the fallback in onCreate.
                final AppsHolder holder = (AppsHolder)savedInstanceState.getSerializable("applications");
                apps = holder.apps;
            } catch (Exception e) {
                Log.e("in-app-shop", e.getMessage(), e);
            }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(AppResources.LayoutRes.autopromotion_layout, container, false);
        if (appSource != null) {
            // Keeps the same promoted app across view recreations until it is installed, then
            // draws a new one.
            if (currentApp == null || appSource.isInstalled(currentApp))
                currentApp = appSource.pickRandomApp();
            final View clickthroughButton = view.findViewById(AppResources.IdRes.button_get_app_container);
            // If no app could be picked, the whole fragment view is hidden rather than showing an
            // empty panel.
            if (currentApp != null) {
                final ImageView iconBig = (ImageView) clickthroughButton.findViewById(AppResources.IdRes.app_icon);
                final TextView desc = (TextView) clickthroughButton.findViewById(AppResources.IdRes.app_desc_text);
                final TextView label = (TextView) clickthroughButton.findViewById(AppResources.IdRes.app_name_text);
                desc.setText(currentApp.getDescription(getActivity()));
                label.setText(currentApp.getLabel(getActivity()));

                iconBig.setImageResource(currentApp.getIconRes());
                clickthroughButton.setVisibility(View.VISIBLE);
                clickthroughButton.setOnClickListener(new AutoPromotionClickListener(this));
            } else
                view.setVisibility(View.INVISIBLE);
        }

        return view;
    }

    /**
     * commit() writes synchronously, so the flag survives an immediate exit.
     */
    public static void setWasClicked(final Context context, final boolean clicked) {
        final SharedPreferences.Editor edit = context
                .getSharedPreferences("autopromotionPrefs", Context.MODE_PRIVATE).edit();
        edit.putBoolean("wasClicked", clicked).commit();
    }

    /**
     * Returns false when the flag has never been written.
     */
    public static boolean getWasClicked(final Context context) {
        return context.getSharedPreferences("autopromotionPrefs", Context.MODE_PRIVATE)
                .getBoolean("wasClicked", false);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Wraps the array so it fits in the bundle as one Serializable; the array is null if
        // onCreate found no apps.
        outState.putSerializable("applications", new AppsHolder(apps));
    }

    /**
     * Serializing this holder also serializes each PromotedApp in the array, so those objects must
     * be serializable too.
     */
    private static class AppsHolder implements Serializable {
        private PromotedApp[] apps;

        public AppsHolder(final PromotedApp[] apps) {
            this.apps = apps;
        }
    }
}
