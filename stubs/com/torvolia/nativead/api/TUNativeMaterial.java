package com.torvolia.nativead.api;

/**
 * Stand-in for the material of a self-rendered native ad of the outside ad SDK (not served by any
 * registry). Only the texts com.torvolia.debug binds: title, description and call to action.
 */
public class TUNativeMaterial {
    private final String title;
    private final String descriptionText;
    private final String callToActionText;

    public TUNativeMaterial(String title, String descriptionText, String callToActionText) {
        this.title = title;
        this.descriptionText = descriptionText;
        this.callToActionText = callToActionText;
    }

    public String getTitle() {
        return title;
    }

    public String getDescriptionText() {
        return descriptionText;
    }

    public String getCallToActionText() {
        return callToActionText;
    }
}
