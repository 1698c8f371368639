package app.home.search.api;

import com.velvoria.android.home.entity.GoodsBean;
import com.velvoria.android.home.entity.HomeBotTabBean;
import com.velvoria.android.home.entity.HomeDataBean;
import com.velvoria.android.ibase.bean.ResponseBody;
import com.velvoria.android.ibase.bean.ResponseListBody;

import o.s.e_2;
import o.s.q;

public interface HomeApi {
    @e_2("/app/index/v1/getCategoryList")
    o.b<ResponseBody<HomeBotTabBean>> getCategoryList();


    @e_2("/app/index/v1/index")
    o.b<ResponseBody<HomeDataBean>> getHomeData();

    @e_2("/app/item/v1/subsidyItemList")
    o.b<ResponseListBody<GoodsBean>> getSubsidyItems(@q("type")int type, @q("wp")String wp);
}
