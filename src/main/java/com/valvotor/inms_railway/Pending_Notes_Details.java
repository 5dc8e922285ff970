/*
 * Shows the notes recorded against one inspection as a list and lets the user act on each note.
 * onCreate takes the inspection id, station name and point number from the launching intent. If a
 * network is up, it runs Inspection_details1_Aync, which GETs the notes, rebuilds
 * pending_notes_detailsBs_list and installs a fresh Pending_Point_List_Adapter. Each row's attend
 * or verify button POSTs that row's observation id to one of two endpoints, and a "200" result
 * reruns the list load so the rows show their new status. The session's stock holder status
 * decides which control each row offers, and both back paths return to PendingNotes_SNT.
 */
package com.valvotor.inms_railway;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.valvotor.inms_railway.Others.All_Api;
import com.valvotor.inms_railway.Others.GpsTracker;
import com.valvotor.inms_railway.Others.JSONParser;
import com.valvotor.inms_railway.Others.Session_INMS_Railway;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Pending_Notes_Details extends AppCompatActivity {

    static int remove_pos;

    TextView station_name_tv_snt_C, station_point_tv_snt_c;
    ImageView back_snt_pen_c;

    private ConnectivityManager cm;

    private boolean isNetConnected;
    private Session_INMS_Railway session_inms_railway;

    private Toast toast;
    SharedPreferences sharedPreferences;
    private GpsTracker gpsTracker;

    /**
     * Replaced with a new list by every list load, on the background thread. The adapter built
     * after a successful load holds this same list object.
     */
    ArrayList<Pending_Notes_Details_B> pending_notes_detailsBs_list;

    ListView station_list_details_snt;

    /**
     * Inspection id from the intent. It stays null when the extra is missing or empty, and is sent
     * as is in the list request.
     */
    String inspes_id_show;

    String station_sele_name_show;

    String point_no_show;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pending__notes__details);


        session_inms_railway = new Session_INMS_Railway(getApplicationContext());
        cm = (ConnectivityManager) getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);
        sharedPreferences = getSharedPreferences("INMS_Railway", Context.MODE_PRIVATE);

        Window window = this.getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        station_name_tv_snt_C = findViewById(R.id.station_name_tv_snt_C);
        station_point_tv_snt_c = findViewById(R.id.station_point_tv_snt_c);
        back_snt_pen_c = findViewById(R.id.back_snt_pen_c);

        station_list_details_snt = findViewById(R.id.station_list_details_snt);

        // Each extra is taken only when it is present and non-empty. A missing value leaves its
        // field null and its header text as the layout set it.
        if (getIntent().getStringExtra("inspes_id") != null && !getIntent().getStringExtra("inspes_id").isEmpty() && !getIntent().getStringExtra("inspes_id").equals("")) {
            inspes_id_show = getIntent().getStringExtra("inspes_id");
        }
        if (getIntent().getStringExtra("station_nam") != null && !getIntent().getStringExtra("station_nam").isEmpty() && !getIntent().getStringExtra("station_nam").equals("")) {
            station_sele_name_show = getIntent().getStringExtra("station_nam");
            station_name_tv_snt_C.setText(station_sele_name_show);
        }
        if (getIntent().getStringExtra("point_no") != null && !getIntent().getStringExtra("point_no").isEmpty() && !getIntent().getStringExtra("point_no").equals("")) {
            point_no_show = getIntent().getStringExtra("point_no");
            station_point_tv_snt_c.setText(point_no_show);
        }

        // The list is loaded only here. Without a network the screen stays empty, because there
        // are no rows whose actions could trigger a reload.
        isNetConnected = checkNetConnection();
        if (isNetConnected) {
            new Inspection_details1_Aync().execute();
        } else {
            Toast.makeText(getApplicationContext(), "Sorry!\nPlease Check your internet connection", Toast.LENGTH_LONG).show();
        }


        // The back arrow and system back do the same thing. Both reopen PendingNotes_SNT with
        // FLAG_ACTIVITY_CLEAR_TOP, which clears any activities above it in the task, and then
        // finish this screen.
        back_snt_pen_c.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Pending_Notes_Details.this, PendingNotes_SNT.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });

    }


    /**
     * Overridden so that system back follows the same path as the back arrow instead of only
     * popping this activity.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(Pending_Notes_Details.this, PendingNotes_SNT.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }


    /**
     * Returns true as soon as Wi-Fi, then mobile, reports connected. Otherwise it falls back to
     * the active network and returns false when there is none. It is called before the list load
     * and before each row action.
     */
    private boolean checkNetConnection() {

        ConnectivityManager _connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo wifi = _connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        if (wifi != null) {
            if (wifi.isConnected()) {
                return true;
            }
        }
        NetworkInfo mobile = _connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (mobile != null) {
            if (mobile.isConnected()) {
                return true;
            }
        }
        NetworkInfo active = _connectivityManager.getActiveNetworkInfo();
        return active != null && active.isConnected();
    }


    /**
     * Cancels any toast still on screen so messages do not queue. It then shows the text, prefixed
     * by a space, centred with the custom_toast background and white text.
     */
    private void myCustomtoastM(final String text) {
        if (toast != null)
            toast.cancel();

        runOnUiThread(new Runnable() {
            public void run() {

                toast = Toast.makeText(getApplicationContext(), " " + text, Toast.LENGTH_SHORT);
            }
        });
        toast.getView().setBackgroundResource(R.drawable.custom_toast);
        TextView text1 = (TextView) toast.getView().findViewById(android.R.id.message);
        text1.setTextColor(Color.WHITE);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.show();
    }


    /**
     * These lifecycle overrides only call through to the superclass and add no behaviour.
     */
    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Loads the notes for inspes_id_show. iserror, message and tab are written in doInBackground
     * and read in onPostExecute, and AsyncTask makes those writes visible on the UI thread.
     */
    class Inspection_details1_Aync extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;
        String iserror, message, tab;
        String periodnm;


        @Override
        protected void onPreExecute() {
            // A cancellable spinner with the custom layout on a transparent window. onPostExecute
            // dismisses it whatever the outcome.
            progressDialog = ProgressDialog.show(Pending_Notes_Details.this, "", "");
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            progressDialog.setContentView(R.layout.addprogressdialog);
            progressDialog.setCancelable(true);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            // A new list on each run, so a reload after a row action starts empty instead of
            // appending to the rows already shown.
            pending_notes_detailsBs_list = new ArrayList<>();
            pending_notes_detailsBs_list.clear();

            JSONParser jsonParser = new JSONParser();
            List<NameValuePair> pairs = new ArrayList<NameValuePair>();

            pairs.add(new BasicNameValuePair("inspection_notes_id", inspes_id_show));

            Log.d("Logging_pariing12", pairs.toString());
            // The id travels as a parameter of a GET. A null response skips parsing and leaves
            // iserror null.
            String resultRes = jsonParser.makeHttpRequest(All_Api.load_Completed_Pending_Notes, "GET", pairs);
            Log.d("Logging_result12 ", String.valueOf(resultRes));

            if (resultRes != null) {
                try {
                    // Expects resultcode, resultmessage and result, where result holds an array of
                    // note objects. A missing key throws JSONException, which is only logged; rows
                    // added before the failure stay in the list.
                    JSONObject jsonObject = new JSONObject(resultRes);

                    iserror = jsonObject.getString("resultcode");
                    message = jsonObject.getString("resultmessage");
                    tab = jsonObject.getString("result");
                    Log.d("resultd22_log", tab);
                    JSONArray jsonArray = new JSONArray(tab);

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                        // getString returns a JSON null as the text "null". getView tests
                        // attend_status against that text to offer the attend button.
                        String inspection,note_item_name,snt_remarks,pway_remarks,attended_by,attend_status;
                        inspection = jsonObject1.getString("inspection_observation_id");

                        Log.d("inspection", inspection);
                        note_item_name = jsonObject1.getString("note_item_name");
                        snt_remarks = jsonObject1.getString("snt_remarks");
                        pway_remarks = jsonObject1.getString("pway_remarks");
                        attended_by = jsonObject1.getString("attended_by");
                        attend_status = jsonObject1.getString("attend_status");

                        pending_notes_detailsBs_list.add(new Pending_Notes_Details_B(inspection,note_item_name,snt_remarks, pway_remarks, attended_by, attend_status));

                        Log.d("Arraylistof", pending_notes_detailsBs_list.toString());
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            progressDialog.dismiss();
            // Cleared first so that a failed or empty load shows no rows rather than the previous
            // list.
            station_list_details_snt.setAdapter(null);
            // The constant sits on the left so a null iserror, from no response or an unparseable
            // one, falls to the else branch instead of throwing. For example, resultcode "200"
            // with an empty array leaves the list blank and shows no message.
            if ("200".equals(iserror)) {
                if (pending_notes_detailsBs_list.size() > 0) {
                    Pending_Point_List_Adapter adapter = new Pending_Point_List_Adapter(getApplicationContext(), R.layout.pending_notes_details_adapter, pending_notes_detailsBs_list);
                    station_list_details_snt.setAdapter(adapter);
                }

            } else {
                // Shown for any other or missing resultcode. The server's resultmessage is not
                // displayed here.
                Toast.makeText(Pending_Notes_Details.this, "Please wait", Toast.LENGTH_SHORT).show();

            }
        }
    }

    /**
     * Binds Pending_Notes_Details_B items to pending_notes_details_adapter rows and starts the two
     * row actions. It keeps the list reference passed to the constructor, not a copy.
     */
    public class Pending_Point_List_Adapter extends BaseAdapter {
        /**
         * Scratch fields that each getView call overwrites, so they describe only the row bound
         * last.
         */
        String status_bt,insp_obs_id,remarks;
        Context context;
        ArrayList<Pending_Notes_Details_B> pending_notes_detailsBs_list = new ArrayList<Pending_Notes_Details_B>();

        public Pending_Point_List_Adapter(Context context, int pending_notes_detailsBs_list, ArrayList<Pending_Notes_Details_B> itemsModelsList) {
            this.context = context;
            this.pending_notes_detailsBs_list = itemsModelsList;
        }

        public int getCount() {
            return pending_notes_detailsBs_list.size();
        }

        public Object getItem(int position) {
            return pending_notes_detailsBs_list.get(position);
        }

        public long getItemId(int position) {
            return getCount();
        }

        /**
         * Reuses the recycled view and its ViewHolder when the ListView passes one, and inflates
         * only for new rows.
         */
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            if (convertView == null) {
                LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = mInflater.inflate(R.layout.pending_notes_details_adapter, null);
                holder = new ViewHolder();

                holder.inspection_tv = (TextView) convertView.findViewById(R.id.inspection_tv);
                holder.remarks_snt = (TextView) convertView.findViewById(R.id.remarks_snt);
                holder.bt_attend = (Button) convertView.findViewById(R.id.bt_attend);
                holder.bt_attended = (Button) convertView.findViewById(R.id.bt_attended);
                holder.bt_verify = (Button) convertView.findViewById(R.id.bt_verify);
                holder.tv_completed = (TextView) convertView.findViewById(R.id.tv_completed);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Name, status, id and remarks are read from the item at position before the row's
            // controls are chosen.
            holder.inspection_tv.setText(pending_notes_detailsBs_list.get(position).getNote_item_name());
            status_bt = pending_notes_detailsBs_list.get(position).getAttend_status();
            insp_obs_id = pending_notes_detailsBs_list.get(position).getInspection_observation_id();
            remarks = pending_notes_detailsBs_list.get(position).getSnt_remarks();

            // Null, empty or "undefined" remarks in any letter case show as N/A. For example,
            // snt_remarks "Undefined" displays N/A.
            if (remarks != null && !remarks.equalsIgnoreCase("")&& !remarks.equalsIgnoreCase("undefined")){
                holder.remarks_snt.setText(remarks);
            }else {
                holder.remarks_snt.setText("N/A");
            }


            // Listeners are set again on every bind so that a recycled view acts on its current
            // position, not the position it was first created for.
            holder.bt_attend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Connectivity is checked again at tap time, since it may have changed since
                    // the list loaded.
                    isNetConnected = checkNetConnection();
                    if (isNetConnected) {
                        // the clicked row's id goes to the request, which a later bind of another
                        // row cannot change
                        insp_obs_id = pending_notes_detailsBs_list.get(position).getInspection_observation_id();
                        new update_pending_notes_Async().execute(insp_obs_id);
                    } else {
                        Toast.makeText(getApplicationContext(), "Sorry!\nPlease Check your internet connection", Toast.LENGTH_LONG).show();
                    }
                }
            });

            holder.bt_verify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isNetConnected = checkNetConnection();
                    if (isNetConnected) {
                        // Same as the attend button, since getView last set insp_obs_id for
                        // whichever row was bound most recently.
                        insp_obs_id = pending_notes_detailsBs_list.get(position).getInspection_observation_id();
                        new completed_pending_notes_Async().execute(insp_obs_id);
                    } else {
                        Toast.makeText(getApplicationContext(), "Sorry!\nPlease Check your internet connection", Toast.LENGTH_LONG).show();
                    }
                }
            });


            // Which control is shown depends on the note status and the user's stock holder status
            if (status_bt != null && !status_bt.equals("")
                    && status_bt.equalsIgnoreCase("null")) {
                // Branches are checked in order. A status of "null" shows attend whatever the
                // session says. attended_by_snt with stock holder Yes, or attended_by_pway with
                // No, shows attended. The opposite pairings show verify, and Completed shows the
                // label. For example, attended_by_snt with session status No reaches the fourth
                // branch and shows verify. Each branch makes exactly one of the four controls
                // visible.
                holder.bt_attend.setVisibility(View.VISIBLE);
                holder.tv_completed.setVisibility(View.GONE);
                holder.bt_attended.setVisibility(View.GONE);
                holder.bt_verify.setVisibility(View.GONE);
            }else if (status_bt != null && !status_bt.equals("")
                    && status_bt.equalsIgnoreCase("attended_by_snt") && session_inms_railway.getstock_holder_status() != null
                    && !session_inms_railway.getstock_holder_status().equals("") && session_inms_railway.getstock_holder_status().equalsIgnoreCase("Yes"))
                {
                holder.bt_attended.setVisibility(View.VISIBLE);
                holder.tv_completed.setVisibility(View.GONE);
                holder.bt_attend.setVisibility(View.GONE);
                holder.bt_verify.setVisibility(View.GONE);
            }
            else if (status_bt != null && !status_bt.equals("")
                    && status_bt.equalsIgnoreCase("attended_by_pway")&& session_inms_railway.getstock_holder_status() != null
                    && !session_inms_railway.getstock_holder_status().equals("") && session_inms_railway.getstock_holder_status().equalsIgnoreCase("No")) {
                holder.bt_attended.setVisibility(View.VISIBLE);
                holder.tv_completed.setVisibility(View.GONE);
                holder.bt_attend.setVisibility(View.GONE);
                holder.bt_verify.setVisibility(View.GONE);
            }
            else if (status_bt != null && !status_bt.equals("")
                    && status_bt.equalsIgnoreCase("attended_by_snt") && session_inms_railway.getstock_holder_status() != null
                    && !session_inms_railway.getstock_holder_status().equals("") && session_inms_railway.getstock_holder_status().equalsIgnoreCase("No"))
             {
                holder.bt_verify.setVisibility(View.VISIBLE);
                holder.bt_attended.setVisibility(View.GONE);
                holder.tv_completed.setVisibility(View.GONE);
                holder.bt_attend.setVisibility(View.GONE);
            }
            else if (status_bt != null && !status_bt.equals("")
                    && status_bt.equalsIgnoreCase("attended_by_pway")&& session_inms_railway.getstock_holder_status() != null
                    && !session_inms_railway.getstock_holder_status().equals("") && session_inms_railway.getstock_holder_status().equalsIgnoreCase("Yes")) {
                holder.bt_verify.setVisibility(View.VISIBLE);
                holder.bt_attended.setVisibility(View.GONE);
                holder.tv_completed.setVisibility(View.GONE);
                holder.bt_attend.setVisibility(View.GONE);
            }

            else if (status_bt != null && !status_bt.equals("")
                    && status_bt.equalsIgnoreCase("Completed")) {
                holder.tv_completed.setVisibility(View.VISIBLE);
                holder.bt_attend.setVisibility(View.GONE);
                holder.bt_attended.setVisibility(View.GONE);
                holder.bt_verify.setVisibility(View.GONE);
            }

            // A status outside these cases, or an attended status with a session value other than
            // Yes or No, matches no branch. The controls then keep whatever visibility the layout
            // or this view's previous row left.
            return convertView;
        }

        @Override
        public int getViewTypeCount() {

            // Every row uses the same layout.
            return 1;
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        /**
         * POSTs the tapped row's id, the session's stock holder status and staff id to
         * update_Pending_API. A "200" resultcode reloads the whole list; anything else toasts the
         * server's message.
         */
        class update_pending_notes_Async extends AsyncTask<String, String, String> {
            ProgressDialog pd_PassUsr;
            String iserror, message;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                pd_PassUsr = ProgressDialog.show(Pending_Notes_Details.this, "", "");
                pd_PassUsr.setContentView(R.layout.addprogressdialog);
                // Not cancellable, so the screen stays blocked until the response arrives and the
                // reload starts.
                pd_PassUsr.setCancelable(false);
                pd_PassUsr.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                pd_PassUsr.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                pd_PassUsr.show();
            }

            @SuppressLint("WrongThread")
            @Override
            protected String doInBackground(String... strings) {
                JSONParser jsonParser = new JSONParser();

                List<NameValuePair> pairs = new ArrayList<>();

                // The id of the row that was tapped, handed to execute.
                pairs.add(new BasicNameValuePair("inspection_observation_id", strings[0]));
                pairs.add(new BasicNameValuePair("stock_holder_status", session_inms_railway.getstock_holder_status()));
                pairs.add(new BasicNameValuePair("updated_id", session_inms_railway.getstaff_id()));

                // String.valueOf turns a null response into the text "null". The emptiness check
                // then passes, the JSONObject constructor throws, and the empty catch leaves
                // iserror null, so onPostExecute takes the toast branch.
                String resultRes = String.valueOf(jsonParser.makeHttpRequest(All_Api.update_Pending_API, "POST", pairs));
                Log.d("resultReslat", resultRes);
                Log.d("Pairs12long", pairs.toString());

                if (resultRes != null && !resultRes.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(resultRes);
                        iserror = jsonObject.getString("resultcode");
                        message = jsonObject.getString("resultmessage");

                        // The first element of result is only read as a check. An empty or missing
                        // array throws after iserror and message are already set, so the outcome
                        // still follows resultcode.
                        String tab = jsonObject.getString("result");
                        JSONArray jsonArray = new JSONArray(tab);
                        jsonArray.getJSONObject(0);
                    } catch (Exception e) {

                    }
                }
                return null;
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);

                pd_PassUsr.dismiss();

                // The reload runs as a new task because an AsyncTask instance can execute only
                // once.
                if (iserror != null && !iserror.isEmpty() && iserror.equals("200")) {

                    new Inspection_details1_Aync().execute();


                } else {
                    // Shows resultmessage when one was parsed.
                    Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();

                }
            }
        }

        /**
         * Follows the same flow as update_pending_notes_Async, but POSTs only the row id and staff
         * id to complete_Pending_API.
         */
        class completed_pending_notes_Async extends AsyncTask<String, String, String> {
            ProgressDialog pd_PassUsr;
            String iserror, message;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                pd_PassUsr = ProgressDialog.show(Pending_Notes_Details.this, "", "");
                pd_PassUsr.setContentView(R.layout.addprogressdialog);
                pd_PassUsr.setCancelable(false);
                pd_PassUsr.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                pd_PassUsr.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                pd_PassUsr.show();
            }

            @SuppressLint("WrongThread")
            @Override
            protected String doInBackground(String... strings) {
                JSONParser jsonParser = new JSONParser();

                List<NameValuePair> pairs = new ArrayList<>();

                // strings[0] is the id the verify listener passes to execute.
                pairs.add(new BasicNameValuePair("inspection_observation_id", strings[0]));
                pairs.add(new BasicNameValuePair("updated_id", session_inms_railway.getstaff_id()));


                String resultRes = String.valueOf(jsonParser.makeHttpRequest(All_Api.complete_Pending_API, "POST", pairs));
                Log.d("resultReslat", resultRes);
                Log.d("Pairs12long", pairs.toString());

                if (resultRes != null && !resultRes.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(resultRes);
                        iserror = jsonObject.getString("resultcode");
                        message = jsonObject.getString("resultmessage");

                        String tab = jsonObject.getString("result");
                        JSONArray jsonArray = new JSONArray(tab);
                        jsonArray.getJSONObject(0);
                    } catch (Exception e) {

                    }
                }
                return null;
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);

                pd_PassUsr.dismiss();

                if (iserror != null && !iserror.isEmpty() && iserror.equals("200")) {

                    // On success the list is reloaded so the row can move to its next status.
                    new Inspection_details1_Aync().execute();


                } else {
                    Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();

                }
            }
        }

        /**
         * Holds the row's six child views and is stored as the row view's tag, so rebinding skips
         * findViewById.
         */
        class ViewHolder {
            TextView inspection_tv, tv_completed,remarks_snt;
            Button bt_attend, bt_attended, bt_verify;


        }
    }


}
