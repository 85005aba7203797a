/* Part of the Minecraft server stand-in for the console host and the tests (stubs/): not a server. */
package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Chicken;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;

/** A chicken of 4 health; its death drops a feather and raw chicken unless a listener takes them. */
public class StandInChicken extends StandInEntity implements Chicken {
    private final boolean adult;

    public StandInChicken(Location location, boolean adult) {
        super(location, 4);
        this.adult = adult;
    }

    @Override
    public boolean isAdult() {
        return adult;
    }

    @Override
    protected void die() {
        // One feather and one raw chicken every time, babies too, unlike a server.
        List<ItemStack> drops = new ArrayList<>(Arrays.asList(new ItemStack(Material.FEATHER), new ItemStack(Material.CHICKEN)));
        Bukkit.getServer().getPluginManager().callEvent(new EntityDeathEvent(this, drops));
        for (ItemStack drop : drops) {
            getWorld().dropItemNaturally(getLocation(), drop);
        }
    }
}
