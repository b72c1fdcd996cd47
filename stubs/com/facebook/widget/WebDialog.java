// Stand-in for the Facebook SDK 3 WebDialog (not available here): an empty dialog that posts nothing.
package com.facebook.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.facebook.FacebookException;
import com.facebook.Session;

public class WebDialog extends Dialog {

    private WebDialog(Context context) {
        super(context);
    }

    public interface OnCompleteListener {

        void onComplete(Bundle values, FacebookException error);
    }

    public static class FeedDialogBuilder {

        private final Context context;

        public FeedDialogBuilder(Context context, Session session, Bundle parameters) {
            this.context = context;
        }

        /**
         * The listener is not kept, so onComplete never fires, unlike the SDK.
         */
        public FeedDialogBuilder setOnCompleteListener(OnCompleteListener listener) {
            return this;
        }

        public WebDialog build() {
            return new WebDialog(context);
        }
    }
}
