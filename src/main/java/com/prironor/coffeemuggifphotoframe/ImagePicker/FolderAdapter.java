/*
 * Fills a grid with one cell per image folder, showing its name, its number of images, a thumbnail
 * of its first path and a check mark on the selected position. The activity's folder click
 * listener calls setSelected and then notifyDataSetChanged so the marks are redrawn. Cells are
 * inflated once and their child views are cached in a tag holder.
 */
package com.prironor.coffeemuggifphotoframe.ImagePicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.prironor.coffeemuggifphotoframe.R;

import java.util.ArrayList;

public class FolderAdapter extends ArrayAdapter<ImageFolder> {

    private static class FolderHolder {
        TextView nameView, countView;
        ImageView thumbnail, checkView;
    }

    /**
     * Holder of the cell most recently bound; it is reassigned on every getView call.
     */
    FolderHolder holder;
    ArrayList<ImageFolder> folders = new ArrayList<>();
    Context context;

    public FolderAdapter(Context context, ArrayList<ImageFolder> folders) {
        super(context, R.layout.adpt_photosfolder, folders);
        this.folders = folders;
        this.context = context;
    }

    @Override
    public int getCount() {
        return folders.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Kept at least 1 because the list framework rejects a view type count below one, which
        // would happen for an empty folder list.
        return folders.size() > 0 ? folders.size() : 1;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Position whose check mark is visible; it starts at 0, matching the gallery's initial folder.
     */
    int selected = 0;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            holder = new FolderHolder();
            convertView = LayoutInflater.from(getContext()).inflate(
                    R.layout.adpt_photosfolder, parent, false);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_folder);
            holder.countView = (TextView) convertView.findViewById(R.id.tv_folder2);
            holder.thumbnail = (ImageView) convertView.findViewById(R.id.iv_image);
            holder.checkView = (ImageView) convertView.findViewById(R.id.iv_image_select);
            convertView.setTag(holder);
        } else {
            holder = (FolderHolder) convertView.getTag();
        }

        if (selected == position){
            holder.checkView.setVisibility(View.VISIBLE);
        }else {
            holder.checkView.setVisibility(View.GONE);
        }

        holder.nameView.setText(folders.get(position).getName());
        holder.countView.setText("" + folders.get(position).getPaths().size());

        // Every folder is created holding one path, so index 0 exists; loadFolders orders rows by
        // date taken, newest first, so this is the folder's latest image.
        Glide.with(context)
                .load("file://" + folders.get(position).getPaths().get(0))
                .thumbnail(0.1f)
                .centerCrop()
                .crossFade()
                .into(holder.thumbnail);

        return convertView;
    }

    public void setSelected(int position){
        selected = position;
    }

}
