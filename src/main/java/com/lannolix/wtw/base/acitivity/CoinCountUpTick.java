/*
 * One UI-thread step of the coin count-up. It writes base plus offset plus one into the parent's
 * coin view, using values fixed when the tick was created.
 */
package com.lannolix.wtw.base.acitivity;

class CoinCountUpTick implements Runnable {
    final CoinCountUpRunnable parent;

    final int base;

    final int offset;

    CoinCountUpTick(CoinCountUpRunnable parent, int base, int offset) {
        this.parent = parent;
        this.base = base;
        this.offset = offset;
    }

    @Override
    public void run() {
        // offset runs 0 to 9, so with base 40 the text goes 41 to 50.
        parent.coinsView.setText(String.valueOf(base + offset + 1));
    }
}
