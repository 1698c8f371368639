/*
 * Maps layout ids to data binding classes for the app. Given a layout id and a root view, it
 * builds the matching binding for the main screen, the privacy dialog or one of three login
 * screens. For every other layout it lists the mappers of the library and feature modules. A fixed
 * table turns binding variable ids into names. The multi-view path returns null for every layout,
 * and a tag lookup misses unless the tag table gains entries.
 */
package h.j.a.databinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.main.binding.MainActivityBinding;
import app.main.binding.PrivacyAgreementDialogBinding;
import app.login.bindphone.BindPhoneBinding;
import app.login.bindphone.LoginHomeBindingImpl;
import app.login.bindphone.LoginPhoneBindingImpl;
import com.velvoria.android.R;

import com.velvoria.android.entity.DataBinderMapperImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The app module maps its own layouts (the main screen and the privacy dialog); the other bindings
 * come from the dependency mappers.
 */
public class AppDataBinderMapper extends DataBinderMapper {
    /**
     * Holds layout ids whose root views must carry a tag. It is created with no entries, so get()
     * returns its default of 0 for every id.
     */
    public static final SparseIntArray emptyIdTags = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Five mappers for the library and feature modules; the capacity of 7 only sizes the list.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new DataBinderMapperImpl());
        result.add(new app.core.DataBinderMapper());
        result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
        result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int id) {
        // SparseArray.get returns null for ids that are not in the table; for example, 5 gives
        // "viewModel" but 6 gives null.
        String tmpVal = InnerBrLookup.sKeys.get(id);
        return tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // emptyIdTags is empty, so this check never throws.
        if(emptyIdTags.get(layoutId) > 0) {
            if(view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // The app module's own layouts
        if (layoutId == R.layout.activity_main && "layout/activity_main_0".equals(view.getTag())) {
            return new MainActivityBinding(component, view);
        }
        if (layoutId == R.layout.privacy_agreement_dialog && "layout/privacy_agreement_dialog_0".equals(view.getTag())) {
            return new PrivacyAgreementDialogBinding(component, view);
        }
        // The login screens
        if (layoutId == R.layout.activity_login_home && "layout/activity_login_home_0".equals(view.getTag())) {
            return new LoginHomeBindingImpl(component, view);
        }
        if (layoutId == R.layout.activity_login_phone && "layout/activity_login_phone_0".equals(view.getTag())) {
            return new LoginPhoneBindingImpl(component, view);
        }
        if (layoutId == R.layout.activity_login_code && "layout/activity_login_code_0".equals(view.getTag())) {
            return new BindPhoneBinding(component, view);
        }
        // Null tells the caller that this mapper has no binding for this layout and view.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is read, so it cannot throw here.
        if(views == null || views.length == 0) {
            return null;
        }
        if(emptyIdTags.get(layoutId) > 0) {
            if(views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Unboxing a missing entry would throw, so null is turned into 0, the result for any
        // unknown tag.
        Integer tmpVal = LayoutIdLookup.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Tag-to-layout-id table; it is created empty.
     */
    public static class LayoutIdLookup {
        public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
    }

    public static class InnerBrLookup {
        /**
         * Ids 0 to 5 map to binding variable names, and the initial capacity of 6 fits them
         * exactly.
         */
        public static final SparseArray<String> sKeys = new SparseArray<String>(6);

        static{
            sKeys.put(0, "_all");
            sKeys.put(1, "activity");
            sKeys.put(2, "fragment");
            sKeys.put(3, "item");
            sKeys.put(4, "pos");
            sKeys.put(5, "viewModel");
        }
    }
}
