/*
 * View binding for the list screen: inflate builds the layout without a parent, and bind casts the
 * root to LinearLayout and finds the toolbar tb and the RecyclerView rv by id.
 */
package com.zaltano.bedwars.newmap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltano.bedwars.newmap.R;

/** View binding of activity_main. */
public final class ActivityMainBinding {

    private final LinearLayout rootView;

    public final Toolbar tb;

    public final RecyclerView rv;

    private ActivityMainBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // The tests find these same views through R.id.tb and R.id.rv.
        tb = rootView.findViewById(R.id.tb);
        rv = rootView.findViewById(R.id.rv);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_main, null, false));
    }

    public static ActivityMainBinding bind(View rootView) {
        return new ActivityMainBinding((LinearLayout) rootView);
    }
}
