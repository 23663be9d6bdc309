/*
 * Holds description and title texts from separate string resources, and only description is
 * public.
 */
package app.ui.text

import com.dordavel.channel.desk.android.R

class DescriptionAndTitle4(
    public val description: TextRes = TextRes(R.string.description_and_title_description),
    private val title: TextRes = TextRes(R.string.description_and_title_title)
)
