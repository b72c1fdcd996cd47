/*
 * Click handler for one promoted app. It starts the app's own intent with category "our_apps" and
 * posts a pop event to the host's UI events. If anything in that throws, it logs the error and
 * opens the app's store page instead: the Amazon app store link when the store id is 2, and Google
 * Play otherwise.
 */
package com.veldazo.mobile.tools.autopromotion;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.veldazo.mobile.tools.UiEvents;
import com.veldazo.mobile.tools.utils.PackageUtils;

class PromotedAppClickListener implements View.OnClickListener {

    final ApplicationListView promotionHost;
    final PromotedApp app;
    final Context context;

    PromotedAppClickListener(ApplicationListView promotionHost, PromotedApp app, Context context) {
        this.promotionHost = promotionHost;
        this.app = app;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        try {
            Intent intent = app.createIntent(context, "our_apps");
            context.startActivity(intent);
            promotionHost.uiEvents.post(UiEvents.Event.pop);
        } catch (Exception ex) {
            Log.e("ApplicationListView", ex.getMessage(), ex);
            String url;
            if (PackageUtils.getStoreId(context) == 2) {
                url = "http://www.amazon.com/gp/mas/dl/android?p=" + app.getPackageName();
            } else {
                url = "https://play.google.com/store/apps/details?id=" + app.getPackageName();
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            context.startActivity(intent);
        }
    }

}
