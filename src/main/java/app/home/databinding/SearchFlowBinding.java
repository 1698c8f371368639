/*
 * Binds the search-history panel: it observes the view model's keywordHistory field and rebuilds
 * the flow layout with one clickable tag per keyword. The observed-field count of 1 gives one
 * observable slot, and updateRegistration ties keywordHistory to slot 0. A change there calls
 * onFieldChange, which sets bit 1 and leads to a rebind. setViewModel sets bit 2 and invalidateAll
 * sets bit 4, and any of the three bits rebuilds the tags.
 */
package app.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import app.layout.ScreenAdapter;
import app.databinding3.LayoutResources;
import com.velvoria.android.home.ui.search.FlowLayout;
import com.velvoria.android.home.ui.search.SearchFlowLayoutView;
import com.velvoria.android.home.vm.SearchDefaultViewModel;

public class SearchFlowBinding extends AbstractSearchFlowBinding {

    public long mDirtyFlags = -1L;

    public final NestedScrollView scrollView;

    public SearchFlowBinding(DataBindingComponent bindingComponent, View root) {
        // Two view slots: 0 is the scroll-view root and 1 the flow layout view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private SearchFlowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (SearchFlowLayoutView) bindings[1]);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.flowLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        String[] keywords;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SearchDefaultViewModel searchDefaultViewModel = this.viewModel;
        boolean keywordsChanged = (dirtyFlags & 7) != 0;
        if (keywordsChanged) {
            // Registering again on each pass moves the observation to the current view model's
            // field. The registration is dropped when the view model or the field is null.
            ObservableField observableField = searchDefaultViewModel != null ? searchDefaultViewModel.keywordHistory : null;
            updateRegistration(0, observableField);
            if (observableField != null) {
                keywords = (String[]) observableField.get();
            } else {
                keywords = null;
            }
        } else {
            keywords = null;
        }
        if (keywordsChanged) {
            SearchFlowLayoutView flowLayoutView = this.flowLayout;
            if (flowLayoutView != null) {
                AbstractSearchHistoryBinding historyBinding = flowLayoutView.binding;
                FlowLayout tagLayout = historyBinding != null ? historyBinding.flowLayout : null;
                if (tagLayout != null) {
                    // Old tags are removed first, so each pass shows exactly the current list
                    // instead of appending to it.
                    tagLayout.removeAllViews();
                }
                // An empty list hides the panel and sets its history flag false. Otherwise the
                // flag is set true, the panel is shown and the tag area is limited to three lines.
                if (keywords.length == 0) {
                    flowLayoutView.setVisibility(View.GONE);
                    flowLayoutView.history.set(false);
                } else {
                    flowLayoutView.history.set(true);
                    flowLayoutView.setVisibility(View.VISIBLE);
                    if (tagLayout != null) {
                        tagLayout.setMaxLine(3);
                    }
                    // For example, keywords {"a", "b"} add two tag views in that order. Each shows
                    // its keyword and passes that keyword and the tapped view to
                    // onHistoryItemClick.
                    for (String keyword : keywords) {
                        LayoutInflater layoutInflater = flowLayoutView.mInflater;
                        // Inflates each tag against the tag area without attaching it; the tag is
                        // added below only when that area exists.
                        final TextView textView = (TextView) ((AbstractLayoutBinding) DataBindingUtil.inflate(layoutInflater, LayoutResources.search_view_tag_item, tagLayout, false)).getRoot();
                        textView.setText(keyword);
                        textView.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View clickedView) {
                                flowLayoutView.onHistoryItemClick(keyword, clickedView);
                            }
                        });
                        if (tagLayout != null) {
                            tagLayout.addView(textView);
                        }
                    }
                }
            }
        }
        // The top margin is fixed, so it is applied only on a full pass.
        if ((dirtyFlags & 4) != 0) {
            ScreenAdapter.setScaledMarginTop(this.flowLayout, 16);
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
        boolean handled = false;
        // Only id 14, the view model, is accepted; other ids return false.
        if (14 == variableId) {
            setViewModel((SearchDefaultViewModel) variable);
            handled = true;
        }
        return handled;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so other slots are not handled.
        if (localFieldId != 0) {
            return false;
        }
        ObservableField observableField = (ObservableField) object;
        return onChangeKeywordHistory(fieldId);
    }

    public final boolean onChangeKeywordHistory(int fieldId) {
        // Field id 0 means the whole observable changed. Only then is bit 1 set, and returning
        // true makes the framework request a rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    public void setViewModel(SearchDefaultViewModel searchDefaultViewModel) {
        this.viewModel = searchDefaultViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
}
