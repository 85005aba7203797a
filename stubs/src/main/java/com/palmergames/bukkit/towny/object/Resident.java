/* Stand-in of Towny's API for the console host and the tests (stubs/): not the real plug-in. */
package com.palmergames.bukkit.towny.object;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/** A player known to Towny, with the ranks held in the town he lives in. */
public class Resident {
    private final UUID uuid;
    private final List<String> townRanks;

    public Resident(UUID uuid, String... townRanks) {
        this.uuid = uuid;
        this.townRanks = Arrays.asList(townRanks);
    }

    public UUID getUUID() {
        return uuid;
    }

    public List<String> getTownRanks() {
        return townRanks;
    }
}
