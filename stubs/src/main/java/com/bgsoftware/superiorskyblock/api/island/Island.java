/* Stand-in of SuperiorSkyblock2's API for the console host and the tests (stubs/): not the real plug-in. */
package com.bgsoftware.superiorskyblock.api.island;

import com.bgsoftware.superiorskyblock.api.wrappers.SuperiorPlayer;
import java.util.List;

public interface Island {
    List<SuperiorPlayer> getIslandMembers(boolean includeOwner);
}
