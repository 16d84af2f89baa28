// Stand-in for the compiler-generated when-mapping of the selection handle enum, as this code calls it.
package o0;

public final class f0_2 {
    public static final int[] $SwitchMap$k0$j0_2;

    static {
        int[] map = new int[k0.j0_2.values().length];
        for (int i = 0; i < map.length; i++) map[i] = i + 1;
        $SwitchMap$k0$j0_2 = map;
    }
}
