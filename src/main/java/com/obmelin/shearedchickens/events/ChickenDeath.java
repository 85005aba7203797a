package com.obmelin.shearedchickens.events;

import com.obmelin.shearedchickens.Main;

import java.util.ArrayList;
import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.entity.Chicken;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Removes feather drops from chickens that were ever sheared and clears their stored shear state.
 */
public class ChickenDeath implements Listener {

    public Main plugin;
    public ChickenDeath(Main plugin) {
        this.plugin = plugin;
    }
    @EventHandler
    public void onMobDeath(EntityDeathEvent event) {
        if (event.getEntity() instanceof Chicken) {
            Chicken chicken = (Chicken) event.getEntity();
            UUID chickenID = chicken.getUniqueId();

            //Checking if the chicken was previously sheared
            if (plugin.getChickenManager().isShearedPerm(chickenID)) {
                // A copy is walked, so removing from the drops list does not break the loop.
                for (ItemStack item : new ArrayList<>(event.getDrops())) {
                    //Check if the drops include a feather
                    if (item.getType().equals(Material.FEATHER)) {
                        //Remove the drop
                        event.getDrops().remove(item);
                    }
                }
                //Remove from the datasets, whether or not a feather dropped
                plugin.getChickenManager().removeFromShearedPerm(chickenID);
                // Cooldown entries are cleared too, so a dead chicken's UUID does not
                // linger in the stored data.
                if (plugin.getChickenManager().isInCooldown(chickenID)) {
                    plugin.getChickenManager().removeFromCooldown(chickenID);
                }
            }
        }
    }
}
