/* Stand-in for the maker's base library (com.svkj.basemvvm, not served): the base fragment. */
package com.svkj.basemvvm.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class BaseFragment extends Fragment {
    public static final String TAG = "BaseFragment";

    public FragmentActivity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = requireActivity();
    }

    /** Shows a short toast on the main thread, from whatever thread asks. */
    public void showToast(String msg) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Context context = getContext();
            if (context != null) Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        });
    }
}
