/* Stand-in of Towny's API for the console host and the tests (stubs/): not the real plug-in. */
package com.palmergames.bukkit.towny.object;

import com.palmergames.bukkit.towny.exceptions.NotRegisteredException;
import org.bukkit.World;
import standin.Box;

/** The chunk x, z of world, claimed by town (or by none). */
public class TownBlock {
    public final Box box;
    private final Town town;

    public TownBlock(Town town, World world, int x, int z) {
        this.town = town;
        box = new Box(world, x * 16, z * 16, x * 16 + 15, z * 16 + 15);
    }

    public Town getTown() throws NotRegisteredException {
        if (town == null) {
            throw new NotRegisteredException("This town block has no town.");
        }
        return town;
    }
}
