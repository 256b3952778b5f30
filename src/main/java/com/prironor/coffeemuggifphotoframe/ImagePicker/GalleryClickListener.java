/*
 * Opens MainActivity with the path of the tapped image, passed as the "image" extra with
 * FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.prironor.coffeemuggifphotoframe.ImagePicker;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.prironor.coffeemuggifphotoframe.Activities.MainActivity;

class GalleryClickListener implements AdapterView.OnItemClickListener {

    final Image_select_activity activity;

    GalleryClickListener(Image_select_activity imageSelectActivity) {
        this.activity = imageSelectActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent i = new Intent(activity, MainActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The path comes from the shared folder list at selectedFolder, which FolderClickListener
        // sets together with the gallery adapter, so position matches the cell that was shown.
        i.putExtra("image", Image_select_activity.folders.get(activity.selectedFolder).getPaths().get(position));
        activity.startActivity(i);
    }
}
