/*
 * Places a smart banner ad in a layout view named adview_container and animates it in once it
 * loads. onCreate either loads a banner or, when banners are skipped, shrinks the container to a
 * strip at the bottom of its parent. The lifecycle callbacks pause, resume and destroy the AdView
 * only when one exists. BannerAnimationListener reads adView and calls createAnimation on this
 * class when a load finishes, so adView must be assigned before loadAd is called.
 */
package com.garbevik.ads.banner;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.veldazo.mobile.tools.activities.ActivityCallbackBase;
import com.veldazo.mobile.tools.animations.FlipAnimation;
import com.veldazo.mobile.tools.utils.DeviceInfo;
import com.veldazo.mobile.tools.utils.ResourceUtils;
import com.garbevik.ads.AdResources;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.Random;

public class BannerAds extends ActivityCallbackBase {

    /**
     * Application context, used to build the AdView and to read resources.
     */
    private Context appContext;
    private boolean smallScreenOnly;
    /**
     * While null, loadBanner looks the unit id up from resources on each call.
     */
    private String adUnitId;
    private Random random = new Random();
            
    /**
     * Package-private so BannerAnimationListener can animate it; null until loadBanner attaches a
     * view.
     */
    AdView adView;

    public BannerAds(Activity activity, boolean smallScreenOnly) {

        super(activity);

        this.smallScreenOnly = smallScreenOnly;
        this.appContext = activity.getApplicationContext();
    }

    public BannerAds(Activity activity) {

        this(activity, false);
    }

    @Override
    public void onPause() {

        if (adView != null) {

            adView.pause();
        }
    }

    @Override
    public void onResume() {

        if (adView != null) {

            adView.resume();
        }
    }

    @Override
    public void onDestroy() {

        if (adView != null) {

            adView.removeAllViews();
            adView.destroy();
        }
    }

    @Override
    public void onCreate() {

        try {

            // A banner loads on Gingerbread or newer unless smallScreenOnly is set and the screen
            // size name is small. For example, smallScreenOnly true on a small screen goes to
            // positionBanner, while false always loads on a supported version.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD &&
                    (!smallScreenOnly || !DeviceInfo.getScreenSizeName(appContext).equals("small"))) {

                loadBanner();
            }
            else {

                positionBanner();
            }
        }
        catch (Exception e) {

            // Any failure, such as a missing unit id string, is logged here so that it does not
            // break activity creation.
            Log.e("Admob", e.getMessage(), e);
        }
    }

    private void positionBanner() {

        View bannersContainer = ResourceUtils.findViewByName("adview_container", getActivity());
        if (bannersContainer != null) {

            float bannerHeight = getActivity().getResources().getDimension(AdResources.Dimens.adview_height);
            // The container keeps 28% of the banner height; for example, a 50 px banner gives
            // 14.0, cast to a 14 px strip.
            float containerHeight = (float) (bannerHeight * 0.28);

            // These layout params fit only when the container's parent is a RelativeLayout.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) containerHeight);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            bannersContainer.setLayoutParams(params);
        }
    }

    private void loadBanner() {

        Activity activity = getActivity();
        if (activity != null) {

            String currentAdUnitId = adUnitId != null ?  adUnitId : loadAdUnitId();
            // Requiring adView to be null keeps a repeated onCreate from adding a second banner.
            if (currentAdUnitId != null && adView == null) {

                ViewGroup parent = findContainer(activity);
                // With no container in the layout, nothing is created and adView stays null.
                if (parent != null) {

                    // Create the adView
                    adView = new AdView(appContext);

                    adView.setAdUnitId(currentAdUnitId);
                    adView.setAdSize(AdSize.SMART_BANNER);
                    parent.addView(adView);

                    // The listener is attached before loadAd so the loaded event reaches
                    // BannerAnimationListener.
                    adView.setAdListener(new BannerAnimationListener(this));
                    adView.loadAd(new AdRequest.Builder().build());
                }
            }
        }
    }

    final FlipAnimation createAnimation() {

        FlipAnimation rotation;

        // nextInt(3) returns 0, 1 or 2, so each of the three flips below is equally likely, and
        // the default branch covers 2.
        switch (Math.abs(random.nextInt(3))) {

            case 0:
                rotation = new FlipAnimation(180, 0, 0, 50, FlipAnimation.Axis.X);
                break;

            case 1:
                rotation = new FlipAnimation(-90, 0, 0, 0, FlipAnimation.Axis.X);
                break;

            default:
                rotation = new FlipAnimation(90, 0, 0, 0, FlipAnimation.Axis.Y);
                break;
        }
        return rotation;
    }

    private ViewGroup findContainer(Activity activity) {

        // The id is looked up by name, so any host layout with a view named adview_container works
        // with this class.
        int id = activity.getResources().getIdentifier("adview_container", "id", activity.getPackageName());
        return (ViewGroup) getActivity().findViewById(id);
    }

    private String loadAdUnitId() {

        // getIdentifier returns 0 when no such string exists; getString then throws, and onCreate
        // catches and logs the error.
        int id = appContext.getResources().getIdentifier("admob_unit_id", "string", getActivity().getPackageName());
        return appContext.getString(id);
    }
}
