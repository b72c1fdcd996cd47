package com.lannolix.wtw.base.acitivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veldazo.mobile.tools.activities.ActivityCallback;
import com.veldazo.mobile.tools.activities.SupportLifecycleActivity;
import com.veldazo.mobile.tools.autopromotion.ApplicationListView;
import com.veldazo.mobile.tools.autopromotion.PromotedApp;
import com.veldazo.mobile.tools.autopromotion.PromotionManagerProvider;
import com.veldazo.mobile.tools.font2.FontUtils;
import com.veldazo.mobile.tools.utils.PackageUtils;
import com.veldazo.mobile.tools.utils.ResourceUtils;
import com.lannolix.wtw.base.ResourceIds;
import com.garbevik.shop.promotion.ProductProvider;

import java.util.Arrays;
import java.util.List;

public class MoreAppsActivity extends SupportLifecycleActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceUtils.getResourceId("my_apps", "layout", this));
        addCallbacks(new ActivityCallback[]{new FacebookInstallPublisher(this)});
        // Promoted apps come from the shop product list. An empty list skips this screen entirely.
        List<PromotedApp> apps = PromotionManagerProvider.getManager(ProductProvider.getProducts(this), this).getAvailableApps();

        if (apps.isEmpty()) {
            // finish only marks the activity to close; the intent below still starts.
            finish();
            openDeveloperPage();

        } else {
            showAppList(ResourceUtils.getResourceId("my_apps_containter", "id", this), apps);

        }
    }

    private void openDeveloperPage() {
        Intent goToMarket = new Intent(Intent.ACTION_VIEW);
        try {
            // Store id 2 gets the amazon.com web search; every other id gets a market: search.
            if (PackageUtils.getStoreId(this) == 2) {
                goToMarket.setData(Uri.parse("http://www.amazon.com/s/ref=bl_sr_mobile-apps?_encoding=UTF8&field-brandtextbin=ExampleBrand&node=2350149011"));

            } else {
                goToMarket.setData(Uri.parse("market://search?q=pub:Example+Studio"));
            }
            startActivity(goToMarket);
        } catch (Exception e) {
            // If no app handles the first URI, fall back to the Play web page. A failure here is
            // not caught.
            goToMarket = new Intent(Intent.ACTION_VIEW);
            goToMarket.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"));
            startActivity(goToMarket);
        }
    }

    private void showAppList(int containerId, List<PromotedApp> promotedApps) {
        ViewGroup myAppsContainer = (ViewGroup) findViewById(containerId);
        ApplicationListView appList = new ApplicationListView(this, ResourceIds.LayoutIds.application_row, promotedApps);
        myAppsContainer.addView(appList);
        String font = ResourceUtils.getStringResource("font", this);
        int messageId = ResourceUtils.getResourceId("message", "id", this);
        int titleId = ResourceUtils.getResourceId("top", "id", this);
        // The font is applied only when the message view is a TextView. The title is cast without
        // that check.
        if (findViewById(messageId) instanceof TextView) {
            FontUtils.applyFont(Arrays.asList((TextView) findViewById(messageId), (TextView) findViewById(titleId)), font, this);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The slide-right transition is set after super.onBackPressed so it applies to the closing
        // screen.
        overridePendingTransition(ResourceIds.AnimIds.enter_anim_slide_right, ResourceIds.AnimIds.exit_anim_slide_right);
    }
}
