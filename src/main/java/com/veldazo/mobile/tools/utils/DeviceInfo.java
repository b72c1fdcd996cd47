/*
 * Provides a per-install random identifier and a name for the screen size class. The identifier is
 * a UUID written once to a file in the app's files directory, then read back and kept in a static
 * field. getInstallationId is synchronized, so concurrent first calls create and read the file
 * only once per process.
 */
package com.veldazo.mobile.tools.utils;

import android.content.Context;
import android.content.res.Configuration;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

public class DeviceInfo
{
    /**
     * Null until the first successful getInstallationId call, then reused for the rest of the
     * process.
     */
    private static String installationId = null;
    public synchronized static String getInstallationId(Context context) {
        if (installationId == null) {
            File installation = new File(context.getFilesDir(), "INSTALLATION");
            try {
                if (!installation.exists()) {
                    writeInstallationId(installation);
                }
                installationId = readInstallationId(installation);
            } catch (Exception e) {
                // Any I/O failure is rethrown unchecked; the field stays null, so the next call
                // tries again.
                throw new RuntimeException(e);
            }
        }
        return installationId;
    }
    private static String readInstallationId(File installation) throws IOException {
        RandomAccessFile f = new RandomAccessFile(installation, "r");
        // The buffer is sized from the file length because the whole file content is the
        // identifier.
        byte[] bytes = new byte[(int) f.length()];
        f.readFully(bytes);
        f.close();
        return new String(bytes);
    }

    private static void writeInstallationId(File installation) throws IOException {
        FileOutputStream out = new FileOutputStream(installation);
        String id = UUID.randomUUID().toString();
        // getBytes here and new String in readInstallationId both use the platform default
        // charset.
        out.write(id.getBytes());
        out.close();
    }

    public static String getScreenSizeName(Context context) {
        // Masks screenLayout to its size bits and maps the four known size classes to names; any
        // other value, such as undefined, returns null.
        return ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)==Configuration.SCREENLAYOUT_SIZE_LARGE) ? "large" :
                ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)==Configuration.SCREENLAYOUT_SIZE_NORMAL) ? "normal" :
                        ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)==Configuration.SCREENLAYOUT_SIZE_SMALL) ? "small" :
                                ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)==Configuration.SCREENLAYOUT_SIZE_XLARGE) ? "xlarge" : null;
    }}
