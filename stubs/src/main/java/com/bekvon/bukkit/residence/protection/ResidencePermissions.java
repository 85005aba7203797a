/* Stand-in of Residence's API for the console host and the tests (stubs/): not the real plug-in. */
package com.bekvon.bukkit.residence.protection;

import com.bekvon.bukkit.residence.containers.Flags;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import org.bukkit.entity.Player;

/** The flags of a residence: one set for the whole area, and one set for each player, by name in any case. */
public class ResidencePermissions {
    private final Map<Flags, Boolean> areaFlags = new EnumMap<>(Flags.class);
    private final Map<String, Map<Flags, Boolean>> playerFlags = new HashMap<>();

    /** Setup. */
    public void setFlag(Flags flag, boolean value) {
        areaFlags.put(flag, value);
    }

    /** Setup. */
    public void setPlayerFlag(String player, Flags flag, boolean value) {
        playerFlags.computeIfAbsent(player.toLowerCase(), name -> new EnumMap<>(Flags.class)).put(flag, value);
    }

    /** The player's own flag if set, else the area's, else def. */
    public boolean playerHas(Player player, Flags flag, boolean def) {
        Map<Flags, Boolean> flags = playerFlags.get(player.getName().toLowerCase());
        Boolean value = flags == null ? null : flags.get(flag);
        return value != null ? value : has(flag, def);
    }

    /** The area's flag if set, else def. */
    public boolean has(Flags flag, boolean def) {
        Boolean value = areaFlags.get(flag);
        return value != null ? value : def;
    }
}
