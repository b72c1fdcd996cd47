/*
 * Plays short raw sounds through one SoundPool, keyed by raw resource id. play() loads a sound the
 * first time and plays it from then on. onLoadComplete plays it as soon as loading ends, so the
 * first request is still heard. Both paths check the preference flag that toggle() flips.
 */
package com.veldazo.mobile.tools.store;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseIntArray;

/**
 * Plays raw sounds unless sound is switched off. A sound is loaded on its first play and starts
 * once loaded. The on/off flag is kept in the "sound" preferences and is on by default.
 */
public class SoundPlayer implements SoundPool.OnLoadCompleteListener {
    private final Context context;
    private final SharedPreferences prefs;
    /**
     * At most 4 sounds play at the same time on the music stream.
     */
    final SoundPool pool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
    private final SparseIntArray sounds = new SparseIntArray();

    public SoundPlayer(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences("sound", Context.MODE_PRIVATE);
        pool.setOnLoadCompleteListener(this);
    }

    public synchronized void play(int rawId) {
        if (!isSoundOn()) {
            return;
        }
        // SparseIntArray.get returns 0 for a missing key, so 0 stands for "not loaded yet". The
        // first play of R.raw.x stores its pool id and leaves playback to onLoadComplete.
        int soundId = sounds.get(rawId);
        if (soundId == 0) {
            sounds.put(rawId, pool.load(context, rawId, 1));
        } else {
            pool.play(soundId, 1f, 1f, 1, 0, 1f);
        }
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        // A status of 0 means the load succeeded. The flag is checked again because sound may have
        // been switched off while loading.
        if (status == 0 && isSoundOn()) {
            soundPool.play(sampleId, 1f, 1f, 1, 0, 1f);
        }
    }

    public boolean isSoundOn() {
        return prefs.getBoolean("soundOn", true);
    }

    public void toggle() {
        // commit writes synchronously, so isSoundOn sees the new value at once.
        prefs.edit().putBoolean("soundOn", !isSoundOn()).commit();
    }
}
