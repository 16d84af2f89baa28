// Stand-in for the Kotlin runtime's Ref.IntRef, as this code calls it.
package kotlin.jvm.internal;

public final class w_2 {
    public int a;
}
