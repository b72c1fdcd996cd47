/*
 * Retrofit callback that passes a link to TwitterHelper.shareOnTwitter. A response body that
 * passes URLUtil.isValidUrl is shared as is. An invalid body or a failed call shares the fallback
 * URL given at construction instead.
 */
package com.lannolix.wtw.base.acitivity;

import android.content.Context;
import android.webkit.URLUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class ShareUrlCallback implements Callback<String> {
    final String fallbackUrl;

    final Context context;

    ShareUrlCallback(Context context, String fallbackUrl) {
        this.context = context;
        this.fallbackUrl = fallbackUrl;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (URLUtil.isValidUrl(response.body())) {
            TwitterHelper.shareOnTwitter(response.body(), context);
        } else {
            TwitterHelper.shareOnTwitter(fallbackUrl, context);
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        TwitterHelper.shareOnTwitter(fallbackUrl, context);
    }
}
