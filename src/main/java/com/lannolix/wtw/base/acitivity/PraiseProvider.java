/*
 * Returns a random praise word from a fixed list, using its own Random instance.
 */
package com.lannolix.wtw.base.acitivity;

import java.util.Random;

public class PraiseProvider {
    private Random random = new Random();
    private String[] praises = {"Genius!", "Supernatural!", "Phenomenal!", "Magnificent!",
            "Supremely!", "Unbelievable!", "Incredible!",
            "Marvelously!", "Outstanding!", "Fantastic!",
            "Splendidly!", "Supremely!", "Brilliant!", "Epic!",
            "Splendidly!", "Excellent!", "Wonderful!", "Superb!",
            "Super!", "Great!"};

    public String randomPraise() {
        // nextInt(n) returns 0 to n-1, so with 20 entries the index is 0..19. "Supremely!" and
        // "Splendidly!" appear twice, so each is picked twice as often.
        int index = Math.abs(random.nextInt(praises.length));
        return praises[index];
    }

}
