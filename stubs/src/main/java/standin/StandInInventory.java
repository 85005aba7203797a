/* Part of the Minecraft server stand-in for the console host and the tests (stubs/): not a server. */
package standin;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/** A titled menu, or a player's inventory whose slot 0 is the main hand. Hands hold the live stack. */
public class StandInInventory implements PlayerInventory {
    private final ItemStack[] items;
    private final String title;
    private ItemStack offHand;

    public StandInInventory(int size, String title) {
        this.items = new ItemStack[size];
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public ItemStack getItem(int index) {
        return items[index];
    }

    @Override
    public void setItem(int index, ItemStack item) {
        items[index] = item;
    }

    @Override
    public int getSize() {
        return items.length;
    }

    @Override
    public ItemStack getItemInMainHand() {
        return items[0] != null ? items[0] : new ItemStack(Material.AIR);
    }

    @Override
    public void setItemInMainHand(ItemStack item) {
        items[0] = item;
    }

    @Override
    public ItemStack getItemInOffHand() {
        return offHand != null ? offHand : new ItemStack(Material.AIR);
    }

    @Override
    public void setItemInOffHand(ItemStack item) {
        offHand = item;
    }
}
