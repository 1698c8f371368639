package app.home.search.tab;

import app.common.mvvm.coroutines.AppInitRepository;
import app.home.search.api.HomeApi;
import app.net.client.ApiClient;

import com.velvoria.android.home.entity.GoodsBean;
import com.velvoria.android.ibase.bean.ResponseListBody;

import java.util.Map;

import retrofit2.Call;

public final class HotTabHandler extends AppInitRepository {

    /**
     * One page of a category tab's goods; params hold the paging key "wp" and the tab id "optId".
     */
    public Call<ResponseListBody<GoodsBean>> categoryGoods(Map<String, Object> params) {
        return ApiClient.getInstance().create(HomeApi.class).getCategoryItems(params);
    }

    /**
     * One page of the subsidy (type 1) or hot-selling (type 2) goods; a null wp asks for the first.
     */
    public Call<ResponseListBody<GoodsBean>> subsidyHot(int type, String wp) {
        return ApiClient.getInstance().create(HomeApi.class).getSubsidyItems(type, wp);
    }
}
