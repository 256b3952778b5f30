/*
 * Shows a confirmation dialog before a grid item is deleted. The adapter and position captured
 * here are read back by the Yes and No listeners through their parent reference.
 */
package com.prironor.coffeemuggifphotoframe.Activities;

import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.view.View;

class DeleteConfirmClickListener implements View.OnClickListener {
    final int position;
    final MyGifActivity.GifGridAdapter adapter;

    DeleteConfirmClickListener(MyGifActivity.GifGridAdapter adapter2, int pos) {
        this.adapter = adapter2;
        this.position = pos;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.adapter.myGifActivity);
        // setCancelable(false) stops a back press or an outside tap from closing the dialog, so
        // only Yes or No can close it.
        builder.setMessage(Html.fromHtml("<font color='#000000'>Are you sure you want to delete?</font>"))
                .setCancelable(false)
                .setPositiveButton("Yes", new DeleteFileListener(this))
                .setNegativeButton("No", new CancelDialogListener(this));
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
}
