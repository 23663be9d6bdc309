/*
 * Builds the intent that opens TeammatesActivity, writing the team id into a fresh
 * TeammatesIntentArgs.
 */
package com.dordavel.channel.desk.android.feature.teammates

import android.app.Activity
import intentbuilder.BaseIntentBuilder

class TeammatesIntentBuilder : BaseIntentBuilder<TeammatesIntentBuilder, TeammatesIntentArgs> {

    constructor(activity: Activity): super(activity, TeammatesActivity::class.java, TeammatesIntentArgs())

    /**
     * Returns this for chaining. A null id makes the activity's onCreate return false.
     */
    fun setTeamId(teamId: String?): TeammatesIntentBuilder {
        model.teamId = teamId
        return this
    }
}
