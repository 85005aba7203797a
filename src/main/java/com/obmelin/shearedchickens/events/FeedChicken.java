package com.obmelin.shearedchickens.events;

import com.obmelin.shearedchickens.Main;

import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.entity.Chicken;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.EquipmentSlot;

/**
 * Lets players heal previously sheared chickens with bread when Feed.chickens is enabled.
 */
public class FeedChicken implements Listener {

    public Main plugin;

    public FeedChicken(Main plugin) {
        this.plugin = plugin;
    }
    @EventHandler
    public void onChickenClick(PlayerInteractEntityEvent event) {
        Player player = event.getPlayer();
        //Checking if the player is holding a bread and the hand is the main hand
        if (player.getInventory().getItemInMainHand().getType().equals(Material.BREAD) && event.getHand().equals(EquipmentSlot.HAND)) {
            Entity entity = event.getRightClicked();
            if (entity instanceof Chicken) {
                Chicken chicken = (Chicken) entity;
                UUID chickenID = chicken.getUniqueId();
                //Checking if feeding is enabled and the chicken was previously sheared
                if (plugin.getConfig().getBoolean("Feed.chickens") && plugin.getChickenManager().isShearedPerm(chickenID)) {
                    //Checking if the chicken is not at full health
                    if (chicken.getHealth() < 4) {
                        //Removing 1 bread if not in creative mode
                        if (player.getGameMode() != GameMode.CREATIVE) {
                            // Creative players keep their bread.
                            plugin.getToolsUtil().removeItemInMainHand(player, 1);
                        }
                        //Healing chicken
                        chicken.setHealth(4);
                        //Sound and particle effect
                        chicken.getWorld().playSound(chicken.getLocation(), Sound.ENTITY_HORSE_EAT, 5, 5);
                        // Spawns 30 particles spread 0.5 blocks on each axis around the chicken.
                        player.getWorld().spawnParticle(Particle.VILLAGER_HAPPY, chicken.getLocation(), 30, 0.5, 0.5, 0.5);
                    }
                }
            }
        }
    }
}
