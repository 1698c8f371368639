package app.home.search.ui;

import android.widget.EditText;

import com.velvoria.android.home.ui.search.SearchAllActivity;

import app.base.mvvm.BaseMvvmActivity;
import app.common.mvvm.coroutines.BaseListPage;
import app.home.databinding.AbstractSearchAllBinding;

import k.l.b.j_2;

public final class SearchEventHandler extends BaseListPage {

    public String keyword = "";

    @Override
    public void dispatchActivityEvent(BaseMvvmActivity<?, ?> commonMvvmActivity, String type) {
        AbstractSearchAllBinding binding;
        j_2.c(commonMvvmActivity, "commonMvvmActivity");
        j_2.c(type, "type");
        super.dispatchActivityEvent(commonMvvmActivity, type);
        switch(type.hashCode()) {
            case -1821840683:
                if(!type.equals("back_to_default")) {
                    return;
                }

                j_2.c(commonMvvmActivity, "commonMvvmActivity");
                return;
            case 1024234384:
                if(!type.equals("jump_to_result")) {
                    return;
                }

                j_2.c(commonMvvmActivity, "commonMvvmActivity");
                if(commonMvvmActivity instanceof SearchAllActivity) {
                    ((SearchAllActivity)commonMvvmActivity).showSearchResult(keyword);
                }

                return;
            case 1225152563:
                if (!type.equals("clear_search_focus")) {
                    return;
                }
                j_2.c(commonMvvmActivity, "commonMvvmActivity");
                EditText searchInput;
                if (commonMvvmActivity instanceof SearchAllActivity) {
                    binding = ((SearchAllActivity) commonMvvmActivity).binding;
                    if (binding != null) {
                        searchInput = binding.searchInput;
                        if (searchInput != null) {
                            searchInput.clearFocus();
                        }
                    }
                }
                return;

            default:
        }
    }
}
