/*
 * Deferred tile fill for FillAnswerTask. One tile view is bound at creation, so several fills can
 * be scheduled, and skipListener is read only when each one runs.
 */
package com.lannolix.wtw.base.acitivity.actions;

import com.veldazo.mobile.tools.font.MagicTextView;

/**
 * Runnable that, when run, passes textView to owner.skipListener.fillTile and does nothing
 * else.
 */
class FillTileStep implements Runnable {
    final FillAnswerTask owner;
    final MagicTextView textView;

    FillTileStep(FillAnswerTask owner, MagicTextView textView) {
        this.owner = owner;
        this.textView = textView;
    }

    @Override
    public void run() {
        owner.skipListener.fillTile(textView);
    }
}
