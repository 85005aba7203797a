/* Stand-in of the Bukkit API for the console host and the tests (stubs/): not the real server. */
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;

public interface Player extends HumanEntity, CommandSender, OfflinePlayer {
    void playSound(Location location, Sound sound, float volume, float pitch);

    void updateInventory();

    boolean isOp();

    void setOp(boolean value);

    String getName();
}
