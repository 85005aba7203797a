/*
 * Decides whether a player may act at a Towny location. Wilderness is open to all. Otherwise the
 * player must be a resident or the mayor of the town there, or hold fawe.towny.* or a fawe.towny
 * node named after one of their town ranks.
 */
package com.obmelin.shearedchickens.utils;

import com.palmergames.bukkit.towny.TownyAPI;
import com.palmergames.bukkit.towny.exceptions.NotRegisteredException;
import com.palmergames.bukkit.towny.object.Resident;
import com.palmergames.bukkit.towny.object.Town;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class TownyShearedChickens {

	public static boolean hasPermission(Location loc, Player player) {
		if(TownyAPI.getInstance().isWilderness(loc)) {
			return true;
		}else {
			try {
				Town town = TownyAPI.getInstance().getTownBlock(loc).getTown();
				// The resident is found by scanning every known resident for the player's UUID and
				// stays null if none matches.
				List<Resident> residents = TownyAPI.getInstance().getDataSource().getResidents();
				Resident resident = null;
				for (Resident r : residents) {
					if(r.getUUID().equals(player.getUniqueId())) {
						resident = r;
						break;
					}
				}
				if(town.hasResident(resident)) {
					return true;
				}else if (town.isMayor(resident)){
					return true;
				}else {
					if(player.hasPermission("fawe.towny.*")) {
						return true;
					}else if(resident == null) {
						return false;
					}else{
						boolean permission = false;
						for(String rank : resident.getTownRanks()) {
							if(player.hasPermission("fawe.towny." + rank)) {
								permission = true;
								break;
							}
						}
						if(permission) {
							return true;
						}else {
							return false;
						}
					}
				}
			} catch (NotRegisteredException e) {
				return false;
			}
		}
	}
}
