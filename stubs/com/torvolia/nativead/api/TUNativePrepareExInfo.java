package com.torvolia.nativead.api;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for com.torvolia.nativead.api.TUNativePrepareExInfo of the outside ad SDK (not served
 * by any registry): the views of a self-rendered native ad that take clicks.
 */
public class TUNativePrepareExInfo {
    private List<View> clickViewList = new ArrayList<>();

    public void setClickViewList(List<View> clickViewList) {
        this.clickViewList = clickViewList;
    }

    public List<View> getClickViewList() {
        return clickViewList;
    }
}
