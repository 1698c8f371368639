/*
 * Binds the search dialog's single cancel button and handles its click. The constructor stores the
 * one mapped view as cancelText, creates a click listener with id 1 and calls invalidateAll(). The
 * full pass then styles the button and attaches that listener. A click posts the view model's
 * current search type on the "click_filter_title" bus channel, switches the type, then dismisses
 * the dialog held by the view model's weak reference.
 */
package app.order.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.velvoria.android.order.ui.search.OrderSearchDialogVM;

import app.core.BindingAdapters;
import app.layout.ScreenAdapter;
import app.order.databinding.ColorRes;
import app.order.click.ItemClickListener;

import java.lang.ref.WeakReference;

public class OrderSearchDialogBindingImpl extends OrderSearchDialogBinding implements ItemClickListener.ItemClickCallback{
   /**
    * Starts with every bit set so the first pending check reports dirty even before invalidateAll() runs.
    */
   public long dirtyFlags = -1L;
   public final View.OnClickListener callback;

   public OrderSearchDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      // One view is mapped with no id lookups, and slot 0 becomes cancelText. Zero local fields
      // means no observable is ever registered, which is why onFieldChange() returns false.
      super(bindingComponent, root, 0, (TextView)ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
      this.cancelText.setTag(null);
      root.setTag(androidx.databinding.library.R.id.dataBinding, this);
      // Id 1 is passed to onItemClick() as its position, which this class ignores.
      this.callback = new ItemClickListener(this, 1);
      invalidateAll();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         return this.dirtyFlags != 0L;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Bit 2 marks the one-time static setup; bit 1 marks a view model change, which executeBindings() never
         // reads.
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object value) {
      boolean handled = true;
      // Only variable id 14 is stored; any other id returns false.
      if (14 == variableId) {
         this.setViewModel((OrderSearchDialogVM)value);
      } else {
         handled = false;
      }

      return handled;
   }

   public void setViewModel(OrderSearchDialogVM viewModel) {
      this.mViewModel = viewModel;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(14);
      super.requestRebind();
   }

   @Override
   public boolean onFieldChange(int fieldId, Object object, int fieldChange) {
      return false;
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      int cancelTextColor = 0;
      int cancelTextColorPre = 0;
      // Only bit 2 matters; the colours are read under the same condition as the block that
      // applies them.
      long flag = dirtyFlags & 2L;
      if (flag != 0) {
         cancelTextColor = ColorRes.color_FFFFFF;
         cancelTextColorPre = ColorRes.color_E6E6E6;
      }

      if (flag != 0) {
         BindingAdapters.setOnClick(this.cancelText, this.callback);
         ScreenAdapter.setScaledPaddingLeft(this.cancelText, 16);
         ScreenAdapter.setScaledTextSize(this.cancelText, 26);
         BindingAdapters.setShapeBackground(this.cancelText, 0, 0, 0, 4, 4, 0, cancelTextColor, 0, cancelTextColorPre, 0, 0, 0, true, 0, 0.0F);
         ScreenAdapter.setScaledSize(this.cancelText, 112, 70);
      }

   }

   @Override
   public final void onItemClick(int position, View view) {
      OrderSearchDialogVM viewModel = this.mViewModel;
      if (viewModel != null) {
         // The value posted is the one before the switch below, so listeners receive the old
         // search type.
         LiveEventBus.get("click_filter_title", int.class).post(viewModel.searchType.get());
         androidx.databinding.ObservableInt tabState = viewModel.searchType;
         // Any value other than 1 or 2 is left unchanged, though the dialog is still dismissed.
         int current = tabState.get();
         // toggles the search type between 1 and 2
         if (current == 1) {
            tabState.set(2);
         } else if (current == 2) {
            tabState.set(1);
         }
         // The dialog is held weakly. If the reference is null, or its dialog has already been
         // collected, the dismiss is skipped.
         WeakReference<androidx.fragment.app.DialogFragment> reference = viewModel.dialogRef;
         if (reference != null) {
            androidx.fragment.app.DialogFragment controller = reference.get();
            if (controller != null) {
               controller.dismiss();
            }
         }
      }
   }
}
