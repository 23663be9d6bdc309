package app.ui.text

/**
 * Wraps a ToastText as settingBlock, which is default-constructed unless one is passed.
 */
class SettingBlockConfig(
    val settingBlock: ToastText = ToastText(),
)
