/* Stand-in of WorldGuard's API for the console host and the tests (stubs/): not the real plug-in. */
package com.sk89q.worldguard.protection.association;

/** Whom a flag is tested for. */
public interface RegionAssociable {
}
