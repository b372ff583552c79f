/*
 * Chooses one ad at random from the shared AdConfig, among the items that have at least one slot;
 * it returns null when there is no config or no such item.
 */
package com.peldenix.ads;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class AdPicker {
    public static AdItem pickRandomAd() {
        AdConfig adConfig = SharedInstance.instance.getAdConfig();
        if (adConfig == null || !adConfig.hasItems()) {
            return null;
        }
        ArrayList items = adConfig.items;
        if (items == null || items.isEmpty()) {
            return null;
        }
        // Items with an empty or null slot list are never picked.
        ArrayList candidates = new ArrayList();
        Iterator it = adConfig.items.iterator();
        while (it.hasNext()) {
            AdItem adItem = (AdItem) it.next();
            if (adItem != null) {
                ArrayList slots = adItem.slots;
                if (slots != null && !slots.isEmpty()) {
                    candidates.add(adItem);
                }
            }
        }
        if (candidates.isEmpty()) {
            return null;
        }
        // Math.random is in [0,1), so the product floors to a valid index; with 3 candidates, 0.7
        // gives 2.1 and index 2.
        return (AdItem) candidates.get((int) (Math.random() * candidates.size()));
    }
}
