/*
 * View binding for one mod row: a LinearLayout root ll holding the thumbnail image and the title
 * name; used for list rows and for the five rows embedded in the mod screen.
 */
package com.zaltano.bedwars.newmap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltano.bedwars.newmap.R;

/** View binding of item_mod. */
public final class ItemModBinding {

    public final LinearLayout ll;

    public final ImageView image;

    public final TextView name;

    private ItemModBinding(LinearLayout rootView) {
        ll = rootView;
        image = rootView.findViewById(R.id.image);
        name = rootView.findViewById(R.id.name);
    }

    public LinearLayout getRoot() {
        return ll;
    }

    public static ItemModBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // MainAdapter passes false, since RecyclerView attaches rows itself and rejects a view
        // that already has a parent.
        return bind(inflater.inflate(R.layout.item_mod, parent, attachToParent));
    }

    public static ItemModBinding bind(View rootView) {
        return new ItemModBinding((LinearLayout) rootView);
    }
}
