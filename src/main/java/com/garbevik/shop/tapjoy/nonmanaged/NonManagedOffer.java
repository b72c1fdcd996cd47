/*
 * Describes one server-side currency by id, name and callback. It is Serializable so that it can
 * travel as an Intent extra.
 */
package com.garbevik.shop.tapjoy.nonmanaged;

import java.io.Serializable;

/**
 * A Tapjoy currency whose balance is kept on the game's own currency server.
 */
public interface NonManagedOffer extends Serializable {
    String getCurrencyId();

    /**
     * Also the preferences key of the currency's shown state.
     */
    String getName();

    /**
     * The server's callback name for this currency.
     */
    String getCallback();
}
