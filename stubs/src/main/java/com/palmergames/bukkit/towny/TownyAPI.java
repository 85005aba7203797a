/* Stand-in of Towny's API for the console host and the tests (stubs/): not the real plug-in. */
package com.palmergames.bukkit.towny;

import com.palmergames.bukkit.towny.db.TownyDataSource;
import com.palmergames.bukkit.towny.object.TownBlock;
import org.bukkit.Location;

public class TownyAPI {
    private static final TownyAPI instance = new TownyAPI();
    private final TownyDataSource dataSource = new TownyDataSource();

    public static TownyAPI getInstance() {
        return instance;
    }

    /** Wilderness is where no town block lies. */
    public boolean isWilderness(Location location) {
        // A town block without a town is not wilderness here, unlike Towny.
        return getTownBlock(location) == null;
    }

    public TownBlock getTownBlock(Location location) {
        for (TownBlock block : dataSource.getAllTownBlocks()) {
            if (block.box.contains(location)) {
                return block;
            }
        }
        return null;
    }

    public TownyDataSource getDataSource() {
        return dataSource;
    }
}
