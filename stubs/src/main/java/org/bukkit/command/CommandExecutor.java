/* Stand-in of the Bukkit API for the console host and the tests (stubs/): not the real server. */
package org.bukkit.command;

public interface CommandExecutor {
    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
