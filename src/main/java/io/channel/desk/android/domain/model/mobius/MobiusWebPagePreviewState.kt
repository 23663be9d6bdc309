/*
 * A web page preview is either Loading, which holds no data, or Idle, which holds a serializable
 * WebPage.
 */
package io.channel.desk.android.domain.model.mobius

import io.channel.desk.android.domain.model.WebPage
import kotlinx.serialization.Serializable

sealed interface MobiusWebPagePreviewState {

  object Loading : MobiusWebPagePreviewState

  @Serializable
  data class Idle(val webPage: WebPage) : MobiusWebPagePreviewState
}
