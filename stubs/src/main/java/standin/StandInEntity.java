/* Part of the Minecraft server stand-in for the console host and the tests (stubs/): not a server. */
package standin;

import java.util.UUID;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;

/** An entity with a place, a health and a death; subclasses say what dying does. */
public abstract class StandInEntity implements Entity {
    private final UUID uniqueId = UUID.randomUUID();
    private Location location;
    private double health;
    private boolean dead;

    protected StandInEntity(Location location, double health) {
        this.location = location;
        this.health = health;
    }

    @Override
    public UUID getUniqueId() {
        return uniqueId;
    }

    @Override
    public Location getLocation() {
        return location;
    }

    public void teleport(Location location) {
        this.location = location;
    }

    @Override
    public World getWorld() {
        return location.getWorld();
    }

    @Override
    public boolean isDead() {
        return dead;
    }

    public double getHealth() {
        return health;
    }

    public void setHealth(double health) {
        this.health = health;
        if (health <= 0 && !dead) {
            dead = true;
            die();
        }
    }

    public void damage(double amount) {
        if (!dead) {
            setHealth(Math.max(0, health - amount));
        }
    }

    protected void die() {
    }
}
