/*
 * Holds a dropdown snippet, tagged "dropdown" when serialized; its value is an item id that maps
 * to a display label.
 */
package snippet.properties

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * A value matching no item id leaves selectedLabel null.
 */
@Serializable
@SerialName("dropdown")
data class SnippetDropdownProperties(
    override val id: String = "",
    val label: String = "",
    val value: String = "",
    val disabled: Boolean = false,
    val items: List<SnippetDropdownItem> = emptyList()
) : SnippetProperties {
    // Label of the item whose id matches the current value, if any.
    @Transient
    val selectedLabel: String? = this.items.firstOrNull { it.id == value }?.label
}
