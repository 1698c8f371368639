/*
 * Declares the Retrofit GET endpoint that fetches the order list, sending each entry of the params
 * map as a query parameter.
 */
package app.order.api;

import com.velvoria.android.ibase.bean.ResponseListBody;
import com.velvoria.android.order.bean.OrderBean;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface OrderApi {
    // 获取订单列表接口
    @GET(value = "app/order/v1/getOrderList")
    Call<ResponseListBody<OrderBean>> getOrderList(
            @QueryMap HashMap<String, Object> params
    );
}
