/*
 * Callback interface through which the listeners in this package change tiles' letter text, hints
 * and visibility, return pool tiles, and ask whether a tile is locked or removable. Listeners
 * receive an implementation in their constructors.
 */
package com.lannolix.wtw.base.acitivity.actions;

import com.veldazo.mobile.tools.font.MagicTextView;

public interface LetterTileActions {

    public abstract void hideLetter(final MagicTextView tile);

    public abstract void showLetter(final MagicTextView tile, final String hint);

    public abstract void setLetterText(final MagicTextView tile, final String hint);

    public abstract boolean isRemovable(final MagicTextView tile);

    public abstract void applyLetterText(final MagicTextView tile,
                                         final String hint);

    public abstract boolean isLocked(final MagicTextView tile);

    public abstract void restoreLetter(final MagicTextView tile);

    public abstract void setLetterHint(final MagicTextView tile,
                                       final String hint);

}
