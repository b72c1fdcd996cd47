/*
 * Builds every row in the constructor from the given list and row layout. There is no adapter, so
 * a later change to the list does not reach the view. An empty list gives a view with no rows.
 */
package com.veldazo.mobile.tools.autopromotion;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldazo.mobile.tools.R;
import com.veldazo.mobile.tools.UiEvents;

import java.util.List;

/**
 * A vertical list with one row per promoted app: logo, name and recommendation, opening the app's
 * store page on a tap.
 */
public class ApplicationListView extends LinearLayout {

    /**
     * Created once and reached by every row's listener through this view.
     */
    final UiEvents uiEvents;

    public ApplicationListView(Context context, int rowLayoutRes, List<PromotedApp> apps) {
        super(context);
        setOrientation(VERTICAL);
        uiEvents = new UiEvents(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        for (PromotedApp app : apps) {
            // The row layout must contain app_logo, app_name, app_recommendation and
            // download_button. attachToRoot is false so the row takes this parent's layout params
            // and is added by addView below.
            View row = inflater.inflate(rowLayoutRes, this, false);
            ((ImageView) row.findViewById(R.id.app_logo)).setImageResource(app.getIconRes());
            ((TextView) row.findViewById(R.id.app_name)).setText(app.getLabel(context));
            ((TextView) row.findViewById(R.id.app_recommendation)).setText(app.getDescription(context));
            // One listener per row serves both the row and its download button, so a tap on either
            // does the same thing for that app.
            PromotedAppClickListener listener = new PromotedAppClickListener(this, app, context);
            row.setOnClickListener(listener);
            row.findViewById(R.id.download_button).setOnClickListener(listener);
            addView(row);
        }
    }
}
