/*
 * Retrofit callback for the request sent by TapjoyUtils.consumeCurrency. It only logs: at debug
 * level for any HTTP response, and at error level with the throwable on failure.
 */
package com.garbevik.shop.tapjoy;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class ConsumeCallback implements Callback<String> {
    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        Log.d("inapp", "consume");
    }

    @Override
    public void onFailure(Call<String> call, Throwable throwable) {
        Log.e("in_app_shop_TapjoyUtils", "volley error", throwable);
    }
}
