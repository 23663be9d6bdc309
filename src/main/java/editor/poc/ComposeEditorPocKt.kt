/*
 * Demo screen that tries out an entity-aware text editor built on Compose TextFieldState, with
 * three tabs picked by a remembered index. Each tab creates its own TextFieldState and an
 * EntityTextEditor that wraps it. It renders an IR block to plain text with editor.render and
 * writes that text into the state once. It then shows a RichTextField bound to the editor, the raw
 * buffer, and an IR tree rebuilt from the current text with editor.toIrBlock. The buttons append
 * text and call editor.addEntry inside the same edit block, so the text change and its entity
 * range are applied together.
 */
package editor.poc

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.ir.render2.EntityTextEditor
import app.ir.render2.RichTextField

import app.ui.theme.BezierTheme

import io.channel.desk.android.domain.model.ir.node.IrBlock
import io.channel.desk.android.domain.model.ir.node.IrBold
import io.channel.desk.android.domain.model.ir.node.IrBulletEntry
import io.channel.desk.android.domain.model.ir.node.IrBullets
import io.channel.desk.android.domain.model.ir.node.IrCodeBlock
import io.channel.desk.android.domain.model.ir.node.IrItalic
import io.channel.desk.android.domain.model.ir.node.IrManagerMention
import io.channel.desk.android.domain.model.ir.node.IrTeamMention
import io.channel.desk.android.domain.model.ir.node.IrText
import io.channel.desk.android.domain.model.ir.node.IrUrl
import io.channel.desk.android.domain.model.ir.visitor.dump

private fun fillPerformanceText(component: TextFieldState, editor: EntityTextEditor) {
    component.edit {
        val sb = StringBuilder()
        // offset is always the index where the current line starts in the final text, so the
        // ranges passed to addEntry line up with the text that replace writes later.
        var offset = 0
        for (i in 0 until 100) {
            val line = when {
                // The mod-5 case is checked first, so 15, 30, 45 and so on become mentions, not
                // bullets.
                i % 5 == 0 -> {
                    val mention = "@User$i"
                    val line = "$mention 님이 멘션됨"
                    // For i = 5, the mention is "@User5" (6 chars) and the range is offset until
                    // offset + 6. The trailing " 님이 멘션됨" stays outside the entity.
                    editor.addEntry(
                        IrManagerMention("User$i", "user_$i"),
                        offset until offset + mention.length
                    )
                    line
                }
                i % 3 == 0 -> {
                    val line = "- bullet 항목 #$i: 볼드 텍스트"
                    editor.addEntry(
                        IrBulletEntry(mutableListOf()),
                        offset until offset + line.length
                    )
                    line
                }
                else -> "일반 텍스트 라인 #$i 입니다."
            }
            sb.appendLine(line)
            offset += line.length + 1
        }
        val text = sb.toString()
        // Replacing 0 until length overwrites whatever the buffer held before, including any user
        // edits.
        replace(0, length, text)
        // text.length - 1 is the last newline, so the cursor lands at the very end of the buffer.
        // The text is never empty here because the loop always emits 100 lines.
        placeCursorAfterCharAt(text.length - 1)
    }
}

@Composable
private fun PerformanceTestButton(component: TextFieldState, editor: EntityTextEditor) {
    PocButton(
        text = "100줄 텍스트 삽입 (성능 테스트)",
        onClick = { fillPerformanceText(component, editor) }
    )
}

@Composable
private fun InsertMentionButton(component: TextFieldState, editor: EntityTextEditor) {
    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        PocButton(text = "@Alice (매니저)", onClick = {
            component.edit {
                // start is read before append, so it is the old length and marks where the mention
                // begins. On an empty buffer, "@Alice " gives the range 0 until 6, and the space
                // at index 6 is not part of the entity.
                val start = length
                val name1 = "@Alice"

                append("$name1 ")

                editor.addEntry(
                    IrManagerMention(
                        name = "Alice",
                        id = "user_alice"
                    ),
                    start until start + name1.length
                )

                // length - 1 is now the appended space, so the cursor is placed after it, at the
                // end of the buffer, ready for typing.
                placeCursorAfterCharAt(length - 1)
            }
        })

        PocButton(text = "@all", onClick = {
            component.edit {
                val start = length
                val name1 = "@all"
                append("$name1 ")

                editor.addEntry(
                    IrManagerMention(
                        name = "all",
                        id = "all"
                    ),
                    start until start + name1.length
                )

                placeCursorAfterCharAt(length - 1)
            }
        })

        PocButton(text = "@ALF", onClick = {
            component.edit {
                val start = length
                val name1 = "@ALF"
                append("$name1 ")

                editor.addEntry(
                    IrManagerMention(
                        name = "ALF",
                        id = "alf"
                    ),
                    start until start + name1.length
                )

                placeCursorAfterCharAt(length - 1)
            }
        })

        // The button label differs from the inserted text. The range length comes from "@개발팀" (4
        // chars), not from the label.
        PocButton(text = "@팀", onClick = {
            component.edit {
                val start = length
                val name1 = "@개발팀"
                append("$name1 ")

                editor.addEntry(
                    IrTeamMention(
                        name = "개발팀",
                        teamId = "dev"
                    ),
                    start until start + name1.length
                )

                placeCursorAfterCharAt(length - 1)
            }
        })
    }
}

/**
 * The clickable modifier comes before background, border and padding, so the whole padded box, not
 * just the glyphs, responds to taps.
 */
@Composable
private fun PocButton(text: String, onClick: () -> Unit) {
    Text(
        text = text,
        modifier = Modifier
            .clickable(onClick = onClick)
            .background(
                BezierTheme.colorsV3.background,
                RoundedCornerShape(6.dp)
            )
            .border(
                1.dp, BezierTheme.colorsV3.primary, RoundedCornerShape(6.dp)
            )
            .padding(horizontal = 12.dp, vertical = 8.dp),
        color = BezierTheme.colorsV3.primary,
        fontSize = 13.sp,
        fontWeight = FontWeight.SemiBold
    )
}

@Composable
private fun SectionTitle(text: String) {
    Text(
        text = text,
        color = BezierTheme.colorsV3.textSecondary,
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold
    )
}

@Composable
private fun SectionDescription(text: String) {
    Text(
        text = text,
        color = BezierTheme.colorsV3.text,
        fontSize = 13.sp,
        lineHeight = 18.sp
    )
}

/**
 * Public entry point that only hosts the private screen.
 */
@Composable
fun showComposeEditorPocScreen() {
    ComposeEditorPocScreen()
}

/**
 * Tab strip plus the selected section. Only the section matching the current index is in
 * composition at any time.
 */
@Composable
private fun ComposeEditorPocScreen() {
    // The step index survives recomposition. Its values 0 to 2 match the positions in steps and
    // the branches of the when below.
    val step = remember { mutableIntStateOf(0) }
    val steps = listOf("Step 1: 멘션", "Step 2: Bullet", "Step 3: 통합")

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp)
            .verticalScroll(rememberScrollState())
    ) {
        Text(
            text = "Compose BasicTextField POC",
            color = BezierTheme.colorsV3.textSecondary,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold
        )

        Spacer(Modifier.height(12.dp))

        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            steps.forEachIndexed { i, label ->
                val isSelected = step.currentStep() == i
                Text(
                    text = label,
                    modifier = Modifier
                        .clickable {
                            step.updateStep(i)
                        }
                        .background(
                            color = if (isSelected) BezierTheme.colorsV3.primary else Color.Transparent,
                            shape = RoundedCornerShape(16.dp)
                        )
                        .border(
                            1.dp,
                            if (isSelected) BezierTheme.colorsV3.primary else BezierTheme.colorsV3.divider,
                            RoundedCornerShape(16.dp)
                        )
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    color = if (isSelected) Color.White else BezierTheme.colorsV3.textSecondary,
                    fontSize = 14.sp,
                    fontWeight = if (isSelected) FontWeight.SemiBold else FontWeight.Normal
                )
            }
        }

        Spacer(Modifier.height(16.dp))
        Divider(color = BezierTheme.colorsV3.divider)
        Spacer(Modifier.height(16.dp))

        // The when has no else branch, so an index outside 0 to 2 shows no section. Leaving a tab
        // drops that section from composition, which discards its remembered state and editor.
        // Coming back rebuilds both from the initial IR.
        when (step.currentStep()) {
            0 -> MentionPocSection()
            1 -> BulletPocSection()
            2 -> IntegrationPocSection()
        }
    }
}

/**
 * Thin accessors over intValue. Reads through currentStep still register a snapshot read.
 */
private fun MutableIntState.currentStep(): Int = intValue

private fun MutableIntState.updateStep(value: Int) {
    this.intValue = value
}

// ─────────────────────────────────────────────────────────────────────────────
// Step 1: 멘션 렌더링 + 원자성 테스트
// ─────────────────────────────────────────────────────────────────────────────

@Composable
private fun MentionPocSection() {
    val component = remember { TextFieldState() }

    // The editor wraps this exact TextFieldState instance. RawTextView and IrTreePreview receive
    // the same instance, so all three views reflect one buffer.
    val editor = remember { EntityTextEditor(component) }
    // A remember with no key acts as one-time setup while this section stays in composition, and
    // its Unit result is unused. Without remember, every recomposition would reset the buffer and
    // erase user edits.
    remember {
        val ir = IrBlock(
            children = listOf(
                IrText("안녕하세요 "),
                IrManagerMention(name = "Jordan", id = "user_123"),
                IrText(" 님, "),
                IrManagerMention(name = "all", id = "all"),
                IrText(" "),
                IrManagerMention(name = "ALF", id = "alf"),
                IrText(" "),
                IrTeamMention(name = "개발팀", teamId = "dev"),
                IrText(" "),
                IrManagerMention(name = "Alice", id = "user_alice"),
                IrText(" 에게 전달해주세요.")
            )
        )

        // IR 노드 -> 평문 변환
        val text = editor.render(ir)
        // 평문 -> TextFieldState 동기화
        component.edit {
            // The rendered text replaces the whole buffer, so setup works the same whatever the
            // state holds.
            replace(0, length, text)
        }
    }

    Column {
        SectionTitle("멘션 렌더링 + 원자성")
        SectionDescription("self(초록) / manager(파랑) / team(회색) / @all·@alf(파랑) 색상 분기 확인")
        Spacer(Modifier.height(8.dp))

        // RichTextField takes the editor, not the TextFieldState, so it draws through the editor's
        // model of the same buffer.
        RichTextField(
            model = editor,
            modifier = Modifier.fillMaxWidth(),
            placeholder = "멘션이 포함된 텍스트를 입력하세요..."
        )

        Spacer(Modifier.height(8.dp))
        RawTextView(component)

        Spacer(Modifier.height(8.dp))
        // The preview is rebuilt from the live text, which makes it easy to compare the registered
        // entities with the initial IR.
        IrTreePreview(component, editor)

        Spacer(Modifier.height(12.dp))
        InsertMentionButton(component, editor)
    }
}

// ─────────────────────────────────────────────────────────────────────────────
// Step 2: Bullet 리스트 테스트
// ─────────────────────────────────────────────────────────────────────────────

@Composable
private fun BulletPocSection() {
    val component = remember { TextFieldState() }

    val editor = remember { EntityTextEditor(component) }

    // 초기 텍스트 세팅
    remember {
        // The initial content is a three-item bullet list followed by a plain text node. Rendering
        // it gives the text that the bullet behaviour described below works on.
        val ir = IrBlock(
            children = listOf(
                IrBullets(
                    entries = listOf(
                        IrBulletEntry(children = listOf(IrText("첫 번째 항목"))),
                        IrBulletEntry(children = listOf(IrText("두 번째 항목"))),
                        IrBulletEntry(children = listOf(IrText("세 번째 항목")))
                    )
                ),
                IrText("일반 텍스트도 섞어서 사용 가능합니다.")
            )
        )
        // Same render-then-replace order as the mention section. The editor must exist before
        // render is called, which the remember above guarantees.
        val text = editor.render(ir)
        component.edit {
            replace(0, length, text)
        }
    }

    Column {
        SectionTitle("Bullet 목록")
        SectionDescription(
            "\"- \" 로 시작하는 줄이 bullet으로 표시됩니다. " +
            "Enter 시 자동 bullet 삽입, 빈 bullet에서 Enter 시 제거됩니다."
        )
        Spacer(Modifier.height(8.dp))

        RichTextField(
            model = editor,
            modifier = Modifier.fillMaxWidth(),
            placeholder = "\"- \" 로 시작하면 bullet이 됩니다..."
        )

        Spacer(Modifier.height(8.dp))
        RawTextView(component)

        Spacer(Modifier.height(8.dp))
        IrTreePreview(component, editor)
    }
}

// ─────────────────────────────────────────────────────────────────────────────
// Step 3: 통합 테스트
// ─────────────────────────────────────────────────────────────────────────────

@Composable
private fun IntegrationPocSection() {
    val component = remember { TextFieldState() }

    val editor = remember { EntityTextEditor(component) }

    // One-time setup for the mixed case: mentions, nested bold and italic inside bullet entries, a
    // code block and a URL, all in one IR block.
    remember {
        val ir = IrBlock(
            children = listOf(
                IrManagerMention(name = "Jordan", id = "user_123"),
                IrText(" 님이 작성한 작업 목록:"),

                IrBullets(
                    entries = listOf(
                        IrBulletEntry(
                            children = listOf(
                                IrBold(children = listOf(IrText("첫 번째"))),
                                IrText(" 할일: API 설계")
                            )
                        ),
                        IrBulletEntry(
                            children = listOf(IrText("코드 리뷰 진행"))
                        ),
                        IrBulletEntry(
                            children = listOf(
                                IrManagerMention(name = "Alice", id = "user_alice"),
                                IrText(" 에게 "),
                                IrItalic(children = listOf(IrText("확인"))),
                                IrText(" 요청")
                            )
                        )
                    )
                ),

                IrText("코드 예시:"),
                IrCodeBlock(
                    content = "val greeting = \"Hello, World!\"\nprintln(greeting)"
                ),

                IrText("자세한 내용은 "),
                IrUrl(children = listOf(IrText("https://example.com")), url = "https://example.com"),
                IrText(" 를 참고하세요.")
            )
        )
        // The whole rendered string goes into the buffer in a single edit, so the field never
        // shows a partly written document.
        val text = editor.render(ir)
        component.edit {
            replace(0, length, text)
        }
    }

    Column {
        SectionTitle("통합 테스트")
        SectionDescription("멘션 + Bullet + 코드블록 + 볼드/이탤릭/링크가 동시에 적용됩니다.")
        Spacer(Modifier.height(8.dp))

        RichTextField(
            model = editor,
            modifier = Modifier.fillMaxWidth(),
            placeholder = "리치 텍스트를 입력하세요..."
        )

        Spacer(Modifier.height(8.dp))
        RawTextView(component)

        Spacer(Modifier.height(8.dp))
        IrTreePreview(component, editor)

        Spacer(Modifier.height(12.dp))
        // Only this section offers the 100-line fill. It replaces the mixed content rendered
        // above.
        PerformanceTestButton(component, editor)
    }
}

// ─────────────────────────────────────────────────────────────────────────────
// 공통 컴포넌트
// ─────────────────────────────────────────────────────────────────────────────

@Composable
private fun RawTextView(component: TextFieldState) {
    Column {
        Text(
            text = "Raw text (내부 상태):",
            color = BezierTheme.colorsV3.text,
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold
        )
        // component.text is read during composition, so this view recomposes after every edit and
        // shows the exact buffer, newlines included.
        Text(
            text = component.text.toString(),
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    BezierTheme.colorsV3.border,
                    RoundedCornerShape(4.dp)
                )
                .padding(8.dp),
            color = BezierTheme.colorsV3.text,
            fontSize = 12.sp,
            fontFamily = FontFamily.Monospace,
            lineHeight = 16.sp
        )
    }
}

/**
 * On every recomposition, converts the current plain text back into an IR block with
 * editor.toIrBlock and dumps it as a tree string. Reading component.text here makes the preview
 * follow each keystroke. The conversion reruns in full each time, so its cost grows with the
 * buffer size, which the 100-line fill makes visible.
 */
@Composable
private fun IrTreePreview(
    component: TextFieldState,
    editor: EntityTextEditor
) {
    val tree = dump(editor.toIrBlock(component.text.toString()))

    Column {
        Text(
            text = "IR Preview (IrNode 트리):",
            color = BezierTheme.colorsV3.text,
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold
        )
        Text(
            text = tree,
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    BezierTheme.colorsV3.border,
                    RoundedCornerShape(4.dp)
                )
                .padding(8.dp),
            color = BezierTheme.colorsV3.text,
            fontSize = 11.sp,
            fontFamily = FontFamily.Monospace,
            lineHeight = 15.sp
        )
    }
}
