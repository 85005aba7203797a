/*
 * Handles clicks in the prohibited-worlds menu, which is matched by title. Player heads stand for
 * worlds. Clicking one adds its name to the prohibited list, or removes it if already present,
 * saves the list and reopens the worlds menu. An ender eye named as the go-back button returns to
 * the settings menu. All clicks in this view are cancelled.
 */
package com.obmelin.shearedchickens.events.guis;

import com.obmelin.shearedchickens.Main;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ProhibitedResponse implements Listener{
	
	public Main plugin;

	public ProhibitedResponse(Main plugin) {
		this.plugin = plugin;
	}
	
	@EventHandler
	public void onInventoryClick(InventoryClickEvent event) {
		InventoryView view = event.getView();
		// The menu is recognised only by its configured title.
		if(!view.getTitle().equals(plugin.getMessageManager().getMessage("GUI.prohibited.title", false))) return;
		Player player = (Player) event.getWhoClicked();
		ItemStack item = event.getCurrentItem();
		// Empty slots cancel the click and stop here.
		if(item == null || item.getType() == Material.AIR) {
			player.updateInventory();
			event.setCancelled(true);
			return;
		}
		Inventory destInvent = event.getInventory();
		Integer slotClicked = event.getRawSlot();
		// Only slots in the menu's own inventory are buttons.
		if(slotClicked < destInvent.getSize()) {
			if(item.getType().equals(Material.PLAYER_HEAD)) {
				// The world name comes from the head's display name with colour codes stripped, so
				// it must match the stored name exactly.
				String wName = ChatColor.stripColor(item.getItemMeta().getDisplayName());
				List<String> prohibited = plugin.getConfigManager().getProhibitedWorlds();
				// Clicking the same head twice toggles the world back, because each click either
				// removes or adds the name.
				if(prohibited.contains(wName)) prohibited.remove(wName);
				else prohibited.add(wName);
				plugin.getConfigManager().setProhibitedWorlds(prohibited);
				plugin.reloadConfig();
				player.closeInventory();
				player.playSound(player.getLocation(), Sound.BLOCK_IRON_DOOR_OPEN, .1F, .5F);
				Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
					@Override
					public void run() {
						// The worlds menu is rebuilt after 2 ticks so it reflects the updated
						// list.
						player.openInventory(plugin.getInvCreator().createWorldsSettingsInv());
					}}, 2L);
			}
			else if(item.getType().equals(Material.ENDER_EYE)) {
				player.playSound(player.getLocation(), Sound.ENTITY_ENDERMAN_TELEPORT, .1F, .5F);
				if(item.hasItemMeta()) {
					ItemMeta meta = item.getItemMeta();
					// An ender eye is only treated as the back button when its display name equals
					// the go-back message.
					if(meta.getDisplayName().equals(plugin.getMessageManager().getMessage("GUI.go-back", false))) {
						player.closeInventory();
						Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
							@Override
							public void run() {
								player.openInventory(plugin.getInvCreator().createSettingsInv());
							}}, 2L);
					}
				}
			}
		}
		player.updateInventory();
		event.setCancelled(true);
	}
}
