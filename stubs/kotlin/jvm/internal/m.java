// Stand-in for the Kotlin runtime's lambda base class (kotlin.jvm.internal.Lambda), as this code calls it.
package kotlin.jvm.internal;

public abstract class m extends Lambda<Object> {
    public m(int arity) {
        super(arity);
    }
}
