/*
 * Lets the player pick the game language from five buttons, all sharing one LanguageClickListener.
 * setLang reads the language code from the tapped view's tag. "en" is applied at once and closes
 * the screen. Any other code opens a LanguageDialogFragment that receives the code under "lang".
 */
package four.products.one.brand.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.veldazo.mobile.tools.activities.SupportLifecycleActivity;
import com.veldazo.mobile.tools.store.SoundPlayer;
import com.veldazo.mobile.tools.store.StoreProvider;
import com.lannolix.wtw.base.puzzle.AlphabetProvider;

import four.products.one.brand.R;
import four.products.one.brand.activity.fragments.LanguageDialogFragment;

import java.util.Arrays;
import java.util.List;

public class LanguageActivity extends SupportLifecycleActivity {

    private SoundPlayer soundPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.language);
        soundPlayer = StoreProvider.getInstance(getApplicationContext());
        List<View> buttons = Arrays.asList(new View[]{
                findViewById(R.id.en),
                findViewById(R.id.fr),
                findViewById(R.id.de),
                findViewById(R.id.es),
                findViewById(R.id.it)});

        LanguageClickListener languageClickListener = new LanguageClickListener(LanguageActivity.this);
        for(View v : buttons)
            v.setOnClickListener(languageClickListener);
    }


    /**
     * The tag must be a String, or the cast throws. The alphabet is reloaded before the language
     * changes.
     */
    public void setLang(View view) {
        soundPlayer.play(R.raw.pop);
        String lang = (String) view.getTag();
        AlphabetProvider.reload(getApplicationContext());
        changeLanguage(lang);
    }

    private void changeLanguage(String lang) {
        if (lang.equals("en")) {
            AlphabetProvider.setLanguage(lang,LanguageActivity.this);

            onBackPressed();
        } else {
            try {
                LanguageDialogFragment f = new LanguageDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putString("lang", lang);
                f.setArguments(bundle);
                f.show(getSupportFragmentManager(), "language_dialog");
            } catch (Exception ex) {
                Log.e("WTW", ex.getMessage(), ex);
            }
        }
    }


    /**
     * Also used to close the screen after English is chosen. It plays the click sound and slides
     * out to the right.
     */
    @Override
    public void onBackPressed() {
        soundPlayer.play(R.raw.pop);
        finish();
        overridePendingTransition(R.anim.enter_anim_slide_right,
                R.anim.exit_anim_slide_right);
    }


}
