/*
 * Is itself a TextRes fixed to ResourceIds.wo and also carries a separate setting text that
 * defaults to ResourceIds.xo.
 */
package app.ui.text

import app.res.ResourceIds

class SettingConfig(
    val setting: TextRes = TextRes(ResourceIds.xo),
) : TextRes(ResourceIds.wo)
