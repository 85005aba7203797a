/*
 * Gives each plug-in test a fresh server rooted in a temporary folder, with one player, Steve. The
 * compiled plug-in is loaded from target/classes only when a test calls enable. Helpers let a test
 * hold items, right-click chickens and read feather drops and messages.
 */
package com.obmelin.shearedchickens;

import java.io.File;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;
import standin.StandInChicken;
import standin.StandInPlayer;
import standin.StandInServer;

/** A stand-in server with one player, and the built plug-in loaded as a server loads it. */
abstract class PluginTest {
    /**
     * JUnit supplies a new empty folder for each test, so no config or database file carries over.
     */
    @TempDir
    File folder;
    StandInServer server;
    StandInPlayer player;
    JavaPlugin plugin;

    @BeforeEach
    void startServer() {
        server = new StandInServer(folder);
        player = server.addPlayer("Steve");
    }

    void enable() throws Exception {
        // Reads the built classes, so the main code must be compiled before the tests run.
        plugin = server.loadPlugin(new File("target/classes"));
        server.enablePlugin(plugin);
    }

    File dataFile(String name) {
        // Valid only after enable, since it needs the loaded plugin's data folder.
        return new File(plugin.getDataFolder(), name);
    }

    void hold(Material type, int amount) {
        player.getInventory().setItemInMainHand(new ItemStack(type, amount));
    }

    StandInChicken chicken(boolean adult) {
        return new StandInChicken(player.getLocation(), adult);
    }

    /** The player right-clicks the chicken with the main hand. */
    void use(StandInChicken chicken) {
        server.callEvent(new PlayerInteractEntityEvent(player, chicken, EquipmentSlot.HAND));
    }

    /** Feathers lying in the player's world. */
    int feathers() {
        // Sums stack amounts, so a single drop of three feathers counts as three.
        return server.getWorld("world").drops.stream().filter(item -> item.getItemStack().getType() == Material.FEATHER)
                .mapToInt(item -> item.getItemStack().getAmount()).sum();
    }

    String lastMessage() {
        return player.messages.isEmpty() ? null : ChatColor.stripColor(player.messages.get(player.messages.size() - 1));
    }
}
