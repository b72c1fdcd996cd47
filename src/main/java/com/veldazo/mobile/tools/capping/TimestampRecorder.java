/*
 * Adds the current time to the timestamps stored for the manager's cap. The stored strings are
 * passed through manager.pruneExpired and copyTimestamps, then the new value is added and the set
 * is saved back as a string list. When markShown is set, manager.resetCap runs after that save.
 */
package com.veldazo.mobile.tools.capping;

import android.content.Context;
import android.content.SharedPreferences;

import com.veldazo.mobile.tools.prefs.StringListPrefs;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

class TimestampRecorder implements Runnable
{
    final CappingManager manager;
    final Context context;
    final boolean markShown;

    TimestampRecorder(CappingManager manager, Context context, boolean markShown)
    {
        this.manager = manager;
        this.context = context;
        this.markShown = markShown;
    }

    @Override
    public void run() {
        SharedPreferences.Editor editor = manager.getEditor(context);

        // Wrapping the loaded list in a HashSet drops duplicate strings before pruning.
        HashSet<String> persistedSet = new HashSet<String>(StringListPrefs
                .loadStringList(context, "timestamps-" + manager.cap.name));

        Set<Long> timestamps = manager.pruneExpired(persistedSet);

        timestamps = manager.copyTimestamps(timestamps);

        timestamps.add(System.currentTimeMillis());

        Set<String> stringSet = new HashSet<String>();

        // Going through a HashSet means the saved list has no set order, and two timestamps equal
        // to the millisecond are stored once.
        for (Long longValue : timestamps)
            stringSet.add(String.valueOf(longValue));

        StringListPrefs.saveStringList(context, "timestamps-" + manager.cap.name,
                new ArrayList<String>(stringSet));

        // commit() writes synchronously and blocks the thread running this task.
        editor.commit();

        // resetCap is reached only after the new timestamp has been saved and the editor
        // committed.
        if(markShown)
            manager.resetCap(context);
    }
}
