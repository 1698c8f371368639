/*
 * Binds one entry of the home top grid: shows a Jingang item's image, title and subtitle, applies
 * fixed scaled sizes once, and turns a tap into a navigation route. Setters mark bit 1 for the
 * item and bit 2 for the recycler view, and invalidateAll sets bit 4 for the full pass.
 * executeBindings reads and clears the bits under the lock and redoes only the matching groups.
 * The single click listener calls back into onItemClick.
 */
package app.home.databinding;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.R;

import app.core.BindingAdapters;
import app.layout.ScreenAdapter;
import app.databinding3.ColorRes;
import app.home.search.click.ItemClickListener;
import app.jump.resource.NavigationRouter;
import com.velvoria.android.home.entity.Jingang;
import com.velvoria.android.home.ui.home.HomeTopRecycleView;

public class JingangItemBinding extends JingangItemBaseBinding implements ItemClickListener.ItemClickCallback {

    public final android.view.View.OnClickListener mCallback1;
    public long mDirtyFlags = -1L;

    public final ConstraintLayout rootLayout;
    public final TextView subTitleView;

    public JingangItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four view slots: 0 is the root layout, 1 the icon, 2 the title label and 3 the subtitle,
        // matching the casts below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private JingangItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (TextView) bindings[2]);
        this.icon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subTitleView = (TextView) bindings[3];
        this.subTitleView.setTag(null);
        this.labelView.setTag(null);
        // Lets DataBindingUtil find this binding from the root view later.
        root.setTag(R.id.dataBinding, this);
        // The only listener, with source id 1; onItemClick does not check the id.
        this.mCallback1 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String subTitle;
        String title;
        String image;
        int colorE6e6e6;
        int colorTrans;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Jingang jingang = this.jingang;
        // Mask 5 covers bit 1 or bit 4, so image and texts refresh when the item changes or on a
        // full pass. A null item clears all three.
        boolean itemChanged = (dirtyFlags & 5) != 0;
        if (itemChanged) {
            if (jingang != null) {
                title = jingang.getTitle();
                image = jingang.getImage();
                subTitle = jingang.getSubTitle();
            } else {
                subTitle = null;
                title = null;
                image = null;
            }
        } else {
            subTitle = null;
            title = null;
            image = null;
        }
        // Bit 4 only: the colors and fixed sizes are resolved once. On other passes the colors
        // stay 0, and the block that would read them is skipped.
        boolean fullBind = (dirtyFlags & 4) != 0;
        if (fullBind) {
            colorTrans = ColorRes.color_trans;
            colorE6e6e6 = ColorRes.color_e6e6e6;
        } else {
            colorTrans = 0;
            colorE6e6e6 = 0;
        }
        if (itemChanged) {
            BindingAdapters.loadImage(this.icon, image);
            TextViewBindingAdapter.setText(this.subTitleView, subTitle);
            TextViewBindingAdapter.setText(this.labelView, title);
        }
        if (fullBind) {
            ScreenAdapter.setScaledSize(this.icon, 80, 80);
            BindingAdapters.setOnClick(this.rootLayout, this.mCallback1);
            BindingAdapters.setBackgroundShape(this.rootLayout, 0, 0, 0, 0, 0, 0, colorTrans, 0, colorE6e6e6, 0, 0, 0, true, 0, 0.0f);
            ScreenAdapter.setScaledSize(this.rootLayout, 140, 140);
            ScreenAdapter.setScaledMarginTop(this.subTitleView, 32);
            ScreenAdapter.setScaledTextSize(this.subTitleView, 20);
            ScreenAdapter.setScaledTextSize(this.labelView, 24);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 8 sets the item and id 14 the recycler view; any other id returns false.
        if (8 == variableId) {
            setItem((Jingang) variable);
        } else if (14 != variableId) {
            return false;
        } else {
            setRecyclerView((HomeTopRecycleView) variable);
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    /**
     * Marks bit 1 under the lock, notifies id 8 and requests a rebind, so the next pass refreshes
     * the image and texts.
     */
    public void setItem(Jingang jingang) {
        this.jingang = jingang;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Marks bit 2. executeBindings tests only bits 1 and 4, so this redraws nothing; the stored
     * view is read only when a tap arrives.
     */
    public void setRecyclerView(HomeTopRecycleView homeTopRecycleView) {
        this.topRecycleView = homeTopRecycleView;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override // app.home.search.click.ItemClickListener.ItemClickCallback
    public final void onItemClick(int i, View view) {
        Jingang jingang = this.jingang;
        HomeTopRecycleView homeTopRecycleView = this.topRecycleView;
        // Taps are ignored until a recycler view is set. The activity is taken from that recycler
        // view rather than from the tapped view.
        boolean hasRecycleView = homeTopRecycleView != null;
        if (hasRecycleView) {
            NavigationRouter.RouteNavigator routeNavigator = NavigationRouter.router;
            Activity activity = BindingAdapters.getActivity(homeTopRecycleView);
            int isLogin = jingang.isLogin();
            int pddOuath = jingang.getPddOuath();
            String id = jingang.getId();
            // Sends the item's isLogin and getPddOuath values and its id to the router; a null id
            // is sent as an empty string.
            NavigationRouter.RouteNavigator.navigate(routeNavigator, activity, isLogin, pddOuath, 1, null, id == null ? "" : id, null, null, 208);
        }
    }
}
