/* Stand-in of IridiumSkyblock's API for the console host and the tests (stubs/): not the real plug-in. */
package com.iridium.iridiumskyblock.database;

import java.util.UUID;

public class User {
    private final UUID uuid;

    public User(UUID uuid) {
        this.uuid = uuid;
    }

    public UUID getUuid() {
        return uuid;
    }
}
