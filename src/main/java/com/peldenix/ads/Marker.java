/*
 * An empty final class with no fields and no methods.
 */
package com.peldenix.ads;

public final class Marker {
}
