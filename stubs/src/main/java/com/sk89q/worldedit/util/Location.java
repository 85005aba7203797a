/* Stand-in of WorldEdit's API for the console host and the tests (stubs/): not the real plug-in. */
package com.sk89q.worldedit.util;

/** A WorldEdit location; the stand-in keeps the Bukkit location it was adapted from. */
public class Location {
    public final org.bukkit.Location bukkit;

    public Location(org.bukkit.Location bukkit) {
        this.bukkit = bukkit;
    }
}
