/*
 * Package-manager lookups for this app and for other packages, plus a store number chosen from a
 * string resource named environment.
 */
package com.veldazo.mobile.tools.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class PackageUtils
{
    public static String getAppName(Context context)
    {
        PackageManager packageManager = context.getApplicationContext().getPackageManager();
        ApplicationInfo applicationInfo;
        try
        {
            applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
        }
        catch (final PackageManager.NameNotFoundException e)
        {
            applicationInfo = null;
        }
        // Falls back to (unknown) when the lookup of this app's own package fails; otherwise the
        // label is cast to String.
        return (String) (applicationInfo != null ? packageManager
                .getApplicationLabel(applicationInfo) : "(unknown)");
    }

    public static boolean isPackageInstalled(String packageName, Context context)
    {
        boolean installed = false;
        try
        {
            // Flags 0 asks for basic package info only; reaching the next line means the package
            // was found.
            context.getPackageManager().getPackageInfo(packageName, 0);
            installed = true;
        }
        catch (Exception e)
        {
            installed = false;
        }
        return installed;
    }

    public static int getStoreId(Context context)
    {
        // The comparison ignores case, so Amazon gives 2 and GOOGLE gives 1.
        String envName = ResourceUtils.getStringResource("environment", context);
        int storeId;
        if ("amazon".equalsIgnoreCase(envName))
        {
            storeId = 2;
        }
        else if ("google".equalsIgnoreCase(envName))
        {
            storeId = 1;
        }
        else
        {
            // A missing resource makes getStringResource return null, which also ends here with
            // the message showing null.
            throw new IllegalStateException("unknown environment - " + envName +
                    ". Define string resource with value 'google' or 'amazon'");
        }
        return storeId;
    }


}
