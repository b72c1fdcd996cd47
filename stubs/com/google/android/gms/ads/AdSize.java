// Stand-in for Google Play services' AdMob AdSize (not available here): only the constant the code names.
package com.google.android.gms.ads;

public final class AdSize {

    public static final AdSize SMART_BANNER = new AdSize();
}
