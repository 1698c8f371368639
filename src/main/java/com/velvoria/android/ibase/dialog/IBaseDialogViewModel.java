package com.velvoria.android.ibase.dialog;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.MutableLiveData;

import com.velvoria.android.ibase.mvvm.BaseViewModel;

import java.lang.ref.WeakReference;

import app.base.mvvm.BaseModel;
import app.base.mvvm.UiEventDispatcher;

/**
 * View model of a BaseDialogFragment. The fragment sets dialogRef and arguments, observes
 * dialogEvent, and then calls init(), which builds the model and then the dialog's data.
 */
public abstract class IBaseDialogViewModel<M extends BaseModel> extends BaseViewModel<UiEventDispatcher, M> {

    /**
     * The reference is weak, so this view model does not keep a dismissed dialog's fragment alive.
     * get() may return null.
     */
    public WeakReference<DialogFragment> dialogRef;

    /**
     * Events for the dialog, handled by the event dispatcher's dispatchDialogEvent.
     */
    public final MutableLiveData<String> dialogEvent = new MutableLiveData<>();

    @Override
    public UiEventDispatcher createEvent() {
        return new UiEventDispatcher();
    }

    public void init() {
        // The model is built first, so initData can use it.
        initModel();
        initData();
    }

    public void initData() {
    }
}
