/*
 * Plays the pop sound on click, reading AmazonBaseShopActivity's soundPlayer field, which
 * onPostCreate assigns before any of these listeners is attached.
 */
package com.lannolix.wtw.base.acitivity.shop.amazon;

import android.view.View;

import com.lannolix.wtw.base.ResourceIds;

class AmazonButtonSoundListener implements View.OnClickListener {
    final AmazonBaseShopActivity activity;

    AmazonButtonSoundListener(AmazonBaseShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.soundPlayer.play(ResourceIds.RawIds.pop);
    }
}
