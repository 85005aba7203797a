/* Stand-in of the Bukkit API for the console host and the tests (stubs/): not the real server. */
package org.bukkit.command;

import java.util.List;

public class PluginCommand extends Command {
    private final String usage;
    private CommandExecutor executor;
    private TabCompleter completer;

    public PluginCommand(String name, String usage) {
        super(name);
        this.usage = usage == null ? "" : usage;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public void setTabCompleter(TabCompleter completer) {
        this.completer = completer;
    }

    /** As a server does, a false result sends the sender the usage that plugin.yml declares. */
    @Override
    public boolean execute(CommandSender sender, String commandLabel, String[] args) {
        // This stub never tests the command's permission, unlike Bukkit, which stops a sender who
        // lacks it.
        boolean success = executor.onCommand(sender, this, commandLabel, args);
        if (!success && !usage.isEmpty()) {
            sender.sendMessage(usage.replace("<command>", commandLabel));
        }
        return success;
    }

    public List<String> tabComplete(CommandSender sender, String alias, String[] args) {
        return completer == null ? null : completer.onTabComplete(sender, this, alias, args);
    }
}
