/*
 * Read-side contract: getDescriptor returns a g_2, and deserialize reads from an xe.c_2.
 */
package app.serialization;

import we.g_2;

public interface Deserializer {

  g_2 getDescriptor();

  Object deserialize(xe.c_2 decoder);
}
