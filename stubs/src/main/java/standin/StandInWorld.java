/* Part of the Minecraft server stand-in for the console host and the tests (stubs/): not a server. */
package standin;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

/** A named world that keeps what is dropped in it; sounds and particles do nothing. */
public class StandInWorld implements World {
    private final String name;
    public final List<Item> drops = new ArrayList<>();

    public StandInWorld(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void playSound(Location location, Sound sound, float volume, float pitch) {
    }

    @Override
    public void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ) {
    }

    @Override
    public Item dropItemNaturally(Location location, ItemStack item) {
        Item dropped = new StandInItem(location, item);
        drops.add(dropped);
        return dropped;
    }
}
