/*
 * Turns string event codes from MVVM screens into UI actions on an activity, on a fragment's host
 * activity or on a dialog fragment's activity: loading dialogs, progress views, navigation and
 * finishing. The handlers take no arguments and read loadingMessage or activityRoute instead, so
 * callers set those fields on the dispatcher before sending the matching code. Codes that no
 * branch matches do nothing, and the methods are open so a subclass can add codes.
 */
package app.base.mvvm

import android.content.Context
import app.dialog.BaseDialogFragment
import app.dialog.LoadingDialog
import app.ui.util.Navigator

open class UiEventDispatcher {
    /**
     * Text for the "showProgress" code; activityRoute is the destination for both start codes, and
     * loadingMessage is the text for "showLoadingDialog".
     */
    var defaultLoadingText = "加载中..."
    var activityRoute = ""
    var loadingMessage = ""
    open fun dispatchActivityEvent(commonMvvmActivity: BaseMvvmActivity<*, *>, type: String) {
        when (type) {
            //显示加载loading框
            "showLoadingDialog" -> {
                // The message is read when the code is handled, so the dialog shows whatever
                // loadingMessage holds at that moment.
                val msg = loadingMessage
                // Showing a dialog on a finishing or destroyed activity can fail with a window
                // error, so the request is dropped.
                if (commonMvvmActivity.isFinishing || commonMvvmActivity.isDestroyed) {
                    return
                }
                // One dialog is kept per activity and reused. Its message is reset on every show,
                // so a reused dialog never keeps old text.
                val loadingDialog = commonMvvmActivity.loadingDialog ?: LoadingDialog(commonMvvmActivity, msg)
                commonMvvmActivity.loadingDialog = loadingDialog
                loadingDialog.setMessage(msg)
                // Exceptions from show() are printed and swallowed, so a failed show leaves the
                // dialog created but not visible.
                try {
                    commonMvvmActivity.loadingDialog?.show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            //释放loading框
            "dismissLoadingDialog" -> {
                // A missing dialog or one already hidden makes this a no-op.
                if (commonMvvmActivity.loadingDialog?.isShowing == true) {
                    commonMvvmActivity.loadingDialog?.dismiss()
                }
            }
            //启动:
            "startActivity" -> {
                startActivityRoute(commonMvvmActivity)
            }
            //启动:
            "startActivity_bundle" -> {
                startActivityRouteWithBundle(commonMvvmActivity)
            }
            //finish页面
            "finish_activity" -> {
                commonMvvmActivity.finish()
            }
            //显示加载控件
            "showProgress" -> {
                commonMvvmActivity.showEmptyView(defaultLoadingText)
            }
            //隐藏加载控件
            "hintProgress" -> {
                commonMvvmActivity.hideEmptyView()
            }

            "select_pager_item_pos" -> {
            }
            "initPager" -> {
            }
            else -> {
            }
        }
    }

    open fun dispatchFragmentEvent(commonMvvmFragment: BaseMvvmFragment<*, *>, type: String) {
        when (type) {
            //显示加载loading框
            "showLoadingDialog" -> {
                val msg = loadingMessage
                // Only a host that is present and finishing or destroyed stops the request here.
                if (commonMvvmFragment.activity?.isFinishing == true || commonMvvmFragment.activity?.isDestroyed == true) {
                    return
                }
                // Same reuse rule as the activity branch, but the dialog is stored on the
                // fragment, so a fragment and its host activity each keep their own dialog.
                val loadingDialog = commonMvvmFragment.loadingDialog ?: LoadingDialog(commonMvvmFragment.activity, msg)
                commonMvvmFragment.loadingDialog = loadingDialog
                loadingDialog.setMessage(msg)
                try {
                    commonMvvmFragment.loadingDialog?.show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            //释放loading框
            "dismissLoadingDialog" -> {
                if (commonMvvmFragment.loadingDialog?.isShowing == true) {
                    commonMvvmFragment.loadingDialog?.dismiss()
                }
            }
            //启动:
            "startActivity" -> {
                // A detached fragment has a null activity, and startActivityRoute then returns
                // without navigating.
                startActivityRoute(commonMvvmFragment.activity)
            }
            //启动:
            "startActivity_bundle" -> {
                startActivityRouteWithBundle(commonMvvmFragment.activity)
            }
            //finish页面
            "finish_activity" -> {
                commonMvvmFragment.activity?.finish()
            }
            //显示加载控件
            "showProgress" -> {
                // The host must be a BaseMvvmActivity; with any other host, or with none, this
                // cast throws.
                val activity = commonMvvmFragment.activity as BaseMvvmActivity<*, *>
                activity.showEmptyView(defaultLoadingText)
            }
            //隐藏加载控件
            "hintProgress" -> {
                val activity = commonMvvmFragment.activity as BaseMvvmActivity<*, *>
                activity.hideEmptyView()
            }
            "initPager" -> {
            }
            "select_pager_item_pos" -> {
                // Selecting a pager item runs the fragment's visible-time initialisation;
                // "initPager" is accepted but does nothing.
                commonMvvmFragment.onVisibleInit()
            }

            else -> {
            }
        }
    }

    /**
     * Dialog fragments get only the navigation and finish codes; the loading and progress codes
     * fall into the empty else branch.
     */
    open fun dispatchDialogEvent(baseDialogFragment: BaseDialogFragment<*>, type: String) {
        when (type) {
            //启动:
            "startActivity" -> {
                startActivityRoute(baseDialogFragment.activity)
            }
            //启动:
            "startActivity_bundle" -> {
                startActivityRouteWithBundle(baseDialogFragment.activity)
            }
            //finish页面
            "finish_activity" -> {
                baseDialogFragment.activity?.finish()
            }
            else -> {
            }
        }
    }

    /**
     * Activity直接开启新的页面
     *
     * @param activity
     */
    fun startActivityRoute(activity: Context?) {
        // A null context, such as from a detached fragment, means no navigation.
        if (activity == null) return
        Navigator.navigate(activity, activityRoute)
    }

    /**
     * Activity直接开启新的页面,带参数
     *
     * @param activity
     */
    fun startActivityRouteWithBundle(activity: Context?) {
        if (activity == null) return
        // Same activityRoute as startActivityRoute, but through the three-argument navigate with
        // null as the last argument.
        Navigator.navigate(activity, activityRoute,null)
    }
}
