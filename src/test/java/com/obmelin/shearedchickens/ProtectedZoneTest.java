/*
 * Checks each protection plug-in that ShearedChickens consults. A test registers the other plug-in
 * under its server name and builds a claim, island, town or region in the chunk where Steve
 * stands. It then has him shear a fresh chicken, expecting a refusal while he has no standing
 * there and success once he is made a member, owner or trusted player. Other tests cover when each
 * plug-in is consulted at all: Lands only if it is enabled before ShearedChickens, WorldGuard only
 * while WorldEdit is present, and FabledSkyBlock and Towny even when enabled afterwards, and then
 * alone.
 */
package com.obmelin.shearedchickens;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.bekvon.bukkit.residence.Residence;
import com.bekvon.bukkit.residence.containers.Flags;
import com.bekvon.bukkit.residence.protection.ClaimedResidence;
import com.bgsoftware.superiorskyblock.api.SuperiorSkyblockAPI;
import com.iridium.iridiumskyblock.api.IridiumSkyblockAPI;
import com.iridium.iridiumskyblock.database.User;
import com.palmergames.bukkit.towny.TownyAPI;
import com.palmergames.bukkit.towny.db.TownyDataSource;
import com.palmergames.bukkit.towny.object.Resident;
import com.palmergames.bukkit.towny.object.Town;
import com.palmergames.bukkit.towny.object.TownBlock;
import com.sk89q.worldguard.WorldGuard;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.flags.StateFlag;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;
import com.songoda.skyblock.api.SkyBlockAPI;
import java.util.List;
import java.util.UUID;
import me.angeschossen.lands.api.integration.LandsIntegration;
import me.angeschossen.lands.api.land.Land;
import me.ryanhamshire.GriefPrevention.Claim;
import me.ryanhamshire.GriefPrevention.GriefPrevention;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.Box;
import standin.StandInChicken;
import world.bentobox.bentobox.BentoBox;
import world.bentobox.bentobox.api.addons.Addon;

/** The protection plug-ins that ToolsUtil asks before each shear, in its order, as Steve shears chickens. */
class ProtectedZoneTest extends PluginTest {
    /**
     * The reply, with colours stripped, that Steve gets whenever a protection plug-in refuses.
     */
    private static final String REFUSED = "[ShearedChickens] You can not shear chickens in this protected zone.";
    /**
     * Owner of the claims that Steve does not belong to, random for each test instance.
     */
    private final UUID stranger = UUID.randomUUID();
    /** The chunk where Steve stands, and one far off. */
    private Box here;
    private Box there;

    @BeforeEach
    void areas() {
        here = new Box(server.getWorld("world"), 0, 0, 15, 15);
        there = new Box(server.getWorld("world"), 100, 100, 115, 115);
    }

    private void goThere() {
        // Moves Steve into the there box, so the next shear is judged by whatever covers that
        // place.
        player.teleport(new Location(server.getWorld("world"), 100, 64, 100));
    }

    private <T extends JavaPlugin> T enabled(String name, T other) {
        // Registers the plug-in under the name that ShearedChickens looks for, then enables it as
        // a server would.
        server.addPlugin(name, other);
        server.enablePlugin(other);
        return other;
    }

    /** Steve uses shears on a new chicken where he stands: it is sheared, or he is told the zone is protected. */
    private void shears(boolean allowed) {
        // Cleared first, so a null last message means that no refusal was sent.
        player.messages.clear();
        hold(Material.SHEARS, 1);
        // A new chicken each time, so the 20-tick lock on a sheared chicken never blocks the next
        // call.
        StandInChicken chicken = chicken(true);
        use(chicken);
        // Shearing damages the chicken, so health below the full 4 shows that it was sheared.
        assertEquals(allowed, chicken.getHealth() < 4, "sheared");
        assertEquals(allowed ? null : REFUSED, lastMessage());
    }

    private List<ProtectedRegion> regions() {
        return WorldGuard.getInstance().getPlatform().getRegionContainer().regions;
    }

    @Test
    void bentoBoxAllowsTheIslandMembersAndRefusesOthersOnAnIslandWithoutOwner() throws Exception {
        Addon bSkyBlock = new Addon() { };
        // The islands live in the addon registered under the key BSkyblock.
        enabled("BentoBox", new BentoBox()).getAddonsManager().addons.put("BSkyblock", bSkyBlock);
        enable();
        world.bentobox.bentobox.database.objects.Island island = new world.bentobox.bentobox.database.objects.Island(stranger, here);
        bSkyBlock.getIslands().islands.add(island);
        shears(false);
        // Any member entry, here with rank 500, is enough to allow shearing.
        island.getMembers().put(player.getUniqueId(), 500);
        shears(true);
        // An island with no owner still refuses a player who is not a member.
        bSkyBlock.getIslands().islands.add(new world.bentobox.bentobox.database.objects.Island(null, there));
        goThere();
        shears(false);
    }

    @Test
    void superiorSkyblockAllowsTheIslandMembersAndOwner() throws Exception {
        enabled("SuperiorSkyblock2", new JavaPlugin() { });
        enable();
        // The owner is the stranger plus one random member, neither of them Steve.
        SuperiorSkyblockAPI.createIsland(here, stranger, UUID.randomUUID());
        shears(false);
        // Steve owns this island and has no members listed, so the owner counts as well.
        SuperiorSkyblockAPI.createIsland(there, player.getUniqueId());
        goThere();
        shears(true);
    }

    @Test
    void iridiumSkyblockAllowsTheIslandMembers() throws Exception {
        enabled("IridiumSkyblock", new JavaPlugin() { });
        enable();
        com.iridium.iridiumskyblock.database.Island island = new com.iridium.iridiumskyblock.database.Island(new User(stranger), here);
        IridiumSkyblockAPI.getInstance().getIslands().add(island);
        shears(false);
        island.getMembers().add(new User(player.getUniqueId()));
        shears(true);
    }

    @Test
    void fabledSkyBlockAllowsOnlyOnThePlayersOwnIsland() throws Exception {
        enabled("FabledSkyBlock", new JavaPlugin() { });
        enable();
        com.songoda.skyblock.api.island.Island island = new com.songoda.skyblock.api.island.Island(stranger, here);
        SkyBlockAPI.getIslandManager().islands.add(island);
        shears(false);
        // Adding Steve as a member allows the shear.
        island.members.add(player.getUniqueId());
        shears(true);
    }

    @Test
    void landsAllowsTheTrustedPlayersWhenEnabledFirst() throws Exception {
        enabled("Lands", new JavaPlugin() { });
        // Lands is enabled and its land set up before ShearedChickens starts.
        Land land = new Land(stranger, here);
        LandsIntegration.lands.add(land);
        enable();
        shears(false);
        land.getTrustedPlayers().add(player.getUniqueId());
        shears(true);
    }

    @Test
    void landsEnabledAfterShearedChickensIsNotAsked() throws Exception {
        enable();
        // Enabled after ShearedChickens, Lands is never consulted, so the stranger's land here
        // does not stop the shear.
        enabled("Lands", new JavaPlugin() { });
        LandsIntegration.lands.add(new Land(stranger, here));
        shears(true);
    }

    @Test
    void townyAllowsResidentsAndHoldersOfARankPermission() throws Exception {
        enabled("Towny", new JavaPlugin() { });
        enable();
        TownyDataSource data = TownyAPI.getInstance().getDataSource();
        Resident mayor = new Resident(stranger);
        // Steve is a resident with the rank assistant but does not yet belong to this town.
        Resident steve = new Resident(player.getUniqueId(), "assistant");
        data.getResidents().add(mayor);
        data.getResidents().add(steve);
        Town town = new Town(mayor);
        // The town block at chunk 0, 0 covers the place where Steve stands.
        data.getAllTownBlocks().add(new TownBlock(town, server.getWorld("world"), 0, 0));
        shears(false);
        // A rank that Steve holds in his own town opens this one too, with its permission.
        player.permissions.add("fawe.towny.assistant");
        shears(true);
        // Without the rank permission, membership of the town alone allows the shear.
        player.permissions.clear();
        town.getResidents().add(steve);
        shears(true);
    }

    @Test
    void griefPreventionAllowsTheContainerTrusted() throws Exception {
        GriefPrevention griefPrevention = enabled("GriefPrevention", new GriefPrevention());
        enable();
        Claim claim = new Claim(stranger, here);
        griefPrevention.dataStore.claims.add(claim);
        shears(false);
        // Container trust in the claim is enough.
        claim.containerTrusted.add(player.getUniqueId());
        shears(true);
    }

    @Test
    void residenceAllowsByFlagsWithAllowAsDefaultAndTheOwnerByName() throws Exception {
        Residence residence = enabled("Residence", new Residence());
        enable();
        // Alex owns here, and Steve's own residence, with the owner written in capitals, covers
        // there.
        ClaimedResidence alex = new ClaimedResidence("Alex", here);
        ClaimedResidence steve = new ClaimedResidence("STEVE", there);
        residence.getResidenceManager().residences.add(alex);
        residence.getResidenceManager().residences.add(steve);
        // No flags are set, so the default lets Steve shear.
        shears(true);
        // A player flag for Steve that turns leash off refuses him here.
        alex.getPermissions().setPlayerFlag("Steve", Flags.leash, false);
        shears(false);
        // Turning off the area flag animals does not refuse the owner, who is matched by name
        // regardless of case.
        steve.getPermissions().setFlag(Flags.animals, false);
        goThere();
        shears(true);
    }

    @Test
    void worldGuardTestsTheFlagsForAllButTheRegionOwners() throws Exception {
        enabled("WorldEdit", new JavaPlugin() { });
        enabled("WorldGuard", new WorldGuardPlugin());
        enable();
        // A region here, owned by the stranger and with no flags.
        ProtectedRegion region = new ProtectedRegion(here);
        region.getOwners().addPlayer(stranger);
        regions().add(region);
        // A non-member is refused even without flags.
        shears(false);
        region.getMembers().addPlayer(player.getUniqueId());
        shears(true);
        // Denying USE refuses even a member.
        region.setFlag(com.sk89q.worldguard.protection.flags.Flags.USE, StateFlag.State.DENY);
        shears(false);
        // An owner passes despite the deny.
        region.getOwners().addPlayer(player.getUniqueId());
        shears(true);
    }

    @Test
    void worldGuardIsAskedOnlyWithWorldEditPresentEnabledOrNot() throws Exception {
        // WorldGuard is only registered, not enabled, and WorldEdit is absent: the region is
        // ignored.
        server.addPlugin("WorldGuard", new WorldGuardPlugin());
        enable();
        regions().add(new ProtectedRegion(here));
        shears(true);
        // Registering WorldEdit after enable, even without enabling it, makes the next shear
        // consult WorldGuard, so presence is checked at each shear.
        server.addPlugin("WorldEdit", new JavaPlugin() { });
        shears(false);
    }

    @Test
    void anOpPassesAClaim() throws Exception {
        enabled("GriefPrevention", new GriefPrevention()).dataStore.claims.add(new Claim(stranger, here));
        enable();
        player.setOp(true);
        // An op shears inside a stranger's claim.
        shears(true);
    }

    @Test
    void aPlaceThatNoPlugInClaimsPasses() throws Exception {
        enabled("BentoBox", new BentoBox()).getAddonsManager().addons.put("BSkyblock", new Addon() { });
        // Every protection plug-in is present, yet none of them covers this place.
        for (String name : new String[] {"SuperiorSkyblock2", "IridiumSkyblock", "Lands", "WorldEdit"}) {
            enabled(name, new JavaPlugin() { });
        }
        enabled("GriefPrevention", new GriefPrevention());
        enabled("Residence", new Residence());
        enabled("WorldGuard", new WorldGuardPlugin());
        enable();
        shears(true);
    }

    @Test
    void fabledSkyBlockAndTownyDecideAloneOutsideTheirAreasToo() throws Exception {
        enabled("GriefPrevention", new GriefPrevention()).dataStore.claims.add(new Claim(stranger, here));
        enable();
        // Enabled after ShearedChickens, FabledSkyBlock is still asked, and with no island here
        // its answer alone lets the shear through despite the claim.
        JavaPlugin fabledSkyBlock = enabled("FabledSkyBlock", new JavaPlugin() { });
        shears(true);
        server.disablePlugin(fabledSkyBlock);
        // Towny decides alone in the same way.
        JavaPlugin towny = enabled("Towny", new JavaPlugin() { });
        shears(true);
        server.disablePlugin(towny);
        // With both gone, the GriefPrevention claim refuses again.
        shears(false);
    }
}
