/*
 * Supplies a shared function object that ignores the status it gets and always returns null.
 */
package com.dordavel.channel.desk.android.feature.operator_setting_search

import app.presence.ManagerOperatorStatus

object NullLambda : (ManagerOperatorStatus) -> Nothing? {
    override fun invoke(item: ManagerOperatorStatus): Nothing? = null
}
