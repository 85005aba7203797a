/*
 * Keeps the plugin's player-facing text in messages.yml and turns it into coloured strings. The
 * constructor creates the file if it is absent and fills in a default for every message, menu
 * title and lore list, without replacing texts already edited in the file. getMessage reads the
 * file again on each call, can put the Prefix text in front, and converts & colour codes. Menu
 * listeners read the same file themselves and compare its titles with open views, so these keys
 * must stay in step with them.
 */
package com.obmelin.shearedchickens.manager;

import com.obmelin.shearedchickens.Main;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class MessageManager {

	/**
	 * Holds the latest load of messages.yml. createFile and getRawMessage each replace it.
	 */
	private FileConfiguration config = null;
	private Main plugin;
	
	public MessageManager(Main plugin)
	{
		this.plugin = plugin;
		createFile();
	}
	
	private void createFile()
	{
		File file = new File(plugin.getDataFolder() + File.separator + "messages.yml");
		
		try
		{
			// Creates an empty file only if none exists. An IOException, for example from a
			// missing data folder, is printed, and the defaults and the save are skipped.
			file.createNewFile();
			config = YamlConfiguration.loadConfiguration(file);
			config.options().header("Messages:");
			
			config.addDefault("Prefix", "&7[&6Sheared&7Chickens] ");
			config.addDefault("Commands.reload", "&7Pluging was reloaded.");
			config.addDefault("Commands.usage", "&7Correct usage:");
			config.addDefault("Commands.user-only", "&7Only in-game players can use this option.");
			
			config.addDefault("Use.prohibited-world", "&7You can not shear chickens in this world.");
			config.addDefault("Use.protected-zone", "&7You can not shear chickens in this protected zone.");
			
			config.addDefault("GUI.settings.title", "&6&lSettings");
			config.addDefault("GUI.settings.true-status", "&2&lTrue");
			config.addDefault("GUI.settings.false-status", "&4&lFalse");
			
			// Each lore entry is one tooltip line. A single space or an empty string gives a blank
			// line.
			List<String> lore = new ArrayList<>();
			lore.add(" ");
			lore.add("&7Left-click on the option to");
			lore.add("&7modify its value.");
			lore.add(" ");
			lore.add("&7Some options in this menu");
			lore.add("&7will open another interface");
			lore.add("&7to configure its value.");
			config.addDefault("GUI.settings.info", lore);
			
			config.addDefault("GUI.settings.permissions.title", "&6&nUse Permissions");
			lore = new ArrayList<>();
			lore.add("");
			// Placeholders such as %status%, %prohibited_worlds% and %amount% are stored as
			// literal text. Nothing in this class replaces them.
			lore.add("%status%");
			lore.add("");
			lore.add("&7&oWhether or not players need");
			lore.add("&7&opermission to shear chickens.");
			config.addDefault("GUI.settings.permissions.description", lore);
			
			config.addDefault("GUI.settings.on-baby.title", "&6&nShear Chicken Babies");
			lore = new ArrayList<>();
			lore.add("");
			lore.add("%status%");
			lore.add("");
			lore.add("&7&oWhether or not players");
			lore.add("&7&ocan shear baby chickens.");
			config.addDefault("GUI.settings.on-baby.description", lore);

			config.addDefault("GUI.settings.feed.title", "&6&nFeed Chickens");
			lore = new ArrayList<>();
			lore.add("");
			lore.add("%status%");
			lore.add("");
			lore.add("&7&oWhether or not players");
			lore.add("&7&ocan feed bread to chickens.");
			config.addDefault("GUI.settings.feed.description", lore);
			
			config.addDefault("GUI.settings.cooldown.title", "&6&nCooldown");
			lore = new ArrayList<>();
			lore.add("");
			lore.add("%status%");
			lore.add("");
			lore.add("&7&oWhether or not players have");
			lore.add("&7&oto wait for a cooldown.");
			config.addDefault("GUI.settings.cooldown.description", lore);
			
			config.addDefault("GUI.settings.prohibited-worlds.title", "&6&nProhibited Worlds");
			lore = new ArrayList<>();
			lore.add("&7&oList of worlds where");
			lore.add("&7&othe plugin is prohibited.");
			lore.add("");
			lore.add("%prohibited_worlds%");
			lore.add("");
			config.addDefault("GUI.settings.prohibited-worlds.description", lore);

			config.addDefault("GUI.settings.durability.title", "&6&nShears Durability");
			lore = new ArrayList<>();
			lore.add("");
			lore.add("&7Durability: &2%amount%");
			lore.add("");
			lore.add("&7&oAmount of durability");
			lore.add("&7&otaken from shears.");
			config.addDefault("GUI.settings.durability.description", lore);
			
			config.addDefault("GUI.settings.damage.title", "&6&nDamage Caused");
			lore = new ArrayList<>();
			lore.add("");
			lore.add("&7Damage: &2%amount%");
			lore.add("");
			lore.add("&7&oAmount of damage caused");
			lore.add("&7&oto chickens when sheared.");
			config.addDefault("GUI.settings.damage.description", lore);
			
			config.addDefault("GUI.settings.drops.title", "&6&nFeathers Amount");
			lore = new ArrayList<>();
			lore.add("");
			lore.add("&7Feathers: &2%amount%");
			lore.add("");
			lore.add("&7&oAmount of feathers dropped");
			lore.add("&7&owhen chickens get sheared.");
			config.addDefault("GUI.settings.drops.description", lore);
			
			config.addDefault("GUI.settings.cooldown-time.title", "&6&nCooldown Time");
			lore = new ArrayList<>();
			lore.add("");
			lore.add("&7Time in seconds: &2%amount%");
			lore.add("");
			lore.add("&7&oCooldown time for chickens.");
			config.addDefault("GUI.settings.cooldown-time.description", lore);
			
			config.addDefault("GUI.prohibited.title", "&6&lProhibited Worlds");
			config.addDefault("GUI.prohibited.yes", "&4&lProhibited");
			config.addDefault("GUI.prohibited.no", "&2&lNot Prohibited");
			// Unlike the titles and lore around it, this entry is a message for chat rather than
			// menu text.
			config.addDefault("GUI.prohibited.error", "&cYou have a lot of worlds loaded, configure them manually.");
			lore = new ArrayList<>();
			lore.add(" ");
			lore.add("&7Select a world to");
			lore.add("&7change its status.");
			config.addDefault("GUI.prohibited.info.info", lore);
			
			// Listeners compare this title, after colour translation, with the open view to
			// recognise the shears amount menu. Changing it changes which views those handlers
			// react to.
			config.addDefault("GUI.shears.title", "&6&lShears Durability");
			config.addDefault("GUI.shears.amount", "&7&lDurability taken:");

			config.addDefault("GUI.damage.title", "&6&lDamage Caused");
			config.addDefault("GUI.damage.amount", "&7&lDamage:");
			
			config.addDefault("GUI.feathers.title", "&6&lFeathers Amount");
			config.addDefault("GUI.feathers.amount", "&7&lFeathers:");
			
			config.addDefault("GUI.cooldown-time.title", "&6&lCooldown Time");
			config.addDefault("GUI.cooldown-time.amount", "&7&lSeconds:");
			
			
			lore = new ArrayList<>();
			lore.add(" ");
			lore.add("&7Left-click on the red and green");
			lore.add("&7panels to modify the value.");
			lore.add(" ");
			lore.add("&7Once the desire value appears on");
			lore.add("&7the sign, click the book to");
			lore.add("&7save changes in the config file.");
			config.addDefault("GUI.amount-menu.info", lore);
			
			config.addDefault("GUI.go-back", "&7Go back");
			config.addDefault("GUI.close", "&7Close");
			config.addDefault("GUI.add", "&aAdd");
			config.addDefault("GUI.sub", "&cSubstract");
			config.addDefault("GUI.save.message", "&7Settings were save.");
			config.addDefault("GUI.save.button", "&7Save to config");
			
			config.addDefault("GUI.information", "&e&lInformation:");
			
			// copyDefaults adds only the keys missing from the file, so edited messages are kept.
			// The save writes the merged file.
			config.options().copyDefaults(true);
			config.save(file);
			
		} catch (IOException e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * When prefix is true, the raw Prefix text is joined in front before colour translation, so
	 * codes in either part take effect. For example, the default prefix plus GUI.save.message is
	 * translated as one string.
	 */
	public String getMessage(String path, boolean prefix)
	{
		String fMessage = getRawMessage(path);
		
		
		if (prefix)
		{
			fMessage = (prefix ? getRawMessage("Prefix") : "") + fMessage;
		}
		
		return formatMessage(fMessage);
	}
	private String formatMessage(String message)
	{
		// Replaces & followed by a valid colour or format code with the section sign that
		// Minecraft uses for formatting. Any other & is left as it is.
		return ChatColor.translateAlternateColorCodes('&', message);
	}
	private String getRawMessage(String path)
	{
		// The file is read from disk on every lookup, so edits to it show up without a reload. A
		// path missing from the file makes getString return null.
		File files = new File(plugin.getDataFolder() + File.separator + "messages.yml");
		config = YamlConfiguration.loadConfiguration(files);
		return config.getString(path);
	}
}
