/*
 * Catalogue of ten promoted apps. Each fixes a label and a description string resource, a package
 * name, an icon, a coin count and a weight, plus an optional country list. Metadata getters return
 * these values or resolve the strings through the given Context. AmazonProduct and PromoProduct
 * wrap subsets and supply the store links and intents, which this enum refuses by throwing
 * UnsupportedOperationException. AutopromotionUtils uses all ten when handed null.
 */
package com.garbevik.shop.promotion;

import android.content.Context;
import android.content.Intent;

import com.veldazo.mobile.tools.autopromotion.PromotedApp;
import com.garbevik.resources.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The constructor arguments, in order, are: nameRes, packageName, iconRes, coins, descriptionRes,
 * weight and an optional country list.
 */
enum GooglePlayProduct implements PromotedApp {
    /**
     * One of three constants with a country list; wrapped only by PromoProduct.
     */
    GTS(
            R.string.friendly_name_gts,
            "quess.song.music.pop.quiz",
            R.drawable.logo_gts,
            150,
            R.string.recommendation_gts,
            50,
            Arrays.asList("us", "gb", "ca", "th")
    ),
    WTW(
            R.string.friendly_name_wtw,
            "whats.the.word.game.quiz",
            R.drawable.logo_wtw,
            150,
            R.string.recommendation_wtw,
            1
    ),

    /**
     * The only constant wrapped by both AmazonProduct (as PWR) and PromoProduct.
     */
    POP_WORD(
            R.string.friendly_name_pwr,
            "word.link.chain.of.words.friends",
            R.drawable.logo_pwr,
            150,
            R.string.recommendation_pwr,
            1
    ),

    /**
     * Wrapped only by AmazonProduct; PromoProduct leaves it out.
     */
    P1W(
            R.string.friendly_name_4p1w,
            "four.pics.one.word",
            R.drawable.logo_4p1w,
            150,
            R.string.recommendation_4p1w,
            1
    ),

    /**
     * Like P1W, used only by AmazonProduct.
     */
    P1CITY(
            R.string.friendly_name_4p1city,
            "guess.the.city.quiz",
            R.drawable.logo_4p1city,
            150,
            R.string.recommendation_4p1city,
            1
    ),

    /**
     * Wrapped only by PromoProduct, which passes this nine-entry list through getCountries.
     */
    WTS(
            R.string.friendly_name_wts,
            "whats.the.saying.quiz",
            R.drawable.logo_wts,
            150,
            R.string.recommendation_wts,
            1,
            Arrays.asList("gb", "au", "ca", "ie", "uk", "no", "se", "nl", "be")
    ),

    WTP(
            R.string.friendly_name_wtp,
            "whats.the.pic.quiz",
            R.drawable.logo_wtp,
            150,
            R.string.recommendation_wtp,
            1
    ),

    P1B(
            R.string.friendly_name_p1b,
            "four.products.one.brand",
            R.drawable.logo_4p1b,
            150,
            R.string.recommendation_p1b,
            20
    ),

    /**
     * A single-entry list from singletonList, which the constructor still wraps as unmodifiable.
     */
    MMQUIZ(
            R.string.friendly_name_mmquiz,
            "quiz.em.all.trivia",
            R.drawable.logo_mmquiz,
            150,
            R.string.recommendation_mmquiz,
            50,
            Collections.singletonList("pl")
    ),
    WIB(
            R.string.friendly_name_wib,
            "which.is.bigger.quiz",
            R.drawable.logo_wib,
            150,
            R.string.recommendation_wib,
            100
    );

    /**
     * String resource ids, resolved only when getLabel or getDescription runs.
     */
    private final int nameRes;
    private final String packageName;
    private final int iconRes;
    private final int coins;
    private final int descriptionRes;
    private final int weight;
    /**
     * Never null: the constructor swaps a null argument for an empty list.
     */
    private final List<String> countries;

    /**
     * Six-argument form for constants with no country list; it delegates with null.
     */
    GooglePlayProduct(int nameRes, String packageName, int iconRes, int coins, int descriptionRes, int weight) {
        this(nameRes, packageName, iconRes, coins, descriptionRes, weight, null);
    }

    GooglePlayProduct(int nameRes, String packageName, int iconRes, int coins, int descriptionRes, int weight, List<String> countries) {
        this.nameRes = nameRes;
        this.packageName = packageName;
        this.iconRes = iconRes;
        this.coins = coins;
        this.descriptionRes = descriptionRes;
        this.weight = weight;
        // Example: WTW has no list, so getCountries returns an empty list, while GTS gets a
        // read-only view over its Arrays.asList.
        if (countries == null) {
            this.countries = Collections.emptyList();
        } else {
            this.countries = Collections.unmodifiableList(countries);
        }
    }

    /**
     * Looks up the string at call time, so the label follows the Context's current configuration.
     */
    @Override
    public String getLabel(Context context) {
        return context.getString(nameRes);
    }


    @Override
    public String getPackageName() {
        return packageName;
    }

    @Override
    public int getIconRes() {
        return iconRes;
    }

    /**
     * Returns coins, the fourth constructor argument, which is 150 for every constant.
     */
    @Override
    public int getCoins() {
        return coins;
    }

    @Override
    public String getDescription(Context context) {
        return context.getString(descriptionRes);
    }

    /**
     * Returns the weight field, the sixth argument. For example, GTS and MMQUIZ give 50, WIB gives
     * 100, P1B gives 20, and the rest give 1.
     */
    @Override
    public int getWeight() {
        return weight;
    }

    @Override
    public List<String> getCountries() {
        return countries;
    }

    /**
     * Always throws; PromoProduct and AmazonProduct implement this and createIntent themselves
     * without calling the wrapped product's versions.
     */
    @Override
    public String getLinkText(Context context, String trackerName) {
        throw new UnsupportedOperationException("See GooglePlayAutopromotedApplication, AmazonAutopromotedApplication etc.");
    }

    @Override
    public Intent createIntent(Context context, String trackerName) {
        throw new UnsupportedOperationException("See GooglePlayAutopromotedApplication, AmazonAutopromotedApplication etc.");
    }
}
