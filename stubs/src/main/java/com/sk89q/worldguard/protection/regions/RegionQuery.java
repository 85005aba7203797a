/* Stand-in of WorldGuard's API for the console host and the tests (stubs/): not the real plug-in. */
package com.sk89q.worldguard.protection.regions;

import com.sk89q.worldedit.util.Location;
import com.sk89q.worldguard.LocalPlayer;
import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.protection.association.RegionAssociable;
import com.sk89q.worldguard.protection.flags.StateFlag;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class RegionQuery {
    private final List<ProtectedRegion> regions;

    RegionQuery(List<ProtectedRegion> regions) {
        this.regions = regions;
    }

    /** The regions whose box holds the location. */
    public ApplicableRegionSet getApplicableRegions(Location location) {
        List<ProtectedRegion> applicable = new ArrayList<>();
        for (ProtectedRegion region : regions) {
            if (region.box.contains(location.bukkit)) {
                applicable.add(region);
            }
        }
        return applicable::iterator;
    }

    /**
     * False when an applicable region sets one of the flags to DENY; a flag that none of them sets allows
     * only a member or owner of each of them, and so everyone where no region applies.
     */
    public boolean testState(Location location, RegionAssociable subject, StateFlag... flags) {
        UUID id = subject instanceof LocalPlayer ? ((LocalPlayer) subject).getUniqueId() : null;
        for (StateFlag flag : flags) {
            boolean set = false;
            boolean member = true;
            for (ProtectedRegion region : getApplicableRegions(location)) {
                StateFlag.State value = region.flags.get(flag);
                // Any DENY wins here; WorldGuard lets a higher-priority region's setting override
                // lower ones.
                if (value == StateFlag.State.DENY) {
                    return false;
                }
                set |= value != null;
                member &= region.getOwners().getUniqueIds().contains(id) || region.getMembers().getUniqueIds().contains(id);
            }
            if (!set && !member) {
                return false;
            }
        }
        return true;
    }
}
