package app.mine.ui;

import com.velvoria.android.ibase.bean.InitInfoBean;
import com.velvoria.android.ibase.bean.ResponseBody;

import app.common.mvvm.coroutines.AppInitRepository;

import retrofit2.Call;

/**
 * Model of the mine tab (MineVM): the login button reloads the init info through it before the
 * login page opens.
 */
public final class MineModel extends AppInitRepository {
    public Call<ResponseBody<InitInfoBean>> getInitInfo() {
        // A Retrofit Call can be executed only once, so each reload needs a fresh one.
        return fetchInitInfo();
    }
}
