/*
 * Assigns a presenter.ManagerManagementPresenter straight to the activity's presenter field,
 * replacing any earlier one; null is stored unchecked.
 */
package com.dordavel.channel.desk.android.feature.manager_management;

import com.dordavel.channel.desk.android.feature.manager_management.ManagerManagementPresenter;

public final class ManagerManagementSetter {

    public static void setManagementHelper(
            ManagerManagementActivity target,
            ManagerManagementPresenter presenter
    ) {
        target.presenter = presenter;
    }
}
