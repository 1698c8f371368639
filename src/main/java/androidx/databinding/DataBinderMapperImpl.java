package androidx.databinding;

/**
 * The data binding compiler generates this for each app: DataBindingUtil finds the binding of a
 * layout through it. It merges the mappers of the app's modules, whose dependencies bring in the
 * libraries' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Package-private because DataBindingUtil, in this package, creates the one instance. Lookups
     * ask the mappers in the order added, and the first binding found wins.
     */
    DataBinderMapperImpl() {
        addMapper(new h.j.a.databinding.AppDataBinderMapper());
        addMapper(new app.core.DataBinderMapper());
        addMapper(new app.databinding.AppDataBinderMapper());
        addMapper(new app.home.DataBinderMapper());
        addMapper(new app.client.android.mine.DataBinderMapper());
        addMapper(new app.order.databinding.OrderDataBinderMapper());
        addMapper(new app.goods.mapper.GoodsDetailDataBinderMapper());
    }
}
