/* Stand-in of FabledSkyBlock's API for the console host and the tests (stubs/): not the real plug-in. */
package com.songoda.skyblock.api;

import com.songoda.skyblock.api.island.IslandManager;

public final class SkyBlockAPI {
    private static final IslandManager islandManager = new IslandManager();

    private SkyBlockAPI() {
    }

    public static IslandManager getIslandManager() {
        return islandManager;
    }
}
