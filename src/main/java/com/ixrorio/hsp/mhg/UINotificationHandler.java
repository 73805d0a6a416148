/*
 * Marker interface for a UI notification handler, taken by AbstractMHGImpl's constructor.
 */
package com.ixrorio.hsp.mhg;

public interface UINotificationHandler {
}
