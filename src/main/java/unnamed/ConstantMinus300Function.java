/*
 * Maps every Number argument to -300; a non-Number argument throws ClassCastException at the cast.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ConstantMinus300Function implements Function1 {
    public static final ConstantMinus300Function instance = new ConstantMinus300Function();

    @Override
    public final Object invoke(Object o) {
        ((Number) o).intValue();
        return -300;
    }
}
