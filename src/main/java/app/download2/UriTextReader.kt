/*
 * Opens the URI through the content resolver, throwing IllegalStateException when no stream is
 * returned, and closes the stream once its text is read.
 */
package app.download2

import android.content.Context
import android.net.Uri

/**
 * URI 의 내용을 UTF-8 텍스트로 읽어오는 유틸. 파일 전체를 메모리에 한번에 로드한다.
 */
class UriTextReader(private val context: Context) {

    fun readText(uri: String): String {
        val stream = context.contentResolver.openInputStream(Uri.parse(uri))
            ?: error("Cannot open file: $uri")
        return stream.use { it.bufferedReader().readText() }
    }
}
