/* Stand-in of WorldGuard's API for the console host and the tests (stubs/): not the real plug-in. */
package com.sk89q.worldguard.protection.regions;

import com.sk89q.worldguard.protection.domains.DefaultDomain;
import com.sk89q.worldguard.protection.flags.StateFlag;
import java.util.HashMap;
import java.util.Map;
import standin.Box;

/** A region over box, with its owners, members and the flags set on it. */
public class ProtectedRegion {
    final Box box;
    final Map<StateFlag, StateFlag.State> flags = new HashMap<>();
    private final DefaultDomain owners = new DefaultDomain();
    private final DefaultDomain members = new DefaultDomain();

    public ProtectedRegion(Box box) {
        this.box = box;
    }

    public boolean hasMembersOrOwners() {
        return !owners.getUniqueIds().isEmpty() || !members.getUniqueIds().isEmpty();
    }

    public DefaultDomain getOwners() {
        return owners;
    }

    /** Setup too. */
    public DefaultDomain getMembers() {
        return members;
    }

    /** Setup. */
    public void setFlag(StateFlag flag, StateFlag.State value) {
        flags.put(flag, value);
    }
}
