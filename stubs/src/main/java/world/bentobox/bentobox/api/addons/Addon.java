/* Stand-in of BentoBox's API for the console host and the tests (stubs/): not the real plug-in. */
package world.bentobox.bentobox.api.addons;

import world.bentobox.bentobox.managers.IslandsManager;

public abstract class Addon {
    private final IslandsManager islands = new IslandsManager();

    public IslandsManager getIslands() {
        return islands;
    }
}
