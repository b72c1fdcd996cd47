/*
 * Sells a puzzle hint for coins and shows its text in a dialog. On click it builds a per-puzzle,
 * per-hint key in the "hint" preferences. If that key is set, the hint is shown again for free.
 * Otherwise it charges hint_price from the coin counter, records the purchase, runs the callable
 * and shows the dialog, or hands off to the fallback listener when coins are short. Subclasses
 * supply only the hint id and text, and every click ends by refreshing the hint button
 * backgrounds.
 */
package com.lannolix.wtw.base.acitivity.actions.hint;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldazo.mobile.tools.CounterType;
import com.veldazo.mobile.tools.counter.Counter;
import com.veldazo.mobile.tools.counter.CounterRegistry;
import com.veldazo.mobile.tools.utils.ResourceUtils;
import com.veldazo.mobile.tools.store.SoundPlayer;
import com.veldazo.mobile.tools.store.StoreProvider;
import com.lannolix.wtw.base.ResourceIds;
import com.lannolix.wtw.base.acitivity.AbstractPuzzleActivity;
import com.lannolix.wtw.base.puzzle.Puzzle;

import java.util.concurrent.Callable;

public abstract class BaseHintListener implements View.OnClickListener {
    private AbstractPuzzleActivity activity;
    private Counter wallet;
    SoundPlayer soundPlayer;
    private View.OnClickListener listener;
    private HintButtonsUpdater hintButtons;
    /**
     * Run once per purchase, after charging; its result is ignored.
     */
    private Callable callable;

    public BaseHintListener(AbstractPuzzleActivity activity, View.OnClickListener listener, Callable callable) {
        this.activity = activity;
        this.listener = listener;
        this.callable = callable;

        wallet = CounterRegistry.getCounter(activity, CounterType.COINS);

        soundPlayer = StoreProvider.getInstance(activity);

        hintButtons = new HintButtonsUpdater(activity);
    }

    @Override
    public void onClick(View v) {
        Puzzle puzzle = activity.getCurrentPuzzle();

        // Example: category "animals", key "7", language "en" and id "Hint 1" give "animals7enHint
        // 1"; HintButtonsUpdater builds the same string to read this flag.
        String hintPreference = puzzle.getCategory()
                + puzzle.getKey()
                + puzzle.getLanguage()
                + getHintId(puzzle);

        SharedPreferences hintPrefs = activity.getSharedPreferences("hint", Context.MODE_PRIVATE);

        if (hintPrefs.getBoolean(hintPreference, false)) {
            // hint was already purchased
            // skip charging
            soundPlayer.play(ResourceIds.RawIds.pop);
            showHintDialog();
        } else {
            int count = wallet.getCount();
            int price = getHintPrice();

            // An equal count and price is enough and leaves zero coins; when short, the listener
            // gets a null view, so it must not rely on its argument.
            if (count < price) {
                // not enough
                listener.onClick(null);
            } else {
                soundPlayer.play(ResourceIds.RawIds.pop);
                // Coins are taken and the flag stored before the callable runs, so a failing
                // callable still leaves the hint paid for and shown.
                wallet.subtractCount(price);
                hintPrefs.edit().putBoolean(hintPreference, true).apply();

                try {
                    callable.call();
                } catch (Exception e) {
                    Log.d("WTW", "Error while in callable.", e);
                }

                showHintDialog();
            }
        }

        // Runs on every branch, including the short-of-coins one.
        hintButtons.updateHintButtons();
    }

    private int getHintPrice() {
        // Throws NumberFormatException if the hint_price resource is not an integer;
        // QuickHintAlert shows this same resource as the price.
        return Integer.parseInt(ResourceUtils.getStringResource("hint_price", activity));
    }

    private void showHintDialog() {
        String hintText = getHintText(activity.getCurrentPuzzle());

        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(ResourceIds.LayoutIds.hint_ok_dialog);

        // A fully transparent window background leaves only the layout's own drawing visible.
        Drawable d = new ColorDrawable(Color.BLACK);
        d.setAlpha(0);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(d);


        TextView hintView = ((TextView) dialog.findViewById(ResourceIds.ViewIds.text_hint));
        hintView.setText(hintText);

        // set up button
        ImageView button = ((ImageView) dialog.findViewById(ResourceIds.ViewIds.ok_button));
        button.setOnClickListener(new HintOkListener(this, dialog));

        dialog.show();
    }

    /**
     * Method which generates a unique id for each the hint of a given level.
     *
     * @return A String representing hint id.
     */
    protected abstract String getHintId(Puzzle puzzle);

    /**
     * Abstract method which return the appropriate text of a concrete hint.
     *
     * @param puzzle to user for getting the reference to the concrete text.
     * @return hint text.
     */
    protected abstract String getHintText(Puzzle puzzle);
}
