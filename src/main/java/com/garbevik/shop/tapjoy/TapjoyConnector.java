/*
 * Ties a Tapjoy session to an activity through ActivityCallbackBase. onResume and onPause forward
 * to the Tapjoy singleton only when it exists. connect starts a Tapjoy connection using the app id
 * and key, which it looks up by resource name from string resources. After a successful
 * connection, the inner notifier sets the Tapjoy user id to the advertising id.
 */
package com.garbevik.shop.tapjoy;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.veldazo.mobile.tools.activities.ActivityCallbackBase;
import com.veldazo.mobile.tools.advertising.AdvertisingIdProvider;
import com.veldazo.mobile.tools.utils.PackageUtils;
import com.tapjoy.TapjoyConnect;
import com.tapjoy.TapjoyConnectNotifier;

import java.util.Hashtable;

public class TapjoyConnector extends ActivityCallbackBase {

    /**
     * Assigned once in the constructor and not reassigned in this class, so it is non-null
     * whenever connect runs.
     */
    private TapjoyConnectNotifier notifier;

    public TapjoyConnector(Activity activity) {
        super(activity);
        // Built with the application context, so the pending notifier holds no reference to the
        // activity.
        notifier = new UserIdNotifier(activity.getApplicationContext());
    }

    @Override
    public void onResume() {
        // Lifecycle calls made before any Tapjoy instance exists are skipped instead of failing.
        if (TapjoyConnect.getTapjoyConnectInstance() != null) {
            TapjoyConnect.getTapjoyConnectInstance().appResume();
        }
    }

    @Override
    public void onPause() {
        if (TapjoyConnect.getTapjoyConnectInstance() != null) {
            TapjoyConnect.getTapjoyConnectInstance().appPause();
        }
    }

    @Override
    public void connect() {

        try {
            String appID = getAppId();
            String secretKey = getAppSecretKey();

            Hashtable<String,Object> connectFlags = new Hashtable<>();

            // Store id 2 adds the flag that disables the advertising id check. Any other store id
            // sends an empty flag table.
            if (PackageUtils.getStoreId(getActivity()) == 2) {
                connectFlags.put("disable_advertising_id_check", "true");
            }

            if (notifier != null) {
                TapjoyConnect.requestTapjoyConnect(getActivity().getApplicationContext(), appID, secretKey, connectFlags, notifier);
            } else {
                TapjoyConnect.requestTapjoyConnect(getActivity().getApplicationContext(), appID, secretKey, connectFlags, null);
            }
        } catch (Exception e) {
            // Failures from resource lookup or the connect request are logged and swallowed here,
            // so connect never throws to its caller.
            Log.e("WTW", e.getMessage(), e);
        }
    }

    class UserIdNotifier implements TapjoyConnectNotifier{

        private Context context;

        UserIdNotifier(Context context) {
            this.context = context;
        }
        /**
         * Callback triggered when there is a connection failure from application to the Tapjoy server
         */
        public void connectFail()
        {

        }

        /**
         * Callback triggered when the application successfully connects to the Tapjoy server
         */
        public void connectSuccess()
        {
            // Runs only after a successful connect, when getTapjoyConnectInstance is expected to
            // return the connected instance.
            AdvertisingIdProvider advertisingIdProvider = AdvertisingIdProvider.getInstance(context);
            String advertisingId = advertisingIdProvider.getAdvertisingId();
            TapjoyConnect.getTapjoyConnectInstance().setUserID(advertisingId);
        }
    }

    public String getAppId(){
        // getIdentifier returns 0 for a missing resource, and getString(0) then throws
        // Resources.NotFoundException, which connect catches and logs.
        int appIdRes = getActivity().getResources().getIdentifier("tapjoy_app_id", "string", getActivity().getPackageName());
        return getActivity().getString(appIdRes);
    }

    public String getAppSecretKey() {
        int secretKeyRes = getActivity().getResources().getIdentifier("tapjoy_app_secret_key", "string", getActivity().getPackageName());
        return getActivity().getString(secretKeyRes);
    }
}
