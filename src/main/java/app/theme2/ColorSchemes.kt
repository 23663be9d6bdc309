/*
 * Builds the app's two color schemes, one dark and one light, from a single palette of 43 private
 * swatches, each 0xAARRGGBB with full alpha. Each function constructs a new ColorScheme from named
 * arguments on every call and keeps no state. Any alpha-suffixed slot is a swatch passed through
 * Color.copy(alpha = ...), which keeps the RGB and replaces the alpha. The hue swatches are laid
 * out so that both schemes read the same family but at shifted positions, so a change to one
 * swatch can alter both schemes.
 */
package app.theme2

import androidx.compose.ui.graphics.Color

/**
 * The hue swatches form eleven ordered triples: 1–3 violet, 4–6 blue, 7–9 teal, 10–12 green, 13–15
 * lime, 16–18 yellow, 19–21 orange, 22–24 red, 25–27 pink, 28–30 purple and 31–33 indigo. The
 * light scheme uses a triple's first and second members as xDark and x. The dark scheme uses the
 * second and third. Only the light scheme's violetDark reads swatch1.
 */
private val swatch1 = Color(0xFF4E40C9)
private val swatch2 = Color(0xFF5E56F0)
private val swatch3 = Color(0xFF6687FF)
/**
 * Blue triple: the light scheme takes blueDark and blue from swatch4 and swatch5, and the dark
 * scheme takes them from swatch5 and swatch6. So swatch5 is base blue in light but blueDark in
 * dark.
 */
private val swatch4 = Color(0xFF327AB8)
private val swatch5 = Color(0xFF329BE7)
private val swatch6 = Color(0xFF47C8FF)
private val swatch7 = Color(0xFF449C8A)
private val swatch8 = Color(0xFF0FB3A3)
private val swatch9 = Color(0xFF3CDDCD)
/**
 * In the green triple, greenAccent does not follow the shift. Dark sets it to swatch11, its own
 * greenDark, while light sets it to swatch12, which light otherwise never reads.
 */
private val swatch10 = Color(0xFF41904F)
private val swatch11 = Color(0xFF31A552)
private val swatch12 = Color(0xFF3ACF5A)
private val swatch13 = Color(0xFF818628)
private val swatch14 = Color(0xFFA0A540)
private val swatch15 = Color(0xFFCAD548)
private val swatch16 = Color(0xFFC39E37)
private val swatch17 = Color(0xFFEDBC40)
private val swatch18 = Color(0xFFFDD353)
private val swatch19 = Color(0xFFC57417)
private val swatch20 = Color(0xFFF4800B)

/**
 * swatch21 is the dark scheme's base orange and the source of its three orange tints. The light
 * scheme never reads it.
 */
private val swatch21 = Color(0xFFFFAB5C)
/**
 * Red triple, traced: dark has red = swatch24 and redAlpha40 = swatch24 at 0.4. Light has red =
 * swatch23 and redAlpha40 = swatch23 at 0.3.
 */
private val swatch22 = Color(0xFFAC3E46)
private val swatch23 = Color(0xFFE94E58)
private val swatch24 = Color(0xFFFF5C5C)
private val swatch25 = Color(0xFFA32E92)
private val swatch26 = Color(0xFFCB48AD)
private val swatch27 = Color(0xFFEC6FD3)
private val swatch28 = Color(0xFF6B23B3)
private val swatch29 = Color(0xFF915CE0)
private val swatch30 = Color(0xFFB570FF)
/**
 * swatch31 opens the indigo triple and is read only as the light scheme's indigoDark.
 */
private val swatch31 = Color(0xFF333D5B)
private val swatch32 = Color(0xFF3A4F8D)
private val swatch33 = Color(0xFF6479C9)
/**
 * swatch34–38 are neutrals that mostly serve the dark scheme. Its surfaceVariant and
 * dialogBackground are swatch34, divider is swatch35, background and unselected are swatch36, and
 * surface, selected, chip and card are all swatch37. swatch38 is subtext in both schemes.
 */
private val swatch34 = Color(0xFF242428)
private val swatch35 = Color(0xFF2A2B2D)
private val swatch36 = Color(0xFF313234)
private val swatch37 = Color(0xFF464748)
private val swatch38 = Color(0xFFA7A7AA)

/**
 * swatch39–41 are read only by the light scheme (selected, chipBackground, unselected, divider),
 * apart from swatch40, which is also the dark scheme's brand.
 */
private val swatch39 = Color(0xFFEFEFF0)
private val swatch40 = Color(0xFFF7F7F8)
private val swatch41 = Color(0xFFFCFCFC)

/**
 * swatch42 is the base for every overlay slot in both schemes, and with swatch43 it supplies the
 * text, content, shimmer, scrim and background* alpha values. For example, swatch42.copy(alpha =
 * 0.6f) is the dark scrim.
 */
private val swatch42 = Color(0xFF000000)
private val swatch43 = Color(0xFFFFFFFF)

/**
 * Returns the dark scheme. Text, content and shimmer tints come from swatch43 (white) at reduced
 * alpha, while overlays and the scrim come from swatch42 (black) at 0.6 down to 0.08. Hue tints
 * use the alpha their slot name states, for example blueAlpha30 is swatch6 at 0.3f. The
 * backgroundSecondary, backgroundSecond and backgroundThird groups are identical to the light
 * scheme's. backgroundThird has alpha 0, so it draws nothing.
 */
fun darkColorScheme(): ColorScheme {
  return ColorScheme(
    text = swatch43, // White
    subtext = swatch38,
    selected = swatch37,
    unselected = swatch36,
    divider = swatch35,
    brand = swatch40,

    textAlpha60 = swatch43.copy(alpha = 0.6f),
    textAlpha40 = swatch43.copy(alpha = 0.4f),
    textAlpha20 = swatch43.copy(alpha = 0.2f),
    textAlpha12 = swatch43.copy(alpha = 0.12f),
    textAlpha08 = swatch43.copy(alpha = 0.08f),
    textAlpha05 = swatch43.copy(alpha = 0.05f),

    surface = swatch37,
    background = swatch36,
    surfaceVariant = swatch34,

    contentAlpha20 = swatch43.copy(alpha = 0.2f),
    contentAlpha12 = swatch43.copy(alpha = 0.12f),
    contentAlpha05 = swatch43.copy(alpha = 0.05f),

    chipBackground = swatch37,
    cardBackground = swatch37,

    overlayAlpha60 = swatch42.copy(alpha = 0.6f),
    overlayAlpha40 = swatch42.copy(alpha = 0.4f),
    overlayAlpha20 = swatch42.copy(alpha = 0.2f),
    overlayAlpha15 = swatch42.copy(alpha = 0.15f),
    overlayAlpha08 = swatch42.copy(alpha = 0.08f),

    shimmerBaseColor = swatch43.copy(alpha = 0.08f), // White
    shimmerHighlightColor = swatch43.copy(alpha = 0.8f), // White
    shimmerHighlightAlpha60 = swatch43.copy(alpha = 0.6f),
    shimmerHighlightAlpha40 = swatch43.copy(alpha = 0.4f),

    scrim = swatch42.copy(alpha = 0.6f), // Black
    dialogBackground = swatch34,

    redDark = swatch23,
    red = swatch24,
    redAlpha40 = swatch24.copy(alpha = 0.4f),
    redAlpha30 = swatch24.copy(alpha = 0.3f),
    redAlpha20 = swatch24.copy(alpha = 0.2f),

    blueDark = swatch5,
    blue = swatch6,
    blueAlpha40 = swatch6.copy(alpha = 0.4f),
    blueAlpha30 = swatch6.copy(alpha = 0.3f),
    blueAlpha20 = swatch6.copy(alpha = 0.2f),

    greenDark = swatch11,
    green = swatch12,
    greenAlpha40 = swatch12.copy(alpha = 0.4f),
    greenAlpha30 = swatch12.copy(alpha = 0.3f),
    greenAlpha20 = swatch12.copy(alpha = 0.2f),

    greenAccent = swatch11,

    tealDark = swatch8,
    teal = swatch9,
    tealAlpha40 = swatch9.copy(alpha = 0.4f),
    tealAlpha30 = swatch9.copy(alpha = 0.3f),
    tealAlpha20 = swatch9.copy(alpha = 0.2f),

    orangeDark = swatch20,
    orange = swatch21,
    orangeAlpha40 = swatch21.copy(alpha = 0.4f),
    orangeAlpha30 = swatch21.copy(alpha = 0.3f),
    orangeAlpha20 = swatch21.copy(alpha = 0.2f),

    yellowDark = swatch17,
    yellow = swatch18,
    yellowAlpha40 = swatch18.copy(alpha = 0.4f),
    yellowAlpha30 = swatch18.copy(alpha = 0.3f),
    yellowAlpha20 = swatch18.copy(alpha = 0.2f),

    limeDark = swatch14,
    lime = swatch15,
    limeAlpha40 = swatch15.copy(alpha = 0.4f),
    limeAlpha30 = swatch15.copy(alpha = 0.3f),
    limeAlpha20 = swatch15.copy(alpha = 0.2f),

    pinkDark = swatch26,
    pink = swatch27,
    pinkAlpha40 = swatch27.copy(alpha = 0.4f),
    pinkAlpha30 = swatch27.copy(alpha = 0.3f),
    pinkAlpha20 = swatch27.copy(alpha = 0.2f),

    indigoDark = swatch32,
    indigo = swatch33,
    indigoAlpha40 = swatch33.copy(alpha = 0.4f),
    indigoAlpha30 = swatch33.copy(alpha = 0.3f),
    indigoAlpha20 = swatch33.copy(alpha = 0.2f),

    violetDark = swatch2,
    violet = swatch3,
    violetAlpha40 = swatch3.copy(alpha = 0.4f),
    violetAlpha30 = swatch3.copy(alpha = 0.3f),
    violetAlpha20 = swatch3.copy(alpha = 0.2f),

    purpleDark = swatch29,
    purple = swatch30,
    purpleAlpha40 = swatch30.copy(alpha = 0.4f),
    purpleAlpha30 = swatch30.copy(alpha = 0.3f),
    purpleAlpha20 = swatch30.copy(alpha = 0.2f),

    backgroundSecondary = swatch43, // White
    backgroundSecondaryAlpha90 = swatch43.copy(alpha = 0.9f),
    backgroundSecondaryAlpha60 = swatch43.copy(alpha = 0.6f),
    backgroundSecondaryAlpha40 = swatch43.copy(alpha = 0.4f),
    backgroundSecondaryAlpha20 = swatch43.copy(alpha = 0.2f),

    backgroundSecond = swatch42, // Black
    backgroundSecondAlpha85 = swatch42.copy(alpha = 0.85f),
    backgroundSecondAlpha60 = swatch42.copy(alpha = 0.6f),
    backgroundSecondAlpha40 = swatch42.copy(alpha = 0.4f),
    backgroundSecondAlpha20 = swatch42.copy(alpha = 0.2f),

    backgroundThird = swatch43.copy(alpha = 0.0f), // White
  )
}

/**
 * Returns the light scheme. Text and content tints come from swatch42 at lower alphas than their
 * names state: textAlpha20 is 0.15, textAlpha12 is 0.08 and textAlpha05 is 0.03. Hue tints
 * likewise drop to 0.3, 0.2 and 0.1 for the Alpha40, Alpha30 and Alpha20 slots. The overlays stay
 * black but run from 0.3 down to 0.05. The scrim and shimmerHighlightColor invert the dark
 * scheme's choices: the scrim is white at 0.6 and the highlight is black at 0.85. All three
 * surface slots are swatch43.
 */
fun lightColorScheme(): ColorScheme {
  return ColorScheme(
    text = swatch34,
    subtext = swatch38,
    selected = swatch39,
    unselected = swatch40,
    divider = swatch41,
    brand = swatch36,

    textAlpha60 = swatch42.copy(alpha = 0.6f),
    textAlpha40 = swatch42.copy(alpha = 0.4f),
    textAlpha20 = swatch42.copy(alpha = 0.15f),
    textAlpha12 = swatch42.copy(alpha = 0.08f),
    textAlpha08 = swatch42.copy(alpha = 0.05f),
    textAlpha05 = swatch42.copy(alpha = 0.03f),

    surface = swatch43, // White
    background = swatch43, // White
    surfaceVariant = swatch43, // White

    contentAlpha20 = swatch42.copy(alpha = 0.15f),
    contentAlpha12 = swatch42.copy(alpha = 0.08f),
    contentAlpha05 = swatch42.copy(alpha = 0.03f),

    chipBackground = swatch39,
    cardBackground = swatch43, // White

    overlayAlpha60 = swatch42.copy(alpha = 0.3f),
    overlayAlpha40 = swatch42.copy(alpha = 0.22f),
    overlayAlpha20 = swatch42.copy(alpha = 0.15f),
    overlayAlpha15 = swatch42.copy(alpha = 0.08f),
    overlayAlpha08 = swatch42.copy(alpha = 0.05f),

    shimmerBaseColor = swatch43.copy(alpha = 0.12f), // White
    shimmerHighlightColor = swatch42.copy(alpha = 0.85f), // Black
    shimmerHighlightAlpha60 = swatch42.copy(alpha = 0.6f),
    shimmerHighlightAlpha40 = swatch42.copy(alpha = 0.4f),

    scrim = swatch43.copy(alpha = 0.6f), // White
    dialogBackground = swatch43, // White

    redDark = swatch22,
    red = swatch23,
    redAlpha40 = swatch23.copy(alpha = 0.3f),
    redAlpha30 = swatch23.copy(alpha = 0.2f),
    redAlpha20 = swatch23.copy(alpha = 0.1f),

    blueDark = swatch4,
    blue = swatch5,
    blueAlpha40 = swatch5.copy(alpha = 0.3f),
    blueAlpha30 = swatch5.copy(alpha = 0.2f),
    blueAlpha20 = swatch5.copy(alpha = 0.1f),

    greenDark = swatch10,
    green = swatch11,
    greenAlpha40 = swatch11.copy(alpha = 0.3f),
    greenAlpha30 = swatch11.copy(alpha = 0.2f),
    greenAlpha20 = swatch11.copy(alpha = 0.1f),

    greenAccent = swatch12,

    tealDark = swatch7,
    teal = swatch8,
    tealAlpha40 = swatch8.copy(alpha = 0.3f),
    tealAlpha30 = swatch8.copy(alpha = 0.2f),
    tealAlpha20 = swatch8.copy(alpha = 0.1f),

    orangeDark = swatch19,
    orange = swatch20,
    orangeAlpha40 = swatch20.copy(alpha = 0.3f),
    orangeAlpha30 = swatch20.copy(alpha = 0.2f),
    orangeAlpha20 = swatch20.copy(alpha = 0.1f),

    yellowDark = swatch16,
    yellow = swatch17,
    yellowAlpha40 = swatch17.copy(alpha = 0.3f),
    yellowAlpha30 = swatch17.copy(alpha = 0.2f),
    yellowAlpha20 = swatch17.copy(alpha = 0.1f),

    limeDark = swatch13,
    lime = swatch14,
    limeAlpha40 = swatch14.copy(alpha = 0.3f),
    limeAlpha30 = swatch14.copy(alpha = 0.2f),
    limeAlpha20 = swatch14.copy(alpha = 0.1f),

    pinkDark = swatch25,
    pink = swatch26,
    pinkAlpha40 = swatch26.copy(alpha = 0.3f),
    pinkAlpha30 = swatch26.copy(alpha = 0.2f),
    pinkAlpha20 = swatch26.copy(alpha = 0.1f),

    indigoDark = swatch31,
    indigo = swatch32,
    indigoAlpha40 = swatch32.copy(alpha = 0.3f),
    indigoAlpha30 = swatch32.copy(alpha = 0.2f),
    indigoAlpha20 = swatch32.copy(alpha = 0.1f),

    violetDark = swatch1,
    violet = swatch2,
    violetAlpha40 = swatch2.copy(alpha = 0.3f),
    violetAlpha30 = swatch2.copy(alpha = 0.2f),
    violetAlpha20 = swatch2.copy(alpha = 0.1f),

    purpleDark = swatch28,
    purple = swatch29,
    purpleAlpha40 = swatch29.copy(alpha = 0.3f),
    purpleAlpha30 = swatch29.copy(alpha = 0.2f),
    purpleAlpha20 = swatch29.copy(alpha = 0.1f),

    backgroundSecondary = swatch43, // White
    backgroundSecondaryAlpha90 = swatch43.copy(alpha = 0.9f),
    backgroundSecondaryAlpha60 = swatch43.copy(alpha = 0.6f),
    backgroundSecondaryAlpha40 = swatch43.copy(alpha = 0.4f),
    backgroundSecondaryAlpha20 = swatch43.copy(alpha = 0.2f),

    backgroundSecond = swatch42, // Black
    backgroundSecondAlpha85 = swatch42.copy(alpha = 0.85f),
    backgroundSecondAlpha60 = swatch42.copy(alpha = 0.6f),
    backgroundSecondAlpha40 = swatch42.copy(alpha = 0.4f),
    backgroundSecondAlpha20 = swatch42.copy(alpha = 0.2f),

    backgroundThird = swatch43.copy(alpha = 0.0f), // White
  )
}
