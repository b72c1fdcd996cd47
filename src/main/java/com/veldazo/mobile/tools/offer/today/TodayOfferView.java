/*
 * Binds an OfferData to views that the hosting Activity's layout must contain. The constructor
 * fills in the image and labels and attaches listeners; show slides the container in; close and
 * open slide it out, and open also launches the offer URL. Each step notifies the offer's
 * AdEventListener if one was set. Every method catches any exception and only logs it, so a layout
 * without these views leaves the offer inert rather than crashing.
 */
package com.veldazo.mobile.tools.offer.today;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldazo.mobile.tools.R;
import com.veldazo.mobile.tools.ads.AdEventListener;

/** The view for today's offer including its behavior. */
public class TodayOfferView {

    private OfferData offer;
    private AdEventListener callback;
    private Activity activity;

    public TodayOfferView(OfferData offer, Activity activity) {
        this.offer = offer;
        // With a null offer, only the listeners are attached and callback stays null.
        try {
            if (offer != null) {
                ((ImageView) activity.findViewById(R.id.todayOfferImage)).setImageResource(offer.getImageRes());
                // Each string array is passed as format arguments, so the resource's placeholders
                // are filled from that array's elements in order.
                String label1Text = activity.getString(R.string.today_offer_label1, (Object[]) offer.getLabels1());
                String label2Text = activity.getString(R.string.today_offer_label2, (Object[]) offer.getLabels2());
                ((TextView) activity.findViewById(R.id.todayOfferLabel1)).setText(Html.fromHtml(label1Text));
                ((TextView) activity.findViewById(R.id.todayOfferLabel2)).setText(label2Text);

                callback = offer.getCallback();
            }

            ViewGroup clickable = (ViewGroup) activity.findViewById(R.id.todayOfferContainer);
            int count = clickable.getChildCount();
            // Each direct child of the container opens the offer when tapped; deeper descendants
            // get no listener of their own.
            for (int i = 0; i < count; i++) {
                clickable.getChildAt(i).setOnClickListener(new OfferClickListener(this));
            }

            activity.findViewById(R.id.todaysOfferClose).setOnClickListener(new OfferCloseListener(this));
        } catch (Exception e) {
            Log.e("TodayOffer", "Forget to add a todays offer view! " +
                "Default it is todays_offer.xml from android-tools.", e);
        }
        // activity is assigned after the try, so it is set even when view setup failed; close,
        // show and open all depend on it.
        this.activity = activity;
    }

    /** the offer was rejected */
    final void close() {
        try {
            View container = activity.findViewById(R.id.todayOfferContainer);
            container.setVisibility(View.GONE);
            container.startAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.slide_down));
            if (callback != null) callback.notifyDismiss();
        } catch (Exception e) {
            Log.e("TodayOffer", "Forget to add a todays offer view! " +
                "Default it is todays_offer.xml from android-tools.", e);
        }
    }

    public void show() {
        try {
            View container = activity.findViewById(R.id.todayOfferContainer);
            container.setVisibility(View.VISIBLE);
            container.startAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.slide_up));
            if (callback != null) callback.notifyShow();
        } catch (Exception e) {
            Log.e("TodayOffer", "Forget to add a todays offer view! " +
                "Default it is todays_offer.xml from android-tools.", e);
        }
    }

    final void open() {
        try {
            View container = activity.findViewById(R.id.todayOfferContainer);
            container.setVisibility(View.GONE);
            container.startAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.slide_down));
            if (callback != null) callback.notifyOpen();
            Intent launchBrowser = new Intent(Intent.ACTION_VIEW);
            launchBrowser.setData(Uri.parse(offer.getUrl()));
            // FLAG_ACTIVITY_NO_HISTORY keeps the launched activity out of the back stack once the
            // user leaves it.
            launchBrowser.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            activity.startActivity(launchBrowser);
        } catch (Exception e) {
            Log.e("TodayOffer", "Forget to add a todays offer view! " +
                "Default it is todays_offer.xml from android-tools.", e);
        }
    }
}
