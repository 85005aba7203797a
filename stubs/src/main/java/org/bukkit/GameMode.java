/* Stand-in of the Bukkit API for the console host and the tests (stubs/): not the real server. */
package org.bukkit;

public enum GameMode {
    CREATIVE, SURVIVAL, ADVENTURE, SPECTATOR
}
