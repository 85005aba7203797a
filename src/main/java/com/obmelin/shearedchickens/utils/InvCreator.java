/*
 * Builds the plugin's 45-slot chest menus: an amount picker, a per-world toggle list and a
 * settings page. Each public builder reloads messages.yml from the data folder into the shared
 * config field. It then lays down the striped border with setUpInvSettings and places items whose
 * names and lore come from that file, with current values read from the plugin's main config. Most
 * private helpers read config without loading it, so they must only run after one of the builders
 * has set it. getSkull supplies the textured heads used for world entries.
 */
package com.obmelin.shearedchickens.utils;

import com.obmelin.shearedchickens.Main;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.libs.org.apache.commons.codec.binary.Base64;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class InvCreator {
	/**
	 * Holds messages.yml as last loaded by a create method; every helper that looks up display
	 * text reads it from here.
	 */
	FileConfiguration config = null;
	File files;
	Main plugin;
	
	public InvCreator(Main plugin) {
		this.plugin = plugin;
	}
	
	/**
	 * Builds the amount picker. The sign at slot 13 shows amount clamped to 0..max, e.g. amount 70
	 * with max 64 shows 64, and -3 shows 0. path selects the title and the sign name under
	 * GUI.<path>, but the info lines always come from GUI.amount-menu.info. option is passed to
	 * addCalcButtons as its capacity.
	 */
	public Inventory createAmountMenu(int amount, String path, int max, int option) {
		// Reloaded on every call, so edits to messages.yml appear the next time a menu is built.
		File files = new File(plugin.getDataFolder() + File.separator + "messages.yml");
		config = YamlConfiguration.loadConfiguration(files);
		
		Inventory inv = Bukkit.createInventory(null, 45, ChatColor.translateAlternateColorCodes('&', config.getString("GUI." + path + ".title")));

		setUpInvSettings(inv);
		
		ItemStack item = new ItemStack(Material.DARK_OAK_SIGN);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', config.getString("GUI." + path + ".amount")));
		List<String> lore = new ArrayList<String>();
		if (amount <= max && amount >= 0)
			lore.add(ChatColor.GREEN + Integer.toString(amount));
		else if (amount > max)
			lore.add(ChatColor.GREEN + Integer.toString(max));
		else
			lore.add(ChatColor.GREEN + Integer.toString(0));

		List<String> newLore = config.getStringList("GUI.amount-menu.info");
		for(String info : newLore) {
			lore.add(ChatColor.translateAlternateColorCodes('&', info));
		}
		meta.setLore(lore);
		
		item.setItemMeta(meta);
		// Slot 13 is in the empty interior left by setUpInvSettings, so it replaces no pane; slots
		// 39 and 41 below do overwrite border panes.
		inv.setItem(13, item);
		
		addCalcButtons(inv, option);
		
		ItemStack item2 = new ItemStack(Material.BOOK);
		meta = item2.getItemMeta();
		meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', config.getString("GUI.save.button")));
		item2.setItemMeta(meta);
		inv.setItem(39, item2);
		
		ItemStack item3 = new ItemStack(Material.ENDER_EYE);
		meta = item3.getItemMeta();
		meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', config.getString("GUI.go-back")));
		item3.setItemMeta(meta);
		inv.setItem(41, item3);
		
		return inv;
	}
	
	/**
	 * capacity 1 draws three steps on each side of the sign's column: red at 19-21 and green at
	 * 23-25. Any other value draws a single red and a single green pane of 1, at 20 and 24. Each
	 * name is the GUI.sub or GUI.add text plus the stack size, so a pane's count and its label
	 * always match.
	 */
	private void addCalcButtons(Inventory inv, int capacity) {
		if (capacity == 1) {
			int amount = 1;
			for (int i = 19; i < 26; i++) {			//draw red and green buttons
				if (i < 22) {
					// amount runs 1, 6, 11, and every value but the first is reduced by 1, giving
					// stacks of 1, 5 and 10.
					ItemStack redPane = new ItemStack(Material.RED_STAINED_GLASS_PANE, (amount == 1) ? 1 : (amount - 1));
					ItemMeta meta = redPane.getItemMeta();
					meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', config.getString("GUI.sub") + " " + redPane.getAmount()));
					redPane.setItemMeta(meta);
					inv.setItem(i, redPane);
					amount += 5;
				}
				else if (i == 22) {
					// Resets the counter so the green side repeats 1, 5, 10; slot 22 itself gets
					// no item and stays empty.
					amount = 1;
				}
				else {
					ItemStack greenPane = new ItemStack(Material.GREEN_STAINED_GLASS_PANE, (amount == 1) ? 1 : (amount - 1));
					ItemMeta meta = greenPane.getItemMeta();
					meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', config.getString("GUI.add") + " " + greenPane.getAmount()));
					greenPane.setItemMeta(meta);
					inv.setItem(i, greenPane);
					amount += 5;
				}
			}
		} else {															//draw red and green buttons
			ItemStack redPane = new ItemStack(Material.RED_STAINED_GLASS_PANE, 1);
			ItemMeta meta = redPane.getItemMeta();
			meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', config.getString("GUI.sub") + " " + redPane.getAmount()));
			redPane.setItemMeta(meta);
			inv.setItem(20, redPane);
			
			ItemStack greenPane = new ItemStack(Material.GREEN_STAINED_GLASS_PANE, 1);
			meta = greenPane.getItemMeta();
			meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', config.getString("GUI.add") + " " + greenPane.getAmount()));
			greenPane.setItemMeta(meta);
			inv.setItem(24, greenPane);
		}
	}
	
	/**
	 * Builds the prohibited-worlds menu: one head per loaded world, plus an info paper at slot 4
	 * and a back button at 40, both replacing border panes.
	 */
	public Inventory createWorldsSettingsInv() {							//create the inventory of the worlds prohibited to use this plugin
		
		File files = new File(plugin.getDataFolder() + File.separator + "messages.yml");
		config = YamlConfiguration.loadConfiguration(files);
		
		Inventory inv = Bukkit.createInventory(null, 45, ChatColor.translateAlternateColorCodes('&', config.getString("GUI.prohibited.title")));
		setUpInvSettings(inv);
		populateWithWorlds(inv);
		
		assignNavigators(inv, 40);
		
		ItemStack item = new ItemStack(Material.PAPER);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', config.getString("GUI.information")));
		List<String> lore = new ArrayList<String>();
		
		List<String> newLore = config.getStringList("GUI.prohibited.info.info");
		for(String info : newLore) {
			lore.add(ChatColor.translateAlternateColorCodes('&', info));
		}
		meta.setLore(lore);
		item.setItemMeta(meta);
		inv.setItem(4, item);
		
		return inv;
	}
	
	/**
	 * Worlds fill the inner area that setUpInvSettings leaves empty: 10-16, 19-25 and 28-34, which
	 * is 21 heads. Further worlds are left out.
	 */
	private void populateWithWorlds(Inventory inv) {
		List<String> worlds = getLoadedWorlds();
		// Read from the plugin's main config, not messages.yml; a world is marked only if its
		// exact name is in this list.
		List<String> prohibitedWorlds = plugin.getConfig().getStringList("Use.prohibited-worlds");
		
		int slot = 10;
		
		for(String w : worlds) {
			// Past slot 34 the heads would cover the border and the back button; those worlds are
			// not shown.
			if(slot > 34) {
				break;
			}
			ItemStack item = getSkull();
			ItemMeta meta = item.getItemMeta();
			meta.setDisplayName(ChatColor.GRAY + w);
			List<String> lore = new ArrayList<String>();
			if(prohibitedWorlds.contains(w)) {
				// The enchantment gives the head a glint, and HIDE_ENCHANTS below keeps the
				// enchantment line out of the tooltip, so the glint alone marks a prohibited
				// world.
				item.addUnsafeEnchantment(Enchantment.DURABILITY, 1);
				lore.add(ChatColor.translateAlternateColorCodes('&', config.getString("GUI.prohibited.yes")));
			} else {
				lore.add(ChatColor.translateAlternateColorCodes('&', config.getString("GUI.prohibited.no")));
			}
			meta.setLore(lore);
			meta.addItemFlags(ItemFlag.HIDE_POTION_EFFECTS);
			meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
			meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
			
			// Slots 17 and 26 are right-border slots; adding 2 skips them and the next left
			// border, landing on 19 or 28. For example, the eighth world goes to 19, not 17.
			if(slot == 17 || slot == 26) {
				slot += 2;
			}
			item.setItemMeta(meta);
			inv.setItem(slot, item);
			slot++;
		}
		
	}

	/**
	 * Builds the settings overview: an info sign at 4, a close barrier at 40, and one lever per
	 * option in the interior rows, each showing its current value from the main config. Each
	 * add*Item call pairs a key under GUI.settings with the config path whose value it displays.
	 */
	public Inventory createSettingsInv() {
		
		File files = new File(plugin.getDataFolder() + File.separator + "messages.yml");
		config = YamlConfiguration.loadConfiguration(files);
		
		Inventory inv = Bukkit.createInventory(null, 45, ChatColor.translateAlternateColorCodes('&', config.getString("GUI.settings.title")));
		setUpInvSettings(inv);
		
		ItemStack item = new ItemStack(Material.DARK_OAK_SIGN);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', config.getString("GUI.information")));
		List<String> lore = new ArrayList<String>();
		
		List<String> newLore = config.getStringList("GUI.settings.info");
		for(String info : newLore) {
			lore.add(ChatColor.translateAlternateColorCodes('&', info));
		}
		meta.setLore(lore);
		item.setItemMeta(meta);
		inv.setItem(4, item);
		
		ItemStack item2 = new ItemStack(Material.BARRIER);
		meta = item2.getItemMeta();
		meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', config.getString("GUI.close")));
		item2.setItemMeta(meta);
		inv.setItem(40, item2);
		
		addBooleanItem(inv, 10, "permissions", "Use.permissions");
		addBooleanItem(inv, 12, "on-baby", "Use.on-baby");
		addBooleanItem(inv, 14, "feed", "Feed.chickens");
		addListItem(inv, 16, "prohibited-worlds", "Use.prohibited-worlds");
		addAmountItem(inv, 20, "durability", "Shears.durability-taken");
		addAmountItem(inv, 22, "damage", "Shears.damage");
		addAmountItem(inv, 24, "drops", "Drops.feather");
		
		addBooleanItem(inv, 30, "cooldown", "Cooldown.enable");
		addAmountItem(inv, 32, "cooldown-time", "Cooldown.seconds");
		return inv;
	}
	
	/**
	 * space is the slot for the back button; 0 means no button is placed.
	 */
	private void assignNavigators(Inventory inv, int space) {

		if (space != 0) {
			ItemStack item2 = new ItemStack(Material.ENDER_EYE);
			ItemMeta meta = item2.getItemMeta();
			meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', config.getString("GUI.go-back")));
			item2.setItemMeta(meta);
			inv.setItem(space, item2);
		}
	}
	
	/**
	 * Fills every slot with alternating panes, yellow on even slots and gray on odd ones, but
	 * leaves 10-16, 19-25 and 28-34 empty for content. Reaching 10, 19 or 28 adds 6, and the
	 * loop's i++ adds 1 more, so i=10 resumes at 17.
	 */
	private void setUpInvSettings(Inventory inv) {
		ItemStack pane1 = new ItemStack(Material.YELLOW_STAINED_GLASS_PANE, 1);
		ItemMeta meta = pane1.getItemMeta();
		// A single space keeps the pane from showing an item name in its tooltip.
		meta.setDisplayName(" ");			//set up pane1
		meta.addItemFlags(ItemFlag.HIDE_POTION_EFFECTS);
	    meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
	    meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
		pane1.setItemMeta(meta);
		
		ItemStack pane2 = new ItemStack(Material.GRAY_STAINED_GLASS_PANE, 1);		//set up pane2
		// Reuses pane1's meta, so both pane colours carry the same blank name and flags.
		pane2.setItemMeta(meta);
		
		for(int i =0; i < inv.getSize(); i++) {
			if(i != 10 && i != 19 && i != 28) {
				if(i % 2 == 0)
					inv.setItem(i, pane1);
				else
					inv.setItem(i, pane2);
			}
			else {
				i += 6;
			} 
		}
	}
	
	/**
	 * Turns each line of GUI.settings.<option>.description into lore. %status% is replaced with
	 * GUI.settings.true-status or false-status, chosen by the boolean at boolValue in the main
	 * config; a missing path reads as false.
	 */
	private void addBooleanItem(Inventory inv, int slot, String option, String boolValue) {	//add items that show a boolean value
		ItemStack item = new ItemStack(Material.LEVER);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', config.getString("GUI.settings." + option + ".title")));
		
		meta.setLore(config.getStringList("GUI.settings." + option + ".description"));
		
		List<String> lore = meta.getLore();
		List<String> newLore = new ArrayList<String>();
		for(String line : lore) {
			 line = line.replace("%status%", plugin.getConfig().getBoolean(boolValue) ? config.getString("GUI.settings.true-status") : config.getString("GUI.settings.false-status"));	//setting the status
			 line = ChatColor.translateAlternateColorCodes('&', line);
			newLore.add(line);
		}
		
		meta.setLore(newLore);
		item.setItemMeta(meta);
		inv.setItem(slot, item);
	}

	/**
	 * Like addBooleanItem, but a description line containing %prohibited_worlds% is replaced
	 * entirely by one gray bullet line per entry in the list at path list. Any other text on that
	 * line is dropped, and with an empty list the line simply disappears.
	 */
	private void addListItem(Inventory inv, int slot, String option, String list) {
		ItemStack item = new ItemStack(Material.LEVER);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', config.getString("GUI.settings." + option + ".title")));
		
		meta.setLore(config.getStringList("GUI.settings." + option + ".description"));
		
		List<String> lore = meta.getLore();
		List<String> newLore = new ArrayList<String>();
		for(String line : lore) {
			if(line.contains("%prohibited_worlds%")) {
				List<String> worlds = plugin.getConfig().getStringList(list);
				for(String l : worlds) {
					// World names are added as they are, without colour-code translation.
					newLore.add(ChatColor.GRAY + "● " + l);
				}
				continue;
			}
			line = ChatColor.translateAlternateColorCodes('&', line);
			newLore.add(line);
		}
		
		meta.setLore(newLore);
		item.setItemMeta(meta);
		inv.setItem(slot, item);
	}

	/**
	 * Replaces %amount% in each description line with the integer at value in the main config. For
	 * example, Shears.damage set to 3 gives "3", while a missing or non-numeric value shows 0.
	 */
	private void addAmountItem(Inventory inv, int slot, String option, String value) {
		ItemStack item = new ItemStack(Material.LEVER);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', config.getString("GUI.settings." + option + ".title")));
		
		meta.setLore(config.getStringList("GUI.settings." + option + ".description"));
		
		List<String> lore = meta.getLore();
		List<String> newLore = new ArrayList<String>();
		for (String line : lore) {
			
			line = line.replace("%amount%", plugin.getConfig().getInt(value) + "");
			line = ChatColor.translateAlternateColorCodes('&', line);
			newLore.add(line);
		}

		meta.setLore(newLore);
		item.setItemMeta(meta);
		inv.setItem(slot, item);
	}
	
	/**
	 * Names of all worlds the server currently has loaded, in the order Bukkit.getWorlds returns
	 * them; this order decides which world takes which slot.
	 */
	private ArrayList<String> getLoadedWorlds()
	{
	    ArrayList<String> worlds = new ArrayList<>();
	    for (World w : Bukkit.getWorlds())
	    {
	        worlds.add(w.getName());
	    }
	    return worlds;
	}
	
	/**
	 * Builds a player head with a custom skin. A profile with a random UUID carries a textures
	 * property holding Base64 of a small JSON object naming the skin URL. That profile is written
	 * into the meta's private profile field by reflection. Each call makes a fresh profile.
	 */
	public ItemStack getSkull() {
		ItemStack item = new ItemStack(Material.PLAYER_HEAD);
		String texture = "http://textures.minecraft.net/texture/43467a531978d0b8fd24f56285c72734d84f5ec88e0b47c49323362979b323af";
		if (texture == null || texture.isEmpty()) {
		    return item;
		}
		ItemMeta im = item.getItemMeta();
		GameProfile profile = new GameProfile(UUID.randomUUID(), null);
		byte[] data = Base64.encodeBase64(String.format("{textures:{SKIN:{url:\"%s\"}}}", texture).getBytes());
		profile.getProperties().put("textures", new Property("textures", new String(data)));
		Field f = null;
		try {
		    // getDeclaredField looks only at the meta's own runtime class, not its superclasses.
		    f = im.getClass().getDeclaredField("profile");
		} catch (NoSuchFieldException | SecurityException e) {
		    e.printStackTrace();
		    // Without the field the head keeps its default skin.
		    return item;
		}
		f.setAccessible(true);
		try {
		    // If the assignment fails, the error is printed and the head is still returned with
		    // its default skin.
		    f.set(im, profile);
		} catch (IllegalArgumentException | IllegalAccessException e) {
		    e.printStackTrace();
		}
		
		item.setItemMeta(im);
		return item;
	}
}
