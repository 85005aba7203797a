/*
 * Wraps the plugin's main config for the shearing settings. The constructor writes a header,
 * registers a default for every key, copies missing ones into the file and saves it. The getters
 * then read those keys live from plugin.getConfig(), and each setter writes one key and saves the
 * whole file at once.
 */
package com.obmelin.shearedchickens.manager;

import com.obmelin.shearedchickens.Main;

import java.util.ArrayList;
import java.util.List;

public class ConfigManager {

	private Main plugin;
	
	public ConfigManager(Main plugin)
	{
		this.plugin = plugin;
		loadConfig();
	}
	private void loadConfig()
	{
		// The header puts in the plugin version read from its description file and explains each
		// key registered below.
		plugin.getConfig().options().header(new StringBuilder("Settings of ShearedChickens - v")
				.append(plugin.getDescription().getVersion())
				.append("\n\nUse.permissions: If true, users are required to have \"ShearedChickens.Shear\" permission node, "
						+ "in order to shear chickens.")
				.append("\n\nUse.on-baby: If true, players can use shears on baby chickens. "
						+ "Comment: Baby chickens have 2 hearts of health.")
				.append("\n\nUse.prohibited-worlds: List of worlds where users can't shear chickens.")
				.append("\n\nShears.durability-taken: Amount of durability taken from shears. Recommended: 1 "
						+ "Comment: Shears have 238 of durability in total.")
				.append("\n\nShears.damage: Amount of damage caused to chickens. Recommended: 1. "
						+ "Comment: Chickens have 4 hearts of health, 0.5 = half a heart.")
				.append("\n\nDrops.feather: Amount of feathers dropped. Recommended: 1.")
				.append("\n\nFeed.chickens: If true, players can feed bread to chickens and restore their health. Basically bread = feathers. "
						+ "Make sure damage is done when shear.")
				.append("\n\nCooldown.enable: If true, chickens will have a cooldown in order to restore their feathers.")
				.append("\n\nCooldown.seconds: Time in seconds for the cooldown.")
				.toString());
		
		// These defaults match the recommended values given in the header, such as 1 for
		// durability taken and for damage.
		plugin.getConfig().addDefault("Use.permissions", false);
		plugin.getConfig().addDefault("Use.on-baby", false);
		
		plugin.getConfig().addDefault("Shears.durability-taken", 1);
		plugin.getConfig().addDefault("Shears.damage", 1);
		
		plugin.getConfig().addDefault("Drops.feather", 1);
		
		plugin.getConfig().addDefault("Feed.chickens", true);
		
		plugin.getConfig().addDefault("Cooldown.enable", false);
		plugin.getConfig().addDefault("Cooldown.seconds", 60);
		
		List<String> list = new ArrayList<>();
		plugin.getConfig().addDefault("Use.prohibited-worlds", list);
		
		
		// copyDefaults adds only keys missing from the loaded file, so values the server owner has
		// already set survive. The save then writes the merged result.
		plugin.getConfig().options().copyDefaults(true);
		plugin.saveConfig();
	}
	public void reloadConfig()
	{
		// Reads config.yml again from disk, which drops values set in memory that were not saved.
		plugin.reloadConfig();
	}
	public void saveConfig()
	{
		plugin.saveConfig();
	}
	public boolean permissionsRequired()
	{
		// getBoolean gives false when the key is absent or not a boolean, and getInt gives 0 in
		// the same case for the number getters.
		return plugin.getConfig().getBoolean("Use.permissions");
	}
	public boolean canShearBaby()
	{
		return plugin.getConfig().getBoolean("Use.on-baby");
	}
	public int getTakenDurability()
	{
		return plugin.getConfig().getInt("Shears.durability-taken");
	}
	public int getDamageOnMob()
	{
		return plugin.getConfig().getInt("Shears.damage");
	}
	public int getFeatherAmount()
	{
		return plugin.getConfig().getInt("Drops.feather");
	}
	public boolean canFeedMob()
	{
		return plugin.getConfig().getBoolean("Feed.chickens");
	}
	public boolean isCooldownEnabled()
	{
		return plugin.getConfig().getBoolean("Cooldown.enable");
	}
	public int getCooldownTime()
	{
		return plugin.getConfig().getInt("Cooldown.seconds");
	}
	public List<String> getProhibitedWorlds()
	{
		// An absent key gives an empty list rather than null.
		return plugin.getConfig().getStringList("Use.prohibited-worlds");
	}
	/**
	 * Each setter saves at once, so changing several options writes the file once per call.
	 */
	public void setPermissionsRequired(boolean required)
	{
		plugin.getConfig().set("Use.permissions", required);
		plugin.saveConfig();
	}
	public void setCanShearBaby(boolean canShear)
	{
		plugin.getConfig().set("Use.on-baby", canShear);
		plugin.saveConfig();
	}
	public void setTakenDurability(int durability)
	{
		plugin.getConfig().set("Shears.durability-taken", durability);
		plugin.saveConfig();
	}
	public void setDamageOnMob(int damage)
	{
		plugin.getConfig().set("Shears.damage", damage);
		plugin.saveConfig();
	}
	public void setFeatherAmount(int amount)
	{
		plugin.getConfig().set("Drops.feather", amount);
		plugin.saveConfig();
	}
	public void setCanFeedMob(boolean canFeed)
	{
		plugin.getConfig().set("Feed.chickens", canFeed);
		plugin.saveConfig();
	}
	public void setCooldownEnabled(boolean enabled)
	{
		plugin.getConfig().set("Cooldown.enable", enabled);
		plugin.saveConfig();
	}
	public void setCooldownTime(int seconds)
	{
		plugin.getConfig().set("Cooldown.seconds", seconds);
		plugin.saveConfig();
	}
	public void setProhibitedWorlds(List<String> worlds)
	{
		// The given list replaces the stored one under this key. An empty list clears every
		// prohibited world.
		plugin.getConfig().set("Use.prohibited-worlds", worlds);
		plugin.saveConfig();
	}
}
