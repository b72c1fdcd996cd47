/*
 * Full-screen dialog shown at the end of a level, with one OK button handled by OkClickListener.
 * onCreateDialog caches the coins counter and builds a title-less Dialog around an empty
 * match-parent RelativeLayout on a yellow window background. onCreateView then inflates
 * level_finished_dialog, which DialogFragment makes the dialog's content, and replaces the window
 * background with translucent black. setListener stores an optional CompletionListener that
 * OkClickListener calls.
 */
package four.products.one.brand.activity.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import com.veldazo.mobile.tools.CounterType;
import com.veldazo.mobile.tools.counter.Counter;
import com.veldazo.mobile.tools.counter.CounterRegistry;
import com.garbevik.shop.CompletionListener;

import four.products.one.brand.R;

public class LevelFinishedDialogFragment extends DialogFragment {
    Counter coins;
    CompletionListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Cached here because onCreateDialog runs before the OK button can be pressed, and
        // OkClickListener adds the reward through this field.
        coins = CounterRegistry.getCounter(getActivity(),
                CounterType.COINS);
        RelativeLayout relative = new RelativeLayout(getActivity());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        relative.setLayoutParams(layoutParams);
        Dialog d = new Dialog(getActivity());
        // requestWindowFeature has to come before setContentView, or Dialog throws.
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(relative);
        ColorDrawable colorDrawable = new ColorDrawable(Color.YELLOW);
        d.getWindow().setBackgroundDrawable(colorDrawable);
        // Stretches the window to the full screen width and height.
        d.getWindow().setLayout(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        return d;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Drawable colorDrawable = new ColorDrawable(Color.BLACK);
        // Alpha 100 out of 255 makes the black about 39 percent opaque.
        colorDrawable.setAlpha(100);
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        window.setBackgroundDrawable(colorDrawable);
        View view = inflater.inflate(R.layout.level_finished_dialog, null);
        View okButton = view.findViewById(R.id.ok_wrapper);
        okButton.setOnClickListener(new OkClickListener(this));
        return view;
    }

    /**
     * A listener set after OK was pressed is never called; while this stays null, OK only adds the
     * coins and dismisses.
     */
    public void setListener(CompletionListener listener) {
        this.listener = listener;
    }
}
