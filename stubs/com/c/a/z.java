// Stand-in for the obfuscated BugSense crash reporter class (not available here): reports nothing.
package com.c.a;

import android.content.Context;

import java.util.HashMap;

public final class z {

    public static void a(Context context, String apiKey) {
    }

    public static void a(Exception exception) {
    }

    public static void a(HashMap<String, Object> extraData, Exception exception) {
    }
}
