/*
 * Suggests sc subcommands to players who hold the base admin permission. It offers only those
 * whose sub-permission they also hold and that start with what they have typed.
 */
package com.obmelin.shearedchickens.commands;

import com.obmelin.shearedchickens.Main;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;
import org.bukkit.util.StringUtil;

public class AdminCommandTab implements TabCompleter {

    public Main plugin;

    public AdminCommandTab(Main plugin) {
        this.plugin = plugin;
    }
    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        // Non-players and players without the permission get null, which lets Bukkit fall back to
        // its default suggestions.
        if(sender instanceof Player) {
            Player player = (Player) sender;
            if (command.getName().equalsIgnoreCase("sc") && player.hasPermission("shearedchickens.admincommand")) {
                if (args.length == 1) {
                    // Typing re offers reload if the player may reload.
                    return args.length > 0 ? StringUtil.copyPartialMatches(args[0], getOptions(player, args), new ArrayList<>()) : null;
                } else if (args.length == 2) {
                    // getOptions fills nothing for a second argument, so this returns an empty
                    // list and no suggestions show.
                    return args.length > 0 ? StringUtil.copyPartialMatches(args[1], getOptions(player, args), new ArrayList<>()) : null;
                }
            }
        }

        return null;
    }

    /**
     * Only the first argument position has options, and the list is rebuilt on each call from the
     * player's current permissions.
     */
    private List<String> getOptions(Player player, String[] args) {
        List<String> options = new ArrayList<>();

        if (args.length == 1) {
            if (player.hasPermission("shearedchickens.admincommand.reload")) {
                options.add("reload");
            }
            if (player.hasPermission("shearedchickens.admincommand.settings")) {
                options.add("settings");
            }
        }
        return options;
    }
}
