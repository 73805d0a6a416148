/*
 * Maps integer event codes to event types; valueOf(int) scans every constant and returns null for
 * an unknown code, so 0 gives CROSS_GAME_PROMOTION and 1 gives null.
 */
package com.ixrorio.hsp.cgp.constant;

public class CGPType {

	public static enum EventType {
		CROSS_GAME_PROMOTION(0);

		private final int mValue;

		EventType(int value) {
			mValue = value;
		}

		public static EventType valueOf(int value) {
			for (EventType type : values()) {
				if (type.mValue == value) {
					return type;
				}
			}
			return null;
		}
	}
}
