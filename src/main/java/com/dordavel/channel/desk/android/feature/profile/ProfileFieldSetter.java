/*
 * setDependency stores a ManagerMeetActions in the activity's presenter field, overwriting any
 * previous value.
 */
package com.dordavel.channel.desk.android.feature.profile;

import manager.chat.ManagerMeetActions;

public final class ProfileFieldSetter {
    public static void setDependency(ProfileActivity instance, ManagerMeetActions dep) {
        instance.presenter = dep;
    }
}
