/* Stand-in of Citizens' API for the console host and the tests (stubs/): not the real plug-in. */
package net.citizensnpcs.api;

import java.util.ArrayList;
import java.util.List;
import net.citizensnpcs.api.npc.NPC;
import net.citizensnpcs.api.npc.NPCRegistry;

public final class CitizensAPI {
    /** Setup: the NPCs, each standing for one entity. */
    public static final List<NPC> npcs = new ArrayList<>();

    private CitizensAPI() {
    }

    /** Finds the NPC of an entity by identity. */
    public static NPCRegistry getNPCRegistry() {
        return entity -> {
            for (NPC npc : npcs) {
                if (npc.getEntity() == entity) {
                    return npc;
                }
            }
            return null;
        };
    }
}
