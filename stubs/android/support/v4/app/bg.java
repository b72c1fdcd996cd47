// Stand-in for the obfuscated support-v4 TaskStackBuilder (not available here): hands on to r7's TaskStackBuilder.
package android.support.v4.app;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public final class bg {

    private final TaskStackBuilder builder;

    private bg(TaskStackBuilder builder) {
        this.builder = builder;
    }

    public static bg a(Context context) {
        return new bg(TaskStackBuilder.from(context));
    }

    public bg a(Intent intent) {
        builder.addNextIntent(intent);
        return this;
    }

    public PendingIntent a(int requestCode, int flags) {
        return builder.getPendingIntent(requestCode, flags);
    }
}
