/* Stand-in of IridiumSkyblock's API for the console host and the tests (stubs/): not the real plug-in. */
package com.iridium.iridiumskyblock.database;

import java.util.ArrayList;
import java.util.List;
import standin.Box;

/** An island over box; its members are every user of the island, the owner too. */
public class Island {
    public final Box box;
    private final User owner;
    private final List<User> members = new ArrayList<>();

    public Island(User owner, Box box) {
        this.owner = owner;
        this.box = box;
        members.add(owner);
    }

    public User getOwner() {
        return owner;
    }

    public List<User> getMembers() {
        return members;
    }
}
