/*
 * Renders two single-option call-meet bottom sheets inside BaseBottomSheetDialog2, one showing a
 * formatted and masked phone number, the other a not-paid item. Each puts its item above a 16 dp
 * spacer in a top-aligned column and passes clicks and dismissal to the caller.
 */
package app.meet.bottomsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import app.component.baseBottomSheetDialog as BaseBottomSheetDialog2
import app.component.VerticalSpacer
import app.meet.selection.ObroDexSelectionItem
import app.meet.selection.ObroDexSelectionNotPaidItem
import app.util2.PhoneFormat
import app.util2.SensitiveDataMasker

/**
 * If PhoneFormat returns null, the default formatter yields an empty string, so masking always
 * gets a non-null value. Callers may pass their own formatter.
 */
@Composable
fun SelectingSingleObroDexBottomSheet(
  mobileNumber: String,
  isSelected: Boolean,
  onMobileNumberClick: () -> Unit,
  onDismissRequest: () -> Unit,
  formatter: (String) -> String = {
    PhoneFormat.formatWithFormatter(it, PhoneFormat.internationalFormatter) ?: ""
  }
) {
  BaseBottomSheetDialog2(onDismissRequest) {
      Column(
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.Start,
      ) {
          // The number is formatted first and then masked, and both steps run again on every
          // recomposition of this column.
          val formattedNumber = formatter(mobileNumber)
          val maskedMobileNumber = SensitiveDataMasker.maskPhoneNumber(formattedNumber)
          ObroDexSelectionItem(
              onClick = { onMobileNumberClick() },
              userContactNumber = maskedMobileNumber,
              showArrow = isSelected,
              false,
          )
          VerticalSpacer(16.dp)
      }
  }
}

@Composable
fun SelectingSingleObroDexNotPaidBottomSheet(
  onItemClick: () -> Unit,
  onDismissRequest: () -> Unit,
) {
  BaseBottomSheetDialog2(onDismissRequest) {
      Column(
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.Start,
      ) {
          ObroDexSelectionNotPaidItem(onClick = onItemClick, false)
          VerticalSpacer(16.dp)
      }
  }
}
