/* Stand-in of IridiumSkyblock's API for the console host and the tests (stubs/): not the real plug-in. */
package com.iridium.iridiumskyblock.api;

import com.iridium.iridiumskyblock.database.Island;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import org.bukkit.Location;

public class IridiumSkyblockAPI {
    private static final IridiumSkyblockAPI instance = new IridiumSkyblockAPI();
    private final List<Island> islands = new ArrayList<>();

    public static IridiumSkyblockAPI getInstance() {
        return instance;
    }

    /** Setup too: the islands that look-ups search. */
    public List<Island> getIslands() {
        return islands;
    }

    public Optional<Island> getIslandViaLocation(Location location) {
        for (Island island : islands) {
            if (island.box.contains(location)) {
                return Optional.of(island);
            }
        }
        return Optional.empty();
    }
}
