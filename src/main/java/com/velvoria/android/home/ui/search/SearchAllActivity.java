/*
 * Hosts the search screen: a search input above a navigation host that switches between a default
 * page and a results page. The keyboard's search action is handed to SearchAllVM.search.
 * search(String) saves the query to history and then either navigates from the default page to the
 * results page with the query under "search_key", or, when already on the results page, gives the
 * query to the shown SearchResultFragment's view model. initViews must run first, because it sets
 * navController, which search, onBackPressed and backToDefault all read.
 */
package com.velvoria.android.home.ui.search;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velvoria.android.common.view.shape.ShapeEditText;
import com.velvoria.android.home.vm.SearchAllResultVM;
import com.velvoria.android.home.vm.SearchAllVM;

import androidx.navigation.NavAction;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;

import app.base.mvvm.BaseMvvmFragment;
import app.common.mvvm.coroutines.BaseLoginMvvmActivity;
import app.databinding3.LayoutResources;
import app.databinding3.ViewIds;
import app.home.databinding.AbstractSearchAllBinding;
import app.search.history.SearchHistoryKt;

import java.util.List;

@Route(path = "/home/search")
public final class SearchAllActivity extends BaseLoginMvvmActivity<AbstractSearchAllBinding, SearchAllVM> {
    /**
     * Set once in initViews. While it is null, search and backToDefault do nothing and
     * onBackPressed falls through to the back dispatcher.
     */
    public NavController navController;

    /**
     * Called by the editor-action listener set in initViews. Each step is null-checked, so an
     * event that arrives before binding or view model exist is ignored. It returns false for every
     * action, the search action included, so the listener never reports the event as handled.
     */
    public static final boolean onEditorAction(SearchAllActivity activity, TextView view, int actionId, KeyEvent keyEvent) {
        // 3 is the IME "search" action
        if (actionId == 3) {
            AbstractSearchAllBinding searchBinding = activity.binding;
            if (searchBinding != null) {
                ShapeEditText searchInput = searchBinding.searchInput;
                if (searchInput != null) {
                    SearchAllVM searchAllVM = activity.viewModel;
                    if (searchAllVM != null) {
                        searchAllVM.search(searchInput);
                    }
                }
            }
        }
        return false;
    }

    /**
     * Does nothing when the controller is unset or the current destination is neither the default
     * page nor the result page. In that case the query is not saved to history either.
     */
    public final void search(String query) {
        NavDestination destination;
        NavDestination destination2;
        NavController navController = this.navController;
        BaseMvvmFragment<?, ?> resultFragment = null;
        boolean onDefault = false;
        if (navController != null && (destination = navController.getCurrentDestination()) != null && destination.getId() == ViewIds.navDefaultFrament) {
            onDefault = true;
        }
        if (onDefault) {
            // The input text is replaced and the cursor moved before navigating, so the field
            // shows exactly the query that was searched.
            SearchHistoryKt.saveSearch(query);
            AbstractSearchAllBinding searchBinding = this.binding;
            if (searchBinding != null) {
                EditText searchInput = searchBinding.searchInput;
                if (searchInput != null) {
                    searchInput.setText(query);
                }
            }
            AbstractSearchAllBinding searchBinding2 = this.binding;
            if (searchBinding2 != null) {
                EditText searchInput = searchBinding2.searchInput;
                if (searchInput != null) {
                    // Puts the cursor at the end of the new text. A null query throws here.
                    searchInput.setSelection(query.length());
                }
            }
            // The query travels to the results page under the "search_key" argument.
            Bundle bundle = new Bundle();
            bundle.putString("search_key", query);
            NavController navController2 = this.navController;
            if (navController2 != null) {
                // The steps below resolve action_default_to_result by hand and end in navigate
                // with the node's id, so the action's options and default arguments still apply.
                int actionId = ViewIds.action_default_to_result;
                NavDestination current;
                // The action is looked up on the last back stack entry, or on the graph when the back
                // stack is empty. If neither yields a node it is an error.
                if (navController2.getBackStack().isEmpty()) {
                    current = navController2.getGraph();
                } else {
                    current = navController2.getBackStack().getLast().getDestination();
                }
                if (current == null) {
                    throw new IllegalStateException("no current navigation node");
                }
                NavAction action = current.getAction(actionId);
                NavOptions navOptions;
                int destinationId;
                Bundle args;
                if (action != null) {
                    navOptions = action.getNavOptions();
                    destinationId = action.getDestinationId();
                    Bundle defaultArgs = action.getDefaultArguments();
                    if (defaultArgs != null) {
                        args = new Bundle();
                        args.putAll(defaultArgs);
                    } else {
                        args = null;
                    }
                } else {
                    // Without a matching action, the id itself is used as a destination id.
                    destinationId = actionId;
                    navOptions = null;
                    args = null;
                }
                if (args == null) {
                    args = new Bundle();
                }
                // Added after the action's defaults, so the query overwrites any default
                // "search_key".
                args.putAll(bundle);
                // An action whose destination is 0 only pops the back stack to its popUpTo target
                // and navigates nowhere.
                if (destinationId == 0 && navOptions != null) {
                    int popUpTo = navOptions.getPopUpTo();
                    if (popUpTo != -1) {
                        navController2.popBackStack(popUpTo, navOptions.isPopUpToInclusive());
                        return;
                    }
                }
                if (destinationId == 0) {
                    throw new IllegalArgumentException("Destination id == 0 can only be used in conjunction with a valid navOptions.popUpTo");
                }
                // The target is the graph itself when the graph's id matches. Otherwise it is
                // looked up in the current node when that node is a graph, or else in the current
                // node's parent graph.
                NavDestination node = navController2.getGraph().getId() == destinationId ? navController2.getGraph() : (current instanceof androidx.navigation.NavGraph ? (androidx.navigation.NavGraph) current : current.getParent()).findNode(destinationId);
                if (node == null) {
                    // The resource name only makes the error message readable. Both branches
                    // throw, and they differ only in whether the action is named.
                    String destinationName = getResources().getResourceName(destinationId);
                    if (action != null) {
                        throw new IllegalArgumentException("Navigation destination " + destinationName
                                + " referenced from action " + getResources().getResourceName(actionId)
                                + " cannot be found from the current destination " + current);
                    }
                    throw new IllegalArgumentException("Navigation action/destination " + destinationName
                            + " cannot be found from the current destination " + current);
                }
                navController2.navigate(node.getId(), args, navOptions, null);
            }
            return;
        }
        NavController navController3 = this.navController;
        boolean onResult = false;
        if (navController3 != null && (destination2 = navController3.getCurrentDestination()) != null && destination2.getId() == ViewIds.navResultFrament) {
            onResult = true;
        }
        if (onResult) {
            // On the results page no navigation happens, and the existing result fragment is given
            // the new query instead.
            SearchHistoryKt.saveSearch(query);
            // Only the first fragment of the activity's manager is checked for the
            // NavHostFragment, and the first SearchResultFragment among its children is used.
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            if (!fragments.isEmpty()) {
                Fragment fragment = fragments.get(0);
                if (fragment instanceof NavHostFragment) {
                    List<Fragment> children = ((NavHostFragment) fragment).getChildFragmentManager().getFragments();
                    for (Fragment child : children) {
                        if (child instanceof SearchResultFragment) {
                            resultFragment = (SearchResultFragment) child;
                            break;
                        }
                    }
                }
            }
            // If no result fragment is found, the query is still saved but no new search starts.
            if (resultFragment != null) {
                SearchAllResultVM searchAllResultVM = (SearchAllResultVM) resultFragment.viewModel;
                if (searchAllResultVM != null) {
                    // The key is assigned before resetKey runs, so resetKey can read the new
                    // query.
                    searchAllResultVM.searchKey = query;
                    searchAllResultVM.resetKey();
                }
            }
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        int containerId = ViewIds.nav_host_fragment_container;
        // The host fragment must sit in the layout under nav_host_fragment_container. If no
        // fragment has that id, this line fails.
        NavController controller = ((NavHostFragment) getSupportFragmentManager().findFragmentById(containerId)).getNavController();
        if (controller == null) {
            throw new IllegalStateException("Activity " + this + " does not have a NavController set on " + containerId);
        }
        this.navController = controller;
        AbstractSearchAllBinding searchBinding = this.binding;
        if (searchBinding != null) {
            EditText searchInput = searchBinding.searchInput;
            if (searchInput != null) {
                // Every editor action on the input goes through the static onEditorAction with
                // this activity.
                searchInput.setOnEditorActionListener((view, actionId, keyEvent) -> onEditorAction(this, view, actionId, keyEvent));
            }
        }
    }

    @Override
    public Class<SearchAllVM> getViewModelClass() {
        return SearchAllVM.class;
    }

    /**
     * The screen's own back action follows the same rules as the system back key.
     */
    @Override
    public void goBack() {
        onBackPressed();
    }

    @Override
    public int getLayoutId() {
        return LayoutResources.activity_search_all;
    }

    @Override
    public void onBackPressed() {
        NavDestination destination;
        NavController navController = this.navController;
        boolean onResult = true;
        // On the result destination with a controller, back goes to navController2.navigateUp() and
        // returns. Otherwise getOnBackPressedDispatcher().onBackPressed() runs.
        if (navController == null || (destination = navController.getCurrentDestination()) == null || destination.getId() != ViewIds.navResultFrament) {
            onResult = false;
        }
        if (onResult) {
            NavController navController2 = this.navController;
            if (navController2 != null) {
                navController2.navigateUp();
                return;
            }
            return;
        }
        getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * Emptied search text: the results page gives way to the default page (history).
     */
    public final void backToDefault() {
        // Does nothing on the default page, or before initViews has set the controller.
        NavController navController = this.navController;
        NavDestination destination;
        if (navController != null && (destination = navController.getCurrentDestination()) != null
                && destination.getId() == ViewIds.navResultFrament) {
            navController.navigateUp();
        }
    }
}
