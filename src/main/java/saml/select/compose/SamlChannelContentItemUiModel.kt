/*
 * Immutable data for one channel row; all four fields are required strings.
 */
package saml.select.compose

data class SamlChannelContentItemUiModel(
    val id: String,
    val name: String,
    val desc: String,
    val avatarUrl: String
)
