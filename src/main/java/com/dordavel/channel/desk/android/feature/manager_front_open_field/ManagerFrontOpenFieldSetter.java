/*
 * Assigns the presenter directly to the activity's presenter field, replacing any earlier one;
 * null is stored unchecked.
 */
package com.dordavel.channel.desk.android.feature.manager_front_open_field;

public final class ManagerFrontOpenFieldSetter {

    public static void setOpenFieldHelper(
            ManagerFrontOpenFieldActivity target,
            ManagerFrontOpenFieldPresenter presenter
    ) {
        target.presenter = presenter;
    }
}
