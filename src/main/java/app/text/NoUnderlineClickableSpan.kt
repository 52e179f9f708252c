/*
 * Base for clickable text spans that draw in the paint's link colour without an underline, leaving
 * onClick to subclasses.
 */
package app.text

import android.text.TextPaint
import android.text.style.ClickableSpan

abstract class NoUnderlineClickableSpan() : ClickableSpan() {

    override fun updateDrawState(ds: TextPaint) {
        ds.color = ds.linkColor
        ds.isUnderlineText = false
    }


}
