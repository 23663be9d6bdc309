/*
 * Immutable snapshot of the compose screen's state, holding the subject, a contents flag, Mobius
 * configuration and dynamic parameters, and recipient settings. Any change builds a new instance,
 * such as one made with copy.
 */
package com.dordavel.channel.desk.android.presentation.feature.email

import app.composer.MobiusConfig
import app.composer.MobiusDynamicParam
import app.recipient2.RecipientEditConfig
import app.recipient2.RecipientEditInfo

data class ElriVioUiState(
    val subject: String,
    val hasContents: Boolean,
    // region Mobius Parameters
    val mobiusConfig: MobiusConfig,
    val mobiusDynamicParam: MobiusDynamicParam,

    // region Recipients Parameters (받는 사람)
    val recipientEditConfig: RecipientEditConfig,       // 수신자설정 설정
    val recipientEditInfo: RecipientEditInfo            // 수신자설정 정보(받는 사람)
    // endregion
)
