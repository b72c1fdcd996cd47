/*
 * Shows a dialog pinned to the top center over a fully transparent window background. The language
 * comes from the "lang" argument and is passed to LanguageOkListener, which applies it when OK is
 * tapped.
 */
package four.products.one.brand.activity.fragments;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import four.products.one.brand.R;

public class LanguageDialogFragment extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        final Bundle arguments = getArguments();
        // Arguments holding a "lang" entry must be set before the dialog is shown; without
        // arguments this line throws.
        final String language = arguments.getString("lang");
        final View view = inflater.inflate(R.layout.language_dialog, null);

        final ColorDrawable cd = new ColorDrawable(Color.BLACK);
        // Alpha 0 makes the black drawable fully transparent, so only the inflated layout shows.
        cd.setAlpha(0);

        final Window dialogWindow = getDialog().getWindow();
        dialogWindow.setGravity(Gravity.TOP | Gravity.CENTER);
        dialogWindow.setBackgroundDrawable(cd);

        final View ok = view.findViewById(R.id.ok);
        ok.setOnClickListener(new LanguageOkListener(this, language));

        return view;
    }

}
