/*
 * Feeds a grid with one image cell per drawable resource id in the frames array, reusing cells
 * through a tag holder.
 */
package com.prironor.coffeemuggifphotoframe.frames;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.prironor.coffeemuggifphotoframe.R;

public class FrameAdapter extends BaseAdapter {


    static class FrameHolder{
        ImageView imageView;
    }

    private final int[] frames;
    private Context context;

    /**
     * The context must be an Activity, since getView casts it to get its layout inflater.
     */
    public FrameAdapter(Context context, int[] frames){
        this.context = context;
        this.frames = frames;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent){

        FrameHolder holder;
        if (convertView == null) {
            final LayoutInflater layoutInflater = ((Activity) context).getLayoutInflater();
            convertView = layoutInflater.inflate(R.layout.list_item_frame, parent, false);
            holder = new FrameHolder();
            holder.imageView = (ImageView) convertView.findViewById(R.id.img_grid_item);
            convertView.setTag(holder);
        }else{
            holder = (FrameHolder) convertView.getTag();
        }
        // Setting the resource on every bind overwrites whatever a recycled cell showed before.
        holder.imageView.setImageResource(frames[position]);

        return convertView;

    }

    @Override
    public int getCount(){
        return frames.length;
    }

    @Override
    public Object getItem(int position){
        // No item object or stable id is supplied, so a cell's only data is frames[position].
        return null;
    }

    @Override
    public long getItemId(int position){
        return 0;
    }

}
