/*
 * Shows a colour-coded grid of inspection points for one station and opens a point's detail screen
 * when a cell is tapped. onCreate reads station ids and names from the launching intent and labels
 * the screen. If Wi-Fi, mobile or any active network is connected, it starts
 * Station_Grid_List_Async, which sends the session's section, designation and station ids to a GET
 * endpoint and turns the JSON "result" array into Station_Grid_Load_Home_B rows. Two sibling tasks
 * make the same request with a station id taken from the intent, each paired with its own adapter
 * that differs in which station it forwards and in what a tap does. Every task writes the shared
 * field station_grid_load_home_bs_list on the background thread, and its onPostExecute hands that
 * list to an adapter on the UI thread. Back navigation, by button or system key, returns to Home
 * and finishes this screen.
 */
package com.valvotor.inms_railway;

import android.app.AlertDialog;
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
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.valvotor.inms_railway.Others.All_Api;
import com.valvotor.inms_railway.Others.JSONParser;
import com.valvotor.inms_railway.Others.Session_INMS_Railway;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The tasks and adapters below are non-static inner classes, so they read and write this
 * activity's fields, session and views directly rather than receiving them as arguments.
 */
public class Point_Home_SNT extends AppCompatActivity {
    /**
     * Shown or hidden by each task's onPostExecute; on a non-200 result header_grid becomes
     * INVISIBLE, so it keeps its space in the layout, while both type grids are made visible.
     */
    LinearLayout header_grid,type_grid,type_grid_pway_2;
    SharedPreferences sharedPreferences;
    /**
     * Replaced with a fresh list at the start of every task's doInBackground, so an adapter built
     * from an earlier run keeps its own older list rather than seeing new rows.
     */
    ArrayList<Station_Grid_Load_Home_B> station_grid_load_home_bs_list;
    GridView station_grid;
    /**
     * Filled from the "stat_id" and "stat_nam" extras and forwarded only by Stat_Grid_Adapter when
     * a cell is tapped; they stay null when the extras are absent.
     */
    String stat_id1, stat_nam1;
    /**
     * The plain return pair feeds Return_Station_Grid_List_Async and Stat_One_Grid_Adapter, and
     * the "_Home" pair feeds Return_Two_Station_Grid_List_Async and Stat_Two_Grid_Adapter.
     */
    String return_station_i_d,return_station_Name,return_station_id_Home,return_station_name_Home;
    /**
     * Source of the section, designation and SNT station ids sent to the server, and store for the
     * tapped point in Stat_Grid_Adapter.
     */
    private Session_INMS_Railway session_inms_railway;
    /**
     * Static, so the value outlives this activity instance; each adapter's click handler sets it
     * to the tapped row's position.
     */
    static int remove_pos;
    /**
     * Overwritten once per parsed row, so after a task finishes it holds the "latlong_status" of
     * the last row in the response.
     */
    String latlong_status_obj;
    ImageView im_back_home;
    /**
     * checkNetConnection fetches its own ConnectivityManager instead of reading this field.
     */
    private ConnectivityManager cm;
    private boolean isNetConnected;
    /**
     * Reused builder for the "forwarded" popup; a new builder is assigned on each qualifying
     * click.
     */
    AlertDialog.Builder alert;
    /**
     * Kept so myCustomtoastM can cancel the previous toast before showing the next one.
     */
    private Toast toast;
    /**
     * Label whose text ends up as the last station name written by onCreate's extra checks.
     */
    TextView station_name;
    /**
     * Wires the views, reads the intent extras in a fixed order, sets up back navigation, then
     * loads the grid only if a network is connected.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.point_home_snt);
        im_back_home = findViewById(R.id.im_back_home);
        station_name = findViewById(R.id.station_name);
        type_grid = findViewById(R.id.type_grid);
        type_grid_pway_2 = findViewById(R.id.type_grid_pway_2);
        header_grid = findViewById(R.id.header_grid);
        station_grid = findViewById(R.id.station_grid);
        session_inms_railway = new Session_INMS_Railway(getApplicationContext());
        // Opened with the application context so the handles do not tie themselves to this
        // activity; the preferences file is private to the app.
        cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        sharedPreferences = getSharedPreferences("INMS_Railway", MODE_PRIVATE);
        // Hides the status bar so the grid uses the full screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Read the station details passed in the intent and show the station name in the app bar

        if (getIntent().getStringExtra("stat_id") != null && !getIntent().getStringExtra("stat_id").isEmpty() && !getIntent().getStringExtra("stat_id").equals("")) {
            stat_id1 = getIntent().getStringExtra("stat_id");
            Log.d("stat_id",stat_id1);
        }
        if (getIntent().getStringExtra("stat_nam") != null && !getIntent().getStringExtra("stat_nam").isEmpty() && !getIntent().getStringExtra("stat_nam").equals("")) {
            stat_nam1 = getIntent().getStringExtra("stat_nam");
            // The label shows the station name stored in the session, not the extra itself;
            // stat_nam1 keeps the extra only for forwarding on click.
            station_name.setText(session_inms_railway.getSNT_station_name());
            Log.d("stat_nam",stat_nam1);
        }

        if (getIntent().getStringExtra("return_station_id") != null && !getIntent().getStringExtra("return_station_id").isEmpty() && !getIntent().getStringExtra("return_station_id").equals("")) {
            return_station_i_d = getIntent().getStringExtra("return_station_id");

            Log.d("return_station_id",return_station_i_d);
        }
        // These blocks run in order and each overwrites the label, so with both
        // "return_station_name" and "return_station_name_home" present the "_home" name is what
        // the user sees.
        if (getIntent().getStringExtra("return_station_name") != null && !getIntent().getStringExtra("return_station_name").isEmpty() && !getIntent().getStringExtra("return_station_name").equals("")) {
            return_station_Name = getIntent().getStringExtra("return_station_name");
            station_name.setText(return_station_Name);
            Log.d("return_station_id",return_station_Name);
        }
        if (getIntent().getStringExtra("return_station_name_home") != null && !getIntent().getStringExtra("return_station_name_home").isEmpty() && !getIntent().getStringExtra("return_station_name_home").equals("")) {
            return_station_name_Home = getIntent().getStringExtra("return_station_name_home");
            station_name.setText(return_station_name_Home);
            Log.d("ffffsfsf",return_station_name_Home);
        }
        // This id is what Return_Two_Station_Grid_List_Async would send as station_id.
        if (getIntent().getStringExtra("return_station_id_home") != null && !getIntent().getStringExtra("return_station_id_home").isEmpty() && !getIntent().getStringExtra("return_station_id_home").equals("")) {
            return_station_id_Home = getIntent().getStringExtra("return_station_id_home");
            Log.d("return_station_id",return_station_id_Home);
        }
        // Im_back button moving to home page when clicking
        im_back_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing Home in the
                // task, and finish() drops this screen so it is not left behind.
                Intent intent=new Intent(Point_Home_SNT.this,Home.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });

        // Only the default task is started here; with no connection the grid stays empty and a
        // long toast is the only feedback.
        isNetConnected=checkNetConnection();
        if (isNetConnected){
            new Point_Home_SNT.Station_Grid_List_Async().execute();
        }else {
            Toast.makeText(getApplicationContext(), "Sorry!\nPlease Check your internet connection", Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Replaces the default back behaviour: instead of returning to whatever launched this screen,
     * it reopens Home with CLEAR_TOP and finishes, matching the back button.
     */
    public void onBackPressed() {
        Intent intent=new Intent(this, Home.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
    // Check the net connection using this method
    private boolean checkNetConnection() {
        ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isConnected = false;
        // Checks Wi-Fi first, then mobile data, then the active network as a fallback for other
        // transports; the first connected one short-circuits to true, and false is returned only
        // when all three are absent or disconnected.
        NetworkInfo wifiNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifiNetwork != null && wifiNetwork.isConnected()) {
            isConnected = true;
        } else {
            NetworkInfo mobileNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (mobileNetwork != null && mobileNetwork.isConnected()) {
                isConnected = true;
            } else {
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                if (activeNetwork != null && activeNetwork.isConnected()) {
                    isConnected = true;
                }
            }
        }
        return isConnected;
    }

    //Toast
    private void myCustomtoastM(final String txt_show_msg) {
        // Cancelling first keeps toasts from queuing when called in quick succession.
        if(this.toast != null){
            this.toast.cancel();
        }
        // runOnUiThread runs the Runnable at once when already on the UI thread, which is what
        // lets the lines below style the toast just created; the method therefore needs to be
        // called from the UI thread.
        this.runOnUiThread(new Runnable() {

            public void run() {
                toast=Toast.makeText(getApplicationContext()," "+txt_show_msg, Toast.LENGTH_SHORT);}});
        // Replaces the toast's background with the custom drawable and recolours the system
        // message TextView white, then centres the toast vertically.
        toast.getView().setBackgroundResource(R.drawable.custom_toast);
        TextView text = (TextView) toast.getView().findViewById(android.R.id.message);
        text.setTextColor(Color.WHITE);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.show();
    }
    // grid List - AsyncTask
    class Station_Grid_List_Async extends AsyncTask<String,String,String> {
        /**
         * iserror holds the server's "resultcode"; it stays null when the request returns null,
         * which onPostExecute treats as a failure.
         */
        String iserror,message,tab,periodnm;
        ProgressDialog progressDialog;
        /**
         * Shows a non-cancellable dialog with a custom layout on a transparent window, so the user
         * cannot interact with the grid until onPostExecute dismisses it.
         */
        protected void onPreExecute(){
            progressDialog = ProgressDialog.show(Point_Home_SNT.this, "", "");
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            progressDialog.setContentView(R.layout.addprogressdialog);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            // Assigns the shared activity field, not a task-local list; AsyncTask guarantees these
            // writes are visible to onPostExecute on the UI thread.
            station_grid_load_home_bs_list = new ArrayList<>();
            station_grid_load_home_bs_list.clear();

            JSONParser jsonParser = new JSONParser();
            List<NameValuePair> param = new ArrayList<NameValuePair>();

            // All three ids come from the session, so this default load ignores the station ids
            // passed in the intent.
            param.add(new BasicNameValuePair("section_id",session_inms_railway.getsection_id()));
            param.add(new BasicNameValuePair("snt_designation_id",session_inms_railway.getdesignation_id()));
            param.add(new BasicNameValuePair("station_id",session_inms_railway.getSNT_station_id()));

            Log.d("Logging_pariing12", param.toString());
            // Blocking network call, which is why it runs in doInBackground; a null result skips
            // parsing and leaves iserror null.
            String json = jsonParser.makeHttpRequest(All_Api.Grid_Station_List_Api, "GET", param);
            Log.d("Logging_result12 ",String.valueOf(json));
            try {
                if (json != null) {
                    JSONObject jsonObject = new JSONObject(json);
                    // getString throws JSONException for a missing key, and the catch below then
                    // ends parsing; a JSON null comes back as the text "null".
                    iserror=jsonObject.getString("resultcode");
                    message=jsonObject.getString("resultmessage");
                    tab=jsonObject.getString("result");
                    Log.d("result22_log", tab);
                    // "result" is read as a string and parsed again, so it works whether the
                    // server sends the array directly or as a JSON-encoded string.
                    JSONArray jsonArray = new JSONArray(tab);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject obj = jsonArray.getJSONObject(i);
                        String inspection_notes_id_obj=obj.getString("inspection_notes_id");
                        Log.d("inspection_notes_id_obj",inspection_notes_id_obj);
                        String point_id_obj=obj.getString("point_id");
                        Log.d("point_id_obj",point_id_obj);
                        String point_no_obj=obj.getString("point_no");
                        String DueDate_obj=obj.getString("DueDate");
                        String status_obj=obj.getString("status");
                        String inspection_notes_status_obj = obj.getString("inspection_notes_status");
                        String due_date_obj = obj.getString("due_date");
                        String InspectBy_obj =obj.getString("inspectBy");
                        String InspectDate_obj= obj.getString("inspectDate");
                        // Every row reads all keys, including "inspectBy", so a row missing any
                        // one of them stops the loop; rows already added remain and iserror is
                        // already set, so a 200 response can still show a partial grid.
                        latlong_status_obj =obj.getString("latlong_status");
                        Log.d("latlong_status_obj",latlong_status_obj);
                        // The eighth constructor argument is passed as an empty string, so the
                        // parsed inspectBy value never reaches the row; inspectDate is kept for
                        // the session write on click.
                        station_grid_load_home_bs_list.add(new Station_Grid_Load_Home_B(inspection_notes_id_obj,point_id_obj,point_no_obj,DueDate_obj,status_obj,inspection_notes_status_obj,due_date_obj,"",InspectDate_obj));
                        Log.d("Arraylistof",station_grid_load_home_bs_list.toString());
                    }
                }} catch (JSONException e) {
                // Parsing errors are only printed; the task still returns normally and
                // onPostExecute decides from whatever iserror and the list hold.
                e.printStackTrace();
            } return null;
        }
        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // The old adapter is cleared before checking the result, so a failed reload leaves an
            // empty grid instead of stale cells.
            progressDialog.dismiss();
            station_grid.setAdapter(null);
            // Comparing the literal against iserror avoids a NullPointerException when the request
            // failed and iserror is null.
            if ("200".equals(iserror)){
                // A 200 response with zero rows leaves the grid empty and keeps the current
                // visibility of the header and type grids.
                if (station_grid_load_home_bs_list.size() >0){
                    Point_Home_SNT.Stat_Grid_Adapter stat_grid_adapter = new Point_Home_SNT.Stat_Grid_Adapter(getApplicationContext(),R.layout.station_dashboard_grid_adapter,station_grid_load_home_bs_list);
                    station_grid.setAdapter(stat_grid_adapter);
                    header_grid.setVisibility(View.VISIBLE);
                    type_grid.setVisibility(View.VISIBLE);
                    type_grid_pway_2.setVisibility(View.VISIBLE);
                }
            }else {
                // Reached for any resultcode other than "200", including a null response.
                Toast.makeText(Point_Home_SNT.this, "Please Wait", Toast.LENGTH_SHORT).show();
                header_grid.setVisibility(View.INVISIBLE);
                type_grid.setVisibility(View.VISIBLE);
                type_grid_pway_2.setVisibility(View.VISIBLE);
            }
        }
    }

    //for return station_id List
    class Return_Station_Grid_List_Async extends AsyncTask<String,String,String> {
        /**
         * Same request and parsing as Station_Grid_List_Async, but for the station id passed as
         * "return_station_id", shown through Stat_One_Grid_Adapter, with a different failure
         * message.
         */
        String iserror,message,tab,periodnm;
        ProgressDialog progressDialog;
        protected void onPreExecute(){
            progressDialog = ProgressDialog.show(Point_Home_SNT.this, "", "");
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            progressDialog.setContentView(R.layout.addprogressdialog);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
        @Override
        protected String doInBackground(String... strings) {
            station_grid_load_home_bs_list = new ArrayList<>();
            station_grid_load_home_bs_list.clear();
            JSONParser jsonParser = new JSONParser();
            List<NameValuePair> param = new ArrayList<NameValuePair>();
            param.add(new BasicNameValuePair("section_id",session_inms_railway.getsection_id()));
            param.add(new BasicNameValuePair("snt_designation_id",session_inms_railway.getdesignation_id()));
            // Uses the intent's station id instead of the session's, so with no
            // "return_station_id" extra the parameter is null.
            param.add(new BasicNameValuePair("station_id",return_station_i_d));
            Log.d("Logging_pariing12", param.toString());
            String json = jsonParser.makeHttpRequest(All_Api.Grid_Station_List_Api, "GET", param);
            Log.d("Logging_result12 ",String.valueOf(json));
            try {
                if (json != null) {
                    JSONObject jsonObject = new JSONObject(json);
                    iserror=jsonObject.getString("resultcode");
                    message=jsonObject.getString("resultmessage");
                    tab=jsonObject.getString("result");
                    Log.d("result22_log", tab);
                    JSONArray jsonArray = new JSONArray(tab);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject obj = jsonArray.getJSONObject(i);
                        String inspection_notes_id_obj=obj.getString("inspection_notes_id");
                        Log.d("inspection_notes_id_obj",inspection_notes_id_obj);
                        String point_id_obj=obj.getString("point_id");
                        Log.d("point_id_obj",point_id_obj);
                        String point_no_obj=obj.getString("point_no");
                        String DueDate_obj=obj.getString("DueDate");
                        String status_obj=obj.getString("status");
                        String inspection_notes_status_obj = obj.getString("inspection_notes_status");
                        String due_date_obj = obj.getString("due_date");
                        String InspectBy_obj =obj.getString("inspectBy");
                        String InspectDate_obj= obj.getString("inspectDate");
                        latlong_status_obj =obj.getString("latlong_status");
                        Log.d("latlong_status_obj",latlong_status_obj);
                        // Both the inspectBy and inspectDate slots are passed empty, so rows from
                        // this task carry no inspection date.
                        station_grid_load_home_bs_list.add(new Station_Grid_Load_Home_B(inspection_notes_id_obj,point_id_obj,point_no_obj,DueDate_obj,status_obj,inspection_notes_status_obj,due_date_obj,"",""));
                        Log.d("Arraylistof",station_grid_load_home_bs_list.toString());
                    }
                }} catch (JSONException e) {
                e.printStackTrace();
            } return null;
        }
        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            progressDialog.dismiss();
            station_grid.setAdapter(null);
            if ("200".equals(iserror)){
                if (station_grid_load_home_bs_list.size() >0){
                    // Stat_One_Grid_Adapter opens the detail screen on every tap, without the
                    // forwarded check and without writing to the session.
                    Point_Home_SNT.Stat_One_Grid_Adapter stat_grid_adapter = new Point_Home_SNT.Stat_One_Grid_Adapter(getApplicationContext(),R.layout.station_dashboard_grid_adapter,station_grid_load_home_bs_list);
                    station_grid.setAdapter(stat_grid_adapter);
                    header_grid.setVisibility(View.VISIBLE);
                    type_grid.setVisibility(View.VISIBLE);
                    type_grid_pway_2.setVisibility(View.VISIBLE);
                }
            }else {
                Toast.makeText(Point_Home_SNT.this, "something went wrong please try again!..", Toast.LENGTH_SHORT).show();
                header_grid.setVisibility(View.INVISIBLE);
                type_grid.setVisibility(View.VISIBLE);
                type_grid_pway_2.setVisibility(View.VISIBLE);
            }
        }
    }

    //for return two station_id List
    class Return_Two_Station_Grid_List_Async extends AsyncTask<String,String,String> {
        /**
         * Same request and parsing again, for the station id passed as "return_station_id_home",
         * shown through Stat_Two_Grid_Adapter.
         */
        String iserror,message,tab,periodnm;
        ProgressDialog progressDialog;
        protected void onPreExecute(){
            progressDialog = ProgressDialog.show(Point_Home_SNT.this, "", "");
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            progressDialog.setContentView(R.layout.addprogressdialog);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
        @Override
        protected String doInBackground(String... strings) {
            station_grid_load_home_bs_list = new ArrayList<>();
            station_grid_load_home_bs_list.clear();
            JSONParser jsonParser = new JSONParser();
            List<NameValuePair> param = new ArrayList<NameValuePair>();
            param.add(new BasicNameValuePair("section_id",session_inms_railway.getsection_id()));
            param.add(new BasicNameValuePair("snt_designation_id",session_inms_railway.getdesignation_id()));
            // Null when the launching intent had no "return_station_id_home" extra.
            param.add(new BasicNameValuePair("station_id",return_station_id_Home));
            Log.d("Logging_pariing12", param.toString());
            String json = jsonParser.makeHttpRequest(All_Api.Grid_Station_List_Api, "GET", param);
            Log.d("Logging_result12 ",String.valueOf(json));
            try {
                if (json != null) {
                    JSONObject jsonObject = new JSONObject(json);
                    iserror=jsonObject.getString("resultcode");
                    message=jsonObject.getString("resultmessage");
                    tab=jsonObject.getString("result");
                    Log.d("result22_log", tab);
                    JSONArray jsonArray = new JSONArray(tab);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject obj = jsonArray.getJSONObject(i);
                        String inspection_notes_id_obj=obj.getString("inspection_notes_id");
                        Log.d("inspection_notes_id_obj",inspection_notes_id_obj);
                        String point_id_obj=obj.getString("point_id");
                        Log.d("point_id_obj",point_id_obj);
                        String point_no_obj=obj.getString("point_no");
                        String DueDate_obj=obj.getString("DueDate");
                        String status_obj=obj.getString("status");
                        String inspection_notes_status_obj = obj.getString("inspection_notes_status");
                        String due_date_obj = obj.getString("due_date");
                        String InspectBy_obj =obj.getString("inspectBy");
                        String InspectDate_obj = obj.getString("inspectDate");
                        latlong_status_obj =obj.getString("latlong_status");
                        Log.d("latlong_status_obj",latlong_status_obj);
                        // Like the default task, this keeps inspectDate and blanks only the
                        // inspectBy slot.
                        station_grid_load_home_bs_list.add(new Station_Grid_Load_Home_B(inspection_notes_id_obj,point_id_obj,point_no_obj,DueDate_obj,status_obj,inspection_notes_status_obj,due_date_obj,"",InspectDate_obj));
                        Log.d("Arraylistof",station_grid_load_home_bs_list.toString());
                    }
                }} catch (JSONException e) {
                e.printStackTrace();
            } return null;
        }
        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            progressDialog.dismiss();
            station_grid.setAdapter(null);
            if ("200".equals(iserror)){
                if (station_grid_load_home_bs_list.size() >0){
                    // Cells from this adapter forward return_station_name_Home and
                    // return_station_id_Home to the detail screen.
                    Point_Home_SNT.Stat_Two_Grid_Adapter stat_grid_adapter = new Point_Home_SNT.Stat_Two_Grid_Adapter(getApplicationContext(),R.layout.station_dashboard_grid_adapter,station_grid_load_home_bs_list);
                    station_grid.setAdapter(stat_grid_adapter);
                    header_grid.setVisibility(View.VISIBLE);
                    type_grid.setVisibility(View.VISIBLE);
                    type_grid_pway_2.setVisibility(View.VISIBLE);
                }
            }else {
                Toast.makeText(Point_Home_SNT.this, "Please try again", Toast.LENGTH_SHORT).show();
                header_grid.setVisibility(View.INVISIBLE);
                type_grid.setVisibility(View.VISIBLE);
                type_grid_pway_2.setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * Adapter for the default station load: paints one cell per row with the point number, due
     * date and a status colour, and on tap either shows a "forwarded" popup or stores the point in
     * the session and opens the detail screen.
     */
    public class Stat_Grid_Adapter extends BaseAdapter {
        Context context;
        String point_id,inspection_notes_key_home;
        /**
         * Shadows the activity field of the same name; the constructor points it at the list the
         * task passed in.
         */
        ArrayList<Station_Grid_Load_Home_B> station_grid_load_home_bs_list = new ArrayList<Station_Grid_Load_Home_B>();
        public Stat_Grid_Adapter(Context context,int textViewResourceId,ArrayList<Station_Grid_Load_Home_B> objects) {
            this.context= context;
            // Keeps the caller's list by reference, so the adapter and the task that built it
            // share one list object.
            this.station_grid_load_home_bs_list =objects;

        }
        @Override
        public int getCount() {
            return station_grid_load_home_bs_list.size();
        }

        @Override
        public Object getItem(int position) {
            return station_grid_load_home_bs_list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports the same id, the current list size; with three rows, each position
            // returns 3.
            return getCount();
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {

            final Stat_Grid_Adapter.ViewHolder holder;

            // Inflates a new cell only when the grid offers no recycled view, caching its child
            // views in a ViewHolder stored as the tag so later calls skip findViewById.
            if (view == null) {
                LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = vi.inflate(R.layout.station_dashboard_grid_adapter, null);

                holder = new Stat_Grid_Adapter.ViewHolder();
                holder.station_name_list = (TextView) view.findViewById(R.id.station_name_list);
                holder.station_date_list = (TextView) view.findViewById(R.id.station_date_list);
                holder.backgr_color = (LinearLayout) view.findViewById(R.id.backgr_color);
                view.setTag(holder);
            }
            else {
                holder = (Stat_Grid_Adapter.ViewHolder) view.getTag();
            }

            Log.d("breakingtimeccc",station_grid_load_home_bs_list.get(position).getStatus());

            holder.station_name_list.setText(station_grid_load_home_bs_list.get(position).getPoint_no());
            holder.station_date_list.setText(station_grid_load_home_bs_list.get(position).getDueDate());


            // Status is matched case-insensitively against five colours, Pink mapping to the
            // drak_green drawable; null, empty or the text "null" match none, and then no
            // background is set, so a recycled cell keeps the background it already had.
            if (station_grid_load_home_bs_list.get(position).getStatus()!= null && !station_grid_load_home_bs_list.get(position).getStatus().equals("") && !station_grid_load_home_bs_list.get(position).getStatus().equalsIgnoreCase("null") && station_grid_load_home_bs_list.get(position).getStatus().equalsIgnoreCase("Yellow")){
                holder.backgr_color.setBackgroundResource(R.drawable.yellow);
            }else if (station_grid_load_home_bs_list.get(position).getStatus()!= null && !station_grid_load_home_bs_list.get(position).getStatus().equals("") && !station_grid_load_home_bs_list.get(position).getStatus().equalsIgnoreCase("null") && station_grid_load_home_bs_list.get(position).getStatus().equalsIgnoreCase("Red")){
                holder.backgr_color.setBackgroundResource(R.drawable.red);
            }else if (station_grid_load_home_bs_list.get(position).getStatus()!= null && !station_grid_load_home_bs_list.get(position).getStatus().equals("") && !station_grid_load_home_bs_list.get(position).getStatus().equalsIgnoreCase("null") && station_grid_load_home_bs_list.get(position).getStatus().equalsIgnoreCase("Green")){
                holder.backgr_color.setBackgroundResource(R.drawable.green);
            }else if (station_grid_load_home_bs_list.get(position).getStatus()!= null && !station_grid_load_home_bs_list.get(position).getStatus().equals("") && !station_grid_load_home_bs_list.get(position).getStatus().equalsIgnoreCase("null") && station_grid_load_home_bs_list.get(position).getStatus().equalsIgnoreCase("Orange")){
                holder.backgr_color.setBackgroundResource(R.drawable.orange);
            }else if (station_grid_load_home_bs_list.get(position).getStatus()!= null && !station_grid_load_home_bs_list.get(position).getStatus().equals("") && !station_grid_load_home_bs_list.get(position).getStatus().equalsIgnoreCase("null") && station_grid_load_home_bs_list.get(position).getStatus().equalsIgnoreCase("Pink")){
                holder.backgr_color.setBackgroundResource(R.drawable.drak_green);
            }

            // A new listener is attached on every bind, and the final position it captures keeps
            // the click tied to the row currently shown in this cell.
            holder.backgr_color.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only a row whose notes status is "Forwarded" and whose status is Pink, both
                    // ignoring case, is blocked from opening; every other row goes to the detail
                    // screen.
                    if (station_grid_load_home_bs_list.get(position).getInspection_notes_status()!= null && !station_grid_load_home_bs_list.get(position).getInspection_notes_status().equals("") && !station_grid_load_home_bs_list.get(position).getInspection_notes_status().equalsIgnoreCase("null") && station_grid_load_home_bs_list.get(position).getInspection_notes_status().equalsIgnoreCase("Forwarded") && station_grid_load_home_bs_list.get(position).getStatus().equalsIgnoreCase("Pink")){
                        alert = new AlertDialog.Builder(Point_Home_SNT.this);
                        LayoutInflater inflater = getLayoutInflater();
                        final View dialogView = inflater.inflate(R.layout.still_pending, null);
                        alert.setView(dialogView);
                        // Not cancellable, so the dialog closes only through its OK button.
                        alert.setCancelable(false);
                        Button ok_btn =  dialogView.findViewById(R.id.ok);
                        TextView tv_popup_main=dialogView.findViewById(R.id.tv_popup);
                        tv_popup_main.setText("Inspection Forwarded to SSE/PWAY");
                        final AlertDialog alertDialog=alert.create();
                        ok_btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismiss();
                            }
                        });
                        alertDialog.show();
                    }else {
                        point_id=station_grid_load_home_bs_list.get(position).getPoint_id();
                        inspection_notes_key_home=station_grid_load_home_bs_list.get(position).getInspection_notes_id();
                        Log.d("breatimeccc",station_grid_load_home_bs_list.get(position).getInspection_notes_status());
                        // The session is written before the activity starts, so the detail screen
                        // can read the point's notes id, id, number, notes status and inspection
                        // date from it as well as from the extras.
                        session_inms_railway.createSNTStation_Point(inspection_notes_key_home,point_id,station_grid_load_home_bs_list.get(position).getPoint_no(),station_grid_load_home_bs_list.get(position).getInspection_notes_status(),station_grid_load_home_bs_list.get(position).getInspectDate());
                        Intent intent=new Intent(Point_Home_SNT.this,Statation_Point_Details.class);
                        intent.putExtra("inspection_notes_id_home",inspection_notes_key_home);
                        intent.putExtra("point_Key",point_id);
                        // Station name and id come from the original "stat_nam" and "stat_id"
                        // extras, not from the label text, so either may be null.
                        intent.putExtra("station_selected",stat_nam1);
                        intent.putExtra("station_selected_id",stat_id1);
                        // Only this adapter passes the notes status; the other two adapters leave
                        // this extra out.
                        intent.putExtra("Inspection_notes_status_Btn",station_grid_load_home_bs_list.get(position).getInspection_notes_status());
                        intent.putExtra("Station_Point_Name",station_grid_load_home_bs_list.get(position).getPoint_no());
                        Log.d("point_of",station_grid_load_home_bs_list.get(position).getPoint_no());
                        startActivity(intent);
                        // Set after startActivity, recording the position of the tapped row in the
                        // static field.
                        remove_pos = position;
                    }
                }
            });
            return view;
        }
        @Override
        public int getItemViewType(int position) {
            return position;
        }
        @Override
        public int getViewTypeCount() {
            // One layout serves every cell.
            return 1;
        }
        class ViewHolder
        {
            TextView station_name_list,station_date_list;
            LinearLayout backgr_color;
        }
    }
    /**
     * Adapter for rows loaded by Return_Station_Grid_List_Async; it draws cells exactly as
     * Stat_Grid_Adapter does but opens the detail screen on any tap.
     */
    public class Stat_One_Grid_Adapter extends BaseAdapter {
        Context context;
        String point_id,inspection_notes_key_home;
        ArrayList<Station_Grid_Load_Home_B> station_grid_load_home_bs_list = new ArrayList<Station_Grid_Load_Home_B>();
        public Stat_One_Grid_Adapter(Context context,int textViewResourceId,ArrayList<Station_Grid_Load_Home_B> objects) {
            this.context= context;
            this.station_grid_load_home_bs_list =objects;

        }
        @Override
        public int getCount() {
            return station_grid_load_home_bs_list.size();
        }

        @Override
        public Object getItem(int position) {
            return station_grid_load_home_bs_list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return getCount();
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {

            // Same recycled-view and ViewHolder scheme as Stat_Grid_Adapter, with its own nested
            // ViewHolder type.
            final Point_Home_SNT.Stat_One_Grid_Adapter.ViewHolder holder;

            if (view == null) {
                LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = vi.inflate(R.layout.station_dashboard_grid_adapter, null);
                holder = new Point_Home_SNT.Stat_One_Grid_Adapter.ViewHolder();
                holder.station_name_list = (TextView) view.findViewById(R.id.station_name_list);
                holder.station_date_list = (TextView) view.findViewById(R.id.station_date_list);
                holder.backgr_color = (LinearLayout) view.findViewById(R.id.backgr_color);
                view.setTag(holder);
            }
            else {
                holder = (Point_Home_SNT.Stat_One_Grid_Adapter.ViewHolder) view.getTag();
            }
            Log.d("breakingtimeccc",station_grid_load_home_bs_list.get(position).getStatus());

            holder.station_name_list.setText(station_grid_load_home_bs_list.get(position).getPoint_no());
            holder.station_date_list.setText(station_grid_load_home_bs_list.get(position).getDueDate());

            // Identical colour mapping, including Pink to drak_green and no change for unmatched
            // statuses.
            if (station_grid_load_home_bs_list.get(position).getStatus()!= null && !station_grid_load_home_bs_list.get(position).getStatus().equals("") && !station_grid_load_home_bs_list.get(position).getStatus().equalsIgnoreCase("null") && station_grid_load_home_bs_list.get(position).getStatus().equalsIgnoreCase("Yellow")){
                holder.backgr_color.setBackgroundResource(R.drawable.yellow);
            }else if (station_grid_load_home_bs_list.get(position).getStatus()!= null && !station_grid_load_home_bs_list.get(position).getStatus().equals("") && !station_grid_load_home_bs_list.get(position).getStatus().equalsIgnoreCase("null") && station_grid_load_home_bs_list.get(position).getStatus().equalsIgnoreCase("Red")){
                holder.backgr_color.setBackgroundResource(R.drawable.red);
            }else if (station_grid_load_home_bs_list.get(position).getStatus()!= null && !station_grid_load_home_bs_list.get(position).getStatus().equals("") && !station_grid_load_home_bs_list.get(position).getStatus().equalsIgnoreCase("null") && station_grid_load_home_bs_list.get(position).getStatus().equalsIgnoreCase("Green")){
                holder.backgr_color.setBackgroundResource(R.drawable.green);
            }else if (station_grid_load_home_bs_list.get(position).getStatus()!= null && !station_grid_load_home_bs_list.get(position).getStatus().equals("") && !station_grid_load_home_bs_list.get(position).getStatus().equalsIgnoreCase("null") && station_grid_load_home_bs_list.get(position).getStatus().equalsIgnoreCase("Orange")){
                holder.backgr_color.setBackgroundResource(R.drawable.orange);
            }else if (station_grid_load_home_bs_list.get(position).getStatus()!= null && !station_grid_load_home_bs_list.get(position).getStatus().equals("") && !station_grid_load_home_bs_list.get(position).getStatus().equalsIgnoreCase("null") && station_grid_load_home_bs_list.get(position).getStatus().equalsIgnoreCase("Pink")){
                holder.backgr_color.setBackgroundResource(R.drawable.drak_green);
            }

            holder.backgr_color.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No Forwarded/Pink check and no session write here, unlike Stat_Grid_Adapter.
                    point_id=station_grid_load_home_bs_list.get(position).getPoint_id();
                    inspection_notes_key_home=station_grid_load_home_bs_list.get(position).getInspection_notes_id();
                    Intent intent=new Intent(Point_Home_SNT.this,Statation_Point_Details.class);
                    intent.putExtra("inspection_notes_id_home",inspection_notes_key_home);
                    intent.putExtra("point_Key",point_id);
                    // Forwards the return station pair taken from the intent in onCreate.
                    intent.putExtra("station_selected",return_station_Name);
                    intent.putExtra("station_selected_id",return_station_i_d);
                    intent.putExtra("Station_Point_Name",station_grid_load_home_bs_list.get(position).getPoint_no());
                    Log.d("point_of",station_grid_load_home_bs_list.get(position).getPoint_no());
                    startActivity(intent);
                    remove_pos = position;
                }
            });
            return view;
        }
        @Override
        public int getItemViewType(int position) {
            return position;
        }
        @Override
        public int getViewTypeCount() {
            return 1;
        }
        class ViewHolder
        {
            TextView station_name_list,station_date_list;
            LinearLayout backgr_color;
        }
    }
    /**
     * Adapter for rows loaded by Return_Two_Station_Grid_List_Async; drawing and tapping match
     * Stat_One_Grid_Adapter except for which station pair is forwarded.
     */
    public class Stat_Two_Grid_Adapter extends BaseAdapter {
        Context context;
        String point_id,inspection_notes_key_home;
        ArrayList<Station_Grid_Load_Home_B> station_grid_load_home_bs_list = new ArrayList<Station_Grid_Load_Home_B>();
        public Stat_Two_Grid_Adapter(Context context,int textViewResourceId,ArrayList<Station_Grid_Load_Home_B> objects) {
            this.context= context;
            this.station_grid_load_home_bs_list =objects;

        }
        @Override
        public int getCount() {
            return station_grid_load_home_bs_list.size();
        }

        @Override
        public Object getItem(int position) {
            return station_grid_load_home_bs_list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return getCount();
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {

            // Same recycled-view and ViewHolder scheme, again with its own nested ViewHolder type.
            final Point_Home_SNT.Stat_Two_Grid_Adapter.ViewHolder holder;

            if (view == null) {
                LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = vi.inflate(R.layout.station_dashboard_grid_adapter, null);
                holder = new Point_Home_SNT.Stat_Two_Grid_Adapter.ViewHolder();
                holder.station_name_list = (TextView) view.findViewById(R.id.station_name_list);
                holder.station_date_list = (TextView) view.findViewById(R.id.station_date_list);
                holder.backgr_color = (LinearLayout) view.findViewById(R.id.backgr_color);
                view.setTag(holder);
            }
            else {
                holder = (Point_Home_SNT.Stat_Two_Grid_Adapter.ViewHolder) view.getTag();
            }
            Log.d("breakingtimeccc",station_grid_load_home_bs_list.get(position).getStatus());

            holder.station_name_list.setText(station_grid_load_home_bs_list.get(position).getPoint_no());
            holder.station_date_list.setText(station_grid_load_home_bs_list.get(position).getDueDate());

            // Same five-colour mapping; a status outside it leaves the cell's background
            // unchanged.
            if (station_grid_load_home_bs_list.get(position).getStatus()!= null && !station_grid_load_home_bs_list.get(position).getStatus().equals("") && !station_grid_load_home_bs_list.get(position).getStatus().equalsIgnoreCase("null") && station_grid_load_home_bs_list.get(position).getStatus().equalsIgnoreCase("Yellow")){
                holder.backgr_color.setBackgroundResource(R.drawable.yellow);
            }else if (station_grid_load_home_bs_list.get(position).getStatus()!= null && !station_grid_load_home_bs_list.get(position).getStatus().equals("") && !station_grid_load_home_bs_list.get(position).getStatus().equalsIgnoreCase("null") && station_grid_load_home_bs_list.get(position).getStatus().equalsIgnoreCase("Red")){
                holder.backgr_color.setBackgroundResource(R.drawable.red);
            }else if (station_grid_load_home_bs_list.get(position).getStatus()!= null && !station_grid_load_home_bs_list.get(position).getStatus().equals("") && !station_grid_load_home_bs_list.get(position).getStatus().equalsIgnoreCase("null") && station_grid_load_home_bs_list.get(position).getStatus().equalsIgnoreCase("Green")){
                holder.backgr_color.setBackgroundResource(R.drawable.green);
            }else if (station_grid_load_home_bs_list.get(position).getStatus()!= null && !station_grid_load_home_bs_list.get(position).getStatus().equals("") && !station_grid_load_home_bs_list.get(position).getStatus().equalsIgnoreCase("null") && station_grid_load_home_bs_list.get(position).getStatus().equalsIgnoreCase("Orange")){
                holder.backgr_color.setBackgroundResource(R.drawable.orange);
            }else if (station_grid_load_home_bs_list.get(position).getStatus()!= null && !station_grid_load_home_bs_list.get(position).getStatus().equals("") && !station_grid_load_home_bs_list.get(position).getStatus().equalsIgnoreCase("null") && station_grid_load_home_bs_list.get(position).getStatus().equalsIgnoreCase("Pink")){
                holder.backgr_color.setBackgroundResource(R.drawable.drak_green);
            }

            holder.backgr_color.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the detail screen for any tap, with no Forwarded/Pink check and no
                    // session write.
                    point_id=station_grid_load_home_bs_list.get(position).getPoint_id();
                    inspection_notes_key_home=station_grid_load_home_bs_list.get(position).getInspection_notes_id();
                    Intent intent=new Intent(Point_Home_SNT.this,Statation_Point_Details.class);
                    intent.putExtra("inspection_notes_id_home",inspection_notes_key_home);
                    intent.putExtra("point_Key",point_id);
                    // Forwards the "_home" station pair read from the intent.
                    intent.putExtra("station_selected",return_station_name_Home);
                    intent.putExtra("station_selected_id",return_station_id_Home);
                    intent.putExtra("Station_Point_Name",station_grid_load_home_bs_list.get(position).getPoint_no());
                    Log.d("point_of",station_grid_load_home_bs_list.get(position).getPoint_no());
                    startActivity(intent);
                    remove_pos = position;

                }
            });
            return view;
        }
        @Override
        public int getItemViewType(int position) {
            return position;
        }
        @Override
        public int getViewTypeCount() {
            return 1;
        }
        class ViewHolder
        {
            TextView station_name_list,station_date_list;
            LinearLayout backgr_color;
        }
    }
    /**
     * These lifecycle overrides only delegate to the superclass and add no behaviour of their own.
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
}
