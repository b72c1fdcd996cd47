/*
 * Stores each selected group as a true flag in the groupService preferences, keyed by the group ID
 * as text, so group 7 becomes key "7".
 */
package com.veldazo.mobile.tools.group;

import android.content.Context;
import android.content.SharedPreferences;

public class GroupServicePreferences implements GroupService {

    private SharedPreferences preferences;

    public GroupServicePreferences(Context context) {
        preferences = context.getSharedPreferences("groupService", Context.MODE_PRIVATE);
    }

    public boolean readFlag(String group, boolean defValue) {
        return preferences.getBoolean(group, defValue);
    }

    public void writeFlag(String group) {
        // commit writes synchronously, so the flag is on disk before selectGroup returns.
        preferences.edit().putBoolean(group, true).commit();
    }

    @Override
    public void selectGroup(int groupId) {
        writeFlag(String.valueOf(groupId));
    }

    @Override
    public void clearSelectedGroups() {
        // This removes every key in this preferences file, not just group flags.
        preferences.edit().clear().commit();
    }

    @Override
    public boolean isGroupSelected(int groupId) {
        return readFlag(String.valueOf(groupId), false);
    }


}
