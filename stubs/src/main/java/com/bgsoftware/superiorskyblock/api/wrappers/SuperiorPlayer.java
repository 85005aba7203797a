/* Stand-in of SuperiorSkyblock2's API for the console host and the tests (stubs/): not the real plug-in. */
package com.bgsoftware.superiorskyblock.api.wrappers;

import java.util.UUID;

public interface SuperiorPlayer {
    UUID getUniqueId();
}
