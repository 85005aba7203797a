/* Stand-in of FabledSkyBlock's API for the console host and the tests (stubs/): not the real plug-in. */
package com.songoda.skyblock.api.island;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;

public class IslandManager {
    /** Setup: the islands. */
    public final List<Island> islands = new ArrayList<>();

    public Island getIslandAtLocation(Location location) {
        for (Island island : islands) {
            if (island.box.contains(location)) {
                return island;
            }
        }
        return null;
    }

    /** The island that the player owns or is a member of. */
    public Island getIsland(OfflinePlayer player) {
        for (Island island : islands) {
            if (island.owner.equals(player.getUniqueId()) || island.members.contains(player.getUniqueId())) {
                return island;
            }
        }
        return null;
    }
}
