// Stand-in for the Kotlin runtime's Ref.FloatRef, as this code calls it.
package kotlin.jvm.internal;

public final class v_2 {
    public float a;
}
