/*
 * Exposes two public composable lambda singletons for the not-paid meet bottom sheet, each built
 * once by composableLambdaInstance around an empty-content object when this object is first
 * accessed.
 */
package app.meet.bottomsheet

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

public object NotPaidMeetBottomSheetComposables {
  public val `lambda-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(
      1593177064, false, NotPaidMeetBottomSheetLambda1) as Function2<Composer, Int, Unit>

  public val `lambda-2`: Function2<Composer, Int, Unit> = composableLambdaInstance(
      1816307537, false, NotPaidMeetBottomSheetLambda2) as Function2<Composer, Int, Unit>

}
