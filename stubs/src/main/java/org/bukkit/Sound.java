/* Stand-in of the Bukkit API for the console host and the tests (stubs/): not the real server. */
package org.bukkit;

public enum Sound {
    BLOCK_CHEST_OPEN, BLOCK_CHEST_CLOSE, BLOCK_IRON_DOOR_OPEN, BLOCK_NOTE_BLOCK_FLUTE, BLOCK_NOTE_BLOCK_PLING,
    ENTITY_ENDERMAN_TELEPORT, ENTITY_HORSE_EAT, ENTITY_ITEM_BREAK, ENTITY_SHEEP_SHEAR
}
