// Stand-in for Google Play services' ConnectionResult (not available here): only the constant the code names.
package com.google.android.gms.common;

public final class ConnectionResult {

    public static final int SUCCESS = 0;
}
