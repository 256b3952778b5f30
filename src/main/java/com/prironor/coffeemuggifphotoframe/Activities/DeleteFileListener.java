/*
 * Runs when the user confirms a delete. It looks up the chosen item's path, deletes that file from
 * storage, and removes the item and refreshes the grid only when delete() returns true.
 */
package com.prironor.coffeemuggifphotoframe.Activities;

import android.content.DialogInterface;
import android.util.Log;

import java.io.File;

class DeleteFileListener implements DialogInterface.OnClickListener {
    final DeleteConfirmClickListener parent;

    DeleteFileListener(DeleteConfirmClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        String filpath = this.parent.adapter.myGifActivity.gifItems.get(this.parent.position).getPath();
        Log.d("File Path...", filpath + "..");
        File fileToDelete = new File(filpath);
        if (fileToDelete.delete()) {
            Log.d("Position ...", this.parent.position + "");
            // The item is removed before notifyDataSetChanged so that the redraw sees the shorter
            // list.
            this.parent.adapter.items.remove(this.parent.position);
            this.parent.adapter.notifyDataSetChanged();
        }
    }
}
