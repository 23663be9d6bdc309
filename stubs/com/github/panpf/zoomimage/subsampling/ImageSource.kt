/*
 * Stand-in for the image source part of the zoomimage library (io.github.panpf.zoomimage, not served
 * here), written from what this app calls: an image's bytes, opened as an okio Source from a content
 * uri, an asset, a file, a resource or a byte array, and a factory that hands the source out.
 */
package com.github.panpf.zoomimage.subsampling

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import java.io.File
import java.io.FileNotFoundException
import okio.Buffer
import okio.FileSystem
import okio.Path
import okio.Source
import okio.source

/** Where an image's bytes come from; [key] names the image, [openSource] reads it anew each time. */
interface ImageSource {
    val key: String

    fun openSource(): Source

    /** Makes the [ImageSource], which may take loading first. */
    interface Factory {
        val key: String

        suspend fun create(): ImageSource
    }

    companion object
}

private class OpenedImageSource(override val key: String, private val open: () -> Source) : ImageSource {
    override fun openSource(): Source = open()
}

fun ImageSource.toFactory(): ImageSource.Factory {
    val source = this
    return object : ImageSource.Factory {
        override val key: String get() = source.key

        override suspend fun create(): ImageSource = source
    }
}

fun ImageSource.Companion.fromContent(context: Context, uri: Uri): ImageSource =
    OpenedImageSource(uri.toString()) {
        (context.contentResolver.openInputStream(uri) ?: throw FileNotFoundException(uri.toString())).source()
    }

fun ImageSource.Companion.fromAsset(context: Context, assetFileName: String): ImageSource =
    OpenedImageSource("asset://$assetFileName") { context.assets.open(assetFileName).source() }

fun ImageSource.Companion.fromFile(path: Path): ImageSource =
    OpenedImageSource(path.toString()) { FileSystem.SYSTEM.source(path) }

fun ImageSource.Companion.fromFile(file: File): ImageSource =
    OpenedImageSource(file.path) { file.source() }

fun ImageSource.Companion.fromResource(context: Context, resId: Int): ImageSource =
    fromResource(context.resources, resId)

fun ImageSource.Companion.fromResource(resources: Resources, resId: Int): ImageSource =
    OpenedImageSource("resource://$resId") { resources.openRawResource(resId).source() }

fun ImageSource.Companion.fromByteArray(byteArray: ByteArray): ImageSource =
    OpenedImageSource("bytes://${byteArray.contentHashCode()}") { Buffer().write(byteArray) }
