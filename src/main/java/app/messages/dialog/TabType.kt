/*
 * A private enum with three constants, visible only inside this file.
 */
package app.messages.dialog

private enum class TabType {
    Tabs,
    Divider,
    Indicator
}
