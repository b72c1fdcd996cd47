/*
 * Receives the feed dialog's result and shows a short toast when posting failed.
 */
package com.lannolix.wtw.base.acitivity;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.widget.WebDialog;

final class FeedDialogListener implements WebDialog.OnCompleteListener {
    final Context context;

    FeedDialogListener(Context context) {
        this.context = context;
    }

    @Override
    public void onComplete(Bundle values, FacebookException error) {
        if (error == null) {
            final String postId = values.getString("post_id");
            if (postId != null) {
            }
        } else if (!(error instanceof FacebookOperationCanceledException)) {
            // A cancel by the user arrives as FacebookOperationCanceledException and is not
            // reported; only other errors show this generic toast.
            Toast.makeText(context, "Something went wrong...", Toast.LENGTH_SHORT).show();
        }
    }
}
