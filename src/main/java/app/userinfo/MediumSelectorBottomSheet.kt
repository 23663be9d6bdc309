/*
 * Shows a bottom sheet with one row for each MediumItem and reports which row was tapped. Built-in
 * messengers show a bundled icon, a translated name and an optional description. App mediums show
 * their title and a remote icon. Every row calls onMediumClick with its item and then onDismiss,
 * so the caller gets the choice before the sheet closes. Rows appear in the order of the given
 * list.
 */
package app.userinfo

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.bezier.component.addListItemPadding
import app.component.ImageActionListItem
import app.component.VerticalSpacer
import app.component.baseBottomSheetDialog
import app.ui.text.translate
import app.util2.PhoneFormat
import com.dordavel.channel.desk.android.enumerate.Messenger
import com.dordavel.channel.desk.android.enumerate.nameTranslateKey
import kotlinx.collections.immutable.ImmutableList

// Trailing content shown for items that need a paid plan
private val previewLambda: @Composable () -> Unit = {}

@Composable
fun MediumSelectorBottomSheet(
    mediums: ImmutableList<MediumItem>,
    onMediumClick: (MediumItem) -> Unit,
    onDismiss: () -> Unit
) {
    baseBottomSheetDialog(
        onDismissRequest = onDismiss
    ) {
        Column {
            mediums.forEach { item ->
                when (item) {
                    is MediumItem.Primitive -> {
                        // painterResource is a composable call, so the icon is looked up for each
                        // row inside the loop.
                        val primitiveImage = painterResource(item.messenger.imageId)
                        val primitiveDescription: String? = when(item.messenger) {
                            // Only phone numbers are reformatted in international style, and a
                            // null result from the formatter becomes an empty string. Other
                            // messengers pass their description through unchanged, and it may be
                            // null.
                            Messenger.PhoneNumber -> PhoneFormat.formatWithFormatter(
                                item.description,
                                PhoneFormat.internationalFormatter
                            ) ?: ""
                            else -> item.description
                        }
                        ImageActionListItem(
                            title = translate(item.messenger.nameTranslateKey),
                            painter = primitiveImage,
                            subtitle = primitiveDescription,
                            modifier = Modifier
                                .clickable {
                                    onMediumClick(item)
                                    onDismiss()
                                }
                                .addListItemPadding(),
                            subtitleContent = if (item.needPaid) previewLambda else null,
                            checked = false
                        )
                    }

                    is MediumItem.App -> {
                        // In preview or inspection mode the icon URL is replaced with null, so no
                        // remote image is requested.
                        val isPreview = LocalInspectionMode.current
                        ImageActionListItem(
                            title = item.medium.title,
                            model = (if (isPreview) null else item.medium.iconUrl),
                            modifier = Modifier
                                .clickable {
                                    onMediumClick(item)
                                    onDismiss()
                                }
                                .addListItemPadding(),
                            checked = false
                        )
                    }
                }
            }
            // Adds space below the last row; with an empty list this spacer is the only thing
            // drawn.
            VerticalSpacer(height = 16.dp)
        }
    }
}
