package com.obmelin.shearedchickens.events;

import com.obmelin.shearedchickens.Main;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Chicken;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;

/**
 * Handles shearing a chicken: checks permission, world, protected zone and cooldown, then drops
 * feathers and damages the chicken.
 */
public class ShearChicken implements Listener {
    public Main plugin;
    public ShearChicken(Main plugin) {
        this.plugin = plugin;
    }
    @EventHandler
    public void onChickenClick(PlayerInteractEntityEvent event) {
        // Read on every interaction, so a config reload applies straight away.
        int cooldownTime = plugin.getConfigManager().getCooldownTime();
        Player player = event.getPlayer();
        //Checking if the player has permission or if permissions are not required
        if (player.hasPermission("shearedchickens.shear") || !plugin.getConfigManager().permissionsRequired()) {
            //Checking if the player is holding shears in main hand and is not in a prohibited world
            if (player.getInventory().getItemInMainHand().getType().equals(Material.SHEARS) && event.getHand().equals(EquipmentSlot.HAND)) {
                if (!plugin.getConfigManager().getProhibitedWorlds().contains(player.getWorld().getName())) {
                    Entity entity = event.getRightClicked();
                    //Checking if right-clicked entity is a chicken
                    if (entity instanceof Chicken) {
                        //Checking if player has permission in the area where chicken is shorn
                        if (plugin.getToolsUtil().hasPermissionInProtectedZone(player, entity.getLocation())) {
                            Chicken chicken = (Chicken) entity;
                            UUID chickenID = chicken.getUniqueId();
                            //If the chicken is in cooldown
                            if (plugin.getChickenManager().isInCooldown(chickenID) && plugin.getConfigManager().isCooldownEnabled()) {
                                //Setting up time left
                                long secondsLeft = ((plugin.getChickenManager().getCooldown(chickenID) / 1000) + cooldownTime) - (System.currentTimeMillis() / 1000);
                                if (secondsLeft > 0) {
                                    // Still cooling down: the click is ignored silently.
                                    return;
                                }
                                //Removing chicken from data sets when it expires
                                plugin.getChickenManager().removeFromCooldown(chickenID);
                            }
                            //If the chicken was not just sheared, is adult or babies can be sheared, and is alive
                            if (!plugin.getChickenManager().isShearedTemp(chickenID) && (chicken.isAdult() || plugin.getConfigManager().canShearBaby()) && (!chicken.isDead() || chicken.getHealth() >= 0.1) ) {
                                //If the plugin is configured to put chickens on cooldown the timer starts
                                if (plugin.getConfigManager().isCooldownEnabled()) {
                                    //Adding chicken to the cooldown data set
                                    plugin.getChickenManager().addCooldown(chickenID, System.currentTimeMillis());
                                }
                                //Adding chicken to temp data set
                                plugin.getChickenManager().setShearedTemp(chickenID);
                                // The permanent mark is what ChickenDeath and FeedChicken check.
                                if (!plugin.getChickenManager().isShearedPerm(chickenID)) {
                                    plugin.getChickenManager().setShearedPerm(chickenID);
                                }
                                //Dropping feathers
                                chicken.getWorld().dropItemNaturally(chicken.getLocation(), new ItemStack(Material.FEATHER, plugin.getConfigManager().getFeatherAmount()));
                                //Damaging chicken
                                chicken.damage(plugin.getConfigManager().getDamageOnMob());
                                //Playing shear sound
                                chicken.getWorld().playSound(chicken.getLocation(), Sound.ENTITY_SHEEP_SHEAR, 1, 1);
                                //Removing Shears.durability-taken durability if in survival mode
                                if (player.getGameMode().equals(GameMode.SURVIVAL)) {
                                    // Creative and adventure players keep their shear durability.
                                    plugin.getToolsUtil().removeUsageInMainHand(player);
                                }
                                //Preventing item duplication by removing from data set 20 ticks later
                                Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
                                    @Override
                                    public void run() {
                                        plugin.getChickenManager().removeFromShearedTemp(chickenID);
                                    }
                                }, 20L);
                            }
                        } else {
                            player.sendMessage(plugin.getMessageManager().getMessage("Use.protected-zone", true));
                        }
                    }
                } else {
                    player.sendMessage(plugin.getMessageManager().getMessage("Use.prohibited-world", true));
                }
            }
        }
    }
}
