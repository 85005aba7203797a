/*
 * Handles clicks in the feathers amount menu, which is identified by its configured title. The
 * value shown in slot 13's first lore line is adjusted with the red and green panes. Each
 * adjustment closes the menu and rebuilds it a few ticks later with the new number. The book
 * stores the value as the feather drop amount, and the ender eye leaves without saving. The click
 * is cancelled at the end of every path that reaches it.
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

public class FeathersResponse implements Listener{
	
	public Main plugin;

	public FeathersResponse(Main plugin) {
		this.plugin = plugin;
	}
	
	@EventHandler
	public void onInventoryClick(InventoryClickEvent event) {
		Inventory inv = event.getInventory();
		InventoryView view = event.getView();
		// Only the view carrying the feathers title is handled here.
		if(!view.getTitle().equals(plugin.getMessageManager().getMessage("GUI.feathers.title", false))) return;
		Player player = (Player) event.getWhoClicked();
		ItemStack item = event.getCurrentItem();
		// Empty slots still cancel the click, so the player cannot place an item into the menu.
		if(item == null || item.getType() == Material.AIR) {
			player.updateInventory();
			event.setCancelled(true);
			return;
		}
		Integer slotClicked = event.getRawSlot();
		// The raw slot is compared with the top inventory's size, so only clicks on the menu's own
		// slots trigger an action.
		if(slotClicked < inv.getSize()) {
			// This requires slot 13 to hold an item whose first lore line, stripped of colours, is
			// an integer.
			int amount = Integer.parseInt(ChatColor.stripColor(inv.getItem(13).getItemMeta().getLore().get(0)));
			if(item.getType().equals(Material.RED_STAINED_GLASS_PANE)) {
				player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_FLUTE, .1F, .5F);
				player.closeInventory();
				// The red pane subtracts its own stack size. With 10 shown and a pane of 4, the
				// menu reopens at 6.
				int sub = item.getAmount();
				// Reopening is scheduled 2 ticks later instead of being done inside this click
				// event.
				Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
					@Override
					public void run() {
						player.openInventory(plugin.getInvCreator().createAmountMenu(amount-sub, "feathers", 64, 1));
					}}, 2L);
			}
			else if(item.getType().equals(Material.GREEN_STAINED_GLASS_PANE)) {
				player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_PLING, .1F, .5F);
				player.closeInventory();
				int add = item.getAmount();
				Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
					@Override
					public void run() {
						player.openInventory(plugin.getInvCreator().createAmountMenu(amount+add, "feathers", 64, 1));
					}}, 2L);
			}
			else if(item.getType().equals(Material.BOOK)) {
				player.closeInventory();
				// The amount is stored through the config manager, and then the plugin's own
				// config is reloaded.
				plugin.getConfigManager().setFeatherAmount(amount);
				plugin.reloadConfig();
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
		// Resyncing the client after cancelling keeps the player's view of the menu in step with
		// the server.
		player.updateInventory();
		event.setCancelled(true);
	}
}
