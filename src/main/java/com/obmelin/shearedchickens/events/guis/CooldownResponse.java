/*
 * Handles clicks in the cooldown-time amount menu, which is recognised by its configured title.
 * Each click in the top inventory reads the value shown in slot 13. Red and green panes reopen the
 * menu with that value lowered or raised, the book stores it as the cooldown time, and the ender
 * eye returns to the settings menu without saving. Every handled click is cancelled, so nothing
 * can be moved.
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

public class CooldownResponse implements Listener{
	
	public Main plugin;

	public CooldownResponse(Main plugin) {
		this.plugin = plugin;
	}
	
	@EventHandler
	public void onInventoryClick(InventoryClickEvent event) {
		Inventory inv = event.getInventory();
		InventoryView view = event.getView();
		// Menus are told apart only by their title, so any view whose title differs from the
		// configured one is left untouched.
		if(!view.getTitle().equals(plugin.getMessageManager().getMessage("GUI.cooldown-time.title", false))) return;
		Player player = (Player) event.getWhoClicked();
		ItemStack item = event.getCurrentItem();
		// Clicks on empty slots are still cancelled and resynced, so nothing can be dropped into
		// the menu.
		if(item == null || item.getType() == Material.AIR) {
			player.updateInventory();
			event.setCancelled(true);
			return;
		}
		Integer slotClicked = event.getRawSlot();
		// Raw slots below the top inventory's size belong to the menu. Clicks in the player's own
		// inventory skip every branch but are still cancelled below.
		if(slotClicked < inv.getSize()) {
			// Slot 13 must hold an item whose first lore line, with colour codes stripped, parses
			// as an integer. That number is the value being edited.
			int amount = Integer.parseInt(ChatColor.stripColor(inv.getItem(13).getItemMeta().getLore().get(0)));
			if(item.getType().equals(Material.RED_STAINED_GLASS_PANE)) {
				player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_FLUTE, .1F, .5F);
				player.closeInventory();
				// The pane's stack size is the step. With 30 shown, a red pane of 5 reopens the
				// menu at 25.
				int sub = item.getAmount();
				// Reopening waits 2 ticks, so it runs after this click event and the close have
				// finished.
				Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
					@Override
					public void run() {
						player.openInventory(plugin.getInvCreator().createAmountMenu(amount-sub, "cooldown-time", 600, 1));
					}}, 2L);
			}
			else if(item.getType().equals(Material.GREEN_STAINED_GLASS_PANE)) {
				player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_PLING, .1F, .5F);
				player.closeInventory();
				int add = item.getAmount();
				Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
					@Override
					public void run() {
						player.openInventory(plugin.getInvCreator().createAmountMenu(amount+add, "cooldown-time", 600, 1));
					}}, 2L);
			}
			else if(item.getType().equals(Material.BOOK)) {
				player.closeInventory();
				// The value is saved through the config manager, which then reloads, before the
				// player is told it was saved.
				plugin.getConfigManager().setCooldownTime(amount);
				plugin.getConfigManager().reloadConfig();
				player.playSound(player.getLocation(), Sound.BLOCK_IRON_DOOR_OPEN, .1F, .5F);
				player.sendMessage(plugin.getMessageManager().getMessage("GUI.save.message", true));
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
