/*
 * Plays the pop sound and opens MoreAppsActivity on top of the shop, reading GoogleShopActivity's
 * own soundPlayer field, which that class's onCreate assigns.
 */
package com.lannolix.wtw.base.acitivity.shop.google;

import android.content.Intent;
import android.view.View;

import com.lannolix.wtw.base.ResourceIds;
import com.lannolix.wtw.base.acitivity.MoreAppsActivity;

class GoogleMoreAppsListener implements View.OnClickListener {
    final GoogleShopActivity activity;

    GoogleMoreAppsListener(GoogleShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.soundPlayer.play(ResourceIds.RawIds.pop);
        Intent intent = new Intent(activity, MoreAppsActivity.class);
        activity.startActivity(intent);
    }
}
