/* Stand-in of the Bukkit API for the console host and the tests (stubs/): not the real server. */
package org.bukkit.craftbukkit.libs.org.apache.commons.codec.binary;

/** The encoder that a server relocates from commons-codec; here it hands on to the JDK's. */
public class Base64 {
    public static byte[] encodeBase64(byte[] binaryData) {
        return java.util.Base64.getEncoder().encode(binaryData);
    }
}
