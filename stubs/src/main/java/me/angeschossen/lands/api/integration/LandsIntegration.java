/* Stand-in of Lands' API for the console host and the tests (stubs/): not the real plug-in. */
package me.angeschossen.lands.api.integration;

import java.util.ArrayList;
import java.util.List;
import me.angeschossen.lands.api.land.Land;
import org.bukkit.Location;
import org.bukkit.plugin.Plugin;

/** What another plug-in reads Lands through; every integration sees the same lands. */
public class LandsIntegration {
    /** Setup: the lands of the server. */
    public static final List<Land> lands = new ArrayList<>();

    public LandsIntegration(Plugin plugin) {
    }

    public Land getLand(Location location) {
        for (Land land : lands) {
            if (land.box.contains(location)) {
                return land;
            }
        }
        return null;
    }
}
