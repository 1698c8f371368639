/*
 * Concrete gallery binding. The constructor maps the layout's views into an array, stores them,
 * tags the root with this binding and calls invalidateAll, so the first executeBindings pass hooks
 * mCallback onto the back button. Setting GalleryVM only stores it and marks a flag. The view
 * model is read later, when the back button is clicked, and onItemClick then posts a close event
 * to it. The dirty-flag word is read and cleared under this object's lock, so setters called from
 * other threads queue work for the next pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import h.j.a.e.click.PositionClickListener;
import app.core.BindingAdapters;

import com.velvoria.android.common.view.photo.GalleryVM;

public class GalleryBindingImpl extends GalleryBinding implements PositionClickListener.ItemClickCallback {

  /**
   * Maps layout ids to slots in the bindings array. Views with these ids are found by id rather
   * than by binding tag and land at indices 2 to 4; slots 0 and 1 come from tagged views.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(app.mobile.client.common.R.id.photo_view_pager, 2);
    sViewsWithIds.put(app.mobile.client.common.R.id.ll_download, 3);
    sViewsWithIds.put(app.mobile.client.common.R.id.tv_page_num, 4);
  }
  // views
  public final android.widget.RelativeLayout llRoot;
  // listeners
  public final android.view.View.OnClickListener mCallback;

  public GalleryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Asks for five slots. The private constructor casts slot 1 to the back button, 3 to the
    // download image (found by the ll_download id), 2 to the pager, 4 to the page text and 0 to
    // the root RelativeLayout.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private GalleryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (com.velvoria.android.common.view.PhotoViewPager) bindings[2]
        , (android.widget.TextView) bindings[4]
        );
    // Clears the binding tags left on tagged views once they are mapped. The root instead gets
    // this binding under the dataBinding key, so the binding can be looked up from the view.
    this.ivBack.setTag(null);
    this.llRoot = (android.widget.RelativeLayout) bindings[0];
    this.llRoot.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // listeners
    mCallback = new PositionClickListener(this, 1);
    // Marks the one-time setup flag so that the first executeBindings() call attaches the click listener.
    invalidateAll();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only variable id 14 is accepted; any other id returns false, so the caller learns the value
    // was not applied.
    if (14 == variableId) {
      setGalleryVM((GalleryVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setGalleryVM(GalleryVM GalleryVM) {
    this.mGalleryVM = GalleryVM;
    synchronized(this) {
      // Flag 0x1 is set, but executeBindings() never reads it, so a new view model does not rebind any view.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
      // Runs only on the pass after invalidateAll, so the listener is attached once per
      // invalidation, not on every view-model change.
      BindingAdapters.setClickListener(this.ivBack, this.mCallback);
    }
  }

  // back button: asks the view model to close the screen
  @Override
  public final void onItemClick(int position, android.view.View callbackArg_0) {
    // galleryVM != null
    boolean galleryVMJavaLangObjectNull = false;
    // galleryVM
    GalleryVM galleryVM = mGalleryVM;

    // A click that arrives before any view model is set does nothing.
    galleryVMJavaLangObjectNull = (galleryVM) != (null);
    if (galleryVMJavaLangObjectNull) {
      galleryVM.postViewModelEvent("finish_activity");
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): galleryVM
      flag 1 (0x2L): null
    flag mapping end*/
}
