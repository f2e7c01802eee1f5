/*
 * Wraps the IME input connection so that a one-character backward deletion reaches the field as a
 * DEL key press, letting key listeners see backspaces that an IME reports as text deletion; all
 * other calls pass through unchanged.
 */
package com.normevo.box.widget

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import androidx.appcompat.widget.AppCompatEditText

class DeletableEditText : AppCompatEditText {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        return DeletableInputConnection(super.onCreateInputConnection(outAttrs), true)
    }

    inner class DeletableInputConnection(targetEditText: InputConnection?, mutable: Boolean) :
        InputConnectionWrapper(targetEditText, mutable) {

        override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
            // Only the exact case of one character before the cursor is turned into key events;
            // longer or forward deletions keep their normal behavior.
            return if (beforeLength == 1 && afterLength == 0) {
                // The up event is sent only if the down event is accepted, and true is returned
                // only when both are.
                super.sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                        && super.sendKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL))
            } else {
                super.deleteSurroundingText(beforeLength, afterLength)
            }
        }

        override fun sendKeyEvent(event: KeyEvent?): Boolean {
            return super.sendKeyEvent(event)
        }
    }

}
