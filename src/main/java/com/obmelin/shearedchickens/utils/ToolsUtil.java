/*
 * Works on a player's held shears and on the protection plugins around them. It takes items out of
 * either hand, and it wears down or breaks the held tool with Unbreaking taken into account. It
 * decides whether a player may act at a location by asking the installed land-claim and skyblock
 * plugins in a fixed order. It also tells Citizens NPCs apart from other entities. The Main
 * instance passed in supplies the configured durability loss and the Lands addon, and one Random
 * is shared by every damage roll.
 */
package com.obmelin.shearedchickens.utils;

import com.obmelin.shearedchickens.Main;
import com.bekvon.bukkit.residence.Residence;
import com.bekvon.bukkit.residence.containers.Flags;
import com.bekvon.bukkit.residence.protection.ClaimedResidence;
import com.bekvon.bukkit.residence.protection.ResidencePermissions;
import com.bgsoftware.superiorskyblock.api.SuperiorSkyblockAPI;
import com.bgsoftware.superiorskyblock.api.wrappers.SuperiorPlayer;
import com.iridium.iridiumskyblock.api.IridiumSkyblockAPI;
import com.iridium.iridiumskyblock.database.User;
import com.sk89q.worldedit.bukkit.BukkitAdapter;
import com.sk89q.worldguard.LocalPlayer;
import com.sk89q.worldguard.WorldGuard;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;
import com.sk89q.worldguard.protection.regions.RegionContainer;
import com.sk89q.worldguard.protection.regions.RegionQuery;
import com.songoda.skyblock.api.SkyBlockAPI;

import java.util.Random;

import me.angeschossen.lands.api.land.Land;
import me.ryanhamshire.GriefPrevention.Claim;
import me.ryanhamshire.GriefPrevention.GriefPrevention;

import net.citizensnpcs.api.CitizensAPI;
import net.citizensnpcs.api.npc.NPC;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.Damageable;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

import world.bentobox.bentobox.BentoBox;
import world.bentobox.bentobox.api.addons.Addon;
import world.bentobox.bentobox.database.objects.Island;
import world.bentobox.bentobox.managers.AddonsManager;
import world.bentobox.bentobox.managers.IslandsManager;

public class ToolsUtil {
	private Random random = new Random();
	private Main plugin;
	public ToolsUtil(Main plugin) {
		this.plugin = plugin;
	}
	
	/**
	 * Lowers the main-hand stack by amount and replaces it with AIR when the result is exactly
	 * zero. If the stack holds fewer than amount, nothing changes and false is returned. With 5
	 * held: amount 2 leaves 3, amount 5 leaves AIR, and amount 6 returns false.
	 */
	public boolean removeItemInMainHand(Player player, int amount) {
		ItemStack hand = player.getInventory().getItemInMainHand();
		int itemAmount = hand.getAmount();
		int finalAmount = itemAmount - amount;
		if (finalAmount >= 0) {
			if (finalAmount > 0) {
				hand.setAmount(finalAmount);
				player.getInventory().setItemInMainHand(hand);
			} else {
				player.getInventory().setItemInMainHand(new ItemStack(Material.AIR));
			}
			// Resyncs the client's view of the inventory after either branch.
			player.updateInventory();
			return true;
		}
		return false;
	}
	
	/**
	 * Follows the same rules as removeItemInMainHand, applied to the off-hand slot.
	 */
	public boolean removeItemInOffHand(Player player, int amount) {
		ItemStack hand = player.getInventory().getItemInOffHand();
		int itemAmount = hand.getAmount();
		int finalAmount = itemAmount - amount;
		if (finalAmount >= 0) {
			if (finalAmount > 0) {
				hand.setAmount(finalAmount);
				player.getInventory().setItemInOffHand(hand);
			} else {
				player.getInventory().setItemInOffHand(new ItemStack(Material.AIR));
			}
			player.updateInventory();
			return true;
		}
		return false;
	}
	
	/**
	 * Adds Shears.durability-taken points of damage to the held tool, or breaks it with a sound once
	 * damage has reached the material's maximum durability.
	 */
	public void removeUsageInMainHand(Player player) {
		ItemStack item = player.getInventory().getItemInMainHand();
		if (!item.getItemMeta().isUnbreakable() && itemTakesDamage(item)) {
			Damageable dama = (Damageable)item.getItemMeta();
			// Breaking is decided from the damage already stored, before this use adds any, so the
			// tool breaks on the call after its damage reaches the maximum.
			if (dama.getDamage() >= item.getType().getMaxDurability()) {
				removeItemInMainHand(player, 1);
				player.getLocation().getWorld().playSound(player.getLocation(), Sound.ENTITY_ITEM_BREAK, 1.0F, 1.0F);
			} else {
				dama.setDamage(dama.getDamage() + plugin.getConfigManager().getTakenDurability()); 
				item.setItemMeta(dama);
			} 
		}
	}
	
	/**
	 * Off-hand counterpart of removeUsageInMainHand; here each use that passes the Unbreaking roll
	 * adds exactly one damage point instead of the configured amount.
	 */
	public void removeUsageInOffHand(Player player) {
		ItemStack item = player.getInventory().getItemInOffHand();
		if (!item.getItemMeta().isUnbreakable() && itemTakesDamage(item)) {
			Damageable dama = (Damageable)item.getItemMeta();
			if (dama.getDamage() >= item.getType().getMaxDurability()) {
				removeItemInOffHand(player, 1);
				player.getLocation().getWorld().playSound(player.getLocation(), Sound.ENTITY_ITEM_BREAK, 1.0F, 1.0F);
			} else {
				dama.setDamage(dama.getDamage() + 1); 
				item.setItemMeta(dama);
			} 
		}
	}
	
	// With Unbreaking, damage is applied with a chance of 1 in (level + 1)
	private boolean itemTakesDamage(ItemStack item) {
		if (item.containsEnchantment(Enchantment.DURABILITY)) {
			int level = item.getEnchantmentLevel(Enchantment.DURABILITY);
			// nextInt(1 + level) yields 0..level, and only 0 means damage, so at level 3 one roll
			// in four damages the tool. Results above 6, possible only at level 7 or more, match
			// no case and reach the final return true.
			switch (random.nextInt(1 + level)) {
				case 0:
					return true;
				case 1:
				case 2:
				case 3:
				case 4:
				case 5:
				case 6:
					return false;
			} 
		}
		// Items without Unbreaking always take damage.
		return true;
	}
	
	/**
	 * Ops always pass. Otherwise each protection plugin is asked in turn, and the first one with a
	 * claim, island or region at loc decides. FabledSkyBlock and Towny decide whenever they are
	 * enabled, even with nothing at loc. If no plugin applies, the action is allowed.
	 */
	public boolean hasPermissionInProtectedZone(Player player, Location loc) {
		if (player.isOp()) 
			return true; 
	    Plugin bentoBox = this.plugin.getServer().getPluginManager().getPlugin("BentoBox");
	    if (bentoBox != null && bentoBox.isEnabled()) {
	      BentoBox bBox = JavaPlugin.getPlugin(BentoBox.class);
	      AddonsManager aManager = bBox.getAddonsManager();
	      // Only islands of the BSkyblock addon are checked; without that addon the chain moves
	      // on.
	      Addon bSkyBlock = aManager.getAddonByName("BSkyblock").orElse(null);
	      if (bSkyBlock != null) {
	        IslandsManager manager = bSkyBlock.getIslands();
	        Island island = manager.getIslandAt(loc).orElse(null);
	        if (island != null) {
	          // The owner or any key in the members map passes; every other player is refused on
	          // that island.
	          if (!player.getUniqueId().equals(island.getOwner()) && 
	            !island.getMembers().containsKey(player.getUniqueId()))
	            return false; 
	          return true;
	        } 
	      } 
	    } 
	    Plugin superiorSkyblock = this.plugin.getServer().getPluginManager().getPlugin("SuperiorSkyblock2");
	    if (superiorSkyblock != null && superiorSkyblock.isEnabled()) {
	      com.bgsoftware.superiorskyblock.api.island.Island island = SuperiorSkyblockAPI.getIslandAt(loc);
	      if (island != null) {
	        // Membership is tested by UUID against the list returned by getIslandMembers(true).
	        for (SuperiorPlayer superiorPlayer : island.getIslandMembers(true)) {
	          if (superiorPlayer.getUniqueId().equals(player.getUniqueId()))
	            return true; 
	        }  
	        return false;
	      }
	    } 
	    Plugin iridiumSkyblock = this.plugin.getServer().getPluginManager().getPlugin("IridiumSkyblock");
	    if (iridiumSkyblock != null && iridiumSkyblock.isEnabled()) {
	      com.iridium.iridiumskyblock.database.Island island = IridiumSkyblockAPI.getInstance().getIslandViaLocation(loc).orElse(null);
	      if (island != null) {
	        // The owner is checked first, then every member, each compared by UUID.
	        if (island.getOwner().getUuid().equals(player.getUniqueId()))
	          return true; 
	        for (User user : island.getMembers()) {
	          if (user.getUuid().equals(player.getUniqueId()))
	            return true; 
	        } 
	        return false;
	      } 
	    } 
	    Plugin fabledSkyblock = this.plugin.getServer().getPluginManager().getPlugin("FabledSkyBlock");
	    if (fabledSkyblock != null && fabledSkyblock.isEnabled()) {
	      com.songoda.skyblock.api.island.Island locIsland = SkyBlockAPI.getIslandManager().getIslandAtLocation(loc);
	      // Allowed only when the player's own island is the one at loc; with no island at loc
	      // FabledSkyBlock allows the action and ends the chain.
	      com.songoda.skyblock.api.island.Island playerIsland = SkyBlockAPI.getIslandManager().getIsland(player);
	      if (locIsland != null) {
	        if (playerIsland != null && playerIsland.equals(locIsland))
	          return true; 
	        return false;
	      } 
	      return true;
	    } 
	    // Only players trusted on the land pass; getLand is called once to test and again to read.
	    if (this.plugin.getLandsAddon() != null && this.plugin.getLandsAddon().getLand(loc) != null) {
	      Land land = this.plugin.getLandsAddon().getLand(loc);
	      if (land.getTrustedPlayers().contains(player.getUniqueId()))
	        return true; 
	      return false;
	    } 
	    Plugin towny = this.plugin.getServer().getPluginManager().getPlugin("Towny");
	    // Towny's answer is final whenever Towny is enabled, so the plugins after it are never
	    // consulted.
	    if (towny != null && towny.isEnabled())
	      return TownyShearedChickens.hasPermission(loc, player); 
	    Plugin griefPrevention = this.plugin.getServer().getPluginManager().getPlugin("GriefPrevention");
	    if (griefPrevention != null && griefPrevention.isEnabled()) {
	      Claim claim = GriefPrevention.instance.dataStore.getClaimAt(loc, true, null);
	      if (claim != null) {
	        // allowContainers returns null when the player has container trust and a denial
	        // message otherwise, so null means allowed.
	        if (claim.allowContainers(player) == null)
	          return true; 
	        return false;
	      } 
	    } 
	    Plugin resPlug = this.plugin.getServer().getPluginManager().getPlugin("Residence");
	    if (resPlug != null && resPlug.isEnabled()) {
	      ClaimedResidence res = Residence.getInstance().getResidenceManager().getByLoc(loc);
	      if (res != null) {
	        // The owner, matched by name ignoring case, passes. Anyone else needs all four player
	        // flags and all three area flags, each treated as true when unset.
	        if (res.getOwner().equalsIgnoreCase(player.getName()))
	          return true; 
	        ResidencePermissions residencePermissions = res.getPermissions();
	        if (residencePermissions.playerHas(player, Flags.animalkilling, true) && residencePermissions
	          .playerHas(player, Flags.mobkilling, true) && residencePermissions
	          .playerHas(player, Flags.leash, true) && residencePermissions
	          .playerHas(player, Flags.use, true) && residencePermissions
	          .has(Flags.animals, true) && residencePermissions
	          .has(Flags.nanimals, true) && residencePermissions
	          .has(Flags.sanimals, true))
	          return true; 
	        return false;
	      } 
	    } 
	    Plugin wEPlugin = this.plugin.getServer().getPluginManager().getPlugin("WorldEdit");
	    Plugin wGPlugin = this.plugin.getServer().getPluginManager().getPlugin("WorldGuard");
	    // Both plugins only need to be installed here, not enabled.
	    if (wGPlugin != null && wEPlugin != null) {
	      RegionContainer container = WorldGuard.getInstance().getPlatform().getRegionContainer();
	      LocalPlayer localPlayer = WorldGuardPlugin.inst().wrapPlayer(player);
	      RegionQuery query = container.createQuery();
	      com.sk89q.worldedit.util.Location location = BukkitAdapter.adapt(loc);
	      // Only the first applicable region is examined, since every branch returns; with no
	      // region at loc the action is allowed.
	      for (ProtectedRegion reg : query.getApplicableRegions(location)) {
	        if (reg.hasMembersOrOwners()) {
	          // Owners pass directly, while members and outsiders alike fall back to the INTERACT
	          // and USE flag test.
	          if (reg.getOwners().getUniqueIds().contains(player.getUniqueId()))
	            return true; 
	          return checkFlags(location, localPlayer, query);
	        } 
	        return checkFlags(location, localPlayer, query);
	      } 
	      return true;
	    } 
	    return true;
	}
	
	/**
	 * Passes only when WorldGuard's flag state allows both INTERACT and USE for the player at the
	 * location.
	 */
	private boolean checkFlags(com.sk89q.worldedit.util.Location location, LocalPlayer localPlayer, RegionQuery query) {
		if (!query.testState(location, localPlayer, com.sk89q.worldguard.protection.flags.Flags.INTERACT) || 
				!query.testState(location, localPlayer, com.sk89q.worldguard.protection.flags.Flags.USE))
			return false; 
		return true;
	}

	/**
	 * True only when Citizens is enabled and its registry maps the entity to an NPC; without
	 * Citizens every entity counts as a non-NPC.
	 */
	public boolean isNPCByCitizens(Entity entity) {
		Plugin citPlug = this.plugin.getServer().getPluginManager().getPlugin("Citizens");
		if(citPlug != null && citPlug.isEnabled()) {
			NPC npc = CitizensAPI.getNPCRegistry().getNPC(entity);
			if(npc != null) {
				return true;
			}else {
				return false;
			}
		}else {
			return false;
		}		
	}
}
