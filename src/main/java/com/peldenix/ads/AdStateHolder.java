/*
 * Empty class with no fields or methods, so instances hold no state.
 */
package com.peldenix.ads;

public final class AdStateHolder {
}
