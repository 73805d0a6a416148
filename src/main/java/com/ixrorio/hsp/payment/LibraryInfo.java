package com.ixrorio.hsp.payment;

public class LibraryInfo {

	public static boolean isReleaseVersion() {
		return false;
	}
}
