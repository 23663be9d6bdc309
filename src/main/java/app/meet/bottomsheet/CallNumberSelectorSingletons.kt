/*
 * Supplies prebuilt composable lambdas for a lazy list in the call-number selector bottom sheet.
 * There are three section headers, each showing one translated title from
 * Defaults.callNumberSelector().bottomSheet().headers(), and two 16.dp vertical spacers. Headers
 * take a LazyItemScope plus an Int, and spacers take only a LazyItemScope, matching the two slot
 * shapes a lazy list builder hands its content. Because the lambdas live in an object, each is
 * created once, and the same instance is passed out on every recomposition.
 */
package app.meet.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.component.VerticalSpacer
import app.bezier.component.SectionLabel as sectionLabel
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme

object CallNumberSelectorSingletons {
    /**
     * The Int argument is never read, so every header shows the same title whatever index it gets.
     * The fill uses the theme background colour so the header stays opaque when drawn over list
     * items.
     */
    val stickyHeaderText1 =
        @Composable {
                _: LazyItemScope,
                it: Int,
                ->
            sectionLabel(
                text = translate(Defaults.callNumberSelector().bottomSheet().headers().firstTitle()),
                modifier =
                    Modifier
                        .background(
                            color =
                                BezierTheme.colorsV3.background,
                        ).padding(horizontal = 10.dp),
            )
        }
    val spacerItem1 =
        @Composable {
                _: LazyItemScope,
            ->
            VerticalSpacer(height = 16.dp)
        }
    val stickyHeaderText2 =
        @Composable {
                _: LazyItemScope,
                it: Int,
                ->
            sectionLabel(
                text = translate(Defaults.callNumberSelector().bottomSheet().headers().secondTitle()),
                modifier =
                    Modifier
                        .background(
                            color =
                                BezierTheme.colorsV3.background,
                        ).padding(horizontal = 10.dp),
            )
        }
    val stickyHeaderText3 =
        @Composable {
                _: LazyItemScope,
                it: Int,
                ->
            sectionLabel(
                text = translate(Defaults.callNumberSelector().bottomSheet().headers().thirdTitle()),
                modifier =
                    Modifier
                        .background(
                            color =
                                BezierTheme.colorsV3.background,
                        ).padding(horizontal = 10.dp),
            )
        }
    val spacerItem2 =
        @Composable {
                _: LazyItemScope,
            ->
            VerticalSpacer(height = 16.dp)
        }
}
