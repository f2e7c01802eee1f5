/*
 * Builds one tag TextView with the tag text color, the bg_tag background and wrap-content margin
 * layout params; setTags appends chips through the shared instance.
 */
package com.normevo.box.data.adapter

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView

import com.normevo.box.R

class TagViewFactory : (Context, String) -> TextView {
    override fun invoke(context: Context, title: String): TextView {
        return TextView(context).apply {
            this.text = title
            setTextColor(Color.parseColor("#14B9C8"))
            setBackgroundResource(R.drawable.bg_tag)
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    companion object {
        /**
         * One shared factory with no fields, so every caller gets the same output.
         */
        val instance = TagViewFactory()
    }
}
