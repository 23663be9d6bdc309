/*
 * The display states a tree node can take.
 */
package app.bezier.component

enum class TreeNodeState {
    Leaf,
    Expanded,
    Collapsed
}
