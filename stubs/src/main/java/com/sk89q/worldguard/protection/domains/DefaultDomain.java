/* Stand-in of WorldGuard's API for the console host and the tests (stubs/): not the real plug-in. */
package com.sk89q.worldguard.protection.domains;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class DefaultDomain {
    private final Set<UUID> uniqueIds = new HashSet<>();

    /** Setup. */
    public void addPlayer(UUID uniqueId) {
        uniqueIds.add(uniqueId);
    }

    public Set<UUID> getUniqueIds() {
        return uniqueIds;
    }
}
