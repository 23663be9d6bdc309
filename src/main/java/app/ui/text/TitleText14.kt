/*
 * Exposes a single title TextRes, built by default from ResourceIds.titleText14Title.
 */
package app.ui.text

import app.res.ResourceIds

class TitleText14(val title: TextRes = TextRes(ResourceIds.titleText14Title))
