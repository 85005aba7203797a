/*
 * Bootstraps the plugin. On enable it builds the config, message and chicken managers and the
 * tools helper, and registers the shearing, death, feeding and settings-menu listeners. It then
 * hooks into Lands when that plugin is loaded and enabled, binds the sc command's executor and tab
 * completer, and finally builds the inventory creator. The managers live in static fields that
 * listeners and commands reach through the instance getters, so they all share one set of state.
 * On disable it saves the config and then the chicken data.
 */
package com.obmelin.shearedchickens;

import com.obmelin.shearedchickens.commands.AdminCommand;
import com.obmelin.shearedchickens.commands.AdminCommandTab;
import com.obmelin.shearedchickens.events.ChickenDeath;
import com.obmelin.shearedchickens.events.FeedChicken;
import com.obmelin.shearedchickens.events.ShearChicken;
import com.obmelin.shearedchickens.events.guis.CooldownResponse;
import com.obmelin.shearedchickens.events.guis.DamageResponse;
import com.obmelin.shearedchickens.events.guis.FeathersResponse;
import com.obmelin.shearedchickens.events.guis.ProhibitedResponse;
import com.obmelin.shearedchickens.events.guis.SettingsResponse;
import com.obmelin.shearedchickens.events.guis.ShearsResponse;
import com.obmelin.shearedchickens.manager.ChickenManager;
import com.obmelin.shearedchickens.manager.ConfigManager;
import com.obmelin.shearedchickens.manager.MessageManager;
import com.obmelin.shearedchickens.utils.InvCreator;
import com.obmelin.shearedchickens.utils.ToolsUtil;

import me.angeschossen.lands.api.integration.LandsIntegration;

import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
    /**
     * Static, so every holder of this plugin sees the same objects; all but landsAddon are
     * assigned on each enable.
     */
    private static InvCreator invCreator;
    private static ConfigManager configManager;
    private static MessageManager messageManager;
    private static ChickenManager chickenManager;
    private static ToolsUtil toolsUtil;
    private static LandsIntegration landsAddon;

    @Override
    public void onEnable() {
        //Initializing managers and utils
        configManager = new ConfigManager(this);
        messageManager = new MessageManager(this);
        chickenManager = new ChickenManager(this);
        toolsUtil = new ToolsUtil(this);
        registerEvents();
        setUpIntegrations();
        registerCommands();
        registerTabCompleters();
        invCreator = new InvCreator(this);
    }

    @Override
    public void onDisable() {
        //Saving data to disk
        saveConfig();
        chickenManager.saveToDatabase();
    }

    private void registerCommands() {
        // Needs sc declared in the plugin descriptor, since getCommand returns null for an
        // undeclared command.
        this.getCommand("sc").setExecutor(new AdminCommand(this));
    }

    private void registerTabCompleters() {
        this.getCommand("sc").setTabCompleter(new AdminCommandTab(this));
    }

    public void setUpIntegrations() {
        //Setting up supported 3rd-party integrations
        Plugin lands = getServer().getPluginManager().getPlugin("Lands");
        // A Lands plugin that is installed but disabled is treated as absent, which leaves
        // landsAddon null.
        if (lands == null || !lands.isEnabled()) {
            return;
        }
        landsAddon = new LandsIntegration(this);
    }

    private void registerEvents() {
        PluginManager pm = getServer().getPluginManager();
        //Main events
        pm.registerEvents(new ShearChicken(this), this);
        pm.registerEvents(new ChickenDeath(this), this);
        pm.registerEvents(new FeedChicken(this), this);

        //GUI events
        pm.registerEvents(new SettingsResponse(this), this);
        pm.registerEvents(new ProhibitedResponse(this), this);
        pm.registerEvents(new ShearsResponse(this), this);
        pm.registerEvents(new FeathersResponse(this), this);
        pm.registerEvents(new DamageResponse(this), this);
        pm.registerEvents(new CooldownResponse(this), this);
    }

    //Getters
    public ConfigManager getConfigManager() {
        return configManager;
    }
    public MessageManager getMessageManager() {
        return messageManager;
    }
    public ChickenManager getChickenManager() {
        return chickenManager;
    }
    public ToolsUtil getToolsUtil() {
        return toolsUtil;
    }

    public InvCreator getInvCreator() {
        return invCreator;
    }

    /**
     * Returns null when Lands was missing or disabled at enable time, so callers must check before
     * using it.
     */
    public LandsIntegration getLandsAddon() {
        return landsAddon;
    }
}
