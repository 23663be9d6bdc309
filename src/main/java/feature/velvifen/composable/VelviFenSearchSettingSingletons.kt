/*
 * Holds composable lambdas, each built once with the object, that delegate to the search-setting
 * title and content objects.
 */
package feature.velvifen.composable

import androidx.compose.runtime.Composable

object VelviFenSearchSettingSingletons {
    private val titleLambda = @Composable {
        SearchSettingTitleLambda.compose()
    }

    private val contentLambda = @Composable {
        SearchSettingContentLambda.compose()
    }

    fun getTitleLambda(): @Composable () -> Unit = titleLambda
}
