/*
 * Renders a full-screen, vertically scrollable prompt asking for contacts access: an illustration,
 * a translated title and description, and one button. The button changes no state itself. It reads
 * the permission status, then either calls one of the caller's two callbacks or launches the
 * system permission request.
 */
package app.devicecontact

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.text.TranslationKeys as LocaleManager
import app.ui.text.translate
import app.ui.theme.BezierTheme
import app.bezier.component.Button2
import app.bezier.component.ButtonColor2
import app.bezier.component.ButtonSize
import app.bezier.component.ButtonType2
import app.res.Drawables
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.shouldShowRationale

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun DeviceContactPermissionRequired(
  readContactsPermissionState: PermissionState,
  showGrantContactInForeground: Boolean,
  onSetDeviceContactShowEnabled: () -> Unit,
  onShowNeedPermissionDialog: () -> Unit
) {
  // With content centred on both axes, it sits mid-screen when it fits and scrolls when it is
  // taller than the screen, for example with large font scaling.
  Column(
    modifier = Modifier
      .fillMaxSize()
      .verticalScroll(rememberScrollState())
      .background(color = BezierTheme.colors.backgroundTertiary),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    // A null content description makes accessibility services skip the illustration, and the title
    // below carries the meaning.
    Image(
      painter = painterResource(id = Drawables.deviceContactIllustration),
      contentDescription = null,
      modifier = Modifier.size(120.dp)
    )
    Text(
      modifier = Modifier
        .padding(start = 18.dp, end = 18.dp, top = 20.dp)
        .fillMaxWidth(),
      text = translate(LocaleManager.deviceContact.permissionRequired.title),
      fontSize = 18.sp,
      color = BezierTheme.colors.contentPrimary,
      textAlign = TextAlign.Center,
      fontWeight = FontWeight.Bold,
      overflow = TextOverflow.Ellipsis
    )

    Text(
      modifier = Modifier
        .padding(
          start = 18.dp,
          end = 18.dp,
          top = 6.dp
        )
        .fillMaxWidth(),
      text = translate(LocaleManager.deviceContact.permissionRequired.description),
      fontSize = 16.sp,
      color = BezierTheme.colors.contentPrimary,
      textAlign = TextAlign.Center
    )
    Button2(
      modifier = Modifier.padding(top = 24.dp),
      size = ButtonSize.L,
      type = ButtonType2.Secondary,
      color = ButtonColor2.Blue,
      text = translate(LocaleManager.deviceContact.permissionRequired.button),
      onClick = {
        if (readContactsPermissionState.status.shouldShowRationale) {
          onShowNeedPermissionDialog()
        } else {
          // Reached only when no rationale is due. If the permission is still missing, the system
          // request is launched through the permission state.
          if (readContactsPermissionState.status.isGranted.not()) {
            readContactsPermissionState.run { launchPermissionRequest() }
          } else if (showGrantContactInForeground.not()) {
            onSetDeviceContactShowEnabled()
          }
        }
      },
    )
  }
}
