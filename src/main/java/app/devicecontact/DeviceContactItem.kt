/*
 * Renders one device contact as a list row. On the left is an avatar built from the contact's
 * photo. On the right is a column with up to two lines. The first line is the name, which falls
 * back to a translated default. The second line, holding email and number, is shown only when it
 * has text. The caller's modifier gets list-item padding added, so click handlers passed in cover
 * the padded row.
 */
package app.devicecontact

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import androidx.compose.material.Text
import app.bezier.component.ButtonStyle
import app.bezier.component.ListItemContainer
import app.bezier.component.addListItemPadding
import app.resources.ResourceIdsB
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme
import coil.compose.rememberAsyncImagePainter
import contacts.model.DeviceContact
import io.channel.bezier.component.Avatar

@Composable
internal fun DeviceContactItem(deviceContact: DeviceContact, modifier: Modifier = Modifier) {
    ListItemContainer(
        modifier = modifier.addListItemPadding(),
        buttonStyle = ButtonStyle.L,
        leading = {
            // Inspection mode (previews) cannot load remote images, so fall back to the placeholder
            val painter = if (!LocalInspectionMode.current && deviceContact.photoUri != null) {
                // This branch is taken only outside previews and when a photo URI exists; the URI
                // is passed straight to rememberAsyncImagePainter.
                rememberAsyncImagePainter(deviceContact.photoUri)
            } else {
                // The local placeholder is used both in previews and for contacts without a photo.
                painterResource(ResourceIdsB.idBlockS3)
            }
            Avatar(painter, size = Avatar.AvatarSize.Size36)
        },
        content = {
            Column(verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.Start) {
                // Display name and company are joined with a single space, for example "Ann" and
                // "Acme" become "Ann Acme".
                val name = listOf(deviceContact.displayName, deviceContact.company)
                    .filterNot { it.isNullOrEmpty() }
                    .joinToString(separator = " ")
                Text(
                    text = name.ifEmpty { translate(Defaults.instance.defaultF2p()) },
                    color = BezierTheme.colorsV3.primaryText,
                    fontSize = 16.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                val holderName = listOf(deviceContact.email, deviceContact.number)
                    .filterNot { it.isNullOrEmpty() }
                    .joinToString()
                // The second line is omitted entirely when the joined string is empty, leaving
                // only the name line.
                if (holderName.isNotEmpty()) {
                    Text(
                        text = holderName,
                        color = BezierTheme.colorsV3.secondaryText,
                        fontSize = 16.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
        }
    )
}
