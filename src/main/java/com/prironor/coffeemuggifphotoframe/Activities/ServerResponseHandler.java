/*
 * Takes the results of a server request on the handler's thread and turns a successful response
 * into the local ads grid on StartActivity. A failure message logs the error and shows a toast. A
 * response message is parsed as JSON. When data.status is "1", the shared static
 * StartActivity.localAds list is replaced with one LocalAdsModel for each entry in data.localads.
 * A LocalAdsAdapter over that list is then bound to the activity's adsRecycler.
 */
package com.prironor.coffeemuggifphotoframe.Activities;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.widget.Toast;

import com.prironor.coffeemuggifphotoframe.e.LocalAdsAdapter;
import com.prironor.coffeemuggifphotoframe.localads.LocalAdsModel;

import org.json.JSONArray;
import org.json.JSONObject;

class ServerResponseHandler extends Handler {
    final StartActivity activity;

    ServerResponseHandler(StartActivity paramStartActivity) {
        this.activity = paramStartActivity;
    }

    // msg.what: 0 = request started, 1 = request failed (obj is the Exception), 2 = response body
    @Override
    @SuppressLint({"NewApi"})
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                Log.i("response....", "start");
                break;
            case 1: {
                // In this case msg.obj must be an Exception. Any other type throws a
                // ClassCastException.
                Exception e = (Exception) msg.obj;
                e.printStackTrace();
                // Appending "" makes a null getMessage() log as the text "null" instead of passing
                // null to Log.
                Log.e("Error....", e.getMessage() + "");
                Toast.makeText(this.activity.getApplicationContext(), "Server down try after some time.", Toast.LENGTH_LONG).show();
                break;
            }
            case 2:
                String responseDeatil = (String) msg.obj;
                Log.i("response....home_post", responseDeatil);
                try {
                    JSONObject jsonObject = new JSONObject(responseDeatil);
                    try {
                        // optJSONObject returns null when "data" is missing or is not an object.
                        // The getString call below then throws, the inner catch prints the error,
                        // and localAds keeps its earlier contents.
                        JSONObject responseObject = jsonObject.optJSONObject("data");

                        if (responseObject.getString("status").equals("1")) {
                            JSONArray jsonArray = responseObject.getJSONArray("localads");
                            if (jsonArray != null) {
                                // The list is cleared only once a localads array has been read, so
                                // a response that fails before this point keeps the earlier ads.
                                StartActivity.localAds.clear();
                                int size = jsonArray.length();
                                for (int i = 0; i < size; i++) {

                                    JSONObject adObject = jsonArray.getJSONObject(i);
                                    // optString returns "" for a missing key, so an entry with
                                    // missing fields still becomes a model with empty strings.
                                    String adName = adObject.optString("ad_name");
                                    String adImage = adObject.optString("ad_image");
                                    String adUrl = adObject.optString("ad_url");

                                    LocalAdsModel localAdsModel = new LocalAdsModel();
                                    localAdsModel.setAdName(adName);
                                    localAdsModel.setAdImage(adImage);
                                    localAdsModel.setAdUrl(adUrl);

                                    StartActivity.localAds.add(localAdsModel);

                                    this.activity.adsRecycler.setHasFixedSize(true);
                                    // A span count of 4 lays the ads out in four columns.
                                    this.activity.layoutManager = new GridLayoutManager(this.activity.appContext, 4);
                                    this.activity.adsRecycler.setLayoutManager(this.activity.layoutManager);
                                    LocalAdsAdapter adapter = new LocalAdsAdapter(StartActivity.localAds, this.activity.appContext);
                                    this.activity.adsRecycler.setAdapter(adapter);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }
}
