// Stand-in for the Compose runtime's mutable state holder, as this code calls it.
package w0;

public class w0_2 {
    private volatile Object value;

    public w0_2() {
    }

    public w0_2(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
