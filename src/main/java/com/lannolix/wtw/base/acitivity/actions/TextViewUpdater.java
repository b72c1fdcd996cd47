package com.lannolix.wtw.base.acitivity.actions;

import com.veldazo.mobile.tools.font.MagicTextView;

/**
 * Runnable that, when run, passes textView to owner.skipListener.setTextViewText and does nothing
 * else.
 */
class TextViewUpdater implements Runnable {
    final FillAnswerTask owner;
    final MagicTextView textView;

    TextViewUpdater(FillAnswerTask owner1, MagicTextView textView1) {
        owner = owner1;
        textView = textView1;
    }

    @Override
    public void run() {
        owner.skipListener.setTextViewText(textView);
    }
}
