/*
 * Alert shown before the abcd action. Its message formats the abcd_price string resource into the
 * abcd_desc text, and its key abcd_alert names the gamePref flag that, once true, lets
 * BaseAlertListener skip the dialog.
 */
package com.lannolix.wtw.base.acitivity.actions.alert;

import android.app.Activity;
import android.view.View;

import com.veldazo.mobile.tools.utils.ResourceUtils;
import com.lannolix.wtw.base.ResourceIds;

public class AbcdAlert extends BaseAlertListener {
    private final AlertInfo info = new AlertInfo();

    public AbcdAlert(View.OnClickListener listener, Activity activity) {
        super(listener, activity);

        String arg = ResourceUtils.getStringResource("abcd_price", activity);
        info.setMessage(activity.getString(ResourceIds.StringIds.abcd_desc, arg));
        info.setKey("abcd_alert");
    }

    @Override
    AlertInfo getInfo() {
        return info;
    }
}
