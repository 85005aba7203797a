/* Stand-in of GriefPrevention's API for the console host and the tests (stubs/): not the real plug-in. */
package me.ryanhamshire.GriefPrevention;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.Location;

public class DataStore {
    /** Setup: the claims. */
    public final List<Claim> claims = new ArrayList<>();

    /** The stand-in's claims reach every height, so ignoreHeight changes nothing; cachedClaim is only a hint. */
    public Claim getClaimAt(Location location, boolean ignoreHeight, Claim cachedClaim) {
        for (Claim claim : claims) {
            if (claim.box.contains(location)) {
                return claim;
            }
        }
        return null;
    }
}
