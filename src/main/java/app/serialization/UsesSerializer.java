/*
 * Runtime-retained annotation naming a serializer class, defaulting to ValueSerializer itself.
 */
package app.serialization;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface UsesSerializer {
  Class with() default ValueSerializer.class;
}
