/*
 * Immutable pair of a combination string and its total coin count, set once in the constructor and
 * read through getters only.
 */
package com.norvotia.dehli_satta.Model;

public class CombinationItem {
    private String combination;
    private int totalCoins;

    public CombinationItem(String combination, int totalCoins) {
        this.combination = combination;
        this.totalCoins = totalCoins;
    }

    public String getCombination() {
        return combination;
    }

    public int getTotalCoins() {
        return totalCoins;
    }
}
