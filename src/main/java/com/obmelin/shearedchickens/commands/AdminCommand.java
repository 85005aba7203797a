/*
 * Handles the sc admin command. A sender with the base permission and exactly one argument can
 * reload the config, or, as a player with the matching sub-permission, open the settings menu.
 * Every failure path returns false.
 */
package com.obmelin.shearedchickens.commands;

import com.obmelin.shearedchickens.Main;

import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class AdminCommand implements CommandExecutor {
    public Main plugin;

    public AdminCommand(Main plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender.hasPermission("shearedchickens.admincommand")) {
            // Any argument count other than one, for example /sc reload now, gets the usage text.
            if (args.length == 0 || args.length > 1) {
                sender.sendMessage(plugin.getMessageManager().getMessage("Commands.usage", false) + " /sc <reload | settings>");
                return false;
            }
            if (args.length == 1) {
                if (args[0].equalsIgnoreCase("reload")) {
                    // Without this sub-permission nothing is sent, and control falls through to
                    // return false.
                    if (sender.hasPermission("shearedchickens.admincommand.reload")) {
                        plugin.getConfigManager().reloadConfig();
                        sender.sendMessage(plugin.getMessageManager().getMessage("Commands.reload", true));
                        return true;
                    }
                } else if (args[0].equalsIgnoreCase("settings")) {
                    if (sender.hasPermission("shearedchickens.admincommand.settings")) {
                        if (sender instanceof Player) {
                            Player player = (Player) sender;
                            player.playSound(player.getLocation(), Sound.BLOCK_CHEST_OPEN, 0.1f, 0.5f);
                            Inventory inv = plugin.getInvCreator().createSettingsInv();
                            player.openInventory(inv);
                            return true;
                        } else {
                            // Console and other non-player senders cannot open an inventory, so
                            // they get this message and the method returns false.
                            sender.sendMessage(plugin.getMessageManager().getMessage("Commands.user-only", true));
                        }

                    }
                } else {
                    sender.sendMessage(plugin.getMessageManager().getMessage("Commands.usage", false) + " /sc <reload | settings>");
                }
            }
        }
        // Reached when the base permission or a sub-permission is missing, a non-player asks for
        // settings, or the subcommand is unknown; Bukkit then also shows the descriptor's usage
        // line.
        return false;
    }
}
