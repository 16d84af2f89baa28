// Stand-in for the Kotlin runtime's Ref.ObjectRef, as this code calls it.
package kotlin.jvm.internal;

public final class y_2<T> {
    public T a;
}
