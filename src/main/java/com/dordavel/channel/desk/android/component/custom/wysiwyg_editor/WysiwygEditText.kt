/*
 * Extends an editable text field for rich text: cut, copy and paste go through the clipboard as
 * HTML, while keyboard-committed images and image-only pastes go to a listener instead of into the
 * text. HTML pastes are parsed, and mention tags and code-block models are rebuilt as display
 * spans. The result then replaces the selection, and CopyableSpan ranges around it are split and
 * shifted. The last measured width is stored and pushed into every CodeBlockSpan when measuring,
 * setting text or pasting, so code blocks lay out to the content width. Failures in the pre-draw
 * pass are reported to Crashlytics with text and selection details, and then the text is cleared.
 */
package com.dordavel.channel.desk.android.component.custom.wysiwyg_editor

import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dordavel.channel.desk.android.plugin.view.textview.LinkMovementMethodOverride

import app.resources.ResIds
import app.span.RoundedBackgroundSpan
import app.util2.FormatUtils2
import app.util2.ResUtils2
import app.richtext2.BulletMarginSpan
import app.richtext2.CodeBlockModel
import app.richtext2.CodeBlockSpan
import app.richtext2.CopyableSpan
import app.richtext2.TagAttribute
import app.richtext2.TypedTagSpan
import html.SpannedHtml

import androidx.core.view.inputmethod.EditorInfoCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat

import java.util.UUID

class WysiwygEditText: AppCompatEditText {
  private var selectionChangedListener: ((Int, Int) -> Unit)? = null
  private var imagePasteListener: ((List<Uri>) -> Unit)? = null
  /**
   * A value of -1 means the view has not been measured yet. onMeasure, setText and
   * replaceBlockSpans all read it to size code blocks.
   */
  private var lastWidth: Int = -1
  private var inputConnectionActive = false
  /**
   * While this is true, selection changes do not reach the listener, so code that moves the
   * selection itself can set the flag to avoid feeding its own changes back.
   */
  var updatingProgrammatically: Boolean = false

  constructor(context: Context): super(context) {
    setLinkTextColor(ResUtils2.getColor(context, ResIds.primary))
    setOnTouchListener(LinkMovementMethodOverride())
  }

  override fun focusSearch(direction: Int): View? {
    // 입력 연결을 생성하는 동안에는 포커스 이동을 막는다
    if (inputConnectionActive) return null
    return super.focusSearch(direction)
  }

  override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
    // The flag is set before calling super so that any focusSearch triggered while the base
    // connection is built returns null. The finally block clears it even when super throws or
    // returns null.
    inputConnectionActive = true
    try {
      val base = super.onCreateInputConnection(outAttrs) ?: return null
      // 키보드에서 삽입할 수 있는 이미지 MIME 타입
      EditorInfoCompat.setContentMimeTypes(outAttrs, arrayOf("image/png", "image/gif", "image/jpeg", "image/webp"))
      return InputConnectionCompat.createWrapper(base, outAttrs) { inputContentInfo, flags, opts ->
        onCommitContent(this, inputContentInfo, flags, opts)
      }
    } finally {
      inputConnectionActive = false
    }
  }

  companion object {
    /**
     * Returns false when read permission was granted but requesting it throws, which refuses the
     * content. Otherwise the content URI goes to the image paste listener, and true reports the
     * content as handled even when no listener is set.
     */
    private fun onCommitContent(
      text: WysiwygEditText,
      inputContentInfo: InputContentInfoCompat,
      i: Int,
      bundle: Bundle?,
    ): Boolean {
      val isGranted = (i and InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0
      if (isGranted) {
        try {
          inputContentInfo.requestPermission()
        } catch (e: Exception) {
          return false
        }
      }
      text.imagePasteListener?.invoke(listOf(inputContentInfo.contentUri))
      return true
    }
  }

  /**
   * A resolver failure counts as not an image, so a bad URI falls through to a normal text paste.
   */
  private fun isImageUri(uri: Uri): Boolean {
    try {
      val mimeType = context.contentResolver.getType(uri)
      return mimeType?.startsWith("image/") == true
    } catch (e: Exception) {
      return false
    }
  }

  override fun onSelectionChanged(selStart: Int, selEnd: Int) {
    super.onSelectionChanged(selStart, selEnd)
    if (!updatingProgrammatically) {
      selectionChangedListener?.invoke(selStart, selEnd)
    }
  }

  /**
   * 붙여넣기를 가로채서 이미지가 포함된 경우 콜백으로 전달한다.
   *
   * 조건
   * 1. 클립보드에 이미지 URI 있음
   * 2. text item이 없어야함
   *
   * 1. 을 만족했을때, 2. 을 만족한다면 이미지로 보고 콜백을 호출한다.
   * 1. 만 만족하면 그냥 텍스트로 본다.
   */
  override fun onTextContextMenuItem(id: Int): Boolean {
    if (id == android.R.id.paste) {
      val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
      val clip = clipboard.primaryClip
      if (clip != null) {
        val imageUris = mutableListOf<Uri>()
        // Every clip item is checked, so a clip holding three image URIs produces a list of three.
        for (i in 0 until clip.itemCount) {
          val uri = clip.getItemAt(i).uri
          if (uri != null && isImageUri(uri)) {
            imageUris.add(uri)
          }
        }
        if (imageUris.isNotEmpty()) {
          // A non-empty text item at any position sends the whole paste to the default handler,
          // images included.
          for (i in 0 until clip.itemCount) {
            val text = clip.getItemAt(i).text
            if (text != null && text.isNotEmpty()) {
              return super.onTextContextMenuItem(id)
            }
          }
          // 이미지만 있고 텍스트 없음
          imagePasteListener?.invoke(imageUris)
          return true
        }

        // 이미지도 없는 경우, 마지막으로 리치 텍스트(HTML) 있는지 본다
        if (clip.description.hasMimeType(ClipDescription.MIMETYPE_TEXT_HTML)) {
          // Only the first item's HTML is read, even when the clip has several items.
          val htmlText = clip.getItemAt(0).htmlText
          if (htmlText.isNullOrEmpty()) return super.onTextContextMenuItem(id)
          val spanned = SpannedHtml.fromHtml(htmlText)
          // Mention and code-block spans are rebuilt before insertion, so the text receives
          // display spans rather than the parser's model spans.
          replaceMentionSpans(spanned)
          replaceBlockSpans(spanned)
          replaceKeepingSpans(spanned)
          return true
        }
      }
    }

    when (id) {
      android.R.id.cut, android.R.id.copy -> {
        val editable = text ?: return super.onTextContextMenuItem(id)
        // Clamping turns a -1 selection into 0, which then fails the start < end check and goes to
        // the default handler.
        val start = selectionStart.coerceAtLeast(0)
        val end = selectionEnd.coerceAtLeast(0)
        if (start >= end) return super.onTextContextMenuItem(id)

        // 선택 범위를 SpannableStringBuilder로 추출
        val spanned = SpannableStringBuilder(editable, start, end)
        // 선 블릿(BulletMarginSpan) 중 start 이전에 시작하는 것만 제거
        val bullets = editable.getSpans(start, end, BulletMarginSpan::class.java)
          .filter { editable.getSpanStart(it) < start }
        bullets.forEach { spanned.removeSpan(it) }

        // Trailing newlines are dropped only from the plain-text form; the HTML keeps them.
        val plainText = spanned.toString().trimEnd('\n')
        val html = SpannedHtml.toHtml(spanned)

        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Plain text and HTML go into one clip, so receivers that do not read HTML still get text.
        clipboard.setPrimaryClip(ClipData.newHtmlText("text", plainText, html))

        if (id == android.R.id.cut) {
          // Deletion comes after the clipboard is set, so the copied content is the text before
          // the cut.
          editable.delete(start, end)
        }
        return true
      }
      else -> return super.onTextContextMenuItem(id)
    }
  }

  fun setOnImagePasteListener(listener: ((List<Uri>) -> Unit)?) {
    imagePasteListener = listener
  }

  fun setOnSelectionChangedListener(listener: ((Int, Int) -> Unit)?) {
    selectionChangedListener = listener
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    val width = MeasureSpec.getSize(widthMeasureSpec)
    // Spans are resized only when the width changes. For example, width 1080 with 24 padding on
    // each side gives a content width of 1032, and a later pass at the same width skips the span
    // scan.
    if (width > 0 && lastWidth != width) {
      lastWidth = width
      val contentWidth = (width - paddingLeft - paddingRight).coerceAtLeast(0)
      text?.let { spanned ->
        spanned.getSpans(0, spanned.length, CodeBlockSpan::class.java)
          ?.forEach { it.setWidth(contentWidth) }
      }
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
  }

  override fun setText(text: CharSequence?, type: TextView.BufferType?) {
    // super.setText 전에 CodeBlockSpan 너비를 설정
    val effectiveWidth = lastWidth
    // Incoming code blocks are sized before layout. Before the first measure, lastWidth is -1 and
    // sizing waits for onMeasure.
    if (effectiveWidth != -1 && text is Spanned) {
      text.getSpans(0, text.length, CodeBlockSpan::class.java)
        .forEach { it.setWidth(effectiveWidth - paddingLeft - paddingRight) }
    }
    super.setText(text, type)
  }

  private fun replaceMentionSpans(spanned: SpannableStringBuilder) {
    // Each TagAttribute from the pasted HTML is rebuilt as a TypedTagSpan over the same range. Its
    // name serves as both attribute and id, and its value becomes the label.
    val spans = spanned.getSpans(0, spanned.length, TagAttribute::class.java)
    spans.forEach { span ->
      val start = spanned.getSpanStart(span)
      val end = spanned.getSpanEnd(span)
      spanned.removeSpan(span)

      // Managers are drawn with the primary colour pair and teams with the secondary pair, with
      // 2dp padding.
      val (bgColor, fgColor) = when (span.type) {
        TypedTagSpan.MemberRole.Manager -> Pair(
          ResUtils2.getColor(context, ResIds.primary),
          ResUtils2.getColor(context, ResIds.primaryLight),
        )
        TypedTagSpan.MemberRole.Team -> Pair(
          ResUtils2.getColor(context, ResIds.secondary),
          ResUtils2.getColor(context, ResIds.secondaryLight),
        )
      }

      val paddingPx = FormatUtils2.dpToPx(2).toInt()
      spanned.setSpan(
        TypedTagSpan(
          type = span.type,
          attribute = span.name,
          label = span.value,
          id = span.name,
          span = RoundedBackgroundSpan(paddingPx, paddingPx, bgColor, fgColor)
        ),
        start,
        end,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
      )
    }
  }

  private fun replaceBlockSpans(spanned: SpannableStringBuilder) {
    // Each CodeBlockModel becomes a CodeBlockSpan with 14sp text, 16dp horizontal and 8dp vertical
    // padding, 6dp corners and a 1dp border.
    spanned.getSpans(0, spanned.length, CodeBlockModel::class.java).forEach { model ->
      val start = spanned.getSpanStart(model)
      val end = spanned.getSpanEnd(model)
      spanned.removeSpan(model)
      // Each block gets its own random id, so the same code pasted twice still yields two
      // different ids.
      val id = UUID.randomUUID().toString()
      val code = model.code
      val codeSize = FormatUtils2.spToPx(14)
      val paddingHorizontal = FormatUtils2.dpToPx(16).toFloat()
      val paddingVertical = FormatUtils2.dpToPx(8).toFloat()
      val paddingTopTailShortExtra = FormatUtils2.dpToPx(50).toFloat()
      val textColor = ResUtils2.getColor(context, ResIds.textNormal)
      val lineSpacingExtra = FormatUtils2.dpToPx(4).toFloat()
      val codeRadius = FormatUtils2.dpToPx(6).toFloat()
      val codeBorderColor = ResUtils2.getColor(context, ResIds.border)
      val codeBorderWidth = FormatUtils2.dpToPx(1).toFloat()
      val codeBlockSpan = CodeBlockSpan(
        id = id,
        code = code,
        codeSize = codeSize,
        textColor = textColor,
        paddingTopTailShortExtra = paddingTopTailShortExtra,
        paddingTailExtra = paddingHorizontal,
        paddingVertical = paddingVertical,
        lineExtra = lineSpacingExtra,
        roundRadius = codeRadius,
        borderColor = codeBorderColor,
        borderThickness = codeBorderWidth
      )
      val savedWidth = lastWidth
      // With no measurement yet, the width is left for onMeasure to set. maxOf keeps it at zero
      // when padding exceeds the width.
      if (savedWidth != -1) {
        codeBlockSpan.setWidth(maxOf(0, savedWidth - paddingLeft - paddingRight))
      }
      spanned.setSpan(codeBlockSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
  }

  private fun replaceKeepingSpans(
    new: SpannableStringBuilder,
  ) {
    val old = text ?: return
    // With no selection, the pasted text is appended at the end.
    val start = minOf(selectionStart, selectionEnd).takeIf { it >= 0 } ?: old.length
    val end = maxOf(selectionStart, selectionEnd).takeIf { it >= 0 } ?: old.length

    // Positions and flags are captured before replace, because replacing the range moves or drops
    // spans that overlap it.
    val oldSpans = old.getSpans(start, end, CopyableSpan::class.java)
    val oldStarts = oldSpans.map { old.getSpanStart(it) }
    val oldEnds = oldSpans.map { old.getSpanEnd(it) }
    val oldFlags = oldSpans.map { old.getSpanFlags(it) }

    old.replace(start, end, new)

    val newEnd = start + new.length
    val delta = new.length - (end - start)

    // Example: selection 5..10, pasted length 3, span 2..12. newEnd is 8 and delta is -2, so the
    // span keeps 2..5 and a clone covers 8..10 after the pasted text.
    oldSpans.forEachIndexed { i, span ->
      val origStart = oldStarts[i]
      val origEnd = oldEnds[i]
      val flags = oldFlags[i]

      when {
        origStart < start && origEnd > end -> {
          old.setSpan(span, origStart, start, flags)
          old.setSpan(span.clone(), newEnd, origEnd + delta, flags)
        }
        origStart < start -> {
          old.setSpan(span, origStart, start, flags)
        }
        origEnd > end -> {
          old.setSpan(span, newEnd, origEnd + delta, flags)
        }
        else -> {
          // Spans lying wholly inside the replaced range are removed together with the text they
          // covered.
          old.removeSpan(span)
        }
      }
    }
  }

  /**
   * A throw from the base pre-draw pass is logged and the text is cleared. Returning true lets
   * drawing go on instead of propagating the exception.
   */
  override fun onPreDraw(): Boolean {
    return runCatching {
      super.onPreDraw()
    }.getOrElse { exception ->
      // 안전한 디버깅 정보 수집 및 로깅
      logPreDrawException(exception)
      resetTextAfterError()
      return true
    }
  }

  private fun resetTextAfterError() {
    // A failure while clearing is recorded but never rethrown.
    runCatching {
      FirebaseCrashlytics.getInstance().log("WysiwygEditText: Attempting to reset text due to persistent error")
      setText("")
      FirebaseCrashlytics.getInstance().log("WysiwygEditText: Text reset successful")
    }.onFailure { resetException ->
      FirebaseCrashlytics.getInstance().apply {
        log("WysiwygEditText: Failed to reset text - ${resetException.message}")
        recordException(resetException)
      }
    }
  }

  private fun logPreDrawException(exception: Throwable) {
    // Null text is logged as "text null.", and a throwing getter is logged as
    // "error_getting_text".
    val currentText = runCatching { text?.toString() }.getOrElse {
      "error_getting_text"
    } ?: "text null."

    val textLength = runCatching { text?.length ?: 0 }.getOrDefault(0)
    val selectionStart = runCatching { this.selectionStart }.getOrDefault(-1)
    val selectionEnd = runCatching { this.selectionEnd }.getOrDefault(-1)
    val hasText = text != null

    // A span count of -1 marks a failed span query, which keeps it apart from a real count of
    // zero.
    val spanCount = if (text != null) {
      runCatching {
        val spanned = text as Spanned
        spanned.getSpans(0, spanned.length, Any::class.java)?.size ?: 0
      }.getOrDefault(-1)
    } else 0

    FirebaseCrashlytics.getInstance().apply {
      setCustomKey("wysiwyg_text_length", textLength)
      setCustomKey("wysiwyg_selection_start", selectionStart)
      setCustomKey("wysiwyg_selection_end", selectionEnd)
      setCustomKey("wysiwyg_has_spans", hasText)
      setCustomKey("wysiwyg_span_count", spanCount)

      // 텍스트 내용 파악
      val textPreview = runCatching {
        // The custom key keeps up to 100 characters, while the log line below keeps only the first
        // 50.
        currentText.take(100)
      }.getOrDefault("preview_error")
      setCustomKey("wysiwyg_text_preview", textPreview)

      log(buildString {
        appendLine("WysiwygEditText onPreDraw Exception:")
        appendLine("Exception: ${exception.javaClass.simpleName}")
        appendLine("Message: ${exception.message}")
        appendLine("Text length: $textLength")
        appendLine("Selection: $selectionStart-$selectionEnd")
        appendLine("Has spans: $hasText")
        appendLine("Span count: $spanCount")
        appendLine("Text preview: ${runCatching { currentText.take(50) }.getOrDefault("preview_error")}...")
      })

      recordException(exception)
    }
  }
}
