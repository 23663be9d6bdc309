/*
 * Holds two values built by composableLambdaInstance. animatedContent is typed for three arguments
 * (AnimatedVisibilityScope, composer, Int) and loadingBox for two, matching the invoke arity of TranslationLoadingAnimated and
 * TranslationLoadingBox.
 */
package chat.view


import androidx.compose.runtime.Composer

import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.animation.AnimatedVisibilityScope

object TranslationLoadingIndicatorSingletons {
    val animatedContent: Function3<AnimatedVisibilityScope, Composer, Int, Unit> = composableLambdaInstance(
        2081611292,
        false,
        TranslationLoadingAnimated
    ) as Function3<AnimatedVisibilityScope, Composer, Int, Unit>

    private val loadingBox: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1062493123,
        false,
        TranslationLoadingBox
    ) as Function2<Composer, Int, Unit>
}
