/*
 * Base view model for pages backed by an AppInitRepository. Its static helper launches the
 * init-info request on the view model's coroutine scope, using the main dispatcher.
 */
package com.velvoria.android.common.mvvm;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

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
            // Bit 1 of mask means onRequest was omitted, so it defaults to null. A null model then
            // throws NullPointerException.
            if((mask & 1) != 0) {
                onRequest = null;
            }

            if(model == null) {
                throw null;
            }

            Function0 onComplete = onRequest;
            // The job belongs to viewModelScope, so it is cancelled when the view model is
            // cleared; the returned Job lets a caller cancel it earlier.
            return BuildersKt.launch(ViewModelKt.getViewModelScope(model), Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> new HttpGetInitInfoJob(model, onComplete).execute(continuation));
        }
    }

    @Override
    public void initModel() {
        super.initModel();
    }
}
