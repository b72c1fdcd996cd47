/*
 * Serializable value holder for one shop item: its store id, display title, price text and the
 * number of coins credited after a successful consume.
 */
package com.garbevik.shop.products;

import java.io.Serializable;

public class Product implements Serializable {

    String id;
    String title;
    /**
     * Kept as text from resources or the billing service and never parsed as a number.
     */
    String price;
    int coins;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

}
