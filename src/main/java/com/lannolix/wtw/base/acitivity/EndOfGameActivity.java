package com.lannolix.wtw.base.acitivity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.veldazo.mobile.tools.activities.ActivityCallback;
import com.veldazo.mobile.tools.activities.LifecycleActivity;
import com.veldazo.mobile.tools.utils.ResourceUtils;

public class EndOfGameActivity extends LifecycleActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceUtils.getResourceId("end_of_game", "layout", this));
        addCallbacks(new ActivityCallback[]{new FacebookInstallPublisher(this)});
    }

    /**
     * Click handler bound from the layout. It opens a market: URI and closes this screen, also when
     * no app handles the URI.
     */
    public void exit(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=com.example.wordgame&referrer=utm_source%3Dwtw%26utm_medium%3Dend_game%26utm_campaign%3Dwtw_end"));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No store app: the screen still closes.
        }
        finish();
    }
}
