/*
 * Samples whether errors are reported. init draws seed uniformly from zero up to, but not
 * including, the stored "seed" preference (default 1), and z.a is called only when seed is zero.
 * init also asks the remote seed endpoint for a new bound; SeedCallback saves it, so it affects
 * only later init calls.
 */
package com.veldazo.mobile.tools.misc;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.c.a.z;

import java.util.HashMap;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;

public class BugsenseService {
    final static String logTag = "AndroidTools " + BugsenseService.class.getSimpleName();
    public static final BugsenseService INSTANCE = new BugsenseService();

    /** seed to be checked */
    private int seed;

    private BugsenseService() {
    }

    public void init(Context ctx, String apiKey) {
        Retrofit retrofit = new Retrofit.Builder()
            .baseUrl("https://seed.example/")
            .addConverterFactory(GsonConverterFactory.create())
            .build();
        Api api = retrofit.create(Api.class);

        SharedPreferences prefs = ctx.getSharedPreferences("bugsense", Context.MODE_PRIVATE);
        int maxSeed = prefs.getInt("seed", 1);
        // nextInt needs a positive bound. With the default 1, seed is always 0; a stored 10 gives
        // zero about one time in ten.
        seed = new Random().nextInt(maxSeed);
        Log.d(logTag, "seed=" + seed + " " + maxSeed);

        api.getSeed().enqueue(new SeedCallback(this, prefs));

        if (seed == 0) {
            z.a(ctx, apiKey);
            Log.d(logTag, "bugsense initialized");
        } else {
            Log.d(logTag, "bugsense NOT initialized");
        }
    }

    public void reportError(Exception exception) {
        // seed is zero until init assigns it, so calls made before init also reach z.a.
        if (seed == 0) {
            z.a(exception);
        }
    }

    public void reportErrorWithData(HashMap<String, Object> extra, Exception e) {
        if (seed == 0) {
            z.a(extra, e);
        }
    }

    interface Api {
        @GET("seed") Call<Integer> getSeed();
    }
}
