/*
 * Describes one app that can be promoted: its label, package, icon, texts and launch intent, plus
 * the coin reward, pick weight and country list that PromotionManagerImpl uses. An empty country
 * list means every country.
 */
package com.veldazo.mobile.tools.autopromotion;

import android.content.Context;
import android.content.Intent;

import java.io.Serializable;
import java.util.List;

public interface PromotedApp extends Serializable {

    public abstract String getLabel(Context ctx);

    public abstract String getPackageName();

    public int getIconRes();

    public String getLinkText(Context ctx, String category);

    public String getDescription(Context ctx);

    public Intent createIntent(Context ctx, String category);

    public int getCoins();

    public int getWeight();

    public List<String> getCountries();

}
