package rum

/**
 * Информация о текущем RUM view.
 *
 * @property key Ключ scope
 * @property attributes Атрибуты view
 * @property isActive Признак активного view
 */
data class RumViewInfo(
    val key: RumScopeKey,
    val attributes: Map<String, Any?>,
    val isActive: Boolean
)
