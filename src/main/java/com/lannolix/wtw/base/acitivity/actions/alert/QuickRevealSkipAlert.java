/*
 * Alert shown before skipping a level. The skip_level_price string resource is formatted into the
 * skip_level text, and once quick_reveal_skip_alert is true in gamePref, clicks run the wrapped
 * listener without asking.
 */
package com.lannolix.wtw.base.acitivity.actions.alert;

import android.app.Activity;
import android.view.View;

import com.veldazo.mobile.tools.utils.ResourceUtils;
import com.lannolix.wtw.base.ResourceIds;

public class QuickRevealSkipAlert extends BaseAlertListener {
    private final AlertInfo info = new AlertInfo();

    public QuickRevealSkipAlert(View.OnClickListener listener, Activity activity) {
        super(listener, activity);

        String arg = ResourceUtils.getStringResource("skip_level_price", activity);
        info.setMessage(activity.getString(ResourceIds.StringIds.skip_level, arg));
        info.setKey("quick_reveal_skip_alert");
    }

    @Override
    AlertInfo getInfo() {
        return info;
    }
}
