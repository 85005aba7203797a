/* Stand-in of Lands' API for the console host and the tests (stubs/): not the real plug-in. */
package me.angeschossen.lands.api.land;

import java.util.Collection;
import java.util.HashSet;
import java.util.UUID;
import standin.Box;

/** A land over box; its owner is among the trusted players. */
public class Land {
    public final Box box;
    private final Collection<UUID> trusted = new HashSet<>();

    public Land(UUID owner, Box box) {
        this.box = box;
        trusted.add(owner);
    }

    public Collection<UUID> getTrustedPlayers() {
        return trusted;
    }
}
