/* Stand-in of BentoBox's API for the console host and the tests (stubs/): not the real plug-in. */
package world.bentobox.bentobox.database.objects;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import standin.Box;

/** An island over box; getMembers maps each player to a rank (500 member, 1000 owner), the owner's included. */
public class Island {
    public final Box box;
    private final UUID owner;
    private final Map<UUID, Integer> members = new HashMap<>();

    public Island(UUID owner, Box box) {
        this.owner = owner;
        this.box = box;
        members.put(owner, 1000);
    }

    public UUID getOwner() {
        return owner;
    }

    public Map<UUID, Integer> getMembers() {
        return members;
    }
}
