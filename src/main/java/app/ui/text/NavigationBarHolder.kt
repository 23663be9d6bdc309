/*
 * NavigationBarHolder nests a SegmentedControlHolder as navigationBar, default-constructed when
 * none is passed.
 */
package app.ui.text

class NavigationBarHolder(val navigationBar: SegmentedControlHolder = app.ui.text.SegmentedControlHolder())
