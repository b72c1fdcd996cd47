/*
 * Static factories that look up the game's letter tiles by id and return them as ordered lists.
 * The answer-row factories make every tile clickable and hide it through the given
 * LetterTileActions. createLetterViews instead shows the short or long letter layout for the
 * puzzle, inflating its ViewStub on first use, and sets one click handler on each tile. Each
 * factory finishes by applying the BebasNeue typeface through applyFont, which never throws.
 */
package four.products.one.brand.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.veldazo.mobile.tools.font.MagicTextView;
import com.lannolix.wtw.base.acitivity.AbstractPuzzleActivity;
import com.lannolix.wtw.base.acitivity.actions.LetterTileActions;
import com.lannolix.wtw.base.puzzle.Puzzle;

import four.products.one.brand.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

class LetterViews {
    /**
     * Returns the seven answer tiles a1 to a7 in id order, so list position 0 holds a1. The list
     * is unmodifiable. An id missing from the current layout gives a null entry, and the loop
     * below then throws NullPointerException.
     */
    static List<MagicTextView> createAnswerViews(AbstractPuzzleActivity activity, LetterTileActions letterActions) {
        List<MagicTextView> views = Collections.unmodifiableList(Arrays.asList(
                (MagicTextView) activity.findViewById(R.id.a1),
                (MagicTextView) activity.findViewById(R.id.a2),
                (MagicTextView) activity.findViewById(R.id.a3),
                (MagicTextView) activity.findViewById(R.id.a4),
                (MagicTextView) activity.findViewById(R.id.a5),
                (MagicTextView) activity.findViewById(R.id.a6),
                (MagicTextView) activity.findViewById(R.id.a7)
        ));
        // Every tile starts clickable and hidden. The hidden look is defined by the
        // LetterTileActions passed in, not here.
        for (MagicTextView t : views) {
            t.setClickable(true);
            letterActions.hideLetter(t);
        }
        // The typeface is applied after hiding. If it fails to load, the tiles are still returned
        // and usable with their layout font.
        applyFont(views, activity);
        return views;
    }

    static List<MagicTextView> createSmallAnswerViews(AbstractPuzzleActivity activity, LetterTileActions letterActions) {
        // The nine small answer tiles as1 to as9, in order.
        List<MagicTextView> views = Collections.unmodifiableList(Arrays.asList(
                (MagicTextView) activity.findViewById(R.id.as1),
                (MagicTextView) activity.findViewById(R.id.as2),
                (MagicTextView) activity.findViewById(R.id.as3),
                (MagicTextView) activity.findViewById(R.id.as4),
                (MagicTextView) activity.findViewById(R.id.as5),
                (MagicTextView) activity.findViewById(R.id.as6),
                (MagicTextView) activity.findViewById(R.id.as7),
                (MagicTextView) activity.findViewById(R.id.as8),
                (MagicTextView) activity.findViewById(R.id.as9)));
        // This is the same preparation as in createAnswerViews: each tile is made clickable,
        // hidden through letterActions, then given the typeface.
        for (MagicTextView t : views) {
            t.setClickable(true);
            letterActions.hideLetter(t);
        }
        applyFont(views, activity);
        return views;
    }

    static List<MagicTextView> createVerySmallAnswerViews(AbstractPuzzleActivity activity, LetterTileActions letterActions) {
        // The 36 very small answer tiles avs1 to avs36. List positions follow the id numbers, starting at 0.
        List<MagicTextView> views = Collections.unmodifiableList(Arrays.asList(
                (MagicTextView) activity.findViewById(R.id.avs1),
                (MagicTextView) activity.findViewById(R.id.avs2),
                (MagicTextView) activity.findViewById(R.id.avs3),
                (MagicTextView) activity.findViewById(R.id.avs4),
                (MagicTextView) activity.findViewById(R.id.avs5),
                (MagicTextView) activity.findViewById(R.id.avs6),
                (MagicTextView) activity.findViewById(R.id.avs7),
                (MagicTextView) activity.findViewById(R.id.avs8),
                (MagicTextView) activity.findViewById(R.id.avs9),
                (MagicTextView) activity.findViewById(R.id.avs10),
                (MagicTextView) activity.findViewById(R.id.avs11),
                (MagicTextView) activity.findViewById(R.id.avs12),
                (MagicTextView) activity.findViewById(R.id.avs13),
                (MagicTextView) activity.findViewById(R.id.avs14),
                (MagicTextView) activity.findViewById(R.id.avs15),
                (MagicTextView) activity.findViewById(R.id.avs16),
                (MagicTextView) activity.findViewById(R.id.avs17),
                (MagicTextView) activity.findViewById(R.id.avs18),
                (MagicTextView) activity.findViewById(R.id.avs19),
                (MagicTextView) activity.findViewById(R.id.avs20),
                (MagicTextView) activity.findViewById(R.id.avs21),
                (MagicTextView) activity.findViewById(R.id.avs22),
                (MagicTextView) activity.findViewById(R.id.avs23),
                (MagicTextView) activity.findViewById(R.id.avs24),
                (MagicTextView) activity.findViewById(R.id.avs25),
                (MagicTextView) activity.findViewById(R.id.avs26),
                (MagicTextView) activity.findViewById(R.id.avs27),
                (MagicTextView) activity.findViewById(R.id.avs28),
                (MagicTextView) activity.findViewById(R.id.avs29),
                (MagicTextView) activity.findViewById(R.id.avs30),
                (MagicTextView) activity.findViewById(R.id.avs31),
                (MagicTextView) activity.findViewById(R.id.avs32),
                (MagicTextView) activity.findViewById(R.id.avs33),
                (MagicTextView) activity.findViewById(R.id.avs34),
                (MagicTextView) activity.findViewById(R.id.avs35),
                (MagicTextView) activity.findViewById(R.id.avs36)));
        // This is the same preparation for all 36 tiles, so avs36 at position 35 is handled
        // exactly like avs1 at position 0.
        for (MagicTextView t : views) {
            t.setClickable(true);
            letterActions.hideLetter(t);
        }
        applyFont(views, activity);
        return views;
    }

    /**
     * Short rounds use the short layout; all others use the long one. Only click
     * listeners are set here: tiles are not hidden or made clickable.
     */
    static List<MagicTextView> createLetterViews(AbstractPuzzleActivity activity,
                                                 View.OnClickListener letterClickHandler, Puzzle currentPuzzle) {
        // The layout is shown before its tiles are looked up, so tiles inside a stub inflated by
        // that call can be found.
        final List<MagicTextView> result;
        // A short round uses the 15 tiles bs1 to bs15. Any other round uses the 26 tiles b1 to
        // b26.
        if (currentPuzzle.isShortRound()) {
            showShortLetterLayout(activity);
            result = createShortAnswerViews(activity);
        } else {
            showLongLetterLayout(activity);
            result = createLongAnswerViews(activity);
        }
        // One shared handler receives every tile's clicks and gets the clicked tile as its View
        // argument.
        for (MagicTextView t : result) {
            t.setOnClickListener(letterClickHandler);
        }
        // This is the same fixed-size list the short or long factory built, in id order.
        return result;
    }


    /**
     * Hides the short layout if it exists and shows the long one. When letters_long is not yet in
     * the hierarchy, letters_long_stub is inflated instead.
     */
    private static void showLongLetterLayout(AbstractPuzzleActivity activity) {
        View shortLetters = activity.findViewById(R.id.letters_short);
        if (shortLetters != null) {
            // INVISIBLE, not GONE, so the hidden layout keeps its space in the parent.
            shortLetters.setVisibility(View.INVISIBLE);
        }
        View w = activity.findViewById(R.id.letters_long);
        // ViewStub.inflate works only once and removes the stub from the hierarchy. A found
        // letters_long therefore means an earlier call already inflated it, and the stub branch
        // serves only the first call.
        if (w != null) {
            w.setVisibility(View.VISIBLE);
        } else {
            ViewStub longStub = (ViewStub) activity.findViewById(R.id.letters_long_stub);
            // inflate returns the root of the inflated layout, which is made visible here
            // explicitly.
            View longLetters = longStub.inflate();
            longLetters.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Mirror of showLongLetterLayout with the roles of short and long swapped. Switching between
     * round types later only toggles visibility, because each stub is inflated at most once.
     */
    private static void showShortLetterLayout(AbstractPuzzleActivity activity) {
        View longLetters = activity.findViewById(R.id.letters_long);
        if (longLetters != null) {
            longLetters.setVisibility(View.INVISIBLE);
        }
        View w = activity.findViewById(R.id.letters_short);
        if (w != null) {
            w.setVisibility(View.VISIBLE);
        } else {
            ViewStub shortStub = (ViewStub) activity.findViewById(R.id.letters_short_stub);
            View shortLetters = shortStub.inflate();
            shortLetters.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the 15 short-layout tiles bs1 to bs15 in id order with the typeface applied. The
     * list is fixed-size but not wrapped as unmodifiable, unlike the answer factories. Visibility
     * and clickability stay as the layout defines them.
     */
    private static List<MagicTextView> createShortAnswerViews(AbstractPuzzleActivity activity) {
        List<MagicTextView> result = Arrays.asList(
                (MagicTextView) activity.findViewById(R.id.bs1),
                (MagicTextView) activity.findViewById(R.id.bs2),
                (MagicTextView) activity.findViewById(R.id.bs3),
                (MagicTextView) activity.findViewById(R.id.bs4),
                (MagicTextView) activity.findViewById(R.id.bs5),
                (MagicTextView) activity.findViewById(R.id.bs6),
                (MagicTextView) activity.findViewById(R.id.bs7),
                (MagicTextView) activity.findViewById(R.id.bs8),
                (MagicTextView) activity.findViewById(R.id.bs9),
                (MagicTextView) activity.findViewById(R.id.bs10),
                (MagicTextView) activity.findViewById(R.id.bs11),
                (MagicTextView) activity.findViewById(R.id.bs12),
                (MagicTextView) activity.findViewById(R.id.bs13),
                (MagicTextView) activity.findViewById(R.id.bs14),
                (MagicTextView) activity.findViewById(R.id.bs15)
        );
        applyFont(result, activity);
        return result;
    }

    /**
     * Works the same as createShortAnswerViews for the 26 long-layout tiles: position i holds tile
     * b(i+1), for example b26 at position 25.
     */
    private static List<MagicTextView> createLongAnswerViews(AbstractPuzzleActivity activity) {
        List<MagicTextView> result = Arrays.asList(
                (MagicTextView) activity.findViewById(R.id.b1),
                (MagicTextView) activity.findViewById(R.id.b2),
                (MagicTextView) activity.findViewById(R.id.b3),
                (MagicTextView) activity.findViewById(R.id.b4),
                (MagicTextView) activity.findViewById(R.id.b5),
                (MagicTextView) activity.findViewById(R.id.b6),
                (MagicTextView) activity.findViewById(R.id.b7),
                (MagicTextView) activity.findViewById(R.id.b8),
                (MagicTextView) activity.findViewById(R.id.b9),
                (MagicTextView) activity.findViewById(R.id.b10),
                (MagicTextView) activity.findViewById(R.id.b11),
                (MagicTextView) activity.findViewById(R.id.b12),
                (MagicTextView) activity.findViewById(R.id.b13),
                (MagicTextView) activity.findViewById(R.id.b14),
                (MagicTextView) activity.findViewById(R.id.b15),
                (MagicTextView) activity.findViewById(R.id.b16),
                (MagicTextView) activity.findViewById(R.id.b17),
                (MagicTextView) activity.findViewById(R.id.b18),
                (MagicTextView) activity.findViewById(R.id.b19),
                (MagicTextView) activity.findViewById(R.id.b20),
                (MagicTextView) activity.findViewById(R.id.b21),
                (MagicTextView) activity.findViewById(R.id.b22),
                (MagicTextView) activity.findViewById(R.id.b23),
                (MagicTextView) activity.findViewById(R.id.b24),
                (MagicTextView) activity.findViewById(R.id.b25),
                (MagicTextView) activity.findViewById(R.id.b26)
        );
        applyFont(result, activity);
        return result;
    }

    /**
     * Loads the typeface from the app assets and sets it on each view. A failure while loading
     * leaves every view unchanged. A failure partway through the loop leaves the earlier views
     * already changed. Either way the exception is logged under tag WTW and not rethrown. An empty
     * list still loads the typeface but sets nothing.
     */
    private static void applyFont(List<? extends TextView> views, Context context) {
        try {
            // A new Typeface is created on every call. The path is relative to the assets folder.
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/BebasNeue.otf");
            for (TextView v : views) {
                v.setTypeface(typeface);
            }
        } catch (Exception e) {
            Log.e("WTW", "Error while setting typeface", e);
        }
    }
}
