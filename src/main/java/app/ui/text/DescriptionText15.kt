/*
 * Is itself a TextRes for description_text and also nests a separate description text.
 */
package app.ui.text

import com.dordavel.channel.desk.android.R

class DescriptionText15(
    public val description: TextRes = TextRes(R.string.description_text_description)
) : TextRes(R.string.description_text)
