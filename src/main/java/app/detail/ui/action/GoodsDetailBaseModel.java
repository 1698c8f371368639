package app.detail.ui.action;

import app.common.mvvm.coroutines.AppInitRepository;
import app.detail.api.GoodsDetailApi;
import app.net.client.ApiClient;

import com.velvoria.android.detail.bean.GoodsDetailBean;
import com.velvoria.android.ibase.bean.ResponseBody;

import retrofit2.Call;

/**
 * Adds the goods detail request to AppInitRepository, as the detail screen's own model type.
 */
public final  class GoodsDetailBaseModel extends AppInitRepository {

    /**
     * The goods detail request (GET /app/item/v1/itemInfo) for one goods sign.
     */
    public Call<ResponseBody<GoodsDetailBean>> getGoodsDetail(String goodsSign) {
        return ApiClient.getInstance().create(GoodsDetailApi.class).getGoodsDetail(goodsSign);
    }
}
