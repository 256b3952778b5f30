package com.prironor.coffeemuggifphotoframe.e;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class LocalAdClickListener implements View.OnClickListener {
    final Context context;
    final String adUrl;

    LocalAdClickListener(Context context, String adUrl) {
        this.context = context;
        this.adUrl = adUrl;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(adUrl));
        // The adapter may hold the application context, which starts activities only in a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
