/*
 * Marker interface for game data, taken by AbstractMHGImpl's constructor.
 */
package com.ixrorio.hsp.mhg;

public interface GameData {
}
