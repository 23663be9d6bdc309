package app.util2

import com.dordavel.channel.desk.android.global.ChannelDeskApplication
import io.channel.desk.android.domain.model.Emoji
import io.channel.desk.android.domain.model.EmojiMap
import org.json.JSONArray
import org.json.JSONObject

/**
 * Loads emoji and file-extension tables from bundled JSON assets into memory for lookup. init must
 * run before any lookup. Until then, findEmoji and findEmojiBySymbol return null and getIconPath
 * always gives the generic file icon. Emojis are indexed two ways: by name in the shared EmojiMap,
 * and by their text here. A parse failure stops loading at that point and keeps the entries
 * already added.
 */
object EmojiRegistry {

    private val emojisBySymbol = HashMap<String, Emoji>()

    /**
     * Maps an extension to its icon key. If extensions.json lists the same extension twice, the
     * later key wins.
     */
    private val extensionKeys = sortedMapOf<String, String>()

    @JvmStatic
    fun findEmoji(name: String?): Emoji? {
        name ?: return null
        return EmojiMap.emojiMap[name]
    }

    @JvmStatic
    fun findEmojiBySymbol(symbol: String): Emoji? {
        return emojisBySymbol[symbol]
    }

    /**
     * Expects a JSON object whose keys are group names, each mapping to an array of objects with n
     * and c strings and optional k and a keyword arrays. Each emoji records its position within
     * its group and the group key.
     */
    private fun loadEmojis() {
        try {
            val stream = ChannelDeskApplication.application.assets.open("emojis.min.json")
            val size: Int = stream.available()
            val buffer = ByteArray(size)
            stream.read(buffer)
            stream.close()
            val json = String(buffer, Charsets.UTF_8)

            val obj = JSONObject(json)
            val iterator = obj.keys()
            while (iterator.hasNext()) {
                val next = iterator.next()
                val jsonArray = obj.get(next) as JSONArray
                for (i in 0 until jsonArray.length()) {
                    val emoji = Emoji(
                        jsonArray.getJSONObject(i).getString("n"),
                        parseKeywords(jsonArray.getJSONObject(i)),
                        jsonArray.getJSONObject(i).getString("c"),
                        i,
                        next
                    )
                    // Duplicate text or names overwrite earlier entries, so the last one in file
                    // order is kept.
                    emojisBySymbol[emoji.text] = emoji
                    EmojiMap.emojiMap[emoji.name] = emoji
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Joins the k keywords and then the a keywords. For example, k of smile and happy with a of
     * joy gives smile, happy, joy. A missing array contributes nothing.
     */
    private fun parseKeywords(emojiJson: JSONObject): List<String> {
        val keywords: List<String> = if (emojiJson.has("k")) {
            val kArray = emojiJson.getJSONArray("k")
            (0 until kArray.length()).map { kArray.getString(it) }
        } else {
            emptyList()
        }

        val additionalKeywords = if (emojiJson.has("a")) {
            val aArray = emojiJson.getJSONArray("a")
            (0 until aArray.length()).map { aArray.getString(it) }
        } else {
            emptyList()
        }

        return keywords + additionalKeywords
    }

    fun getIconPath(extension: String?): String {
        val key = extension?.let { extensionKeys[it] } ?: "file"
        return String.format("/asset/file-icon/images/%s@2x.png", key)
    }

    fun init() {
        loadEmojis()
        loadExtensions()
    }

    fun loadExtensions() {
        try {
            val stream = ChannelDeskApplication.application.assets.open("extensions.json")

            val size = stream.available()
            val buffer = ByteArray(size)
            stream.read(buffer)
            stream.close()
            val json = String(buffer, Charsets.UTF_8)

            val jsonArray = JSONArray(json)

            for (i in 0 until jsonArray.length()) {
                val obj = jsonArray.getJSONObject(i)
                val key = obj.getString("key")

                val extensionsArray = obj.getJSONArray("extensions")
                for (j in 0 until extensionsArray.length()) {
                    extensionKeys[extensionsArray.getString(j)] = key
                }
            }
        } catch (e: Exception) {
        }
    }
}
