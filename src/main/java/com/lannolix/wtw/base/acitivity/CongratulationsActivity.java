/*
 * Shows the congratulations screen. The layout, views and strings are all looked up by resource
 * name at runtime, so the layout must contain ok_button and share_button. OK leads on to the
 * end-of-game screen. Share passes on a text built from string resources. The header views get a
 * named font when the top belt is present.
 */
package com.lannolix.wtw.base.acitivity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.veldazo.mobile.tools.activities.ActivityCallback;
import com.veldazo.mobile.tools.activities.LifecycleActivity;
import com.veldazo.mobile.tools.font2.FontUtils;
import com.veldazo.mobile.tools.utils.PackageUtils;
import com.veldazo.mobile.tools.utils.ResourceUtils;

import java.util.Arrays;

public class CongratulationsActivity extends LifecycleActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceUtils.getResourceId("congratulations_layout", "layout", this));
        addCallbacks(new ActivityCallback[]{new FacebookInstallPublisher(this)});

        View okButton = findViewById(ResourceUtils.getResourceId("ok_button", "id", this));
        okButton.setOnClickListener(new OkClickListener(this));


        String text = ResourceUtils.getStringResource("congratulations_text", this);
        String link = ResourceUtils.getStringResource("twitter_app_url", this);
        String name = PackageUtils.getAppName(this);

        // replaceAll takes regexes, so the braces are escaped. For example, "Get {appName}:
        // {appUrl}" becomes the app name and the twitter_app_url value.
        text = text.replaceAll("\\{appUrl\\}", link).replaceAll("\\{appName\\}", name);
        View shareButton = findViewById(ResourceUtils.getResourceId("share_button", "id", this));
        shareButton.setOnClickListener(new ShareImageListener(this, text));

        TextView topBelt = (TextView) findViewById(ResourceUtils.getResourceId("top_belt", "id", this));
        TextView h1 = (TextView) findViewById(ResourceUtils.getResourceId("h1", "id", this));
        // The font goes to both h1 and topBelt only when the layout has a top_belt view.
        if (topBelt != null) {
            String font = ResourceUtils.getStringResource("font", this);

            FontUtils.applyFont(Arrays.asList(h1, topBelt), font, this);
        }
    }
}
