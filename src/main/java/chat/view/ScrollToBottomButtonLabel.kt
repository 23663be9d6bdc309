/*
 * Composes the scroll-to-bottom text. Content resolves the string through stringResource and reads
 * the buttonText color from AppTheme. It passes both to b8_2.j with size x_2.f(14). invoke casts
 * its two arguments and forwards them.
 */
package chat.view

import b5.x_2

import p2.b8_2

import compose.runtime.c0_2
import compose.runtime.q_2

import strings.StringResourceKt
import app.ui.text.Strings

import theme.AppTheme

import kotlin.Unit
import kotlin.jvm.functions.Function2

import y4.v_2

internal object ScrollToBottomButtonLabel : Function2<Any?, Any?, Any?> {
    fun Content(composer: q_2, i: Int) {
        if ((i and 3) == 2 && composer.i()) {
            composer.M()
            return
        }
        if (c0_2.m()) {
            c0_2.q(
                -1628971474, i, -1,
                "com.example.app.android.presentation.common.chat.view.ComposableSingletons\$ScrollToBottomButtonKt.lambda\$-1628971474.<anonymous> (ScrollToBottomButton.kt:90)"
            )
        }
        val text = StringResourceKt.stringResource(Strings.INSTANCE.scrollToBottom(), composer, 6)
        val size = x_2.f(14)
        // b8_2.j takes text, the theme color and the size by position. The other slots get null,
        // 0L or false, and v_2.a.b() and 1 are passed as well.
        b8_2.j(
            text, null, AppTheme.INSTANCE.colors(composer, AppTheme.stability).buttonText(), null, size, null, null, null,
            0L, null, null, 0L, v_2.a.b(), false,
            1, 0, null, null, composer, 24576, 24960, 241642
        )
        if (c0_2.m()) {
            c0_2.p()
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        Content(p1 as q_2, (p2 as Number).toInt())
        return Unit
    }
}
