/*
 * Icons that screens name and the icon set has no drawing for. Each is a plain placeholder: one
 * filled square in the middle of a 24 by 24 viewport, drawn as well by the icon_placeholder
 * drawable (styleId). The vector is built on first use and kept per name.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeProvider

/**
 * Cache of one placeholder per icon name, filled by placeholderIcon; nothing here removes an
 * entry, so each name keeps one object for the life of the process.
 */
private val placeholders = HashMap<String, ThemeProvider>()

/**
 * getOrPut returns the stored object when the name was seen before, and otherwise builds, stores
 * and returns a new one, so every read of the same name, from any getter, yields the same
 * instance; names are case-sensitive keys.
 */
internal fun placeholderIcon(name: String): ThemeProvider = placeholders.getOrPut(name) {
    object : ThemeProvider {
        /**
         * All names share the one placeholder drawable, so a view that draws by styleId shows the
         * same square for every icon.
         */
        override val styleId: Int = com.dordavel.channel.desk.android.R.drawable.icon_placeholder

        /**
         * Built on first read only, and since the object is cached per name, the vector is built
         * at most once per name; the builder is given the icon's own name.
         */
        override val typography: ImageVector by lazy {
            // The default size of 24 by 24 dp matches the 24 by 24 viewport, so one viewport unit
            // draws as one dp at default size.
            ImageVector.Builder(
                name = name,
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f
            ).apply {
                // Solid black fill with no stroke.
                path(fill = SolidColor(Color.Black)) {
                    // Corners (4,4), (20,4), (20,20) and (4,20) make a 16-unit square with a
                    // 4-unit margin on each side, so it is centred in the 24-unit viewport.
                    moveTo(4f, 4f)
                    lineTo(20f, 4f)
                    lineTo(20f, 20f)
                    lineTo(4f, 20f)
                    // close joins (4,20) back to (4,4), completing the fourth side so the fill
                    // covers the whole square.
                    close()
                }
            }.build()
        }
    }
}

/**
 * Each getter below only passes its own name to placeholderIcon, so the first read of a name
 * creates its placeholder and later reads return that same object; the receiver is not used.
 */
val ThemeDefaults.ActiveRecipient: ThemeProvider
    get() = placeholderIcon("ActiveRecipient")

val ThemeDefaults.AlertOff: ThemeProvider
    get() = placeholderIcon("AlertOff")

val ThemeDefaults.AlertOn: ThemeProvider
    get() = placeholderIcon("AlertOn")

val ThemeDefaults.BannerAction: ThemeProvider
    get() = placeholderIcon("BannerAction")

val ThemeDefaults.BookmarkOff: ThemeProvider
    get() = placeholderIcon("BookmarkOff")

val ThemeDefaults.BotFilled: ThemeProvider
    get() = placeholderIcon("BotFilled")

val ThemeDefaults.Cart: ThemeProvider
    get() = placeholderIcon("Cart")

val ThemeDefaults.ChatError: ThemeProvider
    get() = placeholderIcon("ChatError")

val ThemeDefaults.ChevronSmallRight: ThemeProvider
    get() = placeholderIcon("ChevronSmallRight")

val ThemeDefaults.Clock: ThemeProvider
    get() = placeholderIcon("Clock")

val ThemeDefaults.ContactFilled: ThemeProvider
    get() = placeholderIcon("ContactFilled")

val ThemeDefaults.Copy: ThemeProvider
    get() = placeholderIcon("Copy")

val ThemeDefaults.ErrorTriangle: ThemeProvider
    get() = placeholderIcon("ErrorTriangle")

val ThemeDefaults.HashtagLarge: ThemeProvider
    get() = placeholderIcon("HashtagLarge")

val ThemeDefaults.InputBlocked: ThemeProvider
    get() = placeholderIcon("InputBlocked")

val ThemeDefaults.LargeMessenger: ThemeProvider
    get() = placeholderIcon("LargeMessenger")

val ThemeDefaults.LinkCopy: ThemeProvider
    get() = placeholderIcon("LinkCopy")

val ThemeDefaults.Options: ThemeProvider
    get() = placeholderIcon("Options")

val ThemeDefaults.PausedFilled: ThemeProvider
    get() = placeholderIcon("PausedFilled")

val ThemeDefaults.PieChart: ThemeProvider
    get() = placeholderIcon("PieChart")

val ThemeDefaults.Reply: ThemeProvider
    get() = placeholderIcon("Reply")

val ThemeDefaults.Share: ThemeProvider
    get() = placeholderIcon("Share")

val ThemeDefaults.TextSelect: ThemeProvider
    get() = placeholderIcon("TextSelect")

val ThemeDefaults.TrendingLeftCircleFilled: ThemeProvider
    get() = placeholderIcon("TrendingLeftCircleFilled")

/**
 * Alert is a key of its own, separate from AlertOn and AlertOff, so it gets a distinct object that
 * draws the same square.
 */
val ThemeDefaults.Alert: ThemeProvider
    get() = placeholderIcon("Alert")

val ThemeDefaults.CallMeet: ThemeProvider
    get() = placeholderIcon("CallMeet")

val ThemeDefaults.CancelBold: ThemeProvider
    get() = placeholderIcon("CancelBold")

val ThemeDefaults.Chat: ThemeProvider
    get() = placeholderIcon("Chat")

val ThemeDefaults.Close: ThemeProvider
    get() = placeholderIcon("Close")

val ThemeDefaults.CreateFolder: ThemeProvider
    get() = placeholderIcon("CreateFolder")

val ThemeDefaults.Csat: ThemeProvider
    get() = placeholderIcon("Csat")

val ThemeDefaults.Delete: ThemeProvider
    get() = placeholderIcon("Delete")

val ThemeDefaults.DoNotDisturbOff: ThemeProvider
    get() = placeholderIcon("DoNotDisturbOff")

val ThemeDefaults.DoNotDisturbOn: ThemeProvider
    get() = placeholderIcon("DoNotDisturbOn")

val ThemeDefaults.EmailRecipient: ThemeProvider
    get() = placeholderIcon("EmailRecipient")

val ThemeDefaults.ExternalLink: ThemeProvider
    get() = placeholderIcon("ExternalLink")

val ThemeDefaults.Filter: ThemeProvider
    get() = placeholderIcon("Filter")

val ThemeDefaults.Groups: ThemeProvider
    get() = placeholderIcon("Groups")

val ThemeDefaults.HangUp: ThemeProvider
    get() = placeholderIcon("HangUp")

val ThemeDefaults.Icon: ThemeProvider
    get() = placeholderIcon("Icon")

val ThemeDefaults.Logo: ThemeProvider
    get() = placeholderIcon("Logo")

val ThemeDefaults.ManagerSettings: ThemeProvider
    get() = placeholderIcon("ManagerSettings")

val ThemeDefaults.MediumPlaceholder: ThemeProvider
    get() = placeholderIcon("MediumPlaceholder")

val ThemeDefaults.Message: ThemeProvider
    get() = placeholderIcon("Message")

val ThemeDefaults.Phone: ThemeProvider
    get() = placeholderIcon("Phone")

val ThemeDefaults.PostCall: ThemeProvider
    get() = placeholderIcon("PostCall")

val ThemeDefaults.Schedule: ThemeProvider
    get() = placeholderIcon("Schedule")

val ThemeDefaults.SearchHistory: ThemeProvider
    get() = placeholderIcon("SearchHistory")

val ThemeDefaults.SendMessage: ThemeProvider
    get() = placeholderIcon("SendMessage")

val ThemeDefaults.Sort: ThemeProvider
    get() = placeholderIcon("Sort")

val ThemeDefaults.Italic: ThemeProvider
    get() = placeholderIcon("Italic")

val ThemeDefaults.AutoWriting: ThemeProvider
    get() = placeholderIcon("AutoWriting")

val ThemeDefaults.TrailingArrow: ThemeProvider
    get() = placeholderIcon("TrailingArrow")

val ThemeDefaults.Backspace: ThemeProvider
    get() = placeholderIcon("Backspace")

val ThemeDefaults.Blocked: ThemeProvider
    get() = placeholderIcon("Blocked")

val ThemeDefaults.FullscreenExit: ThemeProvider
    get() = placeholderIcon("FullscreenExit")

val ThemeDefaults.Hash: ThemeProvider
    get() = placeholderIcon("Hash")

val ThemeDefaults.PhoneOutline: ThemeProvider
    get() = placeholderIcon("PhoneOutline")

val ThemeDefaults.Trailing: ThemeProvider
    get() = placeholderIcon("Trailing")

/**
 * Lower-case names such as jumpToLatest are stored under exactly that spelling and stay separate
 * from any capitalized key.
 */
val ThemeDefaults.jumpToLatest: ThemeProvider
    get() = placeholderIcon("jumpToLatest")

val ThemeDefaults.navigationIcon: ThemeProvider
    get() = placeholderIcon("navigationIcon")

val ThemeDefaults.remove: ThemeProvider
    get() = placeholderIcon("remove")

val ThemeDefaults.thread: ThemeProvider
    get() = placeholderIcon("thread")

val ThemeDefaults.warning: ThemeProvider
    get() = placeholderIcon("warning")

/**
 * Exit and Close are different keys and do not share an object.
 */
val ThemeDefaults.Exit: ThemeProvider
    get() = placeholderIcon("Exit")

val ThemeDefaults.Microphone: ThemeProvider
    get() = placeholderIcon("Microphone")

/**
 * The section icons that screens read as a group: action is the section's action icon.
 */
object SectionIcons {
    // Read on every access rather than stored; the SectionAction entry is created on the first
    // read and reused afterwards, like the names above.
    val action: ImageVector
        get() = placeholderIcon("SectionAction").imageVector
}

/**
 * Every receiver gets the same SectionIcons object, so section.action reads the same cached entry
 * wherever it is used.
 */
val ThemeDefaults.section: SectionIcons
    get() = SectionIcons
