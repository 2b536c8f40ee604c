/*
 * Maps a layout resource id to its binding class and builds that binding over a view that is
 * already inflated. DataBindingUtil uses it to give each layout its typed binding. An id that is
 * not listed throws IllegalArgumentException, with the layout named through the view's resources.
 */
package androidx.databinding

import android.view.View
import com.dalderex.fsjclp.R
import com.dalderex.fsjclp.databinding.*
import com.galrozo.lssdjtsdk.databinding.*

/**
 * The binding class of each layout (what the Android build generates for DataBindingUtil).
 */
class DataBinderMapperImpl {
    // The binding is chosen by layoutId alone, not by the view, so the view must come from that
    // layout. For example, dialog_tip gives a DialogTipBinding that looks up tvTitle, tvContent,
    // btnCancel and btnConfirm in this view.
    fun getDataBinder(view: View, layoutId: Int): ViewDataBinding = when (layoutId) {
        R.layout.activity_main_tab -> ActivityMainTabBinding(view)
        R.layout.activity_main -> ActivityMainBinding(view)
        R.layout.fragment_luopan -> FragmentLuopanBinding(view)
        R.layout.fragment_zhinanzhen -> FragmentZhinanzhenBinding(view)
        R.layout.dialog_permission -> DialogPermissionBinding(view)
        R.layout.dialog_tip -> DialogTipBinding(view)
        R.layout.fragment_mine -> FragmentMineBinding(view)
        R.layout.activity_login -> ActivityLoginBinding(view)
        R.layout.activity_login_account_new -> ActivityLoginAccountNewBinding(view)
        R.layout.activity_create_account -> ActivityCreateAccountBinding(view)
        R.layout.activity_contact_us -> ActivityContactUsBinding(view)
        R.layout.activity_web_view -> ActivityWebViewBinding(view)
        // The lssdjtsdk layouts map to binding classes in the com.galrozo.lssdjtsdk package. They
        // use the same R as the app's layouts.
        R.layout.lssdjtsdk_history_activity -> LssdjtsdkHistoryActivityBinding(view)
        R.layout.lssdjtsdk_fragment_history -> LssdjtsdkFragmentHistoryBinding(view)
        R.layout.lssdjtsdk_fragment_history_one -> LssdjtsdkFragmentHistoryOneBinding(view)
        R.layout.lssdjtsdk_fragment_history_two -> LssdjtsdkFragmentHistoryTwoBinding(view)
        R.layout.lssdjtsdk_fragment_history_three -> LssdjtsdkFragmentHistoryThreeBinding(view)
        R.layout.lssdjtsdk_item_history_one -> LssdjtsdkItemHistoryOneBinding(view)
        R.layout.lssdjtsdk_item_his_fes -> LssdjtsdkItemHisFesBinding(view)
        else -> throw IllegalArgumentException("no binding for layout " + view.resources.getResourceName(layoutId))
    }
}
