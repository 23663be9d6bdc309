/*
 * Wraps a PreviewState as the accessory text, created fresh by default.
 */
package app.ui.text

public class AccessoryState(
    public val accessory: PreviewState = PreviewState(),
)
