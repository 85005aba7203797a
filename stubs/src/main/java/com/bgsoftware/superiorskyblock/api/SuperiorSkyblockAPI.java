/* Stand-in of SuperiorSkyblock2's API for the console host and the tests (stubs/): not the real plug-in. */
package com.bgsoftware.superiorskyblock.api;

import com.bgsoftware.superiorskyblock.api.island.Island;
import com.bgsoftware.superiorskyblock.api.wrappers.SuperiorPlayer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import org.bukkit.Location;
import standin.Box;

public final class SuperiorSkyblockAPI {
    private static final Map<Island, Box> islands = new LinkedHashMap<>();

    private SuperiorSkyblockAPI() {
    }

    public static Island getIslandAt(Location location) {
        for (Map.Entry<Island, Box> island : islands.entrySet()) {
            if (island.getValue().contains(location)) {
                return island.getKey();
            }
        }
        return null;
    }

    /** Setup: an island over box of owner and members. */
    public static Island createIsland(Box box, UUID owner, UUID... members) {
        Island island = includeOwner -> {
            List<SuperiorPlayer> players = new ArrayList<>();
            if (includeOwner) {
                players.add(() -> owner);
            }
            for (UUID member : members) {
                players.add(() -> member);
            }
            return players;
        };
        islands.put(island, box);
        return island;
    }
}
