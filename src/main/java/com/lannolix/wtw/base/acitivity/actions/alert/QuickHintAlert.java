/*
 * Alert shown before buying a hint; its message formats the hint_price string resource into the
 * hint_desc text.
 */
package com.lannolix.wtw.base.acitivity.actions.alert;

import android.app.Activity;
import android.view.View;

import com.veldazo.mobile.tools.utils.ResourceUtils;
import com.lannolix.wtw.base.ResourceIds;

public class QuickHintAlert extends BaseAlertListener {
    private final AlertInfo info = new AlertInfo();

    public QuickHintAlert(View.OnClickListener listener, Activity activity,
                          String hintNumber) {
        super(listener, activity);

        String arg = ResourceUtils.getStringResource("hint_price", activity);
        info.setMessage(activity.getString(ResourceIds.StringIds.hint_desc, arg));
        // Appending hintNumber gives each hint its own flag, e.g. "2" gives the key quick_hint2,
        // so confirming one hint's alert does not silence another's.
        info.setKey("quick_hint" + hintNumber);
    }

    @Override
    AlertInfo getInfo() {
        return info;
    }
}
