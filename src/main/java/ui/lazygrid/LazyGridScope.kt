package ui.lazygrid

import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/**
 * The DSL implemented by grids allowing the user to specify the grid cells.
 */
public interface LazyGridScope {
    /**
     * Adds a single item to the grid.
     *
     * @param key a key representing the item
     * @param span defines how many slots this item will occupy
     * @param contentType a type of the content of this item
     * @param content the content of the item
     */
    public fun item(
        key: Any? = null,
        span: ((LazyGridItemSpanScope) -> LazyGridItemSpan)? = null,
        contentType: Any? = null,
        content: @Composable LazyGridItemScope.() -> Unit
    )

    /**
     * Adds a [count] of items.
     *
     * @param count the items count
     * @param key a factory of keys representing the items
     * @param span defines how many slots the item will occupy in the grid
     * @param contentType a factory of the content types for the items; by default every
     * item has a null content type
     * @param itemContent the content displayed by a single item
     */
    public fun items(
        count: Int,
        key: ((index: Int) -> Any)? = null,
        span: ((LazyGridItemSpanScope, Int) -> LazyGridItemSpan)? = null,
        contentType: (index: Int) -> Any? = { null },
        itemContent: @Composable LazyGridItemScope.(index: Int) -> Unit
    )
}
