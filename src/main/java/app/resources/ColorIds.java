/*
 * The colour ids under the names that the code reads them by. Each field is the id that aapt gives
 * the resource in R, from src/main/res.
 */
package app.resources;

import com.dordavel.channel.desk.android.R;

/**
 * Each field is a colour resource id, not a colour value. Turning it into an ARGB int takes a
 * Context, for example ContextCompat.getColor, which picks the value for the current configuration
 * such as night mode. Fields are in name order, so the blue, cobalt, green, monochrome and red
 * families sit together, each with its Background, Icon, Label and SecondaryBackground variants.
 */
public final class ColorIds {
    public static final int actionIconTint = R.color.actionIconTint;
    public static final int anonymousText = R.color.anonymousText;
    /**
     * background and backgroundDefault read two separate R.color entries.
     */
    public static final int background = R.color.background;
    public static final int backgroundDefault = R.color.backgroundDefault;
    public static final int bannerCardBackground = R.color.bannerCardBackground;
    public static final int bannerFloatingBackground = R.color.bannerFloatingBackground;
    public static final int bannerInnerBackground = R.color.bannerInnerBackground;
    public static final int blueBackground = R.color.blueBackground;
    public static final int blueIcon = R.color.blueIcon;
    public static final int blueLabel = R.color.blueLabel;
    public static final int blueSecondaryBackground = R.color.blueSecondaryBackground;
    public static final int borderDefault = R.color.borderDefault;
    /**
     * call_meet, private_meet and public_meet keep the underscored R names as field names, unlike
     * the camelCase fields around them.
     */
    public static final int call_meet = R.color.call_meet;
    public static final int cobaltBackground = R.color.cobaltBackground;
    public static final int cobaltIcon = R.color.cobaltIcon;
    public static final int cobaltLabel = R.color.cobaltLabel;
    public static final int cobaltSecondaryBackground = R.color.cobaltSecondaryBackground;
    public static final int defaultIcon = R.color.defaultIcon;
    public static final int gradientEnd = R.color.gradientEnd;
    public static final int gradientStart = R.color.gradientStart;
    public static final int greenBackground = R.color.greenBackground;
    public static final int greenIcon = R.color.greenIcon;
    public static final int greenLabel = R.color.greenLabel;
    public static final int greenSecondaryBackground = R.color.greenSecondaryBackground;
    /**
     * This holds the same id as ColorResources.highlightBackground, since both read
     * R.color.highlightBackground, so a change to that colour resource shows through both.
     */
    public static final int highlightBackground = R.color.highlightBackground;
    public static final int monochromeBackground = R.color.monochromeBackground;
    public static final int monochromeIcon = R.color.monochromeIcon;
    public static final int monochromeSecondaryBackground = R.color.monochromeSecondaryBackground;
    public static final int monochromeSmallIcon = R.color.monochromeSmallIcon;
    public static final int primaryIcon = R.color.primaryIcon;
    public static final int primaryLabel = R.color.primaryLabel;
    public static final int primaryText = R.color.primaryText;
    public static final int private_meet = R.color.private_meet;
    public static final int public_meet = R.color.public_meet;
    public static final int redBackground = R.color.redBackground;
    public static final int redIcon = R.color.redIcon;
    public static final int redLabel = R.color.redLabel;
    public static final int redSecondaryBackground = R.color.redSecondaryBackground;
    public static final int secondaryText = R.color.secondaryText;
    /**
     * textHint, textPrimary and primaryText are three separate colour resources. textPrimary here
     * and primaryText above are not aliases of each other.
     */
    public static final int textHint = R.color.textHint;
    public static final int textPrimary = R.color.textPrimary;
    public static final int underlineFocused = R.color.underlineFocused;
    public static final int underlineUnfocused = R.color.underlineUnfocused;
    public static final int valueText = R.color.valueText;
    public static final int whiteBackground = R.color.whiteBackground;
}
