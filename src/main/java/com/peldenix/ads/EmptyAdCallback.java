/*
 * Marker type with no members, used wherever an AdMarker is required.
 */
package com.peldenix.ads;

public final class EmptyAdCallback implements AdMarker {}
