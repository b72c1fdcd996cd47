/*
 * Records which numeric group IDs are selected and lets callers reset them.
 */
package com.veldazo.mobile.tools.group;

public interface GroupService {
    void clearSelectedGroups();

    boolean isGroupSelected(int groupId);

    void selectGroup(int groupId);
}
