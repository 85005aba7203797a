/* Stand-in of Residence's API for the console host and the tests (stubs/): not the real plug-in. */
package com.bekvon.bukkit.residence.containers;

public enum Flags {
    animalkilling, mobkilling, leash, use, animals, nanimals, sanimals
}
