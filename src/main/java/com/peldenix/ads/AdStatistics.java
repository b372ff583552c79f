/*
 * Immutable snapshot of ad counts: a total, the custom and topOn shares of it, and a remaining
 * count, with a readable summary.
 */
package com.peldenix.ads;

public final class AdStatistics {

    public final int totalCount;
    public final int customCount;
    public final int topOnCount;
    public final int remaining;

    public AdStatistics(int totalCount, int customCount, int topOnCount, int remaining) {
        this.totalCount = totalCount;
        this.customCount = customCount;
        this.topOnCount = topOnCount;
        this.remaining = remaining;
    }

    @Override
    public String toString() {
        // Each share is a fraction of totalCount scaled to percent, so custom=3 with total=4
        // prints 75.0%. A zero total prints 0.0% instead of dividing by zero.
        return String.format("AdStatistics{total=%d, custom=%d (%.1f%%), topOn=%d (%.1f%%), remaining=%d}",
                totalCount, customCount, (totalCount > 0 ? (float) customCount / totalCount : 0f) * 100f,
                topOnCount, (totalCount > 0 ? (float) topOnCount / totalCount : 0f) * 100f,
                remaining);
    }
}
