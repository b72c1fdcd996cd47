/*
 * Receives the asynchronous seed response and, only on a successful HTTP status, writes the body
 * into the "seed" preference that BugsenseService.init later reads as its sampling bound; failures
 * are only logged.
 */
package com.veldazo.mobile.tools.misc;

import android.content.SharedPreferences;
import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SeedCallback implements Callback<Integer> {
    final BugsenseService service;

    final SharedPreferences preferences;

    SeedCallback(BugsenseService service, SharedPreferences preferences) {
        this.service = service;
        this.preferences = preferences;
    }

    @Override
    public void onResponse(Call<Integer> call, Response<Integer> response) {
        if (response.isSuccessful()) preferences.edit().putInt("seed", response.body()).apply();
    }

    @Override
    public void onFailure(Call<Integer> call, Throwable t) {
        Log.i(BugsenseService.logTag, "seed error", t);
    }
}
