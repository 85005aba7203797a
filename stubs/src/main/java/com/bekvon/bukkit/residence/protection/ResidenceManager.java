/* Stand-in of Residence's API for the console host and the tests (stubs/): not the real plug-in. */
package com.bekvon.bukkit.residence.protection;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.Location;

public class ResidenceManager {
    /** Setup: the residences. */
    public final List<ClaimedResidence> residences = new ArrayList<>();

    public ClaimedResidence getByLoc(Location location) {
        for (ClaimedResidence residence : residences) {
            if (residence.box.contains(location)) {
                return residence;
            }
        }
        return null;
    }
}
