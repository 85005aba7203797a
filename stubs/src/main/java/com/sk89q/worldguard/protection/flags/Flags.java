/* Stand-in of WorldGuard's API for the console host and the tests (stubs/): not the real plug-in. */
package com.sk89q.worldguard.protection.flags;

public final class Flags {
    public static final StateFlag INTERACT = new StateFlag();
    public static final StateFlag USE = new StateFlag();

    private Flags() {
    }
}
