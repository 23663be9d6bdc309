/*
 * Holds one placeholder text, built by default from a fixed resource id.
 */
package app.ui.text

import app.res.ResourceIds

public class PlaceholderBanner(
    private val placeholder: TextRes = TextRes(ResourceIds.placeholderBannerPlaceholder),
)
