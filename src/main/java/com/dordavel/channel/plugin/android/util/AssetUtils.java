/*
 * Loads two JSON asset files on first use into static lookup maps. One maps emoji names to emoji
 * text. The other maps file extensions to icon keys, which are used to build a file-icon image
 * URL. Each map is built once per process, and later calls only read it. There is also a UTF-8 URL
 * encoder that passes null through.
 */
package com.dordavel.channel.plugin.android.util;

import android.content.Context;

import java.io.InputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.annimon.stream.Optional;

import org.json.JSONArray;
import org.json.JSONObject;

public class AssetUtils {

    private static final String EXTENSIONS_FILE = "extensions.json";
    private static final String DEFAULT_FILE_KEY = "file";
    private static final String KEY_EXTENSION_LIST = "extensions";
    private static final String KEY_EXTENSION_KEY = "key";
    private static Map<String, String> extensionMap;

    private static final String EMOJI_FILE = "emojis.min.json";
    private static Map<String, String> emojiMap;
    private static final String KEY_EMOJI_CONTENT = "c";
    private static final String KEY_EMOJI_NAME = "n";

    public static String getEmoji(Context context, String emojiName) {
        // Once the map exists it is never reloaded, even if the first load failed and left it
        // empty; unknown names then return null.
        if (emojiMap != null) {
            return emojiMap.get(emojiName);
        }

        emojiMap = new ConcurrentHashMap<>();
        try {
            InputStream is = context.getAssets().open(EMOJI_FILE);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();

            // The file is a JSON object whose values are arrays of entries holding the name under
            // "n" and the content under "c"; group keys are ignored, and a later duplicate name
            // overwrites an earlier one.
            JSONObject emojiJson = new JSONObject(new String(buffer, StandardCharsets.UTF_8));

            Iterator<String> iterator = emojiJson.keys();
            while (iterator.hasNext()) {
                JSONArray emojis = emojiJson.getJSONArray(iterator.next());
                for (int i = 0; i < emojis.length(); i++) {
                    String name = emojis.getJSONObject(i).getString(KEY_EMOJI_NAME);
                    String content = emojis.getJSONObject(i).getString(KEY_EMOJI_CONTENT);
                    if (name != null && content != null) {
                        emojiMap.put(name, content);
                    }
                }
            }

        } catch (Exception e) {

        }
        return emojiMap.get(emojiName);
    }

    public static String getIconUrl(Context context, String ext) {
        // Built lazily like emojiMap; a read or parse error keeps whatever entries were added
        // before it and stops further loading.
        if (extensionMap == null) {
            extensionMap = new HashMap<>();
            try {
                InputStream is = context.getAssets().open(EXTENSIONS_FILE);
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();

                // Expected shape: an array of objects, each with an icon key under "key" and a
                // list of extensions under "extensions". Every listed extension maps to that key,
                // so an extension listed twice takes the later key.
                JSONArray extensionTypes = new JSONArray(new String(buffer, StandardCharsets.UTF_8));

                for (int i = 0; i < extensionTypes.length(); i++) {
                    JSONObject extensionType = extensionTypes.getJSONObject(i);
                    String key = extensionType.getString(KEY_EXTENSION_KEY);
                    JSONArray extensions = extensionType.getJSONArray(KEY_EXTENSION_LIST);

                    for (int j = 0; j < extensions.length(); j++) {
                        String value = extensions.getString(j);
                        extensionMap.put(value, key);
                    }
                }

            } catch (Exception e) {

            }
        }

        // Falls back to DEFAULT_FILE_KEY when no non-empty key is found for ext.
        String keyName =
                Optional.of(extensionMap)
                        .map(it -> it.get(ext))
                        .filter(it -> !it.isEmpty())
                        .orElse(DEFAULT_FILE_KEY);

        return String.format(
                "%s/%s",
                UriUtils.getCloudFrontUrl(),
                String.format("asset/file-icon/images/%s@2x.png", keyName)
        );
    }

    /**
     * Encodes with URLEncoder, so spaces become '+'; if encoding throws, the input is returned
     * unchanged, and null maps to null.
     */
    public static String urlEncode(String query) {
        if (query == null) {
            return null;
        }
        try {
            query = URLEncoder.encode(query, "utf-8");
        } catch (Exception e) {}
        return query;
    }
}
