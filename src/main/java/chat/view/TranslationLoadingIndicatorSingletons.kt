/*
 * Holds two values built by a3.p_2.c. animatedContent is typed for three arguments (j_2, composer,
 * Int) and loadingBox for two, matching the invoke arity of TranslationLoadingAnimated and
 * TranslationLoadingBox.
 */
package chat.view

import f1.j_2

import compose.runtime.q_2

import ww0.j0_2

object TranslationLoadingIndicatorSingletons {
    val animatedContent: ix0.q_2<j_2, q_2, Int, j0_2> = a3.p_2.c(
        2081611292,
        false,
        TranslationLoadingAnimated
    ) as ix0.q_2<j_2, q_2, Int, j0_2>

    private val loadingBox: ix0.p_2<q_2, Int, j0_2> = a3.p_2.c(
        -1062493123,
        false,
        TranslationLoadingBox
    ) as ix0.p_2<q_2, Int, j0_2>
}
