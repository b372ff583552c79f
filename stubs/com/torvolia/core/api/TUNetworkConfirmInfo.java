package com.torvolia.core.api;

/**
 * Stand-in for com.torvolia.core.api.TUNetworkConfirmInfo of the outside ad SDK (not served by any
 * registry). com.torvolia.debug only passes it on, so it has no members.
 */
public class TUNetworkConfirmInfo {
}
