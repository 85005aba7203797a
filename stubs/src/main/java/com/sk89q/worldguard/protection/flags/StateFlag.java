/* Stand-in of WorldGuard's API for the console host and the tests (stubs/): not the real plug-in. */
package com.sk89q.worldguard.protection.flags;

public class StateFlag {
    public enum State {
        ALLOW, DENY
    }
}
