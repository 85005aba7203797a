/*
 * Tracks chickens by UUID in three in-memory collections: temporarily sheared, permanently
 * sheared, and a cooldown map from UUID to a Long given by the caller. Only the permanent list is
 * persisted, as UUID strings under Chickens in database.yml. The constructor creates that file if
 * needed and then loads it, and saveToDatabase writes the list back.
 */
package com.obmelin.shearedchickens.manager;

import com.obmelin.shearedchickens.Main;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class ChickenManager {

	private FileConfiguration config = null;
	private Main plugin;
	
	/**
	 * These collections are static, so every ChickenManager shares them. The lists keep
	 * duplicates, and remove drops only the first match.
	 */
	private static ArrayList<UUID> shearedTemp = new ArrayList<>();
	private static ArrayList<UUID> shearedPerm = new ArrayList<>();
	private static HashMap<UUID, Long> cooldown = new HashMap<>();
	
	public ChickenManager(Main plugin)
	{
		this.plugin = plugin;
		// The file must exist with its Chickens default before loading, so createFile runs first.
		createFile();
		loadDatabase();
	}
	private void createFile()
	{
		File file = new File(plugin.getDataFolder() + File.separator + "database.yml");
		
		try
		{
			// createNewFile leaves an existing file untouched. copyDefaults then adds the empty
			// Chickens list only where the key is missing, so stored entries are kept.
			file.createNewFile();
			config = YamlConfiguration.loadConfiguration(file);
			config.options().header("Do not modify anything in here!");
			List<String> list = new ArrayList<>();
			config.addDefault("Chickens", list);
			
			config.options().copyDefaults(true);
			config.save(file);
		} catch (IOException e)
		{
			e.printStackTrace();
		}
	}
	public void saveToDatabase()
	{
		File file = new File(plugin.getDataFolder() + File.separator + "database.yml");
		
		if (!file.exists())
		{
			createFile();
		}
		config = YamlConfiguration.loadConfiguration(file);
		
		// The file stays from load to save, so the list is written anew from the current
		// permanent set.
		List<String> list = new ArrayList<>();
		
		for (UUID uuid : shearedPerm)
		{
			list.add(uuid.toString());
		}
		config.set("Chickens", list);
		
		try
		{
			config.save(file);
		} catch (IOException e)
		{
			e.printStackTrace();
		}
	}
	public void loadDatabase()
	{
		File file = new File(plugin.getDataFolder() + File.separator + "database.yml");
		config = YamlConfiguration.loadConfiguration(file);
		
		// Entries are appended to the permanent list without clearing it first, so loading twice
		// repeats each UUID. A malformed entry makes UUID.fromString throw, which stops the loop.
		List<String> chickens = config.getStringList("Chickens");
		
		for (String uuid : chickens)
		{
			setShearedPerm(UUID.fromString(uuid));
		}
	}
	private void deleteDatabaseFile()
	{
		File file = new File(plugin.getDataFolder() + File.separator + "database.yml");
		
		if (file.exists())
		{
			file.delete();
		}
	}
	public void setShearedTemp(UUID chickenID)
	{
		shearedTemp.add(chickenID);
	}
	public boolean isShearedTemp(UUID chickenID)
	{
		return shearedTemp.contains(chickenID);
	}
	public void removeFromShearedTemp(UUID chickenID)
	{
		shearedTemp.remove(chickenID);
	}
	
	public void setShearedPerm(UUID chickenID)
	{
		shearedPerm.add(chickenID);
	}
	public boolean isShearedPerm(UUID chickenID)
	{
		return shearedPerm.contains(chickenID);
	}
	public void removeFromShearedPerm(UUID chickenID)
	{
		shearedPerm.remove(chickenID);	
	}
	
	public void addCooldown(UUID chickenID, Long time)
	{
		// put replaces any earlier value for the same chicken.
		cooldown.put(chickenID, time);
	}
	public boolean isInCooldown(UUID chickenID)
	{
		return cooldown.containsKey(chickenID);
	}
	public Long getCooldown(UUID chickenID)
	{
		// Returns null when the chicken has no cooldown entry.
		return cooldown.get(chickenID);
	}
	public void removeFromCooldown(UUID chickenID)
	{
		cooldown.remove(chickenID);
	}
}
