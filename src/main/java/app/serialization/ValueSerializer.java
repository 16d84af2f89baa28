/*
 * Extends Deserializer with the write side: serialize puts a value to an xe.d_2.
 */
package app.serialization;

public interface ValueSerializer extends Deserializer {

  void serialize(xe.d_2 encoder, Object value);
}
