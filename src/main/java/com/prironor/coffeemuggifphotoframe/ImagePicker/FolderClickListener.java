/*
 * Switches the gallery to the tapped folder by giving it a fresh GalleryAdapter, records that
 * folder index for gallery clicks, and moves the folder check mark.
 */
package com.prironor.coffeemuggifphotoframe.ImagePicker;

import android.view.View;
import android.widget.AdapterView;

class FolderClickListener implements AdapterView.OnItemClickListener {

    final Image_select_activity activity;

    FolderClickListener(Image_select_activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.selectedFolder = position;
        activity.galleryAdapter = activity.new GalleryAdapter(activity, Image_select_activity.folders, position);
        activity.galleryGrid.setAdapter(activity.galleryAdapter);
        activity.folderAdapter.setSelected(position);
        // The grid rebinds its cells only after this notification, which is what shows the new
        // mark.
        activity.folderAdapter.notifyDataSetChanged();
    }
}
