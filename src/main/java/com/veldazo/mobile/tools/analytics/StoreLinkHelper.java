package com.veldazo.mobile.tools.analytics;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.veldazo.mobile.tools.utils.PackageUtils;
import com.veldazo.mobile.tools.utils.ResourceUtils;

public class StoreLinkHelper {

	/**
	 * Wraps buildStoreUrl in an ACTION_VIEW intent, which the caller still has to start.
	 */
	public static Intent buildStoreIntent(String appUID, Context context, String origin) {
		String appName = getTrackerAppName(context);
		String uri = buildStoreUrl(context, appUID, appName, origin);
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(uri));
		return intent;
	}

	public static String getTrackerAppName(Context context) {

		String appName = ResourceUtils.getStringResource("ga_app_name", context);

		if (appName == null) {
			appName = PackageUtils.getAppName(context);
		}
		return appName;
	}

	public static String buildStoreUrl(Context context, String appId, String appName, String origin) {
		boolean isMarketInstalled = isMarketInstalled(context);
		String storeUrl = null;
		if (isMarketInstalled) {
			// %3D and %26 are encoded "=" and "&", so the whole referrer stays one parameter. For
			// example, appName Quiz with origin menu gives
			// referrer=utm_source%3DQuiz%26utm_medium%3Dmenu.
			storeUrl = "market://details?id=" + appId + "&referrer=utm_source%3D" + appName;
		} else {
			storeUrl = "https://play.google.com/store/apps/details?id=" + appId + "&referrer=utm_source%3D" + appName;
		}

		// This is appended after either branch, so both schemes get the same medium part, and a
		// null origin leaves only utm_source.
		if (origin != null) {
			storeUrl += "%26utm_medium%3D" + origin;
		}

		return storeUrl;
	}

	public static boolean isMarketInstalled(Context context) {
		PackageManager packageManager = context.getPackageManager();
		boolean isMarketInstalled = false;

		try {
			PackageInfo marketInfo = packageManager.getPackageInfo("com.android.vending", PackageManager.GET_ACTIVITIES);

			// A label equal to Market counts as not installed, as does a missing package.
			String label = (String) marketInfo.applicationInfo.loadLabel(packageManager);
			if (label != null && !label.equals("Market")) {
				isMarketInstalled = true;
			}
		} catch (PackageManager.NameNotFoundException e) {
			// marketInfo wasn't found ---> Google Play Store is not installed
		}
		return isMarketInstalled;
	}
}
