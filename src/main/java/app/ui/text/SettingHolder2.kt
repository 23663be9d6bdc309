/*
 * Holds ClearOptions as setting, constructed fresh when no argument is given.
 */
package app.ui.text

class SettingHolder2(val setting: ClearOptions = ClearOptions())
