/*
 * Static table of built-in type adapters, each BuiltInTypeAdapter chosen by an int code and set
 * once during class initialization. Most fields wrap an adapter in a ClassAdapterBinding for one
 * JDK or Gson class, the primitive fields use a PrimitiveAdapterBinding for a primitive and its
 * wrapper, one field uses an ArrayAdapterBinding, and a few hold bare adapters with no type
 * attached. Only inetAddressAdapter and primitiveClassAdapter pass 1 as the last
 * ClassAdapterBinding argument; every other ClassAdapterBinding passes 0. The class is abstract,
 * so it cannot be instantiated and its fields are read statically.
 */
package app.typeadapters;

import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.util.BitSet;
import java.util.Currency;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerArray;

public abstract class BuiltInAdapters {
  public static final ClassAdapterBinding classAdapter =
      new ClassAdapterBinding(Class.class, new BuiltInTypeAdapter(12).nullSafeCopy(), 0);

  /**
   * Some bindings pass the result of nullSafeCopy() instead of the adapter itself. Keep each
   * binding in the form it has.
   */
  public static final ClassAdapterBinding bitSetAdapter =
      new ClassAdapterBinding(BitSet.class, new BuiltInTypeAdapter(21).nullSafeCopy(), 0);

  /**
   * Bare adapter with no binding, so no type is attached to it here.
   */
  public static final BuiltInTypeAdapter objectAdapter = new BuiltInTypeAdapter(23);

  /**
   * Each primitive binding gets the primitive class, its boxed wrapper and one adapter instance,
   * e.g. int.class and Integer.class share adapter 26.
   */
  public static final PrimitiveAdapterBinding booleanAdapter =
      new PrimitiveAdapterBinding(boolean.class, Boolean.class, new BuiltInTypeAdapter(22));

  public static final PrimitiveAdapterBinding byteAdapter =
      new PrimitiveAdapterBinding(byte.class, Byte.class, new BuiltInTypeAdapter(24));

  public static final PrimitiveAdapterBinding shortAdapter =
      new PrimitiveAdapterBinding(short.class, Short.class, new BuiltInTypeAdapter(25));

  public static final PrimitiveAdapterBinding intAdapter =
      new PrimitiveAdapterBinding(int.class, Integer.class, new BuiltInTypeAdapter(26));

  public static final PrimitiveAdapterBinding charAdapter =
      new PrimitiveAdapterBinding(char.class, Character.class, new BuiltInTypeAdapter(6));

  public static final ClassAdapterBinding atomicIntegerAdapter =
      new ClassAdapterBinding(AtomicInteger.class, new BuiltInTypeAdapter(27).nullSafeCopy(), 0);

  public static final ClassAdapterBinding atomicBooleanAdapter =
      new ClassAdapterBinding(AtomicBoolean.class, new BuiltInTypeAdapter(28).nullSafeCopy(), 0);

  public static final ClassAdapterBinding atomicIntegerArrayAdapter =
      new ClassAdapterBinding(AtomicIntegerArray.class, new BuiltInTypeAdapter(2).nullSafeCopy(), 0);

  /**
   * This field and the three after it are bare adapters like objectAdapter, with no class given.
   */
  public static final BuiltInTypeAdapter enumFactory = new BuiltInTypeAdapter(3);

  public static final BuiltInTypeAdapter numberFactory = new BuiltInTypeAdapter(8);

  public static final BuiltInTypeAdapter collectionFactory = new BuiltInTypeAdapter(9);

  public static final BuiltInTypeAdapter mapFactory = new BuiltInTypeAdapter(10);

  /**
   * From here to localeAdapter the adapters are passed as they are, except currencyAdapter, which
   * goes through nullSafeCopy().
   */
  public static final ClassAdapterBinding stringAdapter =
      new ClassAdapterBinding(String.class, new BuiltInTypeAdapter(7), 0);

  public static final ClassAdapterBinding stringBuilderAdapter =
      new ClassAdapterBinding(StringBuilder.class, new BuiltInTypeAdapter(11), 0);

  public static final ClassAdapterBinding stringBufferAdapter =
      new ClassAdapterBinding(StringBuffer.class, new BuiltInTypeAdapter(13), 0);

  public static final ClassAdapterBinding urlAdapter =
      new ClassAdapterBinding(URL.class, new BuiltInTypeAdapter(14), 0);

  public static final ClassAdapterBinding uriAdapter =
      new ClassAdapterBinding(URI.class, new BuiltInTypeAdapter(15), 0);

  // 1 binds the adapter to the whole type hierarchy
  public static final ClassAdapterBinding inetAddressAdapter =
      new ClassAdapterBinding(InetAddress.class, new BuiltInTypeAdapter(16), 1);

  public static final ClassAdapterBinding uuidAdapter =
      new ClassAdapterBinding(UUID.class, new BuiltInTypeAdapter(17), 0);

  public static final ClassAdapterBinding currencyAdapter =
      new ClassAdapterBinding(Currency.class, new BuiltInTypeAdapter(18).nullSafeCopy(), 0);

  /**
   * Unlike the other bindings, no class is given here, only the adapter and the int 2.
   */
  public static final ArrayAdapterBinding arrayAdapter =
      new ArrayAdapterBinding(new BuiltInTypeAdapter(19), 2);

  public static final ClassAdapterBinding localeAdapter =
      new ClassAdapterBinding(Locale.class, new BuiltInTypeAdapter(20), 0);

  /**
   * Must stay declared above primitiveClassAdapter, which reads it during class initialization; a
   * forward reference by simple name in that initializer would not compile.
   */
  public static final BuiltInTypeAdapter jsonElementFactory = BuiltInTypeAdapter.JSON_ELEMENT;

  /**
   * Uses 1, so per the note above it covers JsonElement and its subtypes, not only the exact class.
   */
  public static final ClassAdapterBinding primitiveClassAdapter =
      new ClassAdapterBinding(com.nimbusds.jose.shaded.gson.JsonElement.class, jsonElementFactory, 1);

  /**
   * Copies the reference to AdapterHolderDefaults.DEFAULT, so both names point at the same object.
   */
  public static final AdapterHolder adapterHolder = AdapterHolderDefaults.DEFAULT;

}
