/* Stand-in of Towny's API for the console host and the tests (stubs/): not the real plug-in. */
package com.palmergames.bukkit.towny.db;

import com.palmergames.bukkit.towny.object.Resident;
import com.palmergames.bukkit.towny.object.TownBlock;
import java.util.ArrayList;
import java.util.List;

/** Setup too: the lists returned are the ones look-ups search. */
public class TownyDataSource {
    private final List<Resident> residents = new ArrayList<>();
    private final List<TownBlock> townBlocks = new ArrayList<>();

    public List<Resident> getResidents() {
        return residents;
    }

    public List<TownBlock> getAllTownBlocks() {
        return townBlocks;
    }
}
