/* Stand-in of Residence's API for the console host and the tests (stubs/): not the real plug-in. */
package com.bekvon.bukkit.residence.protection;

import standin.Box;

/** A residence over box, owned by a player named owner. */
public class ClaimedResidence {
    final Box box;
    private final String owner;
    private final ResidencePermissions permissions = new ResidencePermissions();

    public ClaimedResidence(String owner, Box box) {
        this.owner = owner;
        this.box = box;
    }

    public String getOwner() {
        return owner;
    }

    public ResidencePermissions getPermissions() {
        return permissions;
    }
}
