/*
 * The colour slots of a ColorScheme, plus the role names that screens read through
 * BezierTheme.colors and BezierTheme.colorsV3. Each role name is read from one slot, so a role
 * follows the scheme that the theme provides (light or dark).
 */
package app.theme2

import androidx.compose.ui.graphics.Color

/**
 * Implementations supply only the abstract slots listed first. Each role after them is a default
 * getter or function that reads one slot on every access. Roles therefore hold no value of their
 * own and follow whatever scheme object they are read from, unless an implementation overrides
 * them. A new slot must be supplied by every implementation, while a new role needs no change
 * there.
 */
interface ColorRoles {
    /**
     * The main foreground slot. Most primary text and icon roles read it, and so do several fills
     * such as buttonBackground, actionBackground and myMentionBackground, so changing it recolours
     * all of them together.
     */
    val text: Color
    /**
     * The secondary foreground slot, read by most secondary text, description and icon tint roles,
     * and by call-form roles such as neutralText and counterTextColor.
     */
    val subtext: Color
    val selected: Color
    /**
     * grayF is the only role here that reads this slot.
     */
    val unselected: Color
    /**
     * Backs borders and dividers: border, outline, borderWhite, borderInput, bubbleBorder and
     * imageBorder() all read it, so card borders and list dividers change together.
     */
    val divider: Color
    val brand: Color
    /**
     * Alpha tints of the text colour. textAlpha40 backs the disabled and inactive roles
     * (textDisabled, iconDisabled, inactive, off, statusInactive, alertOff), textAlpha20 backs the
     * switch's trackOffColor, and textAlpha12 backs blackBackground().
     */
    val textAlpha60: Color
    val textAlpha40: Color
    val textAlpha20: Color
    val textAlpha12: Color
    val textAlpha08: Color
    val textAlpha05: Color
    /**
     * Read by buttonBackgroundActive, the fill of the active button state.
     */
    val surface: Color
    /**
     * Read by most page, surface, header and banner fill roles, and by thumbColor and foreground
     * as well.
     */
    val background: Color
    /**
     * Read by defaultBannerColor, backgroundInput and bubble().
     */
    val surfaceVariant: Color
    /**
     * contentAlpha20 and contentAlpha05 back fillNeutralHeavier and fillNeutralLighter.
     * contentAlpha12 backs buttonBackgroundInactive, placeholder() and progressTrack(), and
     * contentAlpha05 also backs disabledBackground.
     */
    val contentAlpha20: Color
    val contentAlpha12: Color
    val contentAlpha05: Color
    /**
     * The shared neutral fill: chips, inputs, code blocks, badges, pressed states, tabs and
     * secondary buttons all read it.
     */
    val chipBackground: Color
    /**
     * Read by BG_CARD, surfaceElevated, layerPrimary, layerOne and playerBackground.
     */
    val cardBackground: Color
    /**
     * overlayAlpha60 backs toastBackground. overlayAlpha40 backs the dimming and mask roles, such
     * as maskBackground, imageViewerOverlay, overlay and dimmedBackground.
     */
    val overlayAlpha60: Color
    val overlayAlpha40: Color
    val overlayAlpha20: Color
    val overlayAlpha15: Color
    val overlayAlpha08: Color
    /**
     * Each of the skeleton roles (skeleton, BG_SKELETON, skeletonFill, skeletonColor, shimmerBase)
     * reads this slot.
     */
    val shimmerBaseColor: Color
    /**
     * Read by shimmerHighlight. The two alpha variants below are separate slots.
     */
    val shimmerHighlightColor: Color
    val shimmerHighlightAlpha60: Color
    val shimmerHighlightAlpha40: Color
    val scrim: Color
    /**
     * Read by popupBackground, popupBackgroundColor and menuBackground.
     */
    val dialogBackground: Color
    /**
     * Each hue below comes as a dark shade, a base, and alpha 40, 30 and 20 tints. Roles mostly
     * read the base for text and icons and the alpha 20 tint for fills. For example, textDanger
     * reads red, while backgroundError and alertBannerColor read redAlpha20.
     */
    val redDark: Color
    val red: Color
    val redAlpha40: Color
    val redAlpha30: Color
    val redAlpha20: Color
    val blueDark: Color
    /**
     * The accent slot: primary, accent, links, mentions, progress, focused borders and tab
     * indicators read it, and so do the cobalt roles (textCobalt, cobalt, cobaltText()).
     */
    val blue: Color
    val blueAlpha40: Color
    /**
     * Primary200 reads this tint.
     */
    val blueAlpha30: Color
    /**
     * The selection and highlight fill: selectedBackground, myMessageBackground,
     * backgroundHighlight, surfaceAccent and emphasisBannerColor read it.
     */
    val blueAlpha20: Color
    val greenDark: Color
    /**
     * Backs success and presence roles such as textSuccess, statusDot, active, trackOnColor and
     * callBackground.
     */
    val green: Color
    val greenAlpha40: Color
    val greenAlpha30: Color
    val greenAlpha20: Color
    val greenAccent: Color
    val tealDark: Color
    val teal: Color
    val tealAlpha40: Color
    val tealAlpha30: Color
    val tealAlpha20: Color
    val orangeDark: Color
    /**
     * Backs the warning roles (warning, textWarning, iconWarning), the away state, and the
     * holdedBanner text and icon.
     */
    val orange: Color
    val orangeAlpha40: Color
    val orangeAlpha30: Color
    /**
     * holdedBannerBackground and orangeBackground() read this tint.
     */
    val orangeAlpha20: Color
    val yellowDark: Color
    val yellow: Color
    val yellowAlpha40: Color
    val yellowAlpha30: Color
    /**
     * whisperBackground reads this tint.
     */
    val yellowAlpha20: Color
    val limeDark: Color
    val lime: Color
    val limeAlpha40: Color
    val limeAlpha30: Color
    val limeAlpha20: Color
    val pinkDark: Color
    /**
     * pinkText() and pinkBackground() read the base and the alpha 20 tint of this family.
     */
    val pink: Color
    val pinkAlpha40: Color
    val pinkAlpha30: Color
    val pinkAlpha20: Color
    /**
     * midnight reads indigoDark.
     */
    val indigoDark: Color
    val indigo: Color
    val indigoAlpha40: Color
    val indigoAlpha30: Color
    val indigoAlpha20: Color
    val violetDark: Color
    /**
     * lavenderCurious reads violet.
     */
    val violet: Color
    val violetAlpha40: Color
    val violetAlpha30: Color
    val violetAlpha20: Color
    val purpleDark: Color
    /**
     * purpleText() and purpleBackground() read this family's base and alpha 20 tint.
     */
    val purple: Color
    val purpleAlpha40: Color
    val purpleAlpha30: Color
    val purpleAlpha20: Color
    /**
     * Content drawn on dark or coloured fills reads this slot: white, LabelWhite, BackgroundWhite,
     * textOnDark, toastText, buttonPrimaryText, onPrimary and icons on buttons. white therefore
     * follows the scheme rather than being a fixed white.
     */
    val backgroundSecondary: Color
    val backgroundSecondaryAlpha90: Color
    val backgroundSecondaryAlpha60: Color
    val backgroundSecondaryAlpha40: Color
    val backgroundSecondaryAlpha20: Color
    /**
     * imageViewerBackground reads this slot.
     */
    val backgroundSecond: Color
    val backgroundSecondAlpha85: Color
    val backgroundSecondAlpha60: Color
    val backgroundSecondAlpha40: Color
    val backgroundSecondAlpha20: Color
    val backgroundThird: Color

    /**
     * Worked example: SavedListItem reads backgroundPrimary and borderWhite for its card,
     * textTheme for the chat name and textPrimary for the unsave text. Through these getters they
     * resolve to background, divider, text and text.
     */
    val textPrimary: Color get() = text
    val textSecondary: Color get() = subtext
    val textColor: Color get() = text
    /**
     * primary and accent both read blue, so a scheme's blue decides both.
     */
    val primary: Color get() = blue
    val iconTint: Color get() = subtext
    val border: Color get() = divider
    val backgroundPrimary: Color get() = background
    val iconSecondary: Color get() = subtext
    val icon: Color get() = subtext
    val accent: Color get() = blue
    val iconColor: Color get() = subtext
    val textPlaceholder: Color get() = subtext
    val textTertiary: Color get() = subtext
    val secondary: Color get() = subtext
    val onSurface: Color get() = text
    /**
     * Reads text, so this fill changes whenever the main text colour does.
     */
    val buttonBackground: Color get() = text
    val textNormal: Color get() = text
    /**
     * textNeutralLight and textNeutralLighter both read textAlpha40, so they render alike.
     */
    val textNeutralLight: Color get() = textAlpha40
    val textDefault: Color get() = text
    val secondaryText: Color get() = subtext
    val iconNeutral: Color get() = subtext
    val backgroundColor: Color get() = background
    val textNeutral: Color get() = subtext
    val textAccent: Color get() = blue
    val primaryText: Color get() = text
    val iconPrimary: Color get() = text
    val iconAccent: Color get() = blue
    val iconNormal: Color get() = subtext
    val iconDefault: Color get() = subtext
    val toolbarButtonContent: Color get() = text
    val toolBackground: Color get() = background
    val textNeutralLighter: Color get() = textAlpha40
    val textLink: Color get() = blue
    val skeleton: Color get() = shimmerBaseColor
    val inputTextColor: Color get() = text
    val headerBackground: Color get() = background
    val grayF: Color get() = unselected
    val contentPrimary: Color get() = text
    val titleText: Color get() = text
    val textMuted: Color get() = subtext
    val subtitle: Color get() = subtext
    val selectedBorder: Color get() = blue
    val outline: Color get() = divider
    val linkColor: Color get() = blue
    val labelText: Color get() = text
    val iconBackground: Color get() = text
    val dividerColor: Color get() = divider
    val dialIcon: Color get() = subtext
    val descriptionText: Color get() = subtext
    val contentOnDark: Color get() = backgroundSecondary
    val borderColor: Color get() = divider
    val bannerColor: Color get() = subtext
    /**
     * backgroundMuted reads chipBackground, not background.
     */
    val backgroundMuted: Color get() = chipBackground
    val accentText: Color get() = blue
    val accentIcon: Color get() = blue
    val BG_SKELETON: Color get() = shimmerBaseColor
    val white: Color get() = backgroundSecondary
    val valueText: Color get() = text
    val translationLabel: Color get() = subtext
    val title: Color get() = text
    val textTitle: Color get() = text
    val textSuccess: Color get() = green
    val textOnDark: Color get() = backgroundSecondary
    val textDanger: Color get() = red
    val dangerous: Color get() = red
    val dangerousText: Color get() = red
    val textCritical: Color get() = red
    val tabBackground: Color get() = chipBackground
    val surfaceNormal: Color get() = background
    val surfaceBackground: Color get() = background
    val subText: Color get() = subtext
    val skeletonFill: Color get() = shimmerBaseColor
    val secondaryTextColor: Color get() = subtext
    val rejectButtonBackground: Color get() = text
    val progressIndicator: Color get() = blue
    val progressColor: Color get() = blue
    val primaryBackground: Color get() = background
    val mingleTextfieldBorder: Color get() = divider
    val midnight: Color get() = indigoDark
    val mentionText: Color get() = blue
    /**
     * maskBackground reads overlayAlpha40, the same tint as imageViewerOverlay and the dim roles
     * further down.
     */
    val maskBackground: Color get() = overlayAlpha40
    val lavenderCurious: Color get() = violet
    val inputBackground: Color get() = chipBackground
    val imageViewerOverlay: Color get() = overlayAlpha40
    val iconCritical: Color get() = red
    val emptyStateText: Color get() = subtext
    val critical: Color get() = red
    val colorOnSurface: Color get() = text
    val colorDivider: Color get() = divider
    val chevronTint: Color get() = text
    val borderLight: Color get() = divider
    val bodyText: Color get() = text
    val bannerBackground: Color get() = background
    val badgeText: Color get() = text
    val badgeBackground: Color get() = chipBackground
    val backgroundTertiary: Color get() = chipBackground
    val backgroundNeutral: Color get() = chipBackground
    val alertBackground: Color get() = background
    val accentPrimary: Color get() = blue
    val accentBackground: Color get() = blue
    val BG_CARD: Color get() = cardBackground
    val warning: Color get() = orange
    val unreadIndicatorTint: Color get() = blue
    val translationProgress: Color get() = blue
    val translateIcon: Color get() = subtext
    val textTheme: Color get() = text
    val textSubtleColor: Color get() = subtext
    val textSubtitle: Color get() = subtext
    val textPain: Color get() = text
    val textOnMedia: Color get() = backgroundSecondary
    val textError: Color get() = red
    val textDescription: Color get() = subtext
    val textContent: Color get() = text
    val textColorSecondary: Color get() = subtext
    val textColorRed: Color get() = red
    val text40: Color get() = textAlpha40
    val teamMentionTextColor: Color get() = blue
    val tabTextUnselected: Color get() = subtext
    val tabTextSelected: Color get() = text
    val tabDivider: Color get() = divider
    val systemRed: Color get() = red
    val surfaceTransparent: Color get() = background
    val surfaceSecondary: Color get() = background
    val surfacePlaceholder: Color get() = background
    val surfaceElevated: Color get() = cardBackground
    val surfaceDark: Color get() = background
    val subtitleText: Color get() = subtext
    val statusDot: Color get() = green
    val sliderThumb: Color get() = blue
    /**
     * The switch roles: trackOnColor reads green, trackOffColor reads textAlpha20 and thumbColor
     * reads background, so the thumb matches the page fill in each scheme.
     */
    val trackOnColor: Color get() = green
    val trackOffColor: Color get() = textAlpha20
    val thumbColor: Color get() = background
    /**
     * Shares blueAlpha20 with myMessageBackground, so a selected row and an own message get the
     * same fill.
     */
    val selectedBackground: Color get() = blueAlpha20
    val screenShareBannerText: Color get() = text
    val screenShareBannerIcon: Color get() = subtext
    val screenShareBannerBackground: Color get() = background
    val revertLabel: Color get() = text
    val revertIcon: Color get() = subtext
    val requiredMark: Color get() = red
    val renameTextColor: Color get() = text
    val refreshIndicatorContent: Color get() = text
    val refreshIndicatorBackground: Color get() = chipBackground
    val progressInactive: Color get() = chipBackground
    val progressActive: Color get() = blue
    val postCallIndicator: Color get() = green
    val popupBackgroundColor: Color get() = dialogBackground
    val plusIcon: Color get() = subtext
    val placeholderColor: Color get() = chipBackground
    val placeholderBackground: Color get() = chipBackground
    val overlayWeak: Color get() = overlayAlpha40
    /**
     * overlayText, overlayIcon and overlayTint read backgroundSecondary, not an overlay slot.
     */
    val overlayText: Color get() = backgroundSecondary
    val overlayIcon: Color get() = backgroundSecondary
    val overlayTint: Color get() = backgroundSecondary
    /**
     * The toast pair: an overlayAlpha60 fill with backgroundSecondary text.
     */
    val toastBackground: Color get() = overlayAlpha60
    val toastText: Color get() = backgroundSecondary
    val dividerText: Color get() = subtext
    val overlayGradient: Color get() = overlayAlpha40
    val overlayBackground: Color get() = overlayAlpha40
    val overlay: Color get() = overlayAlpha40
    val onSurfaceVariant: Color get() = subtext
    val onBackground: Color get() = text
    val noPermissionIconTint: Color get() = subtext
    val neutralBackground: Color get() = chipBackground
    val navigationTitle: Color get() = text
    val navigationSubtitle: Color get() = subtext
    val navigationIcon: Color get() = subtext
    val myMessageBackground: Color get() = blueAlpha20
    val myMentionTextColor: Color get() = blue
    val myMentionText: Color get() = blue
    /**
     * myMentionBackground reads text while myMentionText reads blue, so a mention of oneself is
     * drawn in blue on the main text colour.
     */
    val myMentionBackground: Color get() = text
    val mentionTextColor: Color get() = blue
    val mediaText: Color get() = text
    val mediaIcon: Color get() = subtext
    val maxIcon: Color get() = subtext
    val liteIcon: Color get() = subtext
    val listItemText: Color get() = text
    val linkTextColor: Color get() = blue
    val lineSecondary: Color get() = divider
    val layerPrimary: Color get() = cardBackground
    val layerOne: Color get() = cardBackground
    val labelBackground: Color get() = chipBackground
    val keyTextColor: Color get() = text
    val info: Color get() = blue
    val indicatorBackground: Color get() = chipBackground
    val indicatorProgress: Color get() = blue
    val indicatorText: Color get() = text
    val imageViewerBackground: Color get() = backgroundSecond
    val iconWarning: Color get() = orange
    val iconVariant: Color get() = subtext
    val iconTertiary: Color get() = subtext
    val iconSuccess: Color get() = green
    val iconSubtleColor: Color get() = subtext
    val iconSubtitle: Color get() = subtext
    val iconOnFilled: Color get() = backgroundSecondary
    val iconOnColor: Color get() = backgroundSecondary
    val iconOnButton: Color get() = backgroundSecondary
    val iconInfo: Color get() = blue
    val iconDanger: Color get() = red
    val iconActive: Color get() = blue
    /**
     * The holdedBanner trio reads orange for the text and icon and orangeAlpha20 for the fill.
     */
    val holdedBannerText: Color get() = orange
    val holdedBannerIcon: Color get() = orange
    val holdedBannerBackground: Color get() = orangeAlpha20
    val headerText: Color get() = text
    val groupIcon: Color get() = subtext
    val foreground: Color get() = background
    /**
     * The floating button reads blue, with backgroundSecondary text and icon on it.
     */
    val floatingButtonText: Color get() = backgroundSecondary
    val floatingButtonIcon: Color get() = backgroundSecondary
    val floatingButton: Color get() = blue
    val failedColor: Color get() = red
    val errorIconColor: Color get() = red
    val emptyTextColor: Color get() = subtext
    val editIconTint: Color get() = subtext
    val dimmedFill: Color get() = overlayAlpha40
    val dimmedBackground: Color get() = overlayAlpha40
    val dimBackground: Color get() = overlayAlpha40
    val description: Color get() = subtext
    /**
     * The delete and danger roles read red, so destructive text and icons share textDanger's
     * colour.
     */
    val deleteTextColor: Color get() = red
    val deleteIconTint: Color get() = red
    val defaultRed: Color get() = red
    val default: Color get() = subtext
    val dangerText: Color get() = red
    val dangerIcon: Color get() = red
    val countText: Color get() = text
    val countBadgeText: Color get() = text
    val countBadgeBackground: Color get() = chipBackground
    val contentOnAccent: Color get() = backgroundSecondary
    val commandText: Color get() = blue
    val colorBackground: Color get() = background
    val codeBlockText: Color get() = text
    val codeBlockBackground: Color get() = chipBackground
    val codeBackground: Color get() = chipBackground
    val chevronIconColor: Color get() = subtext
    val carbon: Color get() = text
    val captionText: Color get() = subtext
    val cancelBackground: Color get() = chipBackground
    /**
     * The call button pair: callIcon reads backgroundSecondary on a callBackground of green.
     */
    val callIcon: Color get() = backgroundSecondary
    val callBackground: Color get() = green
    val buttonText: Color get() = text
    val buttonIcon: Color get() = subtext
    val buttonBorder: Color get() = divider
    val bubbleBorder: Color get() = divider
    val bubbleBackground: Color get() = background
    val broadcastIcon: Color get() = subtext
    val borderNeutral: Color get() = divider
    val borderBold: Color get() = divider
    val blockedIcon: Color get() = subtext
    val blockQuoteBackground: Color get() = chipBackground
    val bgHover: Color get() = chipBackground
    val bgBase: Color get() = background
    val bannerText: Color get() = text
    val backgroundPlaceholder: Color get() = background
    val backgroundHighlight: Color get() = blueAlpha20
    val avatarBorder: Color get() = divider
    val avatarBackground: Color get() = chipBackground
    val alertText: Color get() = text
    val actionText: Color get() = text
    val actionBackground: Color get() = text
    /**
     * acceptCallButtonBackground and acceptButtonBackground read text, not green like
     * callBackground.
     */
    val acceptCallButtonBackground: Color get() = text
    val acceptButtonBackground: Color get() = text
    /**
     * Primary500 reads blue and Primary200 reads blueAlpha40.
     */
    val Primary500: Color get() = blue
    val Primary200: Color get() = blueAlpha40
    /**
     * ON_BG_TEXT_SECONDARY and ON_BG_TEXT_PRIMARY read subtext and text, and ON_BG_ICON further
     * down reads subtext.
     */
    val ON_BG_TEXT_SECONDARY: Color get() = subtext
    val ON_BG_TEXT_PRIMARY: Color get() = text
    /**
     * LabelWhite and BackgroundWhite both read backgroundSecondary.
     */
    val LabelWhite: Color get() = backgroundSecondary
    val BackgroundWhite: Color get() = backgroundSecondary
    val skeletonColor: Color get() = shimmerBaseColor
    val textWarning: Color get() = orange
    val highlightBackground: Color get() = blueAlpha20
    val inputText: Color get() = text
    val error: Color get() = red
    val surfaceAccent: Color get() = blueAlpha20
    val borderWhite: Color get() = divider
    /**
     * Every pressed background, including the saved, whisper and medium ones, reads
     * chipBackground.
     */
    val pressedBackground: Color get() = chipBackground
    val savedPressedBackground: Color get() = chipBackground
    val whisperPressedBackground: Color get() = chipBackground
    val mediumPressedBackground: Color get() = chipBackground
    val iconError: Color get() = red
    val tertiary: Color get() = subtext
    val emptyListText: Color get() = subtext
    val primaryIcon: Color get() = text
    val dialogText: Color get() = text
    val statusActive: Color get() = green
    val statusInactive: Color get() = textAlpha40
    val iconSelected: Color get() = subtext
    val accentColor: Color get() = blue
    val surfaceDefault: Color get() = background
    val alertIcon: Color get() = subtext
    val tabIndicator: Color get() = blue
    val backgroundSubtle: Color get() = background
    val iconSubtle: Color get() = subtext
    val playerBackground: Color get() = cardBackground
    val selectedText: Color get() = text
    val alertOn: Color get() = text
    val alertOff: Color get() = textAlpha40
    val blockedIconTint: Color get() = subtext
    val checkTint: Color get() = blue
    val iconMuted: Color get() = subtext
    val textDisabled: Color get() = textAlpha40
    val buttonPrimary: Color get() = blue
    val actionIcon: Color get() = subtext
    val overlayDark: Color get() = overlayAlpha40
    /**
     * borderSpeaking reads divider, the same slot as borderDefault.
     */
    val borderSpeaking: Color get() = divider
    val borderDefault: Color get() = divider
    val placeholderIcon: Color get() = subtext
    val badgeIcon: Color get() = subtext
    val placeholderTextColor: Color get() = subtext
    /**
     * Message fills: normalBackground, savedBackground, userBackground and mediumBackground read
     * background, while whisperBackground reads yellowAlpha20.
     */
    val normalBackground: Color get() = background
    val savedBackground: Color get() = background
    val userBackground: Color get() = background
    val whisperBackground: Color get() = yellowAlpha20
    val mediumBackground: Color get() = background
    val textRed: Color get() = red
    val textOrange: Color get() = orange
    val textCobalt: Color get() = blue
    val textGreen: Color get() = green
    val bannerForeground: Color get() = text
    val shimmerBase: Color get() = shimmerBaseColor
    val shimmerHighlight: Color get() = shimmerHighlightColor
    val borderSelected: Color get() = blue
    val primaryTextColor: Color get() = text
    val selectedIconColor: Color get() = subtext
    val indicatorActive: Color get() = blue
    val indicatorInactive: Color get() = chipBackground
    val emptyListBackground: Color get() = background
    val popupBackground: Color get() = dialogBackground
    val userStatePrimary: Color get() = text
    val inactive: Color get() = textAlpha40
    val cancelIcon: Color get() = subtext
    val formIcon: Color get() = subtext
    val ON_BG_ICON: Color get() = subtext
    val listItemIcon: Color get() = subtext
    val titleTextColor: Color get() = text
    val interactiveDefault: Color get() = blue
    val textAction: Color get() = text
    /**
     * Presence colours: active reads green, away reads orange and off reads textAlpha40.
     */
    val active: Color get() = green
    val away: Color get() = orange
    val off: Color get() = textAlpha40
    val indicatorContent: Color get() = text
    val iconDisabled: Color get() = textAlpha40
    val emptyStateIcon: Color get() = subtext
    val secondaryIcon: Color get() = subtext
    val content: Color get() = text
    val loadingIndicator: Color get() = subtext
    /**
     * focusedBorderColor, errorBorderColor and borderAccent read blue, red and blue.
     */
    val focusedBorderColor: Color get() = blue
    val errorBorderColor: Color get() = red
    val borderAccent: Color get() = blue
    val surfaceTertiary: Color get() = background
    val buttonPrimaryBackground: Color get() = blue
    val buttonSecondaryBackground: Color get() = chipBackground
    /**
     * buttonPrimaryText reads backgroundSecondary, drawn over buttonPrimaryBackground's blue.
     */
    val buttonPrimaryText: Color get() = backgroundSecondary
    val textHighlighted: Color get() = blue
    val cobalt: Color get() = blue
    val flagIcon: Color get() = subtext
    val checkIcon: Color get() = subtext
    val labelTextColor: Color get() = text
    val iconTintColor: Color get() = subtext
    val menuBackground: Color get() = dialogBackground
    val mockupBackground: Color get() = background
    val footerBackground: Color get() = background
    /**
     * The announcement, guide, marketing and sns icons share subtext for the icon and
     * chipBackground for its fill.
     */
    val announcementIconColor: Color get() = subtext
    val guideIconColor: Color get() = subtext
    val marketingIconColor: Color get() = subtext
    val snsIconColor: Color get() = subtext
    val announcementIconBackground: Color get() = chipBackground
    val guideIconBackground: Color get() = chipBackground
    val marketingIconBackground: Color get() = chipBackground
    val snsIconBackground: Color get() = chipBackground
    val brush: Color get() = green
    val onPrimary: Color get() = backgroundSecondary
    /**
     * The button pair for the inactive and active states: the icons read subtext and text, and the
     * fills read contentAlpha12 and surface.
     */
    val buttonIconInactive: Color get() = subtext
    val buttonBackgroundInactive: Color get() = contentAlpha12
    val buttonIconActive: Color get() = text
    val buttonBackgroundActive: Color get() = surface
    /**
     * Banner fills by kind: default reads surfaceVariant, emphasis reads blueAlpha20 and alert
     * reads redAlpha20.
     */
    val defaultBannerColor: Color get() = surfaceVariant
    val emphasisBannerColor: Color get() = blueAlpha20
    val alertBannerColor: Color get() = redAlpha20
    val textAccentCobalt: Color get() = blue
    /**
     * The neutral fills read the content alphas: lighter reads contentAlpha05 and heavier reads
     * contentAlpha20.
     */
    val fillNeutralLighter: Color get() = contentAlpha05
    val fillNeutralHeavier: Color get() = contentAlpha20
    val backgroundInput: Color get() = surfaceVariant
    val borderInput: Color get() = divider
    val backgroundNormal: Color get() = chipBackground
    val backgroundError: Color get() = redAlpha20
    val backgroundHighlighted: Color get() = blueAlpha20
    val bgDivider: Color get() = divider
    val labelTextExpanded: Color get() = text
    val labelTextCollapsed: Color get() = subtext
    val unreadIconTint: Color get() = blue
    /**
     * disabledBackground reads contentAlpha05, the same slot as fillNeutralLighter.
     */
    val disabledBackground: Color get() = contentAlpha05
    /**
     * selectedIcon reads blue, while iconSelected and selectedIconColor read subtext, so the three
     * are not interchangeable.
     */
    val selectedIcon: Color get() = blue

    // Roles that screens read in call form.
    fun neutralText(): Color = subtext
    /**
     * Call-form roles are default interface functions, so callers write defaultIconColor() with
     * parentheses. Like the getters, each one reads its slot on every call.
     */
    fun defaultIconColor(): Color = subtext
    fun placeholder(): Color = contentAlpha12
    fun neutralBackgroundColor(): Color = chipBackground
    fun accentContentColor(): Color = blue
    fun neutralContentColor(): Color = subtext
    fun accentBackgroundColor(): Color = blueAlpha20
    /**
     * counterTextColor() and countTextColor() both read subtext.
     */
    fun counterTextColor(): Color = subtext
    fun countTextColor(): Color = subtext
    fun progressTrack(): Color = contentAlpha12
    fun bubble(): Color = surfaceVariant
    fun imageBorder(): Color = divider
    fun fabBackground(): Color = blue
    /**
     * Label colour pairs: the background functions read each hue's alpha 20 tint and the text
     * functions read its base. Cobalt uses blue and blueAlpha20, and black uses textAlpha12 and
     * text.
     */
    fun redBackground(): Color = redAlpha20
    fun pinkBackground(): Color = pinkAlpha20
    fun purpleBackground(): Color = purpleAlpha20
    fun cobaltBackground(): Color = blueAlpha20
    fun greenBackground(): Color = greenAlpha20
    fun orangeBackground(): Color = orangeAlpha20
    /**
     * Black has no hue family, so its fill reads the text tint textAlpha12.
     */
    fun blackBackground(): Color = textAlpha12
    fun redText(): Color = red
    fun pinkText(): Color = pink
    fun purpleText(): Color = purple
    fun cobaltText(): Color = blue
    fun greenText(): Color = green
    fun orangeText(): Color = orange
    /**
     * blackText() reads the main text slot, so it is not a fixed black and changes with the
     * scheme.
     */
    fun blackText(): Color = text
}
