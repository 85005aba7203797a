/*
 * Drives the /sc admin command as a player or as the console, then the chest menus it opens.
 * Results are checked through the player's messages, the open inventory's title, item lore in the
 * menu and config.yml as re-read from disk. Each test enables the plug-in first. click fires an
 * inventory click and then lets two ticks pass, so each assertion after a click sees the menu and
 * file state that the click left behind. Slot numbers follow the menus' fixed layouts, as the
 * tests spell out.
 */
package com.obmelin.shearedchickens;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.stream.Collectors;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

/** /sc, its completions and the chest menus it opens. */
class AdminMenuTest extends PluginTest {
    /**
     * The plug-in's own reply to a malformed /sc; in each case shown, the bare usage line follows
     * it as a second message.
     */
    private static final String USAGE = "Correct usage: /sc <reload | settings>";

    private String menu() {
        // Gives null when the player has no inventory open; colour codes are stripped so that
        // titles compare as plain text.
        return player.getOpenInventory() == null ? null : ChatColor.stripColor(player.getOpenInventory().getTitle());
    }

    private ItemStack slot(int slot) {
        // Reads the menu's chest, which is the top inventory, not the player's own.
        return player.getOpenInventory().getTopInventory().getItem(slot);
    }

    private String shown(int slot) {
        // First lore line of the item in that slot, with colours stripped; the amount menus show
        // their current value there and the worlds menu shows the world's state.
        return ChatColor.stripColor(slot(slot).getItemMeta().getLore().get(0));
    }

    /** Clicks a slot of the open menu and lets the menu that it opens arrive. */
    private boolean click(int slot) {
        InventoryClickEvent event = new InventoryClickEvent(player.getOpenInventory(), slot);
        server.callEvent(event);
        // A menu that a click opens appears on a later tick, so two ticks pass before the caller
        // inspects the open inventory.
        server.advance(2);
        // True means the plug-in cancelled the click, so the item stays in the menu.
        return event.isCancelled();
    }

    private YamlConfiguration saved() {
        // Loads config.yml afresh, so assertions see what the plug-in saved rather than its
        // in-memory config.
        return YamlConfiguration.loadConfiguration(dataFile("config.yml"));
    }

    @Test
    void commandNeedsOneKnownArgument() throws Exception {
        enable();
        player.setOp(true);
        // No argument, two arguments and an unknown word each give the two-line usage reply, six
        // lines in all.
        server.dispatchCommand(player, "sc");
        server.dispatchCommand(player, "sc reload settings");
        server.dispatchCommand(player, "sc shear");
        assertEquals(Arrays.asList(USAGE, "/sc <reload | settings>", USAGE, "/sc <reload | settings>", USAGE,
                "/sc <reload | settings>"), player.messages.stream().map(ChatColor::stripColor).collect(Collectors.toList()));
    }

    @Test
    void reloadReadsConfigFromDisk() throws Exception {
        enable();
        // The file is edited on disk without the plug-in knowing: the feather count of 4 can only
        // reach the shear below if reload rereads the file.
        YamlConfiguration edited = saved();
        edited.set("Drops.feather", 4);
        edited.save(dataFile("config.yml"));
        server.dispatchCommand(server.console, "sc reload");
        assertEquals("[ShearedChickens] Pluging was reloaded.", ChatColor.stripColor(server.consoleMessages.get(0)));
        hold(Material.SHEARS, 1);
        use(chicken(true));
        assertEquals(4, feathers());
    }

    @Test
    void settingsOpensForPlayersOnly() throws Exception {
        enable();
        // The console is refused before any menu is built; the player then needs both the base
        // node and the settings node.
        server.dispatchCommand(server.console, "sc settings");
        assertEquals("[ShearedChickens] Only in-game players can use this option.", ChatColor.stripColor(server.consoleMessages.get(0)));
        player.permissions.addAll(Arrays.asList("shearedchickens.admincommand", "shearedchickens.admincommand.settings"));
        server.dispatchCommand(player, "sc settings");
        assertEquals("Settings", menu());
    }

    @Test
    void withoutPermissionNothingIsDone() throws Exception {
        enable();
        player.permissions.add("shearedchickens.admincommand");
        server.dispatchCommand(player, "sc settings");
        server.dispatchCommand(player, "sc reload");
        assertNull(menu());
        // Compared without stripping, so the bare usage line carries no colour codes; with only
        // the base node neither subcommand runs, and each gives just that line.
        assertEquals(Arrays.asList("/sc <reload | settings>", "/sc <reload | settings>"), player.messages);
    }

    @Test
    void completionsListPermittedSubcommands() throws Exception {
        enable();
        // With no permission the completer gives null, while a permitted player who has typed a
        // whole subcommand gets an empty list.
        assertNull(server.tabComplete(player, "sc "));
        player.permissions.addAll(Arrays.asList("shearedchickens.admincommand", "shearedchickens.admincommand.reload"));
        assertEquals(Collections.singletonList("reload"), server.tabComplete(player, "sc "));
        player.setOp(true);
        assertEquals(Arrays.asList("reload", "settings"), server.tabComplete(player, "sc "));
        // Matching is by prefix and ignores case: S finds settings.
        assertEquals(Collections.singletonList("settings"), server.tabComplete(player, "sc S"));
        assertEquals(Collections.emptyList(), server.tabComplete(player, "sc reload "));
    }

    @Test
    void settingsMenuTogglesOpensAmountMenusAndCloses() throws Exception {
        enable();
        player.setOp(true);
        server.dispatchCommand(player, "sc settings");
        // Slot 10 toggles Use.permissions from its default false to true and saves at once; the
        // second lore line shows the new state.
        assertTrue(click(10));
        assertTrue(saved().getBoolean("Use.permissions"));
        assertEquals("True", ChatColor.stripColor(slot(10).getItemMeta().getLore().get(1)));
        click(14);
        // Slot 14 flips Feed.chickens, whose default is true, to false.
        assertFalse(saved().getBoolean("Feed.chickens"));
        // Each amount menu opened from Settings returns to it through slot 41.
        int[] entries = {20, 22, 24, 32};
        String[] titles = {"Shears Durability", "Damage Caused", "Feathers Amount", "Cooldown Time"};
        for (int i = 0; i < entries.length; i++) {
            click(entries[i]);
            assertEquals(titles[i], menu());
            click(41);
            assertEquals("Settings", menu());
        }
        // In Settings, slot 40 closes the menu entirely.
        click(40);
        assertNull(menu());
    }

    @Test
    void prohibitedWorldsMenuTogglesAWorld() throws Exception {
        enable();
        player.setOp(true);
        server.dispatchCommand(player, "sc settings");
        click(16);
        assertEquals("Prohibited Worlds", menu());
        // Slot 11 of the worlds menu is world_nether; clicking it adds the world to the list and
        // clicking again removes it, saving each time.
        assertEquals("world_nether", ChatColor.stripColor(slot(11).getItemMeta().getDisplayName()));
        click(11);
        assertEquals(Collections.singletonList("world_nether"), saved().getStringList("Use.prohibited-worlds"));
        assertEquals("Prohibited", shown(11));
        click(11);
        assertEquals(Collections.emptyList(), saved().getStringList("Use.prohibited-worlds"));
        // Here slot 40 goes back to Settings instead of closing.
        click(40);
        assertEquals("Settings", menu());
    }

    /** The four amount menus share their layout; each has its own key, maximum and panes. */
    @Test
    void amountMenusStepClampSaveAndGoBack() throws Exception {
        enable();
        player.setOp(true);
        int[] entries = {20, 22, 24, 32};
        String[] keys = {"Shears.durability-taken", "Shears.damage", "Drops.feather", "Cooldown.seconds"};
        int[] plusSlots = {25, 24, 25, 25};
        // Durability, feathers and cooldown default to 1, 1 and 60, so slot 25 adds 10 in those
        // three menus; the damage menu's step up is at slot 24, and slot 39 saves and returns to
        // Settings.
        int[] saved = {11, 2, 11, 70};
        for (int i = 0; i < entries.length; i++) {
            server.dispatchCommand(player, "sc settings");
            click(entries[i]);
            click(plusSlots[i]);
            click(39);
            // saved[i] is the local array, while saved() is the method that rereads the file.
            assertEquals(saved[i], saved().getInt(keys[i]));
            assertEquals("Settings", menu());
        }
        // Slot 22 reopens the damage menu at its saved 2; three steps up stop at 4, its maximum,
        // as slot 13 shows.
        click(22);
        for (int i = 0; i < 3; i++) {
            click(24);
        }
        assertEquals("4", shown(13));
        // Slot 41 leaves without saving, so the file keeps 2.
        click(41);
        assertEquals(2, saved().getInt("Shears.damage"));
        // Durability reopens at 11; two steps down through slot 21 stop at 0 rather than going
        // below it.
        click(20);
        click(21);
        click(21);
        assertEquals("0", shown(13));
    }
}
