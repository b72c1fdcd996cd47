/*
 * Alert shown before revealing one letter. The one_letter_price string resource is formatted into
 * the show_one_letter text, and confirming stores quick_reveal_letter_alert as true in gamePref,
 * after which clicks go straight to the wrapped listener.
 */
package com.lannolix.wtw.base.acitivity.actions.alert;

import android.app.Activity;
import android.view.View;

import com.veldazo.mobile.tools.utils.ResourceUtils;
import com.lannolix.wtw.base.ResourceIds;

public class QuickRevealLetterAlert extends BaseAlertListener {

    private final AlertInfo info = new AlertInfo();

    public QuickRevealLetterAlert(View.OnClickListener listener, Activity activity) {
        super(listener, activity);

        String arg = ResourceUtils.getStringResource("one_letter_price", activity);
        info.setMessage(activity.getString(ResourceIds.StringIds.show_one_letter, arg));
        info.setKey("quick_reveal_letter_alert");
    }

    @Override
    AlertInfo getInfo() {
        return info;
    }
}
