/*
 * Click handler that shares a screenshot of the activity. It plays a pop sound and captures the
 * screen. It saves the bitmap under a folder named after the app, with a timestamp file name. It
 * then opens a chooser for an ACTION_SEND intent pointing at that file, with optional text.
 */
package com.lannolix.wtw.base.acitivity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.veldazo.mobile.tools.picture.PictureUtils;
import com.veldazo.mobile.tools.store.StoreProvider;
import com.veldazo.mobile.tools.utils.PackageUtils;
import com.veldazo.mobile.tools.utils.ScreenshotTaker;
import com.lannolix.wtw.base.ResourceIds;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class ShareImageListener implements View.OnClickListener {

	private com.veldazo.mobile.tools.store.SoundPlayer soundPlayer;

	private Activity activity;

	private String shareText;

	public ShareImageListener(Activity activity) {
		this.activity = activity;
		this.soundPlayer = StoreProvider.getInstance(activity);
	}
	
	public ShareImageListener(Activity activity, String shareText) {
		this(activity);
		this.shareText = shareText;
	}
	
	@Override
	public void onClick(View v) {
		soundPlayer.play(ResourceIds.RawIds.pop);
		ScreenshotTaker screenshotTaker = new ScreenshotTaker(activity);
		Bitmap bitmap = screenshotTaker.takeScreenshot();

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

        // Strips '?', '!' and apostrophes from the app name so it can serve as a folder name;
        // "Guess It!" becomes "Guess It".
        String folderName = PackageUtils.getAppName(activity)
                .replaceAll("\\?", "")
                .replaceAll("!", "")
                .replaceAll("'", "");
        String fileName = PictureUtils.createTimestampName();
        PictureUtils.saveBitmap(bitmap, folderName, fileName);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/jpeg");
        // The file URI is assembled by hand from the pictures directory, folder and name plus
        // .jpg, so it must match where saveBitmap wrote the file.
        share.putExtra(Intent.EXTRA_STREAM, Uri.parse("file:///" + PictureUtils.getPicturesDirectory()
                + File.separator + folderName
                + File.separator + fileName + ".jpg"));
        // Text is attached only when the two-argument constructor gave a non-empty string.
        if (!TextUtils.isEmpty(shareText)) {
        	share.putExtra(Intent.EXTRA_TEXT, shareText);
        }
        activity.startActivity(Intent.createChooser(share, "Share Image"));
	}
}
