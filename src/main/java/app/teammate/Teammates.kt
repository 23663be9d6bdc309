/*
 * A team's members as GetTeammatesFlowUseCase combines them: the managers, their online records
 * keyed by manager id, and whether the team is gone (isRemoved).
 */
package app.teammate

import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.Online

data class Teammates(
    val managers: List<Manager>,
    val onlines: Map<String?, Online>,
    val isRemoved: Boolean,
)
