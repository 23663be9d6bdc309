/*
 * Slot keys that keep the tab and indicator subcompositions apart.
 */
package feature.main2.ui

enum class TopControlSlot {
    Tabs,
    Indicator
}
