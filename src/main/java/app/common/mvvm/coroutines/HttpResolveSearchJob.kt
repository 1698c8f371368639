/*
 * Resolves a keyword through AppInitRepository. When the result has ispop set, it builds a
 * centered CommonDialogFragment that cannot be dismissed by touching outside, and passes the whole
 * result to CommonSearchDialogVM under "resolve_bean".
 */
package app.common.mvvm.coroutines

import android.app.Activity
import android.view.Gravity
import androidx.core.os.bundleOf
import app.client.core.common.R
import app.dialog.CommonDialogFragment
import com.velvoria.android.common.dialog.CommonSearchDialogVM
import com.velvoria.android.common.mvvm.CommonViewModel

class HttpResolveSearchJob(private val viewModel: CommonViewModel<*, *>, private val keyword: String, private val activity: Activity) {

    suspend fun execute() {
        viewModel.model<AppInitRepository>().resolveSearch(keyword).run {
            // A null result ends the job without showing a dialog.
            val result = viewModel.executeNoResult(this) ?: return
            if (result.ispop) {
                CommonDialogFragment.Builder(activity)
                    .apply { dialog.arguments = bundleOf("resolve_bean" to result) }
                    .setLayoutId(if (result.item == null) R.layout.dialog_search_commmon else if (result.item.isNeedPddAuth == 1) R.layout.dialog_search_commmon_no_auth else R.layout.dialog_search_commmon)
                    .setViewModel(CommonSearchDialogVM::class.java)
                    .setWidthRatio(0.0)
                    .setGravity(Gravity.CENTER)
                    .setCanceledOnTouchOutside(false)
                    .build()
            }
        }
    }
}
