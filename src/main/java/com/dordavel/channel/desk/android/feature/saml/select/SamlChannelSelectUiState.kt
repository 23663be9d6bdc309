/*
 * Loaded screen state: the email used for the search and its displayable channels.
 */
package com.dordavel.channel.desk.android.feature.saml.select

import saml.select.compose.SamlChannelContentItemUiModel

data class SamlChannelSelectUiState(
  val email: String,
  val channelItems: List<SamlChannelContentItemUiModel>,
)
