/*
 * Security manager for tests: allows every permission, but turns System.exit into a
 * SecurityException.
 */
package jp.quatenex;

import java.security.Permission;

public class ExitGuard extends SecurityManager {
    @Override
    public void checkPermission(Permission perm) {
    }

    @Override
    public void checkExit(int status) {
        throw new SecurityException("exit " + status);
    }
}
