/*
 * Binds a layout with an outer and an inner linear layout, a divider and two text views. It sets
 * their design-draft sizes through ScreenAdapter each time invalidateAll marks the binding dirty.
 * It sets no colors or backgrounds.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.ViewIds;
import app.layout.ScreenAdapter;

public class TwoTextLayoutBinding extends BaseTwoTextBinding {

    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    public long dirtyFlags;

    public final LinearLayout layoutInner;

    public final LinearLayout layoutOuter;

    public final View dividerView;

    public TwoTextLayoutBinding(DataBindingComponent dataBindingComponent, View view) {
        // Six slots: 0 outer layout, 1 first text, 2 divider, 3 inner layout, 4 second text, 5
        // close view from VIEW_ID_MAP.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, VIEW_ID_MAP));
    }

    private TwoTextLayoutBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (View) bindings[5], (TextView) bindings[1], (TextView) bindings[4]);
        this.dirtyFlags = -1L;

        this.textViewFirst.setTag(null);

        this.layoutOuter = (LinearLayout) bindings[0];
        this.layoutOuter.setTag(null);

        // The divider is held only in this class, not in the base class.
        this.dividerView = (View) bindings[2];
        this.dividerView.setTag(null);

        this.layoutInner = (LinearLayout) bindings[3];
        this.layoutInner.setTag(null);

        this.textViewSecond.setTag(null);

        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((dirty & 1L) != 0L) {
            ScreenAdapter.setScaledTextSize(this.textViewFirst, 34);
            ScreenAdapter.setScaledMarginBottom(this.textViewFirst, 64);
            ScreenAdapter.setScaledMarginTop(this.textViewFirst, 64);
            ScreenAdapter.setScaledWidth(this.layoutOuter, 640);
            // A design height of 2 scales to 2 px at a ratio of 1.44, since 2.88 is truncated, and
            // the setter never lets it drop below 1.
            ScreenAdapter.setScaledHeight(this.dividerView, 2);
            // Height also uses the width ratio: 110 becomes 158 px on a 1080-wide screen.
            ScreenAdapter.setScaledHeight(this.layoutInner, 110);
            ScreenAdapter.setScaledTextSize(this.textViewSecond, 34);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The bit is set before requestRebind so that the scheduled executeBindings sees it.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return true;
    }

    static {
        VIEW_ID_MAP.put(ViewIds.close, 5);
    }
}
