/* Stand-in of the Bukkit API for the console host and the tests (stubs/): not the real server. */
package org.bukkit;

public enum Material {
    AIR, BARRIER, BOOK, BREAD, CHICKEN, DARK_OAK_SIGN, ENDER_EYE, FEATHER, GRAY_STAINED_GLASS_PANE,
    GREEN_STAINED_GLASS_PANE, LEVER, PAPER, PLAYER_HEAD, RED_STAINED_GLASS_PANE, SHEARS(238),
    YELLOW_STAINED_GLASS_PANE;

    private final short maxDurability;

    Material() {
        this(0);
    }

    Material(int maxDurability) {
        this.maxDurability = (short) maxDurability;
    }

    public short getMaxDurability() {
        return maxDurability;
    }
}
