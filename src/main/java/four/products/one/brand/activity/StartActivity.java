/*
 * Main menu screen. It hands the coin counter to the shop, then wires the play, more-apps and
 * options buttons to click listeners that share one sound player. The play, options and language
 * handlers each open their screen with a slide-left transition.
 */
package four.products.one.brand.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.veldazo.mobile.tools.CounterType;
import com.veldazo.mobile.tools.counter.Counter;
import com.veldazo.mobile.tools.counter.CounterRegistry;
import com.veldazo.mobile.tools.store.SoundPlayer;
import com.veldazo.mobile.tools.store.StoreProvider;
import com.lannolix.wtw.base.acitivity.MainMenuActivity;
import com.garbevik.shop.defaultimpl.ShopManager;
import com.garbevik.shop.promotion.ProductProvider;

import four.products.one.brand.R;

public class StartActivity extends MainMenuActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        Counter coins = CounterRegistry.getCounter(getApplicationContext(), CounterType.COINS);
        // The shop gets the coins counter here, in onCreate, before any menu button can be
        // clicked.
        ShopManager.getInstance(this, ProductProvider.getProducts(this)).setCoinsCounter(coins);
        // One sound player taken from the application context is shared by all three listeners.
        SoundPlayer soundPlayer = StoreProvider.getInstance(getApplicationContext());
        findViewById(R.id.play_button).setOnClickListener(new PlayClickListener(this, soundPlayer));
        findViewById(R.id.more_apps).setOnClickListener(new MoreAppsClickListener(this, soundPlayer));
        findViewById(R.id.options).setOnClickListener(new OptionsClickListener(this, soundPlayer));
    }

    /**
     * Empty override: this screen adds nothing at this hook.
     */
    @Override
    protected void onContentReady() {
    }

    @Override
    public void play(View v) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(this, CategoriesActivity.class));
        startActivity(intent);
        // overridePendingTransition follows startActivity so that the slide-left animation
        // replaces the default one. The options and language handlers below do the same.
        overridePendingTransition(R.anim.enter_anim_slide_left, R.anim.exit_anim_slide_left);
    }

    public void options(View v) {
        startActivity(new Intent(this, OptionsActivity.class));
        overridePendingTransition(R.anim.enter_anim_slide_left, R.anim.exit_anim_slide_left);
    }

    public void language(View v) {
        startActivity(new Intent(this, LanguageActivity.class));
        overridePendingTransition(R.anim.enter_anim_slide_left, R.anim.exit_anim_slide_left);
    }
}
