/*
 * The names under which screens reach the icon holder ThemeDefaults, on which each file of app.icons
 * declares one icon (ThemeDefaults.Plus, ThemeDefaults.ChevronRight ...).
 */
package app.ui.theme

typealias BezierIcons = ThemeDefaults

typealias AppIcons = ThemeDefaults

typealias Icons = ThemeDefaults

typealias DefaultIcons = ThemeDefaults

typealias IconSet = ThemeDefaults

typealias ChannelIcons = ThemeDefaults

typealias DeskIcons = ThemeDefaults

typealias MondrianIcons = ThemeDefaults
