/*
 * Shares the current puzzle to a Facebook feed dialog. share posts directly when an opened session
 * exists. Otherwise, or when posting throws a FacebookException, it opens a session whose
 * SessionStatusCallback posts once the state becomes OPENED. The activity travels in weak
 * references, so a post that comes due after the activity is collected is dropped.
 */
package com.lannolix.wtw.base.acitivity;

import android.content.Context;
import android.os.Bundle;

import com.veldazo.mobile.tools.utils.ResourceUtils;
import com.lannolix.wtw.base.ResourceIds;
import com.lannolix.wtw.base.puzzle.AlphabetProvider;
import com.lannolix.wtw.base.puzzle.Puzzle;
import com.facebook.FacebookException;
import com.facebook.Session;
import com.facebook.widget.WebDialog;

import java.lang.ref.WeakReference;

public class FacebookShareHelper {
    public static void share(AbstractPuzzleActivity activity) {
        // A session counts as usable only when one exists, is not closed and is opened.
        if (Session.getActiveSession() == null || Session.getActiveSession().isClosed() || !Session.getActiveSession().isOpened()) {
            openSession(activity);
        } else {
            try {
                postFeed(new WeakReference<AbstractPuzzleActivity>(activity));
            } catch (FacebookException e) {
                openSession(activity);
            }

        }
    }

    private static void openSession(AbstractPuzzleActivity activity) {
        WeakReference<AbstractPuzzleActivity> reference = new WeakReference<AbstractPuzzleActivity>(activity);
        // true lets the SDK show its login UI; posting then happens in the callback, not here.
        Session.openActiveSession(activity, true, new SessionStatusCallback(reference));
    }

    static void postFeed(WeakReference<AbstractPuzzleActivity> activityRef) {
        AbstractPuzzleActivity activity = activityRef.get();
        // The activity may have been collected while the login flow ran; then nothing is posted.
        if (activity == null) {
            return;
        }
        Context applicationContext = activity.getApplicationContext();
        String language = AlphabetProvider.getLanguageCode(activity);
        Puzzle puzzle = activity.getCurrentPuzzle();
        String phrase = puzzle.getPhrase();
        String key = puzzle.getKey();
        String url = ResourceUtils.getStringResource("facebook_lp", applicationContext);
        String picture = ResourceUtils.getStringResource("facebook_image_url", applicationContext) + language + "/";

        String app = ResourceUtils.getStringResource("app_name", applicationContext);
        Bundle params = new Bundle();
        params.putString("name", app);
        params.putString("caption", "Play Amazing Brain Game");
        params.putString("description", activity.getString(ResourceIds.StringIds.fb_post_description));
        // The link has the form facebook_lp?word=K&appId=P&lang=L. K is the encoded key with
        // newlines removed, P the package name and L the language code.
        params.putString("link", url + "?word=" + puzzle.getEncodedKey().replaceAll("\n", "") + "&appId=" + applicationContext.getPackageName() + "&lang=" + language);
        // The picture is the facebook_image_url base, then the language and a slash, then the key
        // with .jpg, e.g. base + "en/" + key + ".jpg".
        params.putString("picture", picture + key + ".jpg");

        // Success, cancel and error results go to FeedDialogListener, which holds the application
        // context.
        WebDialog feedDialog = new WebDialog.FeedDialogBuilder(activity, Session.getActiveSession(), params).
                setOnCompleteListener(new FeedDialogListener(applicationContext)).build();

        feedDialog.show();
    }
}
