/* Part of the Minecraft server stand-in for the console host and the tests (stubs/): not a server. */
package standin;

import org.bukkit.Location;
import org.bukkit.World;

/** Blocks minX..maxX and minZ..maxZ of one world at every height: what an island, claim, land or region covers. */
public final class Box {
    private final World world;
    private final int minX;
    private final int minZ;
    private final int maxX;
    private final int maxZ;

    public Box(World world, int minX, int minZ, int maxX, int maxZ) {
        this.world = world;
        this.minX = minX;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxZ = maxZ;
    }

    /** Worlds are compared by identity, so a box in an earlier server's world holds nothing here. */
    public boolean contains(Location location) {
        return location.getWorld() == world && location.getBlockX() >= minX && location.getBlockX() <= maxX
                && location.getBlockZ() >= minZ && location.getBlockZ() <= maxZ;
    }
}
