package com.ixberio.klikinapp.views.custom;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * A clickable span drawn in bold, in the link colour and without underline; subclasses say what a
 * click does.
 */
public abstract class BoldTextClickableSpan extends ClickableSpan {

    public BoldTextClickableSpan() {
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
        ds.setTypeface(Typeface.DEFAULT_BOLD);
    }
}
