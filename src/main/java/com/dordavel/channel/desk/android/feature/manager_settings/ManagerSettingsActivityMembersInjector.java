/*
 * A static helper writes a ChannelManagerOps value into the activity's presenter field, replacing
 * any earlier value.
 */
package com.dordavel.channel.desk.android.feature.manager_settings;

import app.manager.contract.ChannelManagerOps;

public final class ManagerSettingsActivityMembersInjector {

    public static void injectSettingsField(ManagerSettingsActivity target, ChannelManagerOps field) {
        target.presenter = field;
    }
}
