/*
 * Wraps a TitleOnlyModel as emptyView, default-constructed unless one is supplied.
 */
package app.ui.text

class EmptyViewHolder(val emptyView: TitleOnlyModel = TitleOnlyModel())
