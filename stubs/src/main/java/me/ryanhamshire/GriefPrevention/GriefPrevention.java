/* Stand-in of GriefPrevention's API for the console host and the tests (stubs/): not the real plug-in. */
package me.ryanhamshire.GriefPrevention;

import org.bukkit.plugin.java.JavaPlugin;

public class GriefPrevention extends JavaPlugin {
    /** The enabled GriefPrevention, set by onEnable. */
    public static GriefPrevention instance;
    public DataStore dataStore = new DataStore();

    @Override
    public void onEnable() {
        instance = this;
    }
}
