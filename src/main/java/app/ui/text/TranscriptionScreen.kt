/*
 * Bundles the screen's title string resource with two empty-state view texts, and every parameter
 * has a default.
 */
package app.ui.text

import com.dordavel.channel.desk.android.R

class TranscriptionScreen(
    public val title: TextRes = TextRes(R.string.transcription2),
    public val transcribingEmptyView: TitleOnly8 = TitleOnly8(),
    public val upcommingEmptyView: TitleBlock = TitleBlock()
)
