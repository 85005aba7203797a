/* Stand-in of BentoBox's API for the console host and the tests (stubs/): not the real plug-in. */
package world.bentobox.bentobox.managers;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import world.bentobox.bentobox.api.addons.Addon;

public class AddonsManager {
    /** Setup: the loaded addons by name. */
    public final Map<String, Addon> addons = new HashMap<>();

    /** The name must match exactly. */
    @SuppressWarnings("unchecked")
    public <T extends Addon> Optional<T> getAddonByName(String name) {
        return Optional.ofNullable((T) addons.get(name));
    }
}
