/*
 * Renders one call-diagnostics metric as a card. The metric type picks a localized title and
 * description, and the reading is formatted to one decimal place with a unit.
 * RentaNorItemCard resolves these three strings, each cached with remember keyed on the
 * metric type, and the value also on the reading. It then passes them to renderItemCard, which uses
 * the description as the section
 * header and shows the title and value on either side of one list row.
 */
package rentanor

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.sp
import app.bezier.component.ListItemContainer
import app.bezier.component.SectionGroup
import app.bezier.component.SectionLabel as SectionGroupHeader
import app.bezier.component.SectionGroupType
import app.extensions.translateInComposition
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString
import app.ui.theme.BezierTheme

@Composable
internal fun RentaNorItemCard(
  rentaNorData: RentaNorData,
  modifier: Modifier = Modifier,
) {
  // The context is used to resolve the title and description resources.
  val context = LocalContext.current
  val metricType = rentaNorData.type

  // Each when is used as an expression, so it must cover every MetricType. A new enum entry needs
  // a branch here and in the description and value blocks, or the code will not compile.
  val title = remember(metricType) {
    resolveString(
      res = when (metricType) {
        MetricType.Jitter -> Defaults.instance.meet().diagnostics().titles().jitter()
        MetricType.Bitrate -> Defaults.instance.meet().diagnostics().titles().bitrate()
        MetricType.PacketLoss -> Defaults.instance.meet().diagnostics().titles().packetLoss()
        MetricType.FrameRate -> Defaults.instance.meet().diagnostics().titles().frameRate()
        MetricType.FrameStability -> Defaults.instance.meet().diagnostics().titles().frameStability()
      },
      context = context
    )
  }.translateInComposition()

  val description = remember(metricType) {
    resolveString(
      res = when (metricType) {
        MetricType.Jitter -> Defaults.instance.meet().diagnostics().descriptions().jitter()
        MetricType.Bitrate -> Defaults.instance.meet().diagnostics().descriptions().bitrate()
        MetricType.PacketLoss -> Defaults.instance.meet().diagnostics().descriptions().packetLoss()
        MetricType.FrameRate -> Defaults.instance.meet().diagnostics().descriptions().frameRate()
        MetricType.FrameStability -> Defaults.instance.meet().diagnostics().descriptions().frameStability()
      },
      context = context
    )
  }.translateInComposition()
  
  // For example, a Bitrate of 1234.56 becomes "1234.6 kbps" and a null reading shows "-".
  // String.format uses the default locale, so the decimal separator follows it.
  val value = remember(metricType, rentaNorData.value) {
    rentaNorData.value?.let { value ->
      when (metricType) {
        MetricType.Jitter -> "${String.format("%.1f", value)} ms"
        MetricType.Bitrate -> "${String.format("%.1f", value)} kbps"
        MetricType.PacketLoss -> "${String.format("%.1f", value)} %"
        MetricType.FrameRate -> "${String.format("%.1f", value)} FPS"
        MetricType.FrameStability -> "${String.format("%.1f", value)} ms"
      }
    } ?: "-"
  }

  renderItemCard(
    title = title,
    value = value,
    description = description,
    modifier = modifier
  )
}

/**
 * Draws a card section with the description as its header, the title leading and the value
 * trailing in one row, both in 16sp primary text.
 */
@Composable
private fun renderItemCard(
  title: String,
  value: String,
  description: String,
  modifier: Modifier = Modifier,
) {
  SectionGroup(
    modifier = modifier,
    type = SectionGroupType.Card,
    header = { SectionGroupHeader(description) },
  ) {
    ListItemContainer(
      leading = {
        Text(
          text = title,
          color = BezierTheme.colorsV3.textPrimary,
          fontSize = 16.sp,
        )
      },
      trailing = {
        Text(
          text = value,
          color = BezierTheme.colorsV3.textPrimary,
          fontSize = 16.sp,
        )
      }
    )
  }
}
