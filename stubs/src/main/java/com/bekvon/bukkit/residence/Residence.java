/* Stand-in of Residence's API for the console host and the tests (stubs/): not the real plug-in. */
package com.bekvon.bukkit.residence;

import com.bekvon.bukkit.residence.protection.ResidenceManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Residence extends JavaPlugin {
    private static Residence instance;
    private final ResidenceManager residenceManager = new ResidenceManager();

    /** The enabled Residence, set by onEnable. */
    public static Residence getInstance() {
        return instance;
    }

    @Override
    public void onEnable() {
        instance = this;
    }

    public ResidenceManager getResidenceManager() {
        return residenceManager;
    }
}
