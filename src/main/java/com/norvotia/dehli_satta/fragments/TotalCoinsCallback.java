package com.norvotia.dehli_satta.fragments;

// Callback for reporting an updated total coin count
public interface TotalCoinsCallback {
    /**
     * Receives the updated total as a whole number of coins.
     */
    void onTotalCoinsUpdated(int totalCoins);
}
