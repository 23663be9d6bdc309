/*
 * Holds two values built by a3.p_2.c. animatedContent is typed for three arguments (j_2, composer,
 * Int) and loadingBox for two, matching the invoke arity of TranslationLoadingAnimated and
 * TranslationLoadingBox.
 */
package chat.view

import f1.j_2

import androidx.compose.runtime.Composer

import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3

object TranslationLoadingIndicatorSingletons {
    val animatedContent: Function3<j_2, Composer, Int, Unit> = a3.p_2.c(
        2081611292,
        false,
        TranslationLoadingAnimated
    ) as Function3<j_2, Composer, Int, Unit>

    private val loadingBox: Function2<Composer, Int, Unit> = a3.p_2.c(
        -1062493123,
        false,
        TranslationLoadingBox
    ) as Function2<Composer, Int, Unit>
}
