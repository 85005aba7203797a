/* Stand-in of BentoBox's API for the console host and the tests (stubs/): not the real plug-in. */
package world.bentobox.bentobox.managers;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import org.bukkit.Location;
import world.bentobox.bentobox.database.objects.Island;

public class IslandsManager {
    /** Setup: the islands of the game mode. */
    public final List<Island> islands = new ArrayList<>();

    public Optional<Island> getIslandAt(Location location) {
        for (Island island : islands) {
            if (island.box.contains(location)) {
                return Optional.of(island);
            }
        }
        return Optional.empty();
    }
}
