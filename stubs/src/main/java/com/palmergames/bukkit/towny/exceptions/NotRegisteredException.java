/* Stand-in of Towny's API for the console host and the tests (stubs/): not the real plug-in. */
package com.palmergames.bukkit.towny.exceptions;

public class NotRegisteredException extends Exception {
    public NotRegisteredException(String message) {
        super(message);
    }
}
