// Stand-in for the Facebook SDK 3 Settings (not available here): publishes nothing.
package com.facebook;

import android.content.Context;

public final class Settings {

    public static void publishInstallAsync(Context context, String applicationId) {
    }
}
