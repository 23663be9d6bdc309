/*
 * Collects optional Articles extras and writes only those whose setter was called. Each
 * OptionalValue keeps a presence flag apart from its value. So setTopicId(null) still writes a
 * topicId key holding null, which the reader detects with hasExtra and binds as a null
 * languageCode.
 */
package articles.launch

import android.content.Intent
import app.activity.inject.OptionalValue
import app.datadog.ScreenEnterParam

class ArticlesOptionalExtras {

    private var topicId = OptionalValue<String>(null, false)

    private var screenEnterParam = OptionalValue<ScreenEnterParam>(null, false)

    fun putExtrasInto(intent: Intent) {
        if (topicId.isPresent) {
            intent.putExtra("topicId", topicId.value)
        }

        if (screenEnterParam.isPresent) {
            intent.putExtra("screenEnterParam", screenEnterParam.value)
        }
    }

    fun setTopicId(topicId: String?) {
        this.topicId = OptionalValue(topicId, true)
    }

    fun setScreenEnterParam(screenEnterParam: ScreenEnterParam?) {
        this.screenEnterParam = OptionalValue(screenEnterParam, true)
    }
}
