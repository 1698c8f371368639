package app.detail.api;

import com.velvoria.android.detail.bean.GoodsDetailBean;
import com.velvoria.android.ibase.bean.ResponseBody;

import o.b;
import o.s.e_2;
import o.s.q;

/**
 * 获取商品详情接口
 *
 */
public interface GoodsDetailApi {

    /**
     * Sends goodsSign as a query parameter on this path; the result is wrapped in ResponseBody.
     */
    @e_2("/app/item/v1/itemInfo")
    b<ResponseBody<GoodsDetailBean>> getGoodsDetail(@q("goodsSign") String goodsSign);
}
