package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.velvoria.android.common.bean.ChannelTabBean;
import com.velvoria.android.common.viewmodel.dateTab.DateTabVm;

/**
 * Base binding for a channel tab item.
 * <p>
 * Holds the {@code channelTab}, its list position and the {@code dateTabVm} that handles clicks.
 */
public abstract class ChannelDateTabBinding extends ViewDataBinding {

    /**
     * The local field count passed here must match the number of observable slots the subclass
     * listens to: two in ChannelDateTabBindingImpl.
     */
    public ChannelDateTabBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Tab shown by this item. Its name and selected state drive the text, colour and background.
     */
    public ChannelTabBean mChannelTab;

    public Integer mPosition;

    /**
     * Receives the click for this tab. With no view model set, clicks do nothing.
     */
    public DateTabVm mDateTabVm;
}
