/*
 * Holds two composable lambda singletons for the outbound meet bottom sheet, each built once by
 * composableLambdaInstance around an empty-content object, so callers reuse one instance across
 * compositions.
 */
package app.meet.bottomsheet

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

internal object OutboundMeetBottomSheetComposables {
  internal val `lambda-1`: Function2<Composer, Int, Unit> =
      composableLambdaInstance(
          -1790801778,
          false,
          OutboundMeetBottomSheetLambda1,
      ) as Function2<Composer, Int, Unit>

  internal val `lambda-2`: Function2<Composer, Int, Unit> =
      composableLambdaInstance(
          -2116524425,
          false,
          OutboundMeetBottomSheetLambda2,
      ) as Function2<Composer, Int, Unit>
}
