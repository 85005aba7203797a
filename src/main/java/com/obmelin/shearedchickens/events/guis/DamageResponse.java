/*
 * Handles clicks in the damage amount menu, found by matching the view title against the
 * configured damage title. The current value is read from the first lore line of slot 13. Red or
 * green panes reopen the menu with the value decreased or increased by the clicked stack's size.
 * The book saves the value as the mob damage setting, and the ender eye goes back to the settings
 * menu. Clicks in this view are always cancelled and the client inventory is resynced.
 */
package com.obmelin.shearedchickens.events.guis;

import com.obmelin.shearedchickens.Main;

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

public class DamageResponse implements Listener{
	
	public Main plugin;

	public DamageResponse(Main plugin) {
		this.plugin = plugin;
	}
	
	@EventHandler
	public void onInventoryClick(InventoryClickEvent event) {
		Inventory inv = event.getInventory();
		InventoryView view = event.getView();
		// Any other inventory view is ignored, because this listener sees every click on the
		// server.
		if(!view.getTitle().equals(plugin.getMessageManager().getMessage("GUI.damage.title", false))) return;
		Player player = (Player) event.getWhoClicked();
		ItemStack item = event.getCurrentItem();
		// A click on air or an empty slot is cancelled right away, since there is no button to act
		// on.
		if(item == null || item.getType() == Material.AIR) {
			player.updateInventory();
			event.setCancelled(true);
			return;
		}
		Integer slotClicked = event.getRawSlot();
		// Only slots of the menu itself act as buttons. Clicks in the player's inventory fall
		// through to the cancel at the end.
		if(slotClicked < inv.getSize()) {
			// The displayed number is the menu's only state. Each step rebuilds the menu from it
			// rather than keeping a counter anywhere.
			int amount = Integer.parseInt(ChatColor.stripColor(inv.getItem(13).getItemMeta().getLore().get(0)));
			if(item.getType().equals(Material.RED_STAINED_GLASS_PANE)) {
				player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_FLUTE, .1F, .5F);
				player.closeInventory();
				int sub = item.getAmount();
				Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
					@Override
					public void run() {
						player.openInventory(plugin.getInvCreator().createAmountMenu(amount-sub, "damage", 4, 0));
					}}, 2L);
			}
			else if(item.getType().equals(Material.GREEN_STAINED_GLASS_PANE)) {
				player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_PLING, .1F, .5F);
				player.closeInventory();
				// For example, a shown 2 and a green pane with a stack of 1 reopen the menu
				// showing 3, with the same trailing arguments that SettingsResponse uses to open
				// it.
				int add = item.getAmount();
				Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
					@Override
					public void run() {
						player.openInventory(plugin.getInvCreator().createAmountMenu(amount+add, "damage", 4, 0));
					}}, 2L);
			}
			else if(item.getType().equals(Material.BOOK)) {
				player.closeInventory();
				// Stores the displayed value, then reloads the config manager so the new damage
				// takes effect.
				plugin.getConfigManager().setDamageOnMob(amount);
				plugin.getConfigManager().reloadConfig();
				player.playSound(player.getLocation(), Sound.BLOCK_IRON_DOOR_OPEN, .1F, .5F);
				player.sendMessage(plugin.getMessageManager().getMessage("GUI.save.message", true));
				// Both the book and the ender eye bring the player back to the settings menu after
				// 2 ticks.
				Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
					@Override
					public void run() {
						player.openInventory(plugin.getInvCreator().createSettingsInv());
					}}, 2L);
			}
			else if(item.getType().equals(Material.ENDER_EYE)) {
				player.playSound(player.getLocation(), Sound.ENTITY_ENDERMAN_TELEPORT, .1F, .5F);
				player.closeInventory();
				Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
					@Override
					public void run() {
						player.openInventory(plugin.getInvCreator().createSettingsInv());
					}}, 2L);
			}
		}
		player.updateInventory();
		event.setCancelled(true);
	}
}
