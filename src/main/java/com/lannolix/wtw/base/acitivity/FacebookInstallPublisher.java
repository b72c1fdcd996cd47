/*
 * Activity callback that, on create, reads the app_id string resource and reports an app install
 * through the Facebook SDK asynchronously. Any exception, including a missing resource, is logged
 * under the WTW tag and does not stop the activity.
 */
package com.lannolix.wtw.base.acitivity;

import android.app.Activity;
import android.util.Log;

import com.veldazo.mobile.tools.activities.ActivityCallbackBase;
import com.veldazo.mobile.tools.utils.ResourceUtils;
import com.facebook.Settings;

public class FacebookInstallPublisher extends ActivityCallbackBase {
    public FacebookInstallPublisher(Activity activity) {
        super(activity);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            String id = ResourceUtils.getStringResource("app_id", getActivity());
            Settings.publishInstallAsync(getActivity(), id);
        } catch (Exception e) {
            Log.e("WTW", "Facebook error", e);
        }
    }
}
