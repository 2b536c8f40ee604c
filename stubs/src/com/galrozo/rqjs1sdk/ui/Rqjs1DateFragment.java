/*
 * Stand-in for the maker's date module (com.galrozo.rqjs1sdk, not part of this project): a plain
 * screen that shows today's date.
 */
package com.galrozo.rqjs1sdk.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Rqjs1DateFragment extends Fragment {
    public Rqjs1DateFragment(boolean hideHeader, int style) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        view.setGravity(Gravity.CENTER);
        view.setTextSize(24);
        view.setText(new SimpleDateFormat("yyyy年M月d日", Locale.CHINA).format(new Date()));
        return view;
    }
}
