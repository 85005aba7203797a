/* The console host of the Minecraft server stand-in (stubs/): not a server. */
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Item;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.Damageable;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Loads a plug-in jar as a server does, with one online player, and turns typed lines into that
 * player's actions: java standin.Host PLUGIN.jar [FOLDER] (the folder defaults to run).
 */
public class Host {
    private static final String VERBS = "verbs: sc <args> | console sc <args> | tab sc <args> | hold <MATERIAL> [amount]"
            + " | gamemode <mode> | op | deop | perm <node> | world <name> | spawn [baby] | use <n> | kill <n>"
            + " | click <slot> | wait <ticks> | look | stop";
    private final StandInServer server;
    private final StandInPlayer player;
    private final List<StandInChicken> chickens = new ArrayList<>();
    private InventoryView shownMenu;
    private int shownMessages;
    private int shownConsole;
    private int shownDrops;

    Host(File folder) {
        server = new StandInServer(folder);
        player = server.addPlayer("Steve");
    }

    public static void main(String[] args) throws Exception {
        if (args.length == 0) {
            System.out.println("usage: java standin.Host PLUGIN.jar [FOLDER]");
            return;
        }
        Host host = new Host(new File(args.length > 1 ? args[1] : "run"));
        JavaPlugin plugin = host.server.loadPlugin(new File(args[0]));
        host.server.enablePlugin(plugin);
        System.out.println("Enabled " + plugin.getName() + " " + plugin.getDescription().getVersion()
                + "; player Steve is online in world. " + VERBS);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            try {
                host.run(line.trim());
            } catch (RuntimeException e) {
                System.out.println("! " + e);
            }
            host.report();
        }
        host.server.disablePlugin(plugin);
        System.out.println("Disabled " + plugin.getName());
    }

    private void run(String line) {
        String[] words = line.split(" ");
        String rest = line.contains(" ") ? line.substring(line.indexOf(' ') + 1) : "";
        switch (words[0]) {
            case "sc":
                server.dispatchCommand(player, line);
                break;
            case "console":
                server.dispatchCommand(server.console, rest);
                break;
            case "tab":
                System.out.println("completions: " + server.tabComplete(player, rest.contains(" ") ? rest : rest + " "));
                break;
            case "hold":
                player.getInventory().setItemInMainHand(new ItemStack(Material.valueOf(words[1].toUpperCase()),
                        words.length > 2 ? Integer.parseInt(words[2]) : 1));
                break;
            case "gamemode":
                player.setGameMode(GameMode.valueOf(words[1].toUpperCase()));
                break;
            case "op":
            case "deop":
                player.setOp(words[0].equals("op"));
                break;
            case "perm":
                player.permissions.add(words[1].toLowerCase());
                break;
            case "world":
                player.teleport(new org.bukkit.Location(server.getWorld(words[1]), 0, 64, 0));
                break;
            case "spawn":
                chickens.add(new StandInChicken(player.getLocation(), !rest.equals("baby")));
                System.out.println("chicken " + chickens.size() + (rest.equals("baby") ? " (baby)" : ""));
                break;
            case "use":
                server.callEvent(new PlayerInteractEntityEvent(player, chicken(words[1]), EquipmentSlot.HAND));
                break;
            case "kill":
                chicken(words[1]).damage(chicken(words[1]).getHealth());
                break;
            case "click":
                click(Integer.parseInt(words[1]));
                break;
            case "wait":
                server.advance(Long.parseLong(words[1]));
                break;
            case "look":
                look();
                break;
            default:
                System.out.println(VERBS);
        }
    }

    private StandInChicken chicken(String number) {
        return chickens.get(Integer.parseInt(number) - 1);
    }

    private void click(int slot) {
        if (player.getOpenInventory() == null) {
            System.out.println("no menu is open");
            return;
        }
        InventoryClickEvent event = new InventoryClickEvent(player.getOpenInventory(), slot);
        server.callEvent(event);
        System.out.println("click on slot " + slot + (event.isCancelled() ? " cancelled" : " not cancelled"));
    }

    private void look() {
        ItemStack hand = player.getInventory().getItemInMainHand();
        ItemMeta meta = hand.getItemMeta();
        System.out.println("hand: " + hand.getType() + " x" + hand.getAmount()
                + (meta instanceof Damageable ? ", damage " + ((Damageable) meta).getDamage() : ""));
        for (int i = 0; i < chickens.size(); i++) {
            StandInChicken chicken = chickens.get(i);
            System.out.println("chicken " + (i + 1) + ": health " + chicken.getHealth() + (chicken.isAdult() ? ", adult" : ", baby")
                    + (chicken.isDead() ? ", dead" : ""));
        }
        for (World world : server.getWorlds()) {
            for (Item item : ((StandInWorld) world).drops) {
                System.out.println("lying in " + world.getName() + ": " + describe(item.getItemStack()));
            }
        }
        System.out.println(player.getOpenInventory() == null ? "no menu is open" : "open menu: " + strip(player.getOpenInventory().getTitle()));
    }

    /** Prints what the player was shown since the last line: messages, drops and a newly opened menu. */
    private void report() {
        for (; shownMessages < player.messages.size(); shownMessages++) {
            System.out.println("Steve sees: " + strip(player.messages.get(shownMessages)));
        }
        for (; shownConsole < server.consoleMessages.size(); shownConsole++) {
            System.out.println("console sees: " + strip(server.consoleMessages.get(shownConsole)));
        }
        List<Item> drops = new ArrayList<>();
        for (World world : server.getWorlds()) {
            drops.addAll(((StandInWorld) world).drops);
        }
        for (; shownDrops < drops.size(); shownDrops++) {
            System.out.println("dropped: " + describe(drops.get(shownDrops).getItemStack()));
        }
        InventoryView view = player.getOpenInventory();
        if (view != shownMenu && view != null) {
            System.out.println("menu opened: " + strip(view.getTitle()));
            Inventory top = view.getTopInventory();
            for (int slot = 0; slot < top.getSize(); slot++) {
                ItemStack item = top.getItem(slot);
                if (item != null && item.getType() != Material.YELLOW_STAINED_GLASS_PANE && item.getType() != Material.GRAY_STAINED_GLASS_PANE) {
                    System.out.println("  slot " + slot + ": " + describe(item));
                }
            }
        }
        shownMenu = view;
    }

    private static String describe(ItemStack item) {
        String text = item.getType() + " x" + item.getAmount();
        if (item.hasItemMeta()) {
            ItemMeta meta = item.getItemMeta();
            text += " \"" + strip(meta.getDisplayName()) + "\"";
            if (meta.getLore() != null) {
                List<String> lore = new ArrayList<>();
                meta.getLore().forEach(line -> lore.add(strip(line)));
                text += " " + lore;
            }
        }
        return text;
    }

    private static String strip(String text) {
        return ChatColor.stripColor(text);
    }
}
