/*
 * Keeps one private text that defaults to the description2 string resource.
 */
package app.ui.text

import com.dordavel.channel.desk.android.R

class Description2Data(
    private val description2: TextRes = TextRes(R.string.description2)
)
