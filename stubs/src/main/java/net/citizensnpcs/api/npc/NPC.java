/* Stand-in of Citizens' API for the console host and the tests (stubs/): not the real plug-in. */
package net.citizensnpcs.api.npc;

import org.bukkit.entity.Entity;

public interface NPC {
    Entity getEntity();
}
