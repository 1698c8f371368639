package app.order.api;

import com.velvoria.android.ibase.bean.ResponseListBody;
import com.velvoria.android.order.bean.OrderBean;

import java.util.HashMap;

import o.b;
import o.s.e_2;
import o.s.r;

/**
 * Order endpoints; every query parameter is passed through one map, so the caller chooses keys.
 */
public interface OrderApi {
    // 获取订单列表接口
    @e_2(value = "app/order/v1/getOrderList")
    b<ResponseListBody<OrderBean>> getOrderList(
            @r HashMap<String, Object> params
    );
}
