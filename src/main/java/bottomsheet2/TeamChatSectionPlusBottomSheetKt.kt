/*
 * Builds the bottom sheet that opens from a team chat section's plus button and offers actions
 * that depend on the section's type. The public entry point resolves a localized title, chooses
 * one of three private content composables and forwards to it only the callbacks that layout uses.
 * Every content layout is a scrollable column that starts with the section label, followed by rows
 * made by one shared item composable. Each row only calls back to the caller; dismissing the sheet
 * after a click is left to those callbacks or to onDismissRequest.
 */
package bottomsheet2

import androidx.compose.foundation.clickable
import app.icons.sendIcon
import app.icons.getSearch
import app.icons.Group
import app.icons.createIntoPageAltIcon
import app.icons.Plus
import app.icons.Folder
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.holix.android.bottomsheetdialog.compose.BottomSheetBehaviorProperties
import com.dordavel.channel.desk.android.model.api.getLocalizedTitle
import app.bezier.component.ButtonStyle as ListItemSize
import app.bezier.component.SectionLabel as sectionLabel
import app.component.baseBottomSheetDialog
import io.channel.desk.android.domain.enumerate.TeamChatSectionType
import io.channel.desk.android.domain.model.TeamChatSection
import app.tag.IconActionListItem
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme
import app.ui.theme.ThemeDefaults

/**
 * Callbacks that do not apply to the current section type are never invoked: showIntoPage and
 * onAddChatsClick reach only Custom sections, onJoinGroupClick reaches only Group,
 * onSectionManagementClick reaches only Custom, and onCreateNewSectionClick reaches Group and
 * DirectChat.
 */
@Composable
fun TeamChatSectionPlusBottomSheet(
    teamChatSection: TeamChatSection,
    showIntoPage: Boolean,
    onDismissRequest: () -> Unit,
    onJoinGroupClick: () -> Unit,
    onCreateDirectChatClick: () -> Unit,
    onCreateGroupChatClick: () -> Unit,
    onAddChatsClick: () -> Unit,
    onCreateNewSectionClick: () -> Unit,
    onSectionManagementClick: () -> Unit
) {
    // The context is read once here so that each branch can pass the localized section title to
    // its content as a plain string.
    val context = LocalContext.current

    baseBottomSheetDialog(
        onDismissRequest,
        bsBehavior =
            BottomSheetBehaviorProperties(
                BottomSheetBehaviorProperties.State.Expanded,
                shouldIncludeStatusBar = true
            )
    ) {
        // For example, a DirectChat section renders just two rows (create direct chat, create
        // section), while a Custom section with showIntoPage true renders four rows plus a
        // divider.
        when (teamChatSection.type) {
            TeamChatSectionType.Custom -> {
                CustomSectionPlusBottomSheetContent(
                    teamChatSection.getLocalizedTitle(context),
                    showIntoPage,
                    onCreateDirectChatClick,
                    onCreateGroupChatClick,
                    onAddChatsClick,
                    onSectionManagementClick
                )
            }

            TeamChatSectionType.Group -> {
                GroupSectionPlusBottomSheetContent(
                    teamChatSection.getLocalizedTitle(context),
                    onJoinGroupClick,
                    onCreateGroupChatClick,
                    onCreateNewSectionClick
                )
            }

            TeamChatSectionType.DirectChat -> {
                DirectChatSectionPlusBottomSheetContent(
                    teamChatSection.getLocalizedTitle(context),
                    onCreateDirectChatClick,
                    onCreateNewSectionClick
                )
            }

            // An Unknown section type adds no content, so the dialog still opens but contains no
            // label and no rows.
            TeamChatSectionType.Unknown -> {}
        }
    }
}

/**
 * Rows appear in a fixed order: create group chat, create direct chat, a divider, manage sections,
 * and then add chats only when showIntoPage is true.
 */
@Composable
private fun CustomSectionPlusBottomSheetContent(
    sectionName: String,
    showIntoPage: Boolean,
    onCreateDirectChatClick: () -> Unit,
    onCreateGroupChatClick: () -> Unit,
    onAddChatsClick: () -> Unit,
    onSectionManagementClick: () -> Unit
) {
    // Vertical scrolling keeps every row reachable when the sheet is shorter than its content, and
    // the 12dp bottom padding leaves space after the last row.
    val scrollState = rememberScrollState()
    Column(
        modifier =
            Modifier
                .verticalScroll(scrollState)
                .fillMaxWidth()
                .padding(bottom = 12.dp)
    ) {
        sectionLabel(
            text = sectionName,
            modifier = Modifier.padding(horizontal = 10.dp)
        )

        SectionPlusBottomSheetItem(
            Defaults.teamChat().sectionMenu().createGroupChat().translate(),
            ThemeDefaults.Group.imageVector,
            onCreateGroupChatClick
        )

        SectionPlusBottomSheetItem(
            Defaults.directChat().menu().createDirectChat().translate(),
            ThemeDefaults.sendIcon.imageVector,
            onCreateDirectChatClick
        )

        SectionPlusBottomSheetDivider()

        SectionPlusBottomSheetItem(
            Defaults.teamChat().sectionMenu().manageSections().translate(),
            ThemeDefaults.Folder.imageVector,
            onSectionManagementClick
        )

        // When showIntoPage is false, manage sections becomes the last row.
        if (showIntoPage) {
            SectionPlusBottomSheetItem(
                Defaults.teamChatList().section().plus().items().addChats().translate(),
                ThemeDefaults.createIntoPageAltIcon().imageVector,
                onAddChatsClick
            )
        }
    }
}

/**
 * This layout uses a plus icon for create group chat, unlike the Custom layout, and it has no
 * divider between its three rows.
 */
@Composable
private fun GroupSectionPlusBottomSheetContent(
    sectionName: String,
    onJoinGroupClick: () -> Unit,
    onCreateGroupChatClick: () -> Unit,
    onCreateNewSectionClick: () -> Unit
) {
    val scrollState = rememberScrollState()
    Column(
        modifier =
            Modifier
                .verticalScroll(scrollState)
                .fillMaxWidth()
                .padding(bottom = 12.dp)
    ) {
        sectionLabel(
            text = sectionName,
            modifier = Modifier.padding(horizontal = 10.dp)
        )

        SectionPlusBottomSheetItem(
            Defaults.teamChat().sectionMenu().createGroupChat().translate(),
            ThemeDefaults.Plus.imageVector,
            onCreateGroupChatClick
        )

        SectionPlusBottomSheetItem(
            Defaults.teamChatList().section().plus().items().joinGroup().translate(),
            ThemeDefaults.getSearch().imageVector,
            onJoinGroupClick
        )

        SectionPlusBottomSheetItem(
            Defaults.teamChatList().section().plus().items().createSection().translate(),
            ThemeDefaults.Folder.imageVector,
            onCreateNewSectionClick
        )
    }
}

/**
 * This layout offers only two actions, create direct chat and create section, under the section's
 * label.
 */
@Composable
private fun DirectChatSectionPlusBottomSheetContent(
    prebuiltSectionName: String,
    onCreateDirectChatClick: () -> Unit,
    onCreateNewSectionClick: () -> Unit
) {
    val scrollState = rememberScrollState()
    Column(
        modifier =
            Modifier
                .verticalScroll(scrollState)
                .fillMaxWidth()
                .padding(bottom = 12.dp)
    ) {
        sectionLabel(
            text = prebuiltSectionName,
            modifier = Modifier.padding(horizontal = 10.dp)
        )

        SectionPlusBottomSheetItem(
            Defaults.directChat().menu().createDirectChat().translate(),
            ThemeDefaults.Plus.imageVector,
            onCreateDirectChatClick
        )

        SectionPlusBottomSheetItem(
            Defaults.teamChatList().section().plus().items().createSection().translate(),
            ThemeDefaults.Folder.imageVector,
            onCreateNewSectionClick
        )
    }
}

/**
 * Because clickable is applied before the horizontal padding, the touch target covers the padded
 * area as well as the row content.
 */
@Composable
private fun SectionPlusBottomSheetItem(
    title: String,
    icon: ImageVector,
    onClick: () -> Unit
) {
    IconActionListItem(
        title,
        Modifier
            .clickable { onClick() }
            .padding(horizontal = 10.dp),
        ListItemSize.M,
        icon = rememberVectorPainter(icon),
        iconTint = BezierTheme.colorsV3.iconColor
    )
}

/**
 * The 1dp divider with 6dp of vertical spacing is used only in the Custom layout, where it
 * separates the chat creation rows from the section rows.
 */
@Composable
private fun SectionPlusBottomSheetDivider() {
    HorizontalDivider(
        Modifier.padding(vertical = 6.dp),
        1.dp,
        BezierTheme.colorsV3.dividerColor
    )
}
