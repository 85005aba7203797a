/* Stand-in of the Bukkit API for the console host and the tests (stubs/): not the real server. */
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);

    boolean hasPermission(String name);
}
