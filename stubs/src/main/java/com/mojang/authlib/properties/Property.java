/* Stand-in of Mojang authlib for the console host and the tests (stubs/): not the real library. */
package com.mojang.authlib.properties;

public class Property {
    private final String name;
    private final String value;

    public Property(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
