/*
 * Holds one public dialog value, which defaults to a new SettingDescriptor.
 */
package app.ui.text

class DialogModel(val dialog: SettingDescriptor = SettingDescriptor())
