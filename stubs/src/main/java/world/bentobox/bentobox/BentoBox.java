/* Stand-in of BentoBox's API for the console host and the tests (stubs/): not the real plug-in. */
package world.bentobox.bentobox;

import org.bukkit.plugin.java.JavaPlugin;
import world.bentobox.bentobox.managers.AddonsManager;

public class BentoBox extends JavaPlugin {
    private final AddonsManager addonsManager = new AddonsManager();

    public AddonsManager getAddonsManager() {
        return addonsManager;
    }
}
