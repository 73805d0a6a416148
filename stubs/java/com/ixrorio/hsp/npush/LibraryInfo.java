// Stand-in for the build information of the device push vendor library (a non-release build).
package com.ixrorio.hsp.npush;

public final class LibraryInfo {
    private LibraryInfo() {
    }

    public static boolean isReleaseVersion() {
        return false;
    }
}
