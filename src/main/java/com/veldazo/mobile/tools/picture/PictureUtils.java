/*
 * Saves bitmaps as JPEG files in a named folder under the DCIM directory of external storage,
 * logging any write failure. It also builds timestamp names for them.
 */
package com.veldazo.mobile.tools.picture;

import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

public class PictureUtils  {

    public static void saveBitmap(Bitmap bitmap, String dirName, String fileName) {
        File filePath = new File(getPicturesDirectory(), dirName);
        // The mkdirs result is ignored; if the folder is missing, opening the stream throws
        // FileNotFoundException, which is logged.
        filePath.mkdirs();

        // fileName gets .jpg appended, so pass it without an extension.
        String finalPath = filePath.getAbsolutePath() + File.separator + fileName + ".jpg";

        try {
            FileOutputStream out = new FileOutputStream(finalPath);
            // The quality is 90 on the 0 to 100 JPEG scale.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();

        } catch (FileNotFoundException e) {
            Log.e("PictureUtils", "Error while saving file: " + fileName + ", dirName: " + dirName, e);
        } catch (IOException e) {
            Log.e("PictureUtils", "Error while saving file: " + fileName + ", dirName: " + dirName, e);
        }
    }

    public static String getPicturesDirectory() {
        return Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM;
    }

    public static String createTimestampName() {
        Calendar cal = Calendar.getInstance();
        // Calendar months start at 0 and fields are not zero-padded, so minute 5 appears as 5, not
        // 05.
        return cal.get(Calendar.YEAR) + "_" + cal.get(Calendar.MONTH) + "_" + cal.get(Calendar.DAY_OF_MONTH) +
                "_" + cal.get(Calendar.HOUR_OF_DAY) + "_" + cal.get(Calendar.MINUTE) +
                "_" + cal.get(Calendar.SECOND);
    }
}
