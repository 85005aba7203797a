/* Stand-in of GriefPrevention's API for the console host and the tests (stubs/): not the real plug-in. */
package me.ryanhamshire.GriefPrevention;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import org.bukkit.entity.Player;
import standin.Box;

public class Claim {
    final Box box;
    private final UUID ownerID;
    /** Setup: the players given container trust. */
    public final Set<UUID> containerTrusted = new HashSet<>();

    public Claim(UUID ownerID, Box box) {
        this.ownerID = ownerID;
        this.box = box;
    }

    /** Null for the owner and the container-trusted, else the reason the player is refused. */
    public String allowContainers(Player player) {
        if (player.getUniqueId().equals(ownerID) || containerTrusted.contains(player.getUniqueId())) {
            return null;
        }
        return "You don't have permission to use containers in this claim.";
    }
}
