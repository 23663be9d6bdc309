/*
 * Binds the item's id into a no-argument handler that forwards it to onClick.
 */
package feature.main2.ui

internal fun sideDrawerClickCallback(onClick: (String) -> Unit, item: ChannelListItem): () -> Unit {
	return { onClick(item.id) }
}
