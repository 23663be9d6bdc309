/*
 * Shows one device contact in a bottom sheet that opens fully expanded, with an avatar, a name
 * line, a device tag, the contact's email and number, and a row of action buttons. The public
 * composable wraps each caller callback so the sheet closes once the callback has run. The private
 * content composable builds the layout and picks which buttons appear from which contact fields
 * are non-null. The email button is the one action handled here: it starts an email intent through
 * the activity behind the local context, and it does not close the sheet.
 */
package app.devicecontact

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import com.holix.android.bottomsheetdialog.compose.BottomSheetBehaviorProperties
import com.holix.android.bottomsheetdialog.compose.BottomSheetDialog
import com.holix.android.bottomsheetdialog.compose.BottomSheetDialogProperties
import contacts.model.DeviceContact
import app.extensions.findActivity
import app.component.ProfileButton
import app.component.ProfileButtonType
import app.res.Drawables
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme
import app.util2.IntentUtils2 as IntentUtils
import io.channel.bezier.component.Avatar
import io.channel.bezier.component.Tag
import io.channel.bezier.component.TagChip

/**
 * Each wrapped callback runs the caller's handler with the contact first and only then calls
 * onDismiss, so the caller acts before the sheet goes away.
 */
@Composable
fun DeviceContactBottomSheet(
    deviceContact: DeviceContact,
    onMeetButtonClick: (DeviceContact) -> Unit,
    onMeetButtonLongClick: (DeviceContact) -> Unit,
    onAddLeadUserButtonClick: (DeviceContact) -> Unit,
    onDismiss: () -> Unit
) {
    // The sheet starts in the Expanded state, and skipCollapsed makes a downward drag hide it
    // instead of stopping at a collapsed peek height.
    BottomSheetDialog(
        onDismiss,
        properties = BottomSheetDialogProperties(
            behaviorProperties = BottomSheetBehaviorProperties(
                BottomSheetBehaviorProperties.State.Expanded,
                skipCollapsed = true
            )
        ),
        content = {
            DeviceContactBottomSheetContent(
                deviceContact = deviceContact,
                onMeetButtonClick = {
                    onMeetButtonClick(it)
                    onDismiss()
                },
                onMeetButtonLongClick = {
                    onMeetButtonLongClick(it)
                    onDismiss()
                },
                onAddLeadUserButtonClick = {
                    onAddLeadUserButtonClick(it)
                    onDismiss()
                }
            )
        }
    )
}

@Composable
private fun DeviceContactBottomSheetContent(
    deviceContact: DeviceContact,
    onMeetButtonClick: (DeviceContact) -> Unit,
    onMeetButtonLongClick: (DeviceContact) -> Unit,
    onAddLeadUserButtonClick: (DeviceContact) -> Unit
) {
    // This can be null when no activity is found, and the email button then does nothing on click.
    val context = LocalContext.current.findActivity()
    Column(
        modifier = Modifier
            .background(color = BezierTheme.colorsV3.surface, shape = RoundedCornerShape(16.dp))
            .padding(
                start = 16.dp,
                top = 30.dp,
                end = 16.dp,
                bottom = 20.dp
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Photos are not loaded in previews
        if (deviceContact.photoUri != null && !LocalInspectionMode.current) {
            // The photo is loaded asynchronously only when the contact has a photoUri and the code
            // is not running in inspection mode; every other case falls back to the placeholder
            // drawable at the same size.
            Avatar(
                painter = rememberAsyncImagePainter(deviceContact.photoUri),
                size = Avatar.AvatarSize.Size90
            )
        } else {
            Avatar(
                painter = painterResource(Drawables.avatarPlaceholder),
                size = Avatar.AvatarSize.Size90
            )
        }

        Spacer(Modifier.height(12.dp))

        // The name line joins the non-null parts with a space, so "Ann" and "Acme" give "Ann Acme"
        // and "Ann" with no company gives "Ann". With no display name, the company is shown on its
        // own, or the translated fallback name when both are null.
        Text(
            text = if (deviceContact.displayName != null) {
                listOfNotNull(deviceContact.displayName, deviceContact.company).joinToString(" ")
            } else {
                deviceContact.company ?: Defaults.instance.fallbackName.translate()
            },
            fontSize = 24.sp,
            color = BezierTheme.colorsV3.textPrimary,
            fontWeight = FontWeight.W700,
            textAlign = TextAlign.Center
        )

        Spacer(Modifier.height(8.dp))

        TagChip(
            text = Defaults.instance.contactTags.device.translate(),
            color = Tag.ChatTagColor.Normal,
            style = Tag.TagStyle.M
        )

        Spacer(Modifier.height(6.dp))

        Text(
            text = listOfNotNull(deviceContact.email, deviceContact.number).joinToString(", "),
            fontSize = 16.sp,
            color = BezierTheme.colorsV3.textSecondary,
            textAlign = TextAlign.Center
        )

        Spacer(Modifier.height(12.dp))

        Row(
            modifier = Modifier.padding(
                start = 32.dp,
                top = 12.dp,
                end = 32.dp
            )
        ) {
            // The Meet button appears only when the contact has a number, and only this button
            // also reacts to a long click.
            if (deviceContact.number != null) {
                ProfileButton(
                    profileButtonType = ProfileButtonType.Meet,
                    onClick = {
                        onMeetButtonClick.invoke(deviceContact)
                    },
                    modifier = Modifier.weight(1f),
                    onLongClick = {
                        onMeetButtonLongClick.invoke(deviceContact)
                    }
                )
            }
            // The Mail button appears only when the contact has an email.
            if (deviceContact.email != null) {
                ProfileButton(
                    profileButtonType = ProfileButtonType.Mail,
                    onClick = {
                        if (context != null) {
                            // The email is sent straight from here, not through a caller callback,
                            // so the sheet stays open.
                            IntentUtils.actions.sendEmail(context, deviceContact.email)
                        }
                    },
                    modifier = Modifier.weight(1f)
                )
            }
            // AddLead is always shown, so the row is never empty. Each button has weight 1f, so
            // one to three buttons share the row's width equally.
            ProfileButton(
                profileButtonType = ProfileButtonType.AddLead,
                onClick = {
                    onAddLeadUserButtonClick.invoke(deviceContact)
                },
                modifier = Modifier.weight(1f)
            )
        }
    }
}
