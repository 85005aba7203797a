/* Stand-in of WorldGuard's API for the console host and the tests (stubs/): not the real plug-in. */
package com.sk89q.worldguard;

import com.sk89q.worldguard.protection.association.RegionAssociable;
import java.util.UUID;

public abstract class LocalPlayer implements RegionAssociable {
    public abstract UUID getUniqueId();
}
