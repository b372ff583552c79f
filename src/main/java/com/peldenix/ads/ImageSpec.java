/*
 * Holds an image's label, height and width, defaulting to empty and zero.
 */
package com.peldenix.ads;

public final class ImageSpec {
    public String label = "";
    public int height = 0;
    public int width = 0;
}
