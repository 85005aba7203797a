/* Stand-in of FabledSkyBlock's API for the console host and the tests (stubs/): not the real plug-in. */
package com.songoda.skyblock.api.island;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import standin.Box;

public class Island {
    final Box box;
    final UUID owner;
    /** Setup: the members besides the owner. */
    public final Set<UUID> members = new HashSet<>();

    public Island(UUID owner, Box box) {
        this.owner = owner;
        this.box = box;
    }
}
