/*
 * Handles clicks in the main settings menu, which is found by its title. Each button is identified
 * by comparing its display name with a configured message. Toggle buttons flip a boolean in the
 * config, save and reload it, then reopen this menu after 2 ticks so the new state is shown. Other
 * buttons open the worlds menu or an amount menu seeded with the current config value. That amount
 * menu is then handled by the matching response listener, whose back and save buttons return here.
 * The close button just shuts the inventory. Every click in this view is cancelled.
 */
package com.obmelin.shearedchickens.events.guis;

import com.obmelin.shearedchickens.Main;

import org.bukkit.Bukkit;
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

public class SettingsResponse implements Listener{
	
	public Main plugin;
	
	public SettingsResponse(Main plugin) {
		this.plugin = plugin;
	}
	
	@EventHandler
	public void onInventoryClick(InventoryClickEvent event) {
		InventoryView view = event.getView();
		// Other inventory views pass through untouched, since every listener receives every click.
		if(!view.getTitle().equals(plugin.getMessageManager().getMessage("GUI.settings.title", false))) return;
		Player player = (Player) event.getWhoClicked();
		ItemStack item = event.getCurrentItem();
		// Clicking an empty slot only cancels and resyncs, because there is no button to match.
		if(item == null || item.getType() == Material.AIR) {
			player.updateInventory();
			event.setCancelled(true);
			return;
		}
		Inventory destInvent = event.getInventory();
		Integer slotClicked = event.getRawSlot();
		// Clicks in the player's own inventory skip all buttons but are still cancelled at the
		// end.
		if(slotClicked < destInvent.getSize()) {
			// Buttons are matched by display name, so an item without meta cannot trigger
			// anything.
			if(item.hasItemMeta()) {
				ItemMeta meta = item.getItemMeta();
				if(meta.getDisplayName().equals(plugin.getMessageManager().getMessage("GUI.settings.permissions.title", false))) {
					// Toggles the value. A missing key reads as false, so the first click sets it
					// to true.
					if(plugin.getConfig().getBoolean("Use.permissions")) plugin.getConfig().set("Use.permissions", false);
					else plugin.getConfig().set("Use.permissions", true); 
					// Saving before reloading keeps the change, since reloading reads the file
					// back from disk.
					plugin.saveConfig();
					plugin.reloadConfig();
					player.closeInventory();
					player.playSound(player.getLocation(), Sound.BLOCK_IRON_DOOR_OPEN, .1F, .5F);
					// The menu is reopened after 2 ticks rather than inside this click event, so
					// it shows the toggled state.
					Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
						@Override
						public void run() {
							player.openInventory(plugin.getInvCreator().createSettingsInv());
						}}, 2L);
				}
				else if(meta.getDisplayName().equals(plugin.getMessageManager().getMessage("GUI.settings.on-baby.title", false))) {
					// Toggles whether the feature applies to baby chickens, following the same
					// save, reload and reopen order as above.
					if(plugin.getConfig().getBoolean("Use.on-baby")) plugin.getConfig().set("Use.on-baby", false);
					else plugin.getConfig().set("Use.on-baby", true); 
					plugin.saveConfig();
					plugin.reloadConfig();
					player.closeInventory();
					player.playSound(player.getLocation(), Sound.BLOCK_IRON_DOOR_OPEN, .1F, .5F);
					Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
						@Override
						public void run() {
							player.openInventory(plugin.getInvCreator().createSettingsInv());
						}}, 2L);
				}
				else if(meta.getDisplayName().equals(plugin.getMessageManager().getMessage("GUI.settings.feed.title", false))) {
					// Flips the chicken feeding option, in the same way as the other toggles.
					if(plugin.getConfig().getBoolean("Feed.chickens")) plugin.getConfig().set("Feed.chickens", false);
					else plugin.getConfig().set("Feed.chickens", true); 
					plugin.saveConfig();
					plugin.reloadConfig();
					player.closeInventory();
					player.playSound(player.getLocation(), Sound.BLOCK_IRON_DOOR_OPEN, .1F, .5F);
					Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
						@Override
						public void run() {
							player.openInventory(plugin.getInvCreator().createSettingsInv());
						}}, 2L);
				}
				else if(meta.getDisplayName().equals(plugin.getMessageManager().getMessage("GUI.settings.prohibited-worlds.title", false))) {
					player.closeInventory();
					// The worlds menu opens only when fewer than 14 worlds are loaded. With 14 or
					// more, the player gets the configured error message instead.
					if(Bukkit.getWorlds().size() < 14) {
						player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_PLING, .1F, .5F);
						Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
							@Override
							public void run() {
								player.openInventory(plugin.getInvCreator().createWorldsSettingsInv());
							}}, 2L);
					}
					else player.sendMessage(plugin.getMessageManager().getMessage("GUI.prohibited.error", true));
				}
				else if(meta.getDisplayName().equals(plugin.getMessageManager().getMessage("GUI.settings.durability.title", false))) {
					player.closeInventory();
					player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_PLING, .1F, .5F);
					Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
						@Override
						public void run() {
							// Opens the shears amount menu at the current durability value. The
							// trailing arguments differ for each setting and must match those used
							// by that menu's own listener when it rebuilds the menu.
							player.openInventory(plugin.getInvCreator().createAmountMenu(plugin.getConfig().getInt("Shears.durability-taken"), "shears", 238, 1));
						}}, 2L);
				}
				else if(meta.getDisplayName().equals(plugin.getMessageManager().getMessage("GUI.settings.damage.title", false))) {
					player.closeInventory();
					player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_PLING, .1F, .5F);
					Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
						@Override
						public void run() {
							// Uses the same damage key and trailing arguments as DamageResponse,
							// so steps made there rebuild an identical menu.
							player.openInventory(plugin.getInvCreator().createAmountMenu(plugin.getConfig().getInt("Shears.damage"), "damage", 4, 0));
						}}, 2L);
				}
				else if(meta.getDisplayName().equals(plugin.getMessageManager().getMessage("GUI.settings.drops.title", false))) {
					player.closeInventory();
					player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_PLING, .1F, .5F);
					Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
						@Override
						public void run() {
							// Seeds the feathers menu from the configured feather drop and uses
							// the arguments that FeathersResponse repeats.
							player.openInventory(plugin.getInvCreator().createAmountMenu(plugin.getConfig().getInt("Drops.feather"), "feathers", 64, 1));
						}}, 2L);
				}
				else if(meta.getDisplayName().equals(plugin.getMessageManager().getMessage("GUI.settings.cooldown.title", false))) {
					// Turns the cooldown on or off. The length itself is edited in a separate
					// amount menu.
					if(plugin.getConfig().getBoolean("Cooldown.enable")) plugin.getConfig().set("Cooldown.enable", false);
					else plugin.getConfig().set("Cooldown.enable", true); 
					plugin.saveConfig();
					plugin.reloadConfig();
					player.closeInventory();
					player.playSound(player.getLocation(), Sound.BLOCK_IRON_DOOR_OPEN, .1F, .5F);
					Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
						@Override
						public void run() {
							player.openInventory(plugin.getInvCreator().createSettingsInv());
						}}, 2L);
				}
				else if(meta.getDisplayName().equals(plugin.getMessageManager().getMessage("GUI.settings.cooldown-time.title", false))) {
					player.closeInventory();
					player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_PLING, .1F, .5F);
					Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
						@Override
						public void run() {
							// The cooldown-time menu starts from the configured seconds, with
							// arguments matching CooldownResponse.
							player.openInventory(plugin.getInvCreator().createAmountMenu(plugin.getConfig().getInt("Cooldown.seconds"), "cooldown-time", 600, 1));
						}}, 2L);
				}
				else if(meta.getDisplayName().equals(plugin.getMessageManager().getMessage("GUI.close", false))) {
					// The close button is the only one here that does not reopen a menu.
					player.playSound(player.getLocation(), Sound.BLOCK_CHEST_CLOSE, .1F, .5F);
					player.closeInventory();
				}
			}
		}
		// Cancelling at the end covers every branch, including clicks that matched no button.
		player.updateInventory();
		event.setCancelled(true);
	}
}
