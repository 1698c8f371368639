/*
 * Binds the search bar to SearchAllVM with two-way text. The keyword observable fills the input,
 * and edits flow back through textChangedCallback while SearchTextWatcher toggles the view model's
 * history flag. That flag in turn shows or hides the clear icon, so typing, clearing and the flag
 * form a loop through the view model. Clicks on the clear icon and the cancel text go through
 * ItemClickListener instances to onItemClick, keyed 1 and 2, and executeBindings applies only the
 * parts whose masks match the dirty bits.
 */
package app.home.databinding;

import android.text.Editable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.velvoria.android.common.view.shape.ShapeEditText;
import com.velvoria.android.home.vm.SearchAllVM;

import app.core.BindingAdapters;
import app.layout.ScreenAdapter;
import app.databinding3.ColorRes;
import app.home.search.click.ItemClickListener;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

public class SearchAllBinding extends AbstractSearchAllBinding implements ItemClickListener.ItemClickCallback {

    public final ConstraintLayout rootLayout;

    public final ImageView clearIcon;

    public final TextView cancelText;

    public final View.OnClickListener clearClickListener;

    public final View.OnClickListener cancelClickListener;

    /**
     * Created lazily on the first pass that has a view model and reused afterwards; its searchVM
     * is refreshed whenever bit 4 or 8 is set.
     */
    public SearchTextWatcher textWatcher;

    // Writes the edited text back into the view model's keyword
    public InverseBindingListener textChangedCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String newValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchInput);
            SearchAllVM viewModel = SearchAllBinding.this.searchVM;
            // The null checks let edits made before a view model is set pass through without
            // effect.
            if (viewModel != null) {
                ObservableField<String> keyword = viewModel.keyword;
                if (keyword != null) {
                    keyword.set(newValue);
                }
            }
        }
    };

    // bit 0: keyword, bit 1: clear icon flag, bit 2: view model, bit 3: static values
    public long mDirtyFlags = -1L;

    public SearchAllBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private SearchAllBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is 0 root, 1 clear button, 2 input, 3 clear icon, 4 cancel text; two
        // observable slots are reserved, 0 for keyword and 1 for history.
        super(bindingComponent, root, 2, (ImageView) bindings[1], (ShapeEditText) bindings[2]);
        this.clearButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.clearIcon = (ImageView) bindings[3];
        this.clearIcon.setTag(null);
        this.cancelText = (TextView) bindings[4];
        this.cancelText.setTag(null);
        this.searchInput.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Ids 1 and 2 passed here are the keys that onItemClick branches on.
        this.clearClickListener = new ItemClickListener(this, 1);
        this.cancelClickListener = new ItemClickListener(this, 2);
        // Setting only the static bit still reaches the watcher, text and visibility paths, since
        // masks 12, 13 and 14 all include 8.
        invalidateAll();
    }

    @Override
    public final void onItemClick(int viewId, View view) {
        // Id 2 runs the view model's search with the clicked view; any id other than 1 or 2 does
        // nothing.
        if (viewId != 1) {
            if (viewId == 2) {
                SearchAllVM viewModel = this.searchVM;
                if (viewModel != null) {
                    viewModel.search(view);
                    return;
                }
                return;
            }
            return;
        }
        SearchAllVM viewModel2 = this.searchVM;
        if (viewModel2 != null) {
            // Emptying the keyword triggers a rebind that clears the input. The resulting text
            // change lets SearchTextWatcher set history to false, which hides the clear icon.
            viewModel2.keyword.set("");
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        int flagsColorRes;
        int bgColorRes;
        SearchTextWatcher textWatcherCallback;
        String keywordNewValue;
        // 0 is View.VISIBLE, which stays when the history flag is true.
        int isShow = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SearchAllVM viewModel = this.searchVM;
        if ((dirtyFlags & 8) != 0) {
            flagsColorRes = ColorRes.color_trans;
            bgColorRes = ColorRes.color_E6E6E6;
        } else {
            flagsColorRes = 0;
            bgColorRes = 0;
        }
        // 15 is any bit. 12 is view model or static and selects the text watcher, 13 adds keyword
        // and selects the input text, and 14 adds history and selects the clear icon. Example: a
        // keyword change alone gives 1, so only the text is read and set, while setSearchVM gives
        // 4 and refreshes watcher, text and visibility.
        if ((dirtyFlags & 15) != 0) {
            if ((dirtyFlags & 12) != 0 && viewModel != null) {
                textWatcherCallback = this.textWatcher;
                if (textWatcherCallback == null) {
                    textWatcherCallback = new SearchTextWatcher();
                    this.textWatcher = textWatcherCallback;
                }
                textWatcherCallback.searchVM = viewModel;
            } else {
                textWatcherCallback = null;
            }
            if ((dirtyFlags & 13) != 0) {
                ObservableField<String> keyword;
                if (viewModel != null) {
                    keyword = viewModel.keyword;
                } else {
                    keyword = null;
                }
                // Registering slot 0 on each pass tracks the current keyword and stops listening
                // to a replaced one.
                updateRegistration(0, keyword);
                if (keyword != null) {
                    keywordNewValue = keyword.get();
                } else {
                    keywordNewValue = null;
                }
            } else {
                keywordNewValue = null;
            }
            if ((dirtyFlags & 14) != 0) {
                ObservableBoolean historyObservableBoolean;
                if (viewModel != null) {
                    historyObservableBoolean = viewModel.history;
                } else {
                    historyObservableBoolean = null;
                }
                // Slot 1 tracks the history flag, so toggling it makes onChangeFlag set the
                // value-2 bit.
                updateRegistration(1, historyObservableBoolean);
                boolean historyBooleanGetValue = false;
                if (historyObservableBoolean != null) {
                    historyBooleanGetValue = historyObservableBoolean.get();
                }
                if ((dirtyFlags & 14) != 0) {
                    if (historyBooleanGetValue) {
                        dirtyFlags |= 32L;
                    } else {
                        dirtyFlags |= 16L;
                    }
                }
                if (!historyBooleanGetValue) {
                    // With no history, or no view model, the clear icon is hidden;
                    // otherwise it stays visible.
                    isShow = View.GONE;
                }
            }
        } else {
            textWatcherCallback = null;
            keywordNewValue = null;
        }
        if ((dirtyFlags & 8) != 0) {
            // Bit 8 is set only by invalidateAll, so listeners, sizes and margins are applied once
            // per full invalidation.
            BindingAdapters.setShapeBackground(this.clearButton, 0, 0, 0, 0, 0, 0, flagsColorRes, 0, bgColorRes, 0, 0, 0, true, 0, 0.0f);
            ScreenAdapter.setScaledSize(this.clearButton, 88, 88);
            BindingAdapters.setOnClick(this.clearIcon, this.clearClickListener);
            ScreenAdapter.setScaledMarginRight(this.clearIcon, 8);
            ScreenAdapter.setScaledSize(this.clearIcon, 32, 32);
            BindingAdapters.setOnClick(this.cancelText, this.cancelClickListener);
            ScreenAdapter.setScaledMarginRight(this.cancelText, 24);
            ScreenAdapter.setScaledTextSize(this.cancelText, 28);
            ScreenAdapter.setScaledHeight(this.searchInput, 72);
            ScreenAdapter.setScaledMarginRight(this.searchInput, 104);
            ScreenAdapter.setScaledTextSize(this.searchInput, 28);
        }
        if ((dirtyFlags & 14) != 0) {
            this.clearIcon.setVisibility(isShow);
        }
        if ((dirtyFlags & 13) != 0) {
            // The library setter skips the write when the text already matches, so an edit echoed
            // back through keyword does not rewrite the input.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, keywordNewValue);
        }
        if ((dirtyFlags & 12) != 0) {
            // Passing textChangedCallback as the attribute-changed listener is what makes the text
            // two-way; with no view model the watcher is null and only that listener is installed.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, textWatcherCallback, this.textChangedCallback);
        }
    }

    /**
     * Bit 4 marks the view model; the next pass rebinds the watcher, keyword and history flag
     * against it.
     */
    public void setSearchVM(SearchAllVM searchVM) {
        this.searchVM = searchVM;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 14 is handled, the id setSearchVM reports.
        if (14 != variableId) {
            return false;
        }
        setSearchVM((SearchAllVM) variable);
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the keyword and slot 1 the history flag, matching the updateRegistration calls
        // in executeBindings.
        if (localFieldId == 0) {
            ObservableField<?> observableField = (ObservableField<?>) object;
            return onChangeText(fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        ObservableBoolean observableBoolean = (ObservableBoolean) object;
        return onChangeFlag(fieldId);
    }

    public final boolean onChangeText(int fieldId) {
        // Field id 0 is what set() on the observable reports; returning true asks ViewDataBinding
        // to rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with the static bit only; the masks in executeBindings still
            // cover every path from it.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    public static class SearchTextWatcher implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged {
        /**
         * Always holds a non-null view model once installed, because executeBindings passes a null
         * watcher when there is no view model.
         */
        public SearchAllVM searchVM;

        // Empty text hides the clear icon and returns the page to its default state
        @Override
        public void afterTextChanged(Editable s) {
            // Reads the keyword rather than s. textChangedCallback has already copied the new text
            // there, because the library calls it from onTextChanged, which runs before
            // afterTextChanged.
            SearchAllVM viewModel = this.searchVM;
            CharSequence keyword = viewModel.keyword.get();
            if (keyword == null || keyword.length() == 0) {
                // History false reaches the clear icon through slot 1 and onChangeFlag; the
                // back_to_default event is posted only for empty text, not on each keystroke.
                viewModel.history.set(false);
                viewModel.postViewModelEvent("back_to_default");
            } else {
                viewModel.history.set(true);
            }
        }
    }
}
