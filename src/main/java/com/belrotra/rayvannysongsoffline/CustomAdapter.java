/*
 * Backs the sound list: the row count and items come from the title array, and each row view is
 * inflated once and then reused through a ViewHolder kept in its tag. On every bind the row's
 * title is set, and PrefMemory is asked to draw that position's favourite icon and to toggle it
 * when the icon is tapped. The titles and ValArray are read as parallel arrays indexed by the same
 * position.
 */
package com.belrotra.rayvannysongsoffline;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrotra.Utils.PrefMemory;

/**
 * One row a sound: its title and its favourite icon. Favourites are stored under "fav" plus the
 * position, with the row's raw resource id as value.
 */
public class CustomAdapter extends BaseAdapter {

    Context context;
    String[] SoundsName;
    /**
     * Raw resource ids, parallel to SoundsName; the whole array goes to PrefMemory along with the
     * position.
     */
    int[] ValArray;

    public CustomAdapter(Context context, String[] SoundsName, int[] ValArray) {
        this.context = context;
        this.SoundsName = SoundsName;
        this.ValArray = ValArray;
    }

    @Override
    public int getCount() {
        // The size follows the titles only, so ValArray must be at least as long.
        return SoundsName.length;
    }

    @Override
    public Object getItem(int position) {
        return SoundsName[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Inflate only when no recycled view is offered; the tag keeps the holder so findViewById
        // runs once per view.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.row, parent, false);
            holder = new ViewHolder();
            holder.txt_title = convertView.findViewById(R.id.txt_title);
            holder.img_fav = convertView.findViewById(R.id.img_fav);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.txt_title.setText(SoundsName[position]);
        // Runs on every bind, because a recycled view may still show another row's icon state.
        PrefMemory.FavSetterAdapter(context, "fav", position, holder, ValArray);
        // The listener is replaced on each bind so it captures this position and holder; an older
        // one would toggle the row the view used to show.
        holder.img_fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrefMemory.FavSetterButton(context, "fav", position, holder, ValArray);
            }
        });
        return convertView;
    }

    public static class ViewHolder {
        public TextView txt_title;
        public ImageView img_fav;
    }
}
