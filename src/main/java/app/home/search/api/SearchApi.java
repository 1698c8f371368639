/*
 * Declares the single search endpoint, sending every params entry as a query parameter and
 * returning a list body of goods.
 */
package app.home.search.api;

import com.velvoria.android.home.entity.GoodsBean;
import com.velvoria.android.ibase.bean.ResponseListBody;

import java.util.HashMap;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface SearchApi {
    @GET("/app/search/v1/search")
    retrofit2.Call<ResponseListBody<GoodsBean>> searchGoods(@QueryMap HashMap<String, Object> params);
}
