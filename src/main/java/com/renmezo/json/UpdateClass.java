package com.renmezo.json;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;

import colection.wallpaper.hd.R;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateClass {
    public Context context;
    String siteUrl;
    String updatesUrl;
    private ConnectionDetector cd;
    JSONObject json;
    int lastPlace;
    Cursor c;
    String plImageDir;

    // is status success or not
    boolean status = false;
    JSONObject jsresult = null;
    String jsonResultNull = "";
    Boolean isSDPresent = Environment.getExternalStorageState()
            .equals(Environment.MEDIA_MOUNTED);
    /**
     * Only stores the context; no network work happens until handleUpdates or checkInterNet is
     * called.
     */
    public UpdateClass(Context cxt) {
        this.context = cxt;
        /*
         * Check updates from web host. Module for web host to save check
         * update file
         */

        siteUrl = "";

        // Check Updates site

        updatesUrl = "http://ads.example/app/adsfiles/audiobiblestories.php";

    }

    // Fetch the ads settings from the updates site if the device is online,
    // otherwise show a no-connection dialog
    public void handleUpdates() {

        cd = new ConnectionDetector(context);


        if (!cd.isConnectingToInternet()) {

            // if not connected to Internet, show dialog NO internet connection

            AlertDialog.Builder dlgInetError = new AlertDialog.Builder(
                    context);

            dlgInetError
                    .setTitle(context.getResources().getString(
                            R.string.internetErrorDlgTitle));
            dlgInetError
                    .setMessage(context.getResources().getString(
                            R.string.internetErrorDlgMessage));
            dlgInetError.setNeutralButton(
                    context.getResources().getString(
                            R.string.internetErrorDlgOkBtn),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dlg, int sumthin) {
                            // do nothing - it will close on its own
                        }
                    });

            dlgInetError.show();
        } else {

            // if connected to Internet, check the updates site
            new CheckUpdates()
                     .execute(updatesUrl);

        }
    }

    /**
     * Waits for the fetch it starts, so the result reflects that fetch; false if it could not end.
     */
    public boolean checkInterNet(){
        try {
            new CheckUpdates()
                    .execute(updatesUrl).get();
        } catch (Exception e) {
            return false;
        }

        if (json!=null){
            return true;
        }
        return false;
    }

    // Handle web host updates file
    private class CheckUpdates extends AsyncTask<String, Void, Void> {

        ProgressDialog mProgressDialog;

        @Override
        protected void onPreExecute() {

            mProgressDialog = ProgressDialog.show(context, context
                    .getResources().getString(R.string.checkUpdatesDlgTitle),
                    context.getResources().getString(
                            R.string.checkUpdatesDlgMessage));

            // Back on key release cancels the task and closes the dialog; returning false lets the
            // dialog still handle the key normally.
            mProgressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    //Cancel downloading
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                        cancel(true);
                        mProgressDialog.dismiss();
                    }
                    return false;
                }
            });
        }

        /**
         * Runs on a worker thread and writes the outer fields json, status, jsresult and
         * jsonResultNull, which onPostExecute reads on the main thread.
         */
        @Override
        protected Void doInBackground(String... params) {
            String url = params[0];
            JSONParser jParser = new JSONParser();

            // Getting JSON from URL
            json = jParser.getJSONFromUrl(url);
            // An earlier failed run on this instance must not mark this one.
            jsonResultNull = "";

            // Any of no response, status false or a missing key marks jsonResultNull as "true" so
            // onPostExecute skips saving.
            try {
                if (json != null) {
                    // status is true
                    // result has details
                    status = json.getBoolean("status");

                    // We have a status for success .. if its success lets parse
                    // else return to the callee
                    if (status) {

                        // Success
                        jsresult = json.getJSONObject("app");

                    } else {
                        //status is not success, do nothing
                        jsonResultNull = "true";
                    }
                } else {
                    // no response
                    jsonResultNull = "true";

                }
            } catch (JSONException e) {
                // JSON parse error
                jsonResultNull = "true";

                e.printStackTrace();

            }
            return null;
        }

        // onPostExecute() stores the ads settings if the response was valid
        @Override
        protected void onPostExecute(Void result) {
            // Do anything with response..

            mProgressDialog.dismiss();

            // After a cancel this method is not the one normally called, but the check keeps a
            // cancelled run from writing preferences or showing dialogs.
            if (!isCancelled()) {
                // There is a no error with the call

                if (json != null) {
                    // Here jsresult is set, since "true" is only absent when status was true and
                    // "app" parsed.
                    if (!jsonResultNull.equals("true")) {
                        // All four fields are read before any is stored, so a missing key leaves
                        // the earlier saved settings untouched instead of half-updated.
                        try{
                            SPUlt lg=new SPUlt(context);
                            Log.d("renmezo","get json completed");
                            boolean is_ads=jsresult.getBoolean("is_ads");
                            String url=jsresult.getJSONObject("ads").getString("url");
                            String title=jsresult.getJSONObject("ads").getString("title");
                            String img=jsresult.getJSONObject("ads").getString("img");

                            lg.setAds(is_ads);
                            lg.setAdsImg(img);
                            lg.setAdsTitle(title);
                            lg.setAdsUrl(url);

                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                    }
                } else {
                    // json null means the request itself gave nothing back, so it is shown as a
                    // connection error rather than a server error.
                    AlertDialog.Builder dlgInetError = new AlertDialog.Builder(
                            context);

                    dlgInetError.setTitle(context.getResources().getString(
                            R.string.internetErrorDlgTitle));
                    dlgInetError.setMessage(context.getResources().getString(
                            R.string.internetErrorDlgMessage));
                    dlgInetError.setNeutralButton(context.getResources()
                            .getString(R.string.internetErrorDlgOkBtn),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dlg,
                                                    int sumthin) {
                                    // do nothing - it will
                                    // close on its own
                                }
                            });

                    dlgInetError.show();
                }
            }
        }

        /**
         * Dismisses here too because onPostExecute is skipped when the task is cancelled.
         */
        @Override
        protected void onCancelled() {
            mProgressDialog.dismiss();
        }
    }

}
