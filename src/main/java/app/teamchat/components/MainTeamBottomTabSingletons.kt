/*
 * Holds four tab-label composables as properties of a singleton object, each rendering one
 * translated tab title. The public getters return the stored lambdas, so every read yields the
 * same instance rather than a new lambda.
 */
package app.teamchat.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

/**
 * 메인팀 하단 탭 라벨 4개의 인스턴스를 Composable 함수로 보관한다.
 */
object MainTeamBottomTabSingletons {
    /**
     * The property numbers don't follow tab order: lambda 2 shows the fourth tab's title, 3 the
     * second, and 4 the third.
     */
    private val bottomTabLambda1: @Composable () -> Unit = {
        Text(text = Defaults.firstBottomTab().tab().title().translate())
    }
    private val bottomTabLambda2: @Composable () -> Unit = {
        Text(text = Defaults.fourthBottomTab().tab().title().translate())
    }
    private val bottomTabLambda3: @Composable () -> Unit = {
        Text(text = Defaults.secondBottomTab().tab().title().translate())
    }
    private val bottomTabLambda4: @Composable () -> Unit = {
        Text(text = Defaults.thirdBottomTab().tab().title().translate())
    }

    val getBottomTabLambda1: @Composable () -> Unit
        get() = bottomTabLambda1

    val getBottomTabLambda2: @Composable () -> Unit
        get() = bottomTabLambda2

    val getBottomTabLambda3: @Composable () -> Unit
        get() = bottomTabLambda3

    val getBottomTabLambda4: @Composable () -> Unit
        get() = bottomTabLambda4
}
