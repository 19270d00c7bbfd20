/*
 * View binding for the mod screen, whose CoordinatorLayout root is held in cl and returned by
 * getRoot. Besides the toolbar, description, image and download button, it holds the three panels
 * llGuide, llInstall and llLoad, which are TextViews, and five nested bindings, im0 to im4, for
 * embedded item rows. Screens reuse this one layout and show only the panel they need, as
 * ModLoadActivity does with llLoad.
 */
package com.zaltano.bedwars.newmap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.zaltano.bedwars.newmap.R;

/** View binding of activity_mod. */
public final class ActivityModBinding {

    public final CoordinatorLayout cl;

    public final Toolbar tbTitle;

    public final TextView tvDesc;

    public final ImageView image;

    public final LinearLayout llDownload;

    public final Button btnDownload;

    public final TextView llGuide;

    public final TextView llInstall;

    public final TextView llLoad;

    public final ItemModBinding im0;

    public final ItemModBinding im1;

    public final ItemModBinding im2;

    public final ItemModBinding im3;

    public final ItemModBinding im4;

    private ActivityModBinding(CoordinatorLayout rootView) {
        cl = rootView;
        tbTitle = rootView.findViewById(R.id.tbTitle);
        tvDesc = rootView.findViewById(R.id.tvDesc);
        image = rootView.findViewById(R.id.image);
        llDownload = rootView.findViewById(R.id.llDownload);
        btnDownload = rootView.findViewById(R.id.btnDownload);
        llGuide = rootView.findViewById(R.id.llGuide);
        llInstall = rootView.findViewById(R.id.llInstall);
        llLoad = rootView.findViewById(R.id.llLoad);
        // Each im id must exist and root a LinearLayout: ItemModBinding.bind casts it and then
        // searches inside it, so a missing id fails here at construction rather than at use.
        im0 = ItemModBinding.bind(rootView.findViewById(R.id.im0));
        im1 = ItemModBinding.bind(rootView.findViewById(R.id.im1));
        im2 = ItemModBinding.bind(rootView.findViewById(R.id.im2));
        im3 = ItemModBinding.bind(rootView.findViewById(R.id.im3));
        im4 = ItemModBinding.bind(rootView.findViewById(R.id.im4));
    }

    public CoordinatorLayout getRoot() {
        return cl;
    }

    public static ActivityModBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_mod, null, false));
    }

    public static ActivityModBinding bind(View rootView) {
        return new ActivityModBinding((CoordinatorLayout) rootView);
    }
}
