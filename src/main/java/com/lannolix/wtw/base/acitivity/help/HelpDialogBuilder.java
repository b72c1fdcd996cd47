/*
 * Builds and shows the help dialog of a puzzle screen and wires its buttons to the hint, skip,
 * buy, share and extra listeners given at construction. The listeners and sound player sit in
 * package fields that the small click listener classes read back through their owner reference, so
 * each button delegates to this builder. The activity is held weakly, and show returns without a
 * dialog once it is gone. Any exception while building the dialog is logged and reported, not
 * thrown.
 */
package com.lannolix.wtw.base.acitivity.help;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.veldazo.mobile.tools.misc.BugsenseService;
import com.veldazo.mobile.tools.utils.ResourceUtils;
import com.veldazo.mobile.tools.store.SoundPlayer;
import com.veldazo.mobile.tools.store.StoreProvider;
import com.veldazo.mobile.tools.font2.FontUtils;
import com.lannolix.wtw.base.ResourceIds;
import com.lannolix.wtw.base.acitivity.AbstractPuzzleActivity;
import com.lannolix.wtw.base.acitivity.actions.RemoveWrongLettersListener;
import com.lannolix.wtw.base.acitivity.actions.RevealLetterListener;
import com.lannolix.wtw.base.acitivity.actions.SkipLevelListener;

import java.lang.ref.WeakReference;
import java.util.Map;

public class HelpDialogBuilder {

    RevealLetterListener letterListener;
    RemoveWrongLettersListener removeWrongListener;
    SkipLevelListener skipListener;
    View.OnClickListener buyCoinsListener;
    Map<Integer, View.OnClickListener> buttonListeners;
    SoundPlayer soundPlayer;
    /**
     * Weak so a builder kept past the activity does not hold it in memory; show checks for null
     * before using it.
     */
    private WeakReference<AbstractPuzzleActivity> activityRef;

    public HelpDialogBuilder(AbstractPuzzleActivity activity, Map<Integer, View.OnClickListener> buttonListeners,
                             View.OnClickListener buyCoinsListener, RevealLetterListener letterListener,
                             RemoveWrongLettersListener removeWrongListener, SkipLevelListener skipListener) {
        activityRef = new WeakReference<>(activity);
        this.buttonListeners = buttonListeners;
        this.buyCoinsListener = buyCoinsListener;
        this.removeWrongListener = removeWrongListener;
        this.letterListener = letterListener;
        this.skipListener = skipListener;
        // The sound player is looked up with the application context, not the activity.
        soundPlayer = StoreProvider.getInstance(activity.getApplicationContext());
    }

    public void show() {
        try {
            final AbstractPuzzleActivity activity = activityRef.get();
            if (activity == null)
                return;

            Dialog dialog = new BackPressDialog(this, activity, ResourceIds.StyleIds.DialogSlideAnim);
            dialog.setContentView(ResourceUtils.getResourceId("help_dialog", "layout", activity));
            dialog.show();
            TextView textView = (TextView) dialog.findViewById(ResourceUtils.getResourceId("top", "id", activity));
            FontUtils.applyFont(textView, ResourceUtils.getStringResource("font", activity), activity);

            // remove_letters, show_letter, buy and cancel are used without null checks, so the
            // layout must contain them; skip_level is optional.
            dialog.findViewById(ResourceUtils.getResourceId("remove_letters", "id", activity)).setOnClickListener(new RemoveLettersClickListener(this, dialog));
            View skipLevelButton = dialog.findViewById(ResourceUtils.getResourceId("skip_level", "id", activity));
            if (skipLevelButton != null)
                skipLevelButton.setOnClickListener(new SkipLevelClickListener(this, dialog));
            dialog.findViewById(ResourceUtils.getResourceId("show_letter", "id", activity)).setOnClickListener(new ShowLetterClickListener(this, dialog));
            dialog.findViewById(ResourceUtils.getResourceId("buy", "id", activity)).setOnClickListener(new BuyClickListener(this, dialog));
            int fbId = ResourceUtils.getResourceId("facebook", "id", activity);
            // An id of 0 is treated as no Facebook button; the view is also null-checked because
            // the id may exist without being in this layout.
            if (fbId != 0) {
                View facebook = dialog.findViewById(fbId);
                if (facebook != null)
                    facebook.setOnClickListener(new FacebookClickListener(this, dialog, activity));

            }
            int twitterId = ResourceUtils.getResourceId("twitter", "id", activity);
            // Only the id is checked here, so a Twitter id that exists must also be present in
            // this layout.
            if (twitterId != 0)
                dialog.findViewById(twitterId).setOnClickListener(new TwitterClickListener(this, activity));
            dialog.findViewById(ResourceUtils.getResourceId("cancel", "id", activity)).setOnClickListener(new CancelClickListener(this, dialog));

            // Each key is a view id that must exist in the layout, otherwise findViewById gives
            // null and setOnClickListener throws into the catch below.
            if (buttonListeners != null) {
                for (Integer buttonId : buttonListeners.keySet()) {
                    View button = dialog.findViewById(buttonId);
                    button.setOnClickListener(new ExtraButtonClickListener(this, buttonId, button, dialog));
                }
            }
        } catch (Exception e) {
            // The dialog was shown before wiring, so a failure here can leave it visible with only
            // some buttons working.
            Log.e("WTW", e.getMessage(), e);
            BugsenseService.INSTANCE.reportError(e);
        }

    }

}
