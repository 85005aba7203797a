/* Stand-in of Towny's API for the console host and the tests (stubs/): not the real plug-in. */
package com.palmergames.bukkit.towny.object;

import java.util.ArrayList;
import java.util.List;

/** A town; its mayor is one of its residents. */
public class Town {
    private final Resident mayor;
    private final List<Resident> residents = new ArrayList<>();

    public Town(Resident mayor) {
        this.mayor = mayor;
        residents.add(mayor);
    }

    /** Setup too. */
    public List<Resident> getResidents() {
        return residents;
    }

    public boolean hasResident(Resident resident) {
        return residents.contains(resident);
    }

    public boolean isMayor(Resident resident) {
        return resident != null && resident == mayor;
    }
}
