/*
 * Gives view models two network calls, init data and search resolution; each one creates a fresh
 * ApiService proxy from the shared ApiClient and returns the Call unexecuted for the caller to
 * run.
 */
package app.common.mvvm.coroutines;

import com.velvoria.android.common.bean.ResolveBean;
import com.velvoria.android.ibase.bean.InitInfoBean;
import com.velvoria.android.ibase.bean.ResponseBody;

import app.base.mvvm.BaseModel;
import app.net.client.ApiClient;
import app.api.ApiService;

import retrofit2.Call;

public class AppInitRepository extends BaseModel {
    public final Call<ResponseBody<InitInfoBean>> fetchInitInfo() {
        return ApiClient.getInstance().create(ApiService.class).initApp();
    }

    public final Call<ResponseBody<ResolveBean>> resolveSearch(String keyword) {
        return ApiClient.getInstance().create(ApiService.class).resolveSearch(keyword);
    }
}
