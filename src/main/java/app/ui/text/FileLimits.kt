/*
 * Bundles three file-limit texts, each a TextRes built by default from its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

public class FileLimits(
    public val copied: TextRes = TextRes(ResourceIds.fileLimitsCopied),
    public val fileLimit: TextRes = TextRes(ResourceIds.fileLimitsFileLimit),
    public val settingLimit: TextRes = TextRes(ResourceIds.fileLimitsSettingLimit),
)
