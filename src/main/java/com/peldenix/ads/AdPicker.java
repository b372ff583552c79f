package com.peldenix.ads;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class AdPicker {
    public static AdItem pickRandomAd() {
        AdConfig adConfig = SharedInstance.instance.getAdConfig();
        if (adConfig == null || !adConfig.hasItems()) {
            return null;
        }
        ArrayList arrayList = adConfig.items;
        if (arrayList == null || arrayList.isEmpty()) {
            return null;
        }
        // Only items with at least one slot are candidates. The method returns null when none
        // qualify.
        ArrayList arrayList2 = new ArrayList();
        Iterator it = adConfig.items.iterator();
        while (it.hasNext()) {
            AdItem adItem = (AdItem) it.next();
            if (adItem != null) {
                ArrayList arrayList3 = adItem.slots;
                if (arrayList3 != null && !arrayList3.isEmpty()) {
                    arrayList2.add(adItem);
                }
            }
        }
        if (arrayList2.isEmpty()) {
            return null;
        }
        // Math.random() stays below 1, so the index is always within 0..size-1 and every candidate
        // is equally likely.
        return (AdItem) arrayList2.get((int) (Math.random() * arrayList2.size()));
    }
}
