package com.velvoria.android.common.mvvm;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import app.lib.core.base.ExtensionsKt;
import app.common.mvvm.coroutines.AppInitRepository;
import app.common.mvvm.coroutines.BaseListPage;
import app.common.mvvm.coroutines.HttpGetInitInfoJob;

import com.velvoria.android.ibase.mvvm.BaseViewModel;

import kotlin.jvm.functions.Function0;

public abstract class CommonViewModel<Event extends BaseListPage, Model extends AppInitRepository> extends BaseViewModel<Event, Model> {

    // Applies the default value of onRequest when flagged in mask and starts the init-info request.
    public static Job httpGetInitInfo$default(CommonViewModel model, Function0 onRequest, int mask, Object marker) {
        if(marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: " + "httpGetInitInfo");
        } else {
            if((mask & 1) != 0) {
                onRequest = null;
            }

            if(model == null) {
                // A null model fails straight away, before any coroutine is started.
                throw null;
            }

            return ExtensionsKt.launch$default(
                    ViewModelKt.getViewModelScope(model),
                    Dispatchers.getMain(),
                    null,
                    new HttpGetInitInfoJob(model, onRequest, null),
                    2,
                    null);
        }
    }

    @Override
    public void initModel() {
        super.initModel();
    }
}
