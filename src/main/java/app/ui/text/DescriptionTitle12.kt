/*
 * Pairs a nested description block with a title built from a string resource.
 */
package app.ui.text

import com.dordavel.channel.desk.android.R

class DescriptionTitle12(
    public val description: UserInfoText2 = UserInfoText2(),
    public val title: TextRes = TextRes(R.string.description_title)
)
