/* Stand-in of WorldGuard's API for the console host and the tests (stubs/): not the real plug-in. */
package com.sk89q.worldguard.bukkit;

import com.sk89q.worldguard.LocalPlayer;
import java.util.UUID;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class WorldGuardPlugin extends JavaPlugin {
    private static WorldGuardPlugin inst;

    /** inst is set here, not in onEnable: ShearedChickens asks a WorldGuard that is present, enabled or not. */
    public WorldGuardPlugin() {
        inst = this;
    }

    public static WorldGuardPlugin inst() {
        return inst;
    }

    public LocalPlayer wrapPlayer(Player player) {
        return new LocalPlayer() {
            @Override
            public UUID getUniqueId() {
                return player.getUniqueId();
            }
        };
    }
}
