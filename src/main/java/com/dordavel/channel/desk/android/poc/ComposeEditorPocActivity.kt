/*
 * Hosts the editor proof of concept as a standalone screen, applying window setup first and then
 * showing the editor route as its only content.
 */
package com.dordavel.channel.desk.android.poc

import android.os.Bundle
import androidx.activity.ComponentActivity
import content.setContent
import editor.poc.EditorPocComposables
import setup.applyWindowSetup

/**
 * Standalone host activity for the editor proof of concept.
 */
class ComposeEditorPocActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContent, so the window is configured before the first composition.
        applyWindowSetup(this)
        setContent {
            EditorPocComposables.EditorPocActivityRoute()
        }
    }
}
