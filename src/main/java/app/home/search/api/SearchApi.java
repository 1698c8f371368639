package app.home.search.api;

import com.velvoria.android.home.entity.GoodsBean;
import com.velvoria.android.ibase.bean.ResponseListBody;

import java.util.HashMap;

import o.s.e_2;
import o.s.r;

public interface SearchApi {
    @e_2("/app/search/v1/search")
    o.b<ResponseListBody<GoodsBean>> searchGoods(@r HashMap<String, Object> params);
}
