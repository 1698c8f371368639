/*
 * Binds an IconTypeLayout to a layout with several root views: its observable list feeds the
 * recycler view's adapter and its observable string fills tvDataString. Setting the view model
 * marks flag 0x4. A change inside either observable arrives through onFieldChange and marks 0x1 or
 * 0x2. executeBindings re-reads only what the flags require, keeps its observer registrations
 * pointed at the current objects, and applies the fixed text sizes only after invalidateAll.
 */
package app.databinding2;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.widget.IconTypeLayout;
import app.layout.ScreenAdapter;

import com.velvoria.android.entity.common.IconDetail;

public class TypeListBindingImpl extends TypeListBinding  {

  public TypeListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots) {
    // Maps the three tagged views across all roots; the first root becomes the binding's root.
    this(bindingComponent, roots, bindViews(bindingComponent, roots));
  }
  private static Object[] bindViews(androidx.databinding.DataBindingComponent bindingComponent, View[] roots) {
    return ViewDataBinding.mapBindings(bindingComponent, roots, 3, null, null);
}
  private TypeListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
    // Two local fields: slot 0 observes the type list and slot 1 the data string, matching the ids
    // used by updateRegistration and onFieldChange.
    super(bindingComponent, roots[0], 2
        , (androidx.recyclerview.widget.RecyclerView) bindings[0]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.rvTypeList.setTag(null);
    this.tvDataString.setTag(null);
    this.tvTitle.setTag(null);
    // Every root is tagged with this binding, so the binding can be found from any of them.
    for (View root : roots) {
      root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }
    invalidateAll();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The casts are unused; only the field id decides whether a rebind is needed.
    switch (localFieldId) {
      case 0 :
        androidx.databinding.ObservableArrayList typeList = (androidx.databinding.ObservableArrayList) object;
        return onChangeTypeVmTypeList(fieldId);
      case 1 :
        androidx.databinding.ObservableField dataString = (androidx.databinding.ObservableField) object;
        return onChangeTypeVmDataString(fieldId);
    }
    return false;
  }
  public final boolean onChangeTypeVmTypeList(int fieldId) {
    // Only field id 0 marks the list dirty. Returning true makes the library schedule a rebind,
    // while false leaves the views as they are; the data-string handler below follows the same
    // rule.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeTypeVmDataString(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (14 == variableId) {
      setTypeVM((IconTypeLayout) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setTypeVM(IconTypeLayout TypeVM) {
    this.mTypeVM = TypeVM;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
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
    // value of typeVM.dataString
    java.lang.String typeVmDataStringValue = null;
    // typeVM.dataString
    androidx.databinding.ObservableField typeVmDataString = null;
    // typeVM
    IconTypeLayout typeVM = mTypeVM;
    // typeVM.typeItemBinding
    me.tatarka.bindingcollectionadapter2.OnItemBind<IconDetail> typeVmTypeItemBinding = null;
    // typeVM.typeList
    androidx.databinding.ObservableArrayList typeVmTypeList = null;

    // Mask 0xd covers a list change, a new view model or a full pass; mask 0xe covers a string
    // change, a new view model or a full pass. For example, a string change sets 0x2: 0x2 & 0xd is
    // zero, so the adapter is left alone, while 0x2 & 0xe is nonzero, so the text is re-read.
    if ((dirtyFlags & 0xfL) != 0) {
        if ((dirtyFlags & 0xdL) != 0) {
            // With a null view model, the list and item binding stay null and slot 0 is registered
            // against null, which drops any earlier observer.
            if (typeVM != null) {
              typeVmTypeList = typeVM.getTypeList();
              typeVmTypeItemBinding = typeVM.getTypeItemBinding();
            }
            // observe the list for changes
            updateRegistration(0, typeVmTypeList);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            if (typeVM != null) {
              typeVmDataString = typeVM.getDataString();
            }
            // observe the text field for changes
            updateRegistration(1, typeVmDataString);
            // A null field leaves the text null, and that null is still set on tvDataString.
            if (typeVmDataString != null) {
              typeVmDataStringValue = (String) typeVmDataString.get();
            }
        }
    }
    if ((dirtyFlags & 0xdL) != 0) {
      // The list and its item binding are passed together, so setAdapter runs again even when only
      // the list's contents changed.
      BindingRecyclerViewAdapters.setAdapter(this.rvTypeList, BindingCollectionAdapters.toItemBinding(typeVmTypeItemBinding), typeVmTypeList, null, null, null, null);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDataString, typeVmDataStringValue);
    }
    // Fixed scaled text size for both labels, applied only on the pass after invalidateAll.
    if ((dirtyFlags & 0x8L) != 0) {
      ScreenAdapter.setScaledTextSize(this.tvDataString, 32);
      ScreenAdapter.setScaledTextSize(this.tvTitle, 32);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): typeVM.typeList
      flag 1 (0x2L): typeVM.dataString
      flag 2 (0x4L): typeVM
      flag 3 (0x8L): null
    flag mapping end*/
}
