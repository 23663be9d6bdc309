/*
 * Holds the two lists built by InboxServicesUseCase.
 */
package app.medium

import com.dordavel.channel.desk.android.model.api.Medium

data class InboxServicesBundle(
    val primitiveMediums: List<PrimitiveMediumWithMessenger>,
    val appMediums: List<Medium>
)
