/*
 * Runs the shears-durability amount menu. It recognises the menu by comparing the open view's
 * title with GUI.shears.title from messages.yml, with & codes translated, and it re-reads that
 * file on every event. A click on an item in the top inventory reads the current value from slot
 * 13. It then reopens the menu with that value lowered or raised, saves the value, or returns to
 * the settings menu. Every click in the matching view is cancelled.
 */
package com.obmelin.shearedchickens.events.guis;

import com.obmelin.shearedchickens.Main;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class ShearsResponse implements Listener{

	public Main plugin;
	
	public ShearsResponse(Main plugin)
	{
		this.plugin = plugin;
	}
	
	FileConfiguration config = null;
	
	@EventHandler
	public void onInventoryClick(InventoryClickEvent event)
	{
		File files = new File(plugin.getDataFolder() + File.separator + "messages.yml");
		config = YamlConfiguration.loadConfiguration(files);
		final Inventory inv = event.getInventory();
		InventoryView view = event.getView();
		
		// Views with any other title return here, before the cancel at the end, so their clicks
		// are left alone.
		if (!view.getTitle().equals(ChatColor.translateAlternateColorCodes('&', config.getString("GUI.shears.title"))))
		{
			return;
		}
		final Player player = (Player) event.getWhoClicked();
		final ItemStack item = event.getCurrentItem();
		
		if (item != null && item.getType() != Material.AIR)
		{
			final Integer slotClicked = event.getRawSlot();
			
			// Raw slots below the top inventory's size belong to the menu. Clicks in the player's
			// own inventory skip the actions but are still cancelled.
			if (slotClicked < inv.getSize())
			{
				// The shown value is the first lore line of the item in slot 13, with colour codes
				// stripped and parsed as an int.
				final int durability = Integer.parseInt(ChatColor.stripColor(inv.getItem(13).getItemMeta().getLore().get(0)));
				// The pane's stack size is the step. With 3 shown, a red pane of amount 1 reopens
				// the menu at 2, and a green pane of amount 5 reopens it at 8.
				if (item.getType().equals(Material.RED_STAINED_GLASS_PANE))
				{
					player.playSound(player.getLocation(),Sound.BLOCK_NOTE_BLOCK_FLUTE, 0.1f, 0.5f);
					player.closeInventory();
					
					final int sub = item.getAmount();
					// Opening waits two ticks, so the new menu appears after this click and the
					// close have been handled, not inside them.
					Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this.plugin, new Runnable() {
	                    public void run() {
	                    player.openInventory(plugin.getInvCreator().createAmountMenu(durability - sub, "shears", 238, 1));
					} }, 2L);
				}
				else if (item.getType().equals(Material.GREEN_STAINED_GLASS_PANE))
				{
					player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_PLING, 0.1f, 0.5f);
					player.closeInventory();
					
					final int add = item.getAmount();
					Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this.plugin, new Runnable() {
	                    public void run() {
	                	player.openInventory(plugin.getInvCreator().createAmountMenu(durability + add, "shears", 238, 1));
					} }, 2L);
				}
				else if (item.getType().equals(Material.BOOK))
				{
					player.closeInventory();
					// The shown value is written to the main config, saved to disk and reloaded,
					// so later reads see it.
					plugin.getConfig().set("Shears.durability-taken", durability);
					plugin.saveConfig();
					plugin.reloadConfig();
					player.playSound(player.getLocation(), Sound.BLOCK_IRON_DOOR_OPEN, 0.1f, 0.5f);
					player.sendMessage(plugin.getMessageManager().getMessage("GUI.save.message", true));
					Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this.plugin, new Runnable() {
	                    public void run() {
	                	player.openInventory(plugin.getInvCreator().createSettingsInv());
					} }, 2L);
				}
				else if (item.getType().equals(Material.ENDER_EYE))
				{
					player.playSound(player.getLocation(), Sound.ENTITY_ENDERMAN_TELEPORT, 0.1f, 0.5f);
					player.closeInventory();
					
					Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this.plugin, new Runnable() {
	                    public void run() {
	                    player.openInventory(plugin.getInvCreator().createSettingsInv());
					} }, 2L);
				}
			}
		}
		// Reached for every click in the matching view, including empty slots. The resync and the
		// cancel keep items where they are.
		player.updateInventory();
		event.setCancelled(true);
	}
	
	@EventHandler
	public void onInventoryClose(InventoryCloseEvent event)
	{
		File files = new File(plugin.getDataFolder() + File.separator + "messages.yml");
		config = YamlConfiguration.loadConfiguration(files);
		final InventoryView view = event.getView();
		
		if (!view.getTitle().equals(ChatColor.translateAlternateColorCodes('&', config.getString("GUI.shears.title"))))
		{
			return;
		}
		// Resyncs the player's inventory five ticks after the menu closes. The task keeps the
		// event and reads the player from it when it runs.
		Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this.plugin, new Runnable() {
	        public void run() {
			final Player player = (Player) event.getPlayer();
			player.updateInventory();
		} }, 5L);
	}
}
