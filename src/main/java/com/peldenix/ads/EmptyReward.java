/*
 * A MaxReward placeholder that reports zero amount and an empty label.
 */
package com.peldenix.ads;

import com.applovin.mediation.MaxReward;

public final class EmptyReward implements MaxReward {
    @Override
    public final int getAmount() {
        return 0;
    }

    @Override
    public final String getLabel() {
        return "";
    }
}
