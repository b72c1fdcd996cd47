/*
 * Alert shown before removing letters. The wrong_letters_price string resource fills the
 * remove_letters text, and once quick_reveal_wrong_alert is stored as true, the dialog is skipped
 * and the wrapped listener runs directly.
 */
package com.lannolix.wtw.base.acitivity.actions.alert;

import android.app.Activity;
import android.view.View;

import com.veldazo.mobile.tools.utils.ResourceUtils;
import com.lannolix.wtw.base.ResourceIds;

public class QuickRevealWrongAlert extends BaseAlertListener {
    private AlertInfo info = new AlertInfo();

    public QuickRevealWrongAlert(View.OnClickListener listener, Activity activity) {
        super(listener, activity);
        String arg = ResourceUtils.getStringResource("wrong_letters_price", activity);
        info.setMessage(activity.getString(ResourceIds.StringIds.remove_letters, arg));
        info.setKey("quick_reveal_wrong_alert");
    }

    @Override
    AlertInfo getInfo() {
        return info;
    }
}
