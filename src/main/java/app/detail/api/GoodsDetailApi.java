/*
 * Declares the Retrofit GET request that fetches one goods item's detail by its goods sign,
 * wrapped in the shared response envelope.
 */
package app.detail.api;

import com.velvoria.android.detail.bean.GoodsDetailBean;
import com.velvoria.android.ibase.bean.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 获取商品详情接口
 *
 */
public interface GoodsDetailApi {

    @GET("/app/item/v1/itemInfo")
    Call<ResponseBody<GoodsDetailBean>> getGoodsDetail(@Query("goodsSign") String goodsSign);
}
