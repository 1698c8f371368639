package app.goods.mapper;

/**
 * Data-binding variable ids the code reads through this class; the numbers are those of
 * com.velvoria.android.entity.BR, which the bindings use.
 */
public final class BR {
    /**
     * These must equal the generated BR ids; OrderItemBindingImpl tests 2 and 14 as literals.
     */
    public static final int bean = 2;
    public static final int footer = 5;
    public static final int item = 8;
    public static final int viewModel = 14;
}
