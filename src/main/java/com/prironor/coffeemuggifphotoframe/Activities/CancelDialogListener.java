/*
 * Handles the "No" button of the delete confirmation dialog by cancelling the dialog, which leaves
 * the file and the grid unchanged.
 */
package com.prironor.coffeemuggifphotoframe.Activities;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final DeleteConfirmClickListener parent;

    CancelDialogListener(DeleteConfirmClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
