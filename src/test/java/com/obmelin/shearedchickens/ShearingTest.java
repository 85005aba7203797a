/*
 * Exercises a right-click with shears or bread on chickens. It checks feathers dropped, chicken
 * health and shears wear, and the permission, world, baby, lock and cooldown rules. It also covers
 * feeding sheared chickens back to health and what happens when one dies. The files are checked
 * too: config.yml and messages.yml written on enable, and database.yml, listing sheared chickens
 * by UUID, read on enable and rewritten on disable.
 */
package com.obmelin.shearedchickens;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.Damageable;
import org.junit.jupiter.api.Test;
import standin.StandInChicken;

/** Shearing, feeding and death, and the files that keep the sheared chickens. */
class ShearingTest extends PluginTest {

    private int shearsDamage() {
        // Damage stored in the held item's meta; a fresh shears item starts at 0.
        return ((Damageable) player.getInventory().getItemInMainHand().getItemMeta()).getDamage();
    }

    @Test
    void enableWritesConfigAndMessagesAndDisableWritesShearedChickens() throws Exception {
        enable();
        String config = new String(Files.readAllBytes(dataFile("config.yml").toPath()), "UTF-8");
        // The saved file keeps its comment header.
        assertTrue(config.startsWith("# Settings of ShearedChickens - v1.0.0"));
        YamlConfiguration saved = YamlConfiguration.loadConfiguration(dataFile("config.yml"));
        assertEquals(1, saved.getInt("Shears.durability-taken"));
        assertEquals(60, saved.getInt("Cooldown.seconds"));
        assertTrue(saved.getBoolean("Feed.chickens"));
        // Message texts are stored with & colour codes.
        assertEquals("&6&lSettings", YamlConfiguration.loadConfiguration(dataFile("messages.yml")).getString("GUI.settings.title"));

        StandInChicken chicken = chicken(true);
        hold(Material.SHEARS, 1);
        use(chicken);
        server.disablePlugin(plugin);
        // Disable writes the UUID of each sheared chicken.
        assertEquals(Collections.singletonList(chicken.getUniqueId().toString()),
                YamlConfiguration.loadConfiguration(dataFile("database.yml")).getStringList("Chickens"));
    }

    @Test
    void chickensInDatabaseCountAsShearedAtEnableAndStayOnDiskUntilTheyDie() throws Exception {
        StandInChicken chicken = chicken(true);
        // The plug-in's data folder under the server folder, written before enable so that it is
        // read at start.
        File database = new File(folder, "plugins/ShearedChickens/database.yml");
        YamlConfiguration stored = new YamlConfiguration();
        stored.set("Chickens", Arrays.asList(chicken.getUniqueId().toString()));
        stored.save(database);
        enable();
        assertEquals(stored.getStringList("Chickens"), YamlConfiguration.loadConfiguration(database).getStringList("Chickens"));
        // Damage of 4 kills a full-health chicken; since it is stored as sheared, it drops no
        // feather.
        chicken.damage(4);
        assertEquals(0, feathers());
        server.disablePlugin(plugin);
        // The dead chicken is left out of the list written at disable.
        assertTrue(YamlConfiguration.loadConfiguration(database).getStringList("Chickens").isEmpty());
    }

    @Test
    void shearDropsFeathersDamagesChickenAndWearsShears() throws Exception {
        enable();
        // Changes to the in-memory config take effect on the next shear without being saved.
        plugin.getConfig().set("Drops.feather", 3);
        plugin.getConfig().set("Shears.damage", 2);
        StandInChicken chicken = chicken(true);
        hold(Material.SHEARS, 1);
        use(chicken);
        assertEquals(3, feathers());
        // Health of 4 minus the configured damage of 2.
        assertEquals(2, chicken.getHealth());
        // The default durability-taken is 1.
        assertEquals(1, shearsDamage());
    }

    @Test
    void shearTakesTheConfiguredDurability() throws Exception {
        enable();
        plugin.getConfig().set("Shears.durability-taken", 5);
        hold(Material.SHEARS, 1);
        use(chicken(true));
        assertEquals(5, shearsDamage());
    }

    @Test
    void creativeKeepsShearsAndWornShearsBreak() throws Exception {
        enable();
        player.setGameMode(GameMode.CREATIVE);
        hold(Material.SHEARS, 1);
        use(chicken(true));
        assertEquals(0, shearsDamage());

        player.setGameMode(GameMode.SURVIVAL);
        ItemStack shears = new ItemStack(Material.SHEARS);
        Damageable meta = (Damageable) shears.getItemMeta();
        // 238 is the full durability of shears, so one more use breaks them and leaves the hand
        // empty.
        meta.setDamage(238);
        shears.setItemMeta(meta);
        player.getInventory().setItemInMainHand(shears);
        use(chicken(true));
        assertEquals(Material.AIR, player.getInventory().getItemInMainHand().getType());
    }

    @Test
    void permissionNodeIsNeededOnlyWhenRequired() throws Exception {
        enable();
        plugin.getConfig().set("Use.permissions", true);
        hold(Material.SHEARS, 1);
        use(chicken(true));
        assertEquals(0, feathers());
        player.permissions.add("shearedchickens.shear");
        // A fresh chicken, so the 20-tick lock plays no part.
        use(chicken(true));
        assertEquals(1, feathers());
    }

    @Test
    void prohibitedWorldRefusesWithMessage() throws Exception {
        enable();
        plugin.getConfig().set("Use.prohibited-worlds", Arrays.asList("world"));
        hold(Material.SHEARS, 1);
        use(chicken(true));
        assertEquals(0, feathers());
        assertEquals("[ShearedChickens] You can not shear chickens in this world.", lastMessage());
    }

    @Test
    void babiesAreShornOnlyWhenAllowed() throws Exception {
        enable();
        hold(Material.SHEARS, 1);
        // Babies are refused by default.
        use(chicken(false));
        assertEquals(0, feathers());
        plugin.getConfig().set("Use.on-baby", true);
        use(chicken(false));
        assertEquals(1, feathers());
    }

    @Test
    void chickenIsLockedFor20Ticks() throws Exception {
        enable();
        StandInChicken chicken = chicken(true);
        hold(Material.SHEARS, 1);
        use(chicken);
        // The second use falls within the lock and drops nothing.
        use(chicken);
        assertEquals(1, feathers());
        server.advance(20);
        // After 20 ticks the same chicken can be sheared again, because the cooldown is off by
        // default.
        use(chicken);
        assertEquals(2, feathers());
    }

    @Test
    void cooldownBlocksUntilItExpires() throws Exception {
        enable();
        plugin.getConfig().set("Cooldown.enable", true);
        StandInChicken chicken = chicken(true);
        hold(Material.SHEARS, 1);
        use(chicken);
        // 20 ticks is far less than the default 60 seconds, so the chicken is still refused.
        server.advance(20);
        use(chicken);
        assertEquals(1, feathers());

        // The length is read at each use: zero ends the cooldown at once.
        plugin.getConfig().set("Cooldown.seconds", 0);
        use(chicken);
        assertEquals(2, feathers());
    }

    @Test
    void breadHealsShearedChickenOnly() throws Exception {
        enable();
        StandInChicken sheared = chicken(true);
        hold(Material.SHEARS, 1);
        use(sheared);
        hold(Material.BREAD, 2);
        // Bread restores the sheared chicken to its full health of 4 and uses up one loaf.
        use(sheared);
        assertEquals(4, sheared.getHealth());
        assertEquals(1, player.getInventory().getItemInMainHand().getAmount());

        player.setGameMode(GameMode.CREATIVE);
        sheared.damage(1);
        // In creative mode the chicken is healed but no bread is taken.
        use(sheared);
        assertEquals(4, sheared.getHealth());
        assertEquals(1, player.getInventory().getItemInMainHand().getAmount());

        StandInChicken unsheared = chicken(true);
        unsheared.damage(1);
        // An unsheared chicken is not fed, so its health stays at 3.
        use(unsheared);
        assertEquals(3, unsheared.getHealth());
    }

    @Test
    void shearedChickenDiesWithoutFeatherAndIsForgotten() throws Exception {
        enable();
        StandInChicken sheared = chicken(true);
        hold(Material.SHEARS, 1);
        use(sheared);
        sheared.damage(4);
        // The sheared chicken dies without a drop; the only feather is the one from the shear.
        assertEquals(1, feathers());
        chicken(true).damage(4);
        // An unsheared chicken drops one feather on death.
        assertEquals(2, feathers());
        server.disablePlugin(plugin);
        // Dead chickens are gone from database.yml after disable.
        assertTrue(YamlConfiguration.loadConfiguration(dataFile("database.yml")).getStringList("Chickens").isEmpty());
    }
}
