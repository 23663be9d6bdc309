/*
 * Assigns a TeammatesPresenterContract straight into the activity's presenter field. A null
 * presenter is stored as given.
 */
package com.dordavel.channel.desk.android.feature.teammates;

import app.contract.TeammatesPresenterContract;

public final class TeammatesModules {
    public static void setModule(TeammatesActivity target, TeammatesPresenterContract presenter) {
        target.presenter = presenter;
    }
}
