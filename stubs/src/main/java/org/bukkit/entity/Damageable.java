/* Stand-in of the Bukkit API for the console host and the tests (stubs/): not the real server. */
package org.bukkit.entity;

public interface Damageable extends Entity {
    double getHealth();

    void setHealth(double health);

    void damage(double amount);
}
