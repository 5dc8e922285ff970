/*
 * Builds the home screen for a track-side user: it shows the signed-in name, asks the server for
 * the user's section, and then lists that section's stations with a lock icon on each row. The
 * chain runs onCreate, then checkNetConnection, then Section_ID_Pway_Async; only when that returns
 * resultcode "200" does Station_Load_Pway_Async run, and it fills PWAY_L_Adapter. Tapping a
 * station name opens the station's point screen. Tapping a lock icon reads GPS through GpsTracker
 * and posts the coordinates with update_Station_Long_Lat_Async, which on success reloads the
 * station list. Station_Grid_List_Async and Pway_Grid_Adapter show inspection points coloured by
 * status. The tasks and adapters share activity fields such as stat_id, stat_nam,
 * latlong_status_obj, latitude and longitude, so whichever writes last decides what the next
 * reader sees.
 */
package com.valvotor.inms_railway.Pway_Screens;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.valvotor.inms_railway.Login;
import com.valvotor.inms_railway.Others.All_Api;
import com.valvotor.inms_railway.Others.GpsTracker;
import com.valvotor.inms_railway.Others.JSONParser;
import com.valvotor.inms_railway.Others.Session_INMS_Railway;
import com.valvotor.inms_railway.PendingNotes_SNT;
import com.valvotor.inms_railway.R;
import com.valvotor.inms_railway.Station_List_New_B;
import com.valvotor.inms_railway.Station_Load_B;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is also the drawer's item listener, so onNavigationItemSelected receives every
 * drawer tap.
 */
public class Pway_Home extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    TextView name_des_pway,secti_name_pway;
    ImageView im_menu_pway,im_stat_pway_lat_long;
    Spinner spinner_station_pway;
    GridView station_grid_pway;
    ListView station_listview;
    LinearLayout type_grid_pway,header_grid_pway;
    /**
     * Holds the result of the latest checkNetConnection call; each user-triggered path calls it
     * again rather than trusting an old value.
     */
    private boolean isNetConnected;
    /**
     * Filled by Section_ID_Pway_Async; since its loop overwrites these, they hold the last element
     * of the server's result array.
     */
    String section_id_obj1,section_name_obj1,designation_id_obj1;
    ArrayList<Station_Load_B> stat_array;
    ArrayList<Station_List_New_B> station_list_new_bs_list;
    /**
     * Shared by several paths: the spinner writes the chosen station here, Station_Load_Pway_Async
     * overwrites them while parsing, Station_Grid_List_Async sends stat_id, and Pway_Grid_Adapter
     * sends stat_nam as "station_selected".
     */
    String stat_id,stat_nam;
    AlertDialog.Builder alert;
    private Toast toast;
    /**
     * Read by the spinner listener as a map from station id (key) to station name (value), so a
     * selected name can be turned back into its id.
     */
    HashMap<String, String> hashstat_vari;
    ArrayList<Grid_Pway_Load_B> grid_pway_load_bs_list;
    ArrayList<String> stat_erarray_string = new ArrayList<String>();
    private ConnectivityManager cm;
    SharedPreferences sharedPreferences;
    private Session_INMS_Railway session_inms_railway;
    ArrayAdapter stat_aterdapter;
    /**
     * Static, so it is shared by every instance of this activity; it records the position of the
     * last row or cell tapped in either adapter.
     */
    static int remove_pos;
    /**
     * Written by both the station-load and grid tasks; after a parse it holds the status of the
     * last element read, which the grid header's location icon checks.
     */
    String latlong_status_obj;
    /**
     * Filled by getLocation_station on the UI thread before the update task starts, so the
     * background request reads coordinates that are already set.
     */
    double longitude, latitude;
    private GpsTracker gpsTracker;
    /**
     * Counts spinner selection callbacks so the listener can skip the first one.
     */
    int check1 = 0;
    int check2 = 0;
    /**
     * Arms the second back press; a Handler clears it again after two seconds.
     */
    boolean doubleBackToExitPressedOnce = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before any findViewById call, or every lookup would return
        // null.
        setContentView(R.layout.pway__home);
        im_menu_pway = (ImageView) findViewById(R.id.im_menu_pway);
        im_stat_pway_lat_long = (ImageView) findViewById(R.id.im_stat_pway_lat_long);
        name_des_pway = (TextView) findViewById(R.id.name_des_pway);
        secti_name_pway = (TextView) findViewById(R.id.secti_name_pway);
        spinner_station_pway = (Spinner)findViewById(R.id.spinner_station_pway);
        station_grid_pway = (GridView)findViewById(R.id.station_grid_pway);
        station_listview = (ListView)findViewById(R.id.station_listview);
        type_grid_pway = (LinearLayout) findViewById(R.id.type_grid_pway);
        header_grid_pway = (LinearLayout) findViewById(R.id.header_grid_pway);
        NavigationView navigationView = findViewById(R.id.nav_view);
        // Drawer taps route to onNavigationItemSelected below.
        navigationView.setNavigationItemSelectedListener(this);
        // The session supplies staff id, section id, designation id and the user's name to every
        // request on this screen.
        session_inms_railway = new Session_INMS_Railway(getApplicationContext());
        cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        sharedPreferences = getSharedPreferences("INMS_Railway", MODE_PRIVATE);
        // Hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);


        try {
            // Asks for fine location only while it is not yet granted, using request code 101, so
            // the later GpsTracker read can succeed; any failure here is printed and the screen
            // still loads.
            if (ContextCompat.checkSelfPermission(getApplicationContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 101);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A null or empty first name shows "Unavailable"; otherwise the label reads as name, a
        // dash, then designation, for example "Ravi - SSE".
        if (session_inms_railway.getfirst_name() == null || session_inms_railway.getfirst_name().equals("") ) {
            name_des_pway.setText("Unavailable");
        } else{
            name_des_pway.setText(session_inms_railway.getfirst_name() + " - " + session_inms_railway.getdesignation());
        }
        // Nothing is loaded without a connection; the user only gets the toast and has to reopen
        // the screen to retry.
        isNetConnected = checkNetConnection();
        if (isNetConnected) {
            new Pway_Home.Section_ID_Pway_Async().execute();
        }
        else{
            Toast.makeText(getApplicationContext(), "Sorry!\n" + "Please Check your internet connection", Toast.LENGTH_LONG).show();

        }
        spinner_station_pway.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View v, int position, long id) {
                // The first callback comes from the spinner's initial selection, not from the user
                check1++;
                // Attaching or populating a spinner fires one selection callback on its own, so
                // only the second and later calls are treated as real user choices.
                if (check1 > 1) {
                    isNetConnected = checkNetConnection();
                    if (isNetConnected) {
                        // The "Choose Station" placeholder is matched without regard to case, so
                        // picking it hides the grid area rather than searching for a station.
                        if ((spinner_station_pway.getSelectedItem().toString() != null) && (!spinner_station_pway.getSelectedItem().toString().isEmpty()) && (!spinner_station_pway.getSelectedItem().toString().equalsIgnoreCase("Choose Station"))) {
                            // Goes through every map entry and keeps the key of the matching name;
                            // if two ids share a name, the one iterated last wins, and if none
                            // match, stat_id and stat_nam keep whatever they held before.
                            for (Map.Entry<String, String> entry : hashstat_vari.entrySet()) {
                                String key = entry.getKey();
                                String value = entry.getValue();
                                if (value.equalsIgnoreCase((spinner_station_pway.getSelectedItem().toString()))) {
                                    stat_id = key;
                                    stat_nam = value;
                                    Log.d("area_valkey22112", key);
                                }
                            }
                            if (isNetConnected) {
                                // On a real selection only the old grid adapter is cleared here;
                                // the grid is not refilled in this listener.
                                station_grid_pway.setAdapter(null);

                            } else {
                                Toast.makeText(getApplicationContext(), "Sorry!\n" + " Please check your internet connection", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), "Choose Station", Toast.LENGTH_LONG).show();
                            // Placeholder selected: empties the grid and hides its header, its
                            // type bar and the location icon together, so no stale station data
                            // remains visible.
                            station_grid_pway.setAdapter(null);
                            header_grid_pway.setVisibility(View.INVISIBLE);
                            type_grid_pway.setVisibility(View.INVISIBLE);
                            im_stat_pway_lat_long.setVisibility(View.INVISIBLE);
                        }

                    } else {
                        Toast.makeText(getApplicationContext(), "Sorry!\n" + "Please Check your internet connection", Toast.LENGTH_LONG).show();
                    }
                }
                // Restyles the currently shown spinner text (black, size 15) on every callback,
                // including the skipped first one, because the spinner recreates that view on each
                // selection.
                TextView tv = (TextView) spinner_station_pway.getSelectedView();
                tv.setTextColor(Color.parseColor("#000000"));
                tv.setTextSize(15);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        im_menu_pway.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The menu icon opens the drawer from the start edge.
                DrawerLayout drawerLayout = findViewById(R.id.drawer_layout_pay);
                drawerLayout.openDrawer(Gravity.START);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

            }
        });
    }

    @Override
    public void onBackPressed() {
        // When the drawer is open, a back press closes it first. There is no early return after
        // that, so the same press also arms the exit flag below.
        DrawerLayout drawer = (DrawerLayout)findViewById(R.id.drawer_layout_pay);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        }else if (doubleBackToExitPressedOnce) {
            // A second press within the two-second window lets the activity handle back normally,
            // which finishes it.
            super.onBackPressed();
            onResume();
            return;
        }

        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

        // After 2000 ms the flag drops, so a second press after the window shows the toast again
        // instead of exiting.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.pway__home, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The settings item is consumed here with no further action; other items go to the
        // superclass.
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Three drawer ids are handled. Home does nothing since this is already the home screen,
        // gallery asks to confirm logout, and slideshow opens pending notes.
        if (id == R.id.nav_home) {
            // Already on the home screen
        } else if (id == R.id.nav_gallery) {
            // The logout confirmation uses a custom layout and cannot be cancelled, so only its
            // two buttons can close it.
            alert = new AlertDialog.Builder(Pway_Home.this);
            LayoutInflater layoutInflater = this.getLayoutInflater();
            View view = layoutInflater.inflate(R.layout.logout, null);
            alert.setView(view);
            alert.setCancelable(false);TextView tv_not_title=(TextView)view.findViewById(R.id.tv_not_title);
            TextView tv_not_content=(TextView)view.findViewById(R.id.tv_not_content);
            Button btn_not_ok=(Button)view.findViewById(R.id.btn_not_ok);
            Button btn_not_can=(Button)view.findViewById(R.id.btn_not_can);
            tv_not_title.setText("Logout");
            tv_not_content.setText("Are you sure want to Logout?");
            final AlertDialog close_dialog = alert.create();
            btn_not_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Sets the session status to "0" before clearing the session, then starts
                    // Login in a new task with CLEAR_TOP and finishes this screen so back cannot
                    // return to it.
                    session_inms_railway.checkStatus("0");
                    session_inms_railway.logoutUser();
                    Intent gotoHome = new Intent(Pway_Home.this, Login.class);
                    gotoHome.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    gotoHome.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(gotoHome);
                    finish();
                    close_dialog.dismiss();
                }
            });
            btn_not_can.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    close_dialog.dismiss();
                }
            });
            close_dialog.show();
        } else if (id == R.id.nav_slideshow) {
            // CLEAR_TOP together with finish() removes this home screen from the back stack when
            // pending notes opens.
            Intent intent = new Intent(Pway_Home.this, PendingNotes_SNT.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }

        // The drawer is closed for every item, and returning true marks the item as selected.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout_pay);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
    /**
     * First request of the load chain; it fetches the section that belongs to the session's staff
     * id and starts the station load when the server reports success.
     */
    class Section_ID_Pway_Async extends AsyncTask<String,String,String> {
        String is_error,messg,data1;
        ProgressDialog pd_PassUsr;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // ProgressDialog.show creates the dialog, which is then given a custom layout and a
            // transparent background. It is not cancellable, so the screen stays blocked until
            // onPostExecute dismisses it.
            pd_PassUsr = ProgressDialog.show(Pway_Home.this, "", "");
            pd_PassUsr.setContentView(R.layout.addprogressdialog);
            pd_PassUsr.setCancelable(false);
            pd_PassUsr.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            pd_PassUsr.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            pd_PassUsr.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            JSONParser jsonParser = new JSONParser();
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            nameValuePairs.add(new BasicNameValuePair("staff_id",session_inms_railway.getstaff_id()));
            // GET request with the staff_id parameter; makeHttpRequest returns the body as a
            // string, or null, which skips parsing.
            String json_pending = jsonParser.makeHttpRequest(All_Api.section_id_Api,"GET",nameValuePairs);
            Log.d("pending_link_res: ",String.valueOf(json_pending));
            Log.d("pending_link_res1: ",nameValuePairs.toString());
            try {
            // When the response is null, is_error stays null, so onPostExecute takes its error
            // branch and shows messg.
            if(json_pending != null){
                JSONObject jsonObject = new JSONObject(json_pending);
                is_error = jsonObject.getString("resultcode");
                messg = jsonObject.getString("resultmessage");
                data1 = jsonObject.getString("result");
                // "result" is read as a string and parsed again as an array. The loop overwrites
                // the three fields on each pass, so with several sections only the last is kept;
                // with an empty array they keep their earlier values.
                JSONArray jsonArray = new JSONArray(data1);
                for(int i =0;i<jsonArray.length();i++){
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    section_id_obj1 = jsonObject1.getString("section_id");
                    section_name_obj1 = jsonObject1.getString("section_name");
                    Log.d("section_name_obj1: ",section_name_obj1);
                    designation_id_obj1 = jsonObject1.getString("designation_id");
                }
            }


            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            pd_PassUsr.dismiss();
            // Only the exact code "200" continues the chain; any other code, or none, shows the
            // server message instead.
            if ((is_error != null) && (!is_error.isEmpty()) && (is_error.equals("200"))) {

                // The station task runs on its own; the section label below is set right away and
                // does not wait for it.
                new Pway_Home.Station_Load_Pway_Async().execute();
                if ((section_name_obj1 != null) && (!section_name_obj1.equals(""))) {
                    secti_name_pway.setText(section_name_obj1);
                }else{
                    secti_name_pway.setText("N/A");
                }
            }else{
                Toast.makeText(getApplicationContext(),messg,Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Loads the stations for the session's section and designation ids, builds one
     * Station_List_New_B per element, and shows them through PWAY_L_Adapter.
     */
    class Station_Load_Pway_Async extends AsyncTask<String, String, String> {
        String locate_result, mssg, iserror;
        ProgressDialog progressDialog;


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // This task uses a plain message dialog instead of the custom layout, and it is also
            // not cancellable until onPostExecute.
            progressDialog = new ProgressDialog(Pway_Home.this);
            progressDialog.setMessage("Please Wait..,");
            progressDialog.setCancelable(false);
            progressDialog.setIndeterminate(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... args) {

            // A fresh list is assigned to the shared field on each run, so an adapter built from
            // an earlier run keeps its own list object and is not changed by this parse.
            station_list_new_bs_list = new ArrayList<Station_List_New_B>();
            station_list_new_bs_list.clear();
            JSONParser jsonParser = new JSONParser();
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            // The ids come from the session, not from section_id_obj1 parsed by the previous task.
            params.add(new BasicNameValuePair("section_id", session_inms_railway.getsection_id()));
            params.add(new BasicNameValuePair("pway_designation_id", session_inms_railway.getdesignation_id()));
            Log.d("cancel_result1 ", params.toString());
            locate_result = jsonParser.makeHttpRequest(All_Api.load_StationP_WAY_Api, "GET", params);
            Log.d("cancel_result ", String.valueOf(locate_result));
            try {
                if (locate_result != null) {
                    JSONObject jsonObject = new JSONObject(locate_result);
                    iserror = jsonObject.getString("resultcode");
                    mssg = jsonObject.getString("resultmessage");
                    String res = jsonObject.getString("result");
                    Log.d("result22", res);
                    JSONArray jsonArray = new JSONArray(res);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        // These writes go to the shared activity fields, so once the loop ends
                        // stat_id, stat_nam and latlong_status_obj hold the last station's values.
                        stat_id = jsonObject1.getString("station_id");
                        stat_nam = jsonObject1.getString("station_name");
                        latlong_status_obj = jsonObject1.getString("latlong_status");
                        station_list_new_bs_list.add(new Station_List_New_B(stat_id, stat_nam,latlong_status_obj));
                        Log.d("Arraylistof", station_list_new_bs_list.toString());
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            progressDialog.dismiss();
            // The old adapter is removed first, so a failed or empty reload leaves the list blank
            // instead of showing stale rows.
            station_listview.setAdapter(null);
            if (iserror != null && iserror.equals("200")) {
                // With code "200" and no stations, the list simply stays empty and no toast is
                // shown.
                if (station_list_new_bs_list.size() > 0) {
                    PWAY_L_Adapter listbusadapter = new PWAY_L_Adapter(getApplicationContext(), R.layout.home_station_adapter, station_list_new_bs_list);
                    station_listview.setAdapter(listbusadapter);
                }

            } else {
                // A missing or non-200 code hides the grid header, type bar and location icon,
                // matching the placeholder state of the spinner.
                Toast.makeText(getApplicationContext(), "No Record Found", Toast.LENGTH_SHORT).show();
                header_grid_pway.setVisibility(View.INVISIBLE);
                type_grid_pway.setVisibility(View.INVISIBLE);
                im_stat_pway_lat_long.setVisibility(View.INVISIBLE);
            }

        }
    }

    /**
     * Shows one row per station with its name and either a locked or an unlocked location icon; it
     * keeps the list reference passed to its constructor.
     */
    public class PWAY_L_Adapter extends BaseAdapter {
        Context context;
        ArrayList<Station_List_New_B> station_list_new_bs_list = new ArrayList<Station_List_New_B>();
        /**
         * station_id and station_name hold the last station opened from a row; statid_new holds
         * the id of the row whose icon was tapped, which the update task sends.
         */
        String station_id,station_name,statid_new;

        public PWAY_L_Adapter(Context context, int resource, ArrayList<Station_List_New_B> station_list_new_bs){
            this.context = context;
            this.station_list_new_bs_list = station_list_new_bs;
        }

        @Override
        public int getCount() {
            // The row count follows the list it was given, so later changes to that same list
            // object show up on the next layout pass.
            return station_list_new_bs_list.size();
        }

        @Override
        public Object getItem(int position) {
            return station_list_new_bs_list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return getCount();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            // A new row view is inflated only when there is none to recycle; its child views are
            // cached in a ViewHolder tag so recycled rows skip the findViewById calls.
            if(convertView == null)
            {
                LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
                convertView = mInflater.inflate(R.layout.home_station_adapter, null);

                holder = new ViewHolder();


                holder.stat_tv_h = (TextView)convertView.findViewById(R.id.stat_tv_h);
                holder.unlock_loc= (ImageView) convertView.findViewById(R.id.unlock_loc);
                holder.locked_loc= (ImageView) convertView.findViewById(R.id.locked_loc);


                convertView.setTag(holder);
            } else {

                holder = (ViewHolder)convertView.getTag();
            }
            Log.d("breakingtimeccc",station_list_new_bs_list.get(position).getLatlong_status());
            holder.stat_tv_h.setText(station_list_new_bs_list.get(position).getStation_name());

            // Exactly one of the two icons is visible. A status equal to "locked" in any case (for
            // example "LOCKED") shows the locked icon; any other value, including null or empty,
            // shows the unlocked one.
            if((station_list_new_bs_list.get(position).getLatlong_status() != null) && (!station_list_new_bs_list.get(position).getLatlong_status().equals("")) ) {

                if((station_list_new_bs_list.get(position).getLatlong_status().equalsIgnoreCase("locked"))){

                    holder.locked_loc.setVisibility(View.VISIBLE);
                    holder.unlock_loc.setVisibility(View.GONE);

                }
                else{

                    holder.unlock_loc.setVisibility(View.VISIBLE);
                    holder.locked_loc.setVisibility(View.GONE);
                }
            }
            else{
                holder.unlock_loc.setVisibility(View.VISIBLE);
                holder.locked_loc.setVisibility(View.GONE);

            }
            // Listeners are set again on every getView call, so a recycled row always acts on the
            // position it currently shows.
            holder.unlock_loc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // An unlocked station has its position captured at once; the id is stored
                    // first because the update task reads statid_new, not the position.
                    statid_new =   station_list_new_bs_list.get(position).getStation_id();
                    getLocation_station();
                }
            });
            holder.locked_loc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // A locked station needs a confirmation dialog first; only its yes button
                    // calls getLocation_station, and both buttons close the dialog.
                    statid_new =   station_list_new_bs_list.get(position).getStation_id();

                    alert = new AlertDialog.Builder(Pway_Home.this);
                    LayoutInflater layoutInflater = getLayoutInflater();
                    View view1 = layoutInflater.inflate(R.layout.station_loction_check_pop_up, null);
                    alert.setView(view1);
                    alert.setCancelable(false);

                    Button okay = (Button) view1.findViewById(R.id.yes);
                    Button no = (Button) view1.findViewById(R.id.no);

                    final AlertDialog alertdialog = alert.create();
                    okay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                          getLocation_station();
                            alertdialog.dismiss();
                        }
                    });
                    no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            alertdialog.dismiss();
                        }
                    });
                    alertdialog.show();
                }
            });

            holder.stat_tv_h.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                     // Saves the chosen station in the session and passes the same id and name as
                     // extras to Point_Home_PWAY. This screen is not finished, so back returns
                     // here.
                     station_id = station_list_new_bs_list.get(position).getStation_id();
                    station_name =  station_list_new_bs_list.get(position).getStation_name();
                    session_inms_railway.createPWAYStation(station_id,station_name);
                    Intent stat_point = new Intent(Pway_Home.this,Point_Home_PWAY.class);
                    stat_point.putExtra("stat_id",station_id);
                    stat_point.putExtra("stat_nam",station_name);
                    startActivity(stat_point);
                    remove_pos = position;


                    }

            });

            return convertView;
        }

        /**
         * Makes a new GpsTracker on each call. If a location can be read, it copies latitude and
         * longitude into the activity fields and then starts the upload; otherwise GpsTracker
         * shows its settings prompt and nothing is sent.
         */
        public void getLocation_station() {
            gpsTracker = new GpsTracker(Pway_Home.this);
            if(gpsTracker.canGetLocation()){
                latitude = gpsTracker.getLatitude();
                longitude = gpsTracker.getLongitude();
                new update_Station_Long_Lat_Async().execute();
                Log.d("loggng" ,String.valueOf(latitude));
            }else{
                gpsTracker.showSettingsAlert();
            }

        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }
        @Override
        public int getViewTypeCount() {
            return 1;
        }
        /**
         * Caches the three views of one row so recycled rows can be rebound without searching the
         * layout again.
         */
        class ViewHolder{
            TextView stat_tv_h;
            ImageView unlock_loc;
            ImageView locked_loc;


        }

        /**
         * Posts the station id, the coordinates read by getLocation_station and the session staff
         * id as updated_id. On success it reloads the station list so the lock icons match the
         * server.
         */
        class update_Station_Long_Lat_Async extends AsyncTask<String, String, String> {
            String message,iserror;
            ProgressDialog pd_PassUsr;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                pd_PassUsr = ProgressDialog.show(Pway_Home.this, "", "");
                pd_PassUsr.setContentView(R.layout.addprogressdialog);
                pd_PassUsr.setCancelable(false);
                pd_PassUsr.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                pd_PassUsr.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                pd_PassUsr.show();
            }

            @SuppressLint("WrongThread")
            @Override
            protected String doInBackground(String... strings) {
                JSONParser jsonParser = new JSONParser();
                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
                // Both coordinates are sent as their decimal string form, for example 12.9716 as
                // "12.9716", taken from the fields set just before this task started.
                nameValuePairs.add(new BasicNameValuePair("station_id", statid_new));
                nameValuePairs.add(new BasicNameValuePair("station_long", String.valueOf(longitude)));
                nameValuePairs.add(new BasicNameValuePair("station_lat", String.valueOf(latitude)));
                nameValuePairs.add(new BasicNameValuePair("updated_id", session_inms_railway.getstaff_id()));

                String json = String.valueOf(jsonParser.makeHttpRequest(All_Api.Station_lat_long_update_Api, "POST", nameValuePairs));
                Log.d("latlong", String.valueOf(latitude));

                Log.d("resultRes123lat",json);
                Log.d("Pairs12longg",nameValuePairs.toString());
                // The body is parsed only when it is non-empty.
                if((json != null) && (!json.isEmpty())){
                            try{
                                JSONObject jsonObject = new JSONObject(json);
                                iserror = jsonObject.getString("resultcode");
                                message = jsonObject.getString("resultmessage");
                                String result = jsonObject.getString("result");
                                JSONArray jsonArray = new JSONArray(result);
                                // Reads the first element of the result array. resultcode is read
                                // before this, so a "200" response with an empty array still
                                // counts as success once the exception is caught.
                                jsonArray.getJSONObject(0);
                            }catch (Exception e){
                                // Parse failures leave iserror unset; onPostExecute reports the message
                            }

                    }
                return null;
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                pd_PassUsr.dismiss();
                if((iserror != null) && (!iserror.isEmpty()) && (iserror.equals("200"))) {

                    // On success the station list is requested again. The next line runs before
                    // that task finishes, so the list stays blank until the new data arrives.
                    new Pway_Home.Station_Load_Pway_Async().execute();
                    station_listview.setAdapter(null);
                    Toast.makeText(getApplicationContext(), "Location has been sent", Toast.LENGTH_SHORT).show();
                }else{
                    // Any other outcome shows the server's message, or null when nothing was
                    // parsed.
                    Toast.makeText(getApplicationContext(),message,Toast.LENGTH_SHORT).show();

                }
            }
        }


    }

    /**
     * Fetches the inspection points for the current section, designation and shared stat_id,
     * builds one Grid_Pway_Load_B per element, and shows them in the grid with a location icon in
     * the header.
     */
    class Station_Grid_List_Async extends AsyncTask<String,String,String>{
        String tab,iserror,message,periodnm;
        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {

            progressDialog = ProgressDialog.show(Pway_Home.this, "", "");
            // The background is made transparent before the custom layout is set, and the dialog
            // cannot be cancelled until onPostExecute dismisses it.
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            progressDialog.setContentView(R.layout.addprogressdialog);
            progressDialog.setCancelable(false);
            progressDialog.show();


        }

        @Override
        protected String doInBackground(String... args) {
            // Each run starts a new list for the shared field, so a grid adapter built earlier
            // keeps its old list.
            grid_pway_load_bs_list = new ArrayList<Grid_Pway_Load_B>();
            grid_pway_load_bs_list.clear();
            JSONParser jsonParser = new JSONParser();
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            nameValuePairs.add(new BasicNameValuePair("section_id",session_inms_railway.getsection_id()));
            nameValuePairs.add(new BasicNameValuePair("pway_designation_id",session_inms_railway.getdesignation_id()));
            // Uses whatever stat_id holds at execution time, whether the spinner or the
            // station-load loop wrote it last.
            nameValuePairs.add(new BasicNameValuePair("station_id",stat_id));
            Log.d("Logging_pariing12",nameValuePairs.toString());
            String json = jsonParser.makeHttpRequest(All_Api.Grid_Forward_Inspection_Observation_API, "GET", nameValuePairs);
            Log.d("Logging_result12 ",String.valueOf(json));
            try {
                if(json != null){
                    JSONObject jsonObject = new JSONObject(json);
                    iserror = jsonObject.getString("resultcode");
                    message = jsonObject.getString("resultmessage");
                    tab = jsonObject.getString("result");
                    Log.d("result22_log",tab);
                    JSONArray jsonArray = new JSONArray(tab);
                    for(int i = 0;i<jsonArray.length();i++){
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        // getString throws when a key is missing, so every key read here,
                        // including the two whose values are discarded, must be present. The first
                        // element that lacks one ends the loop, keeping the items added before it.
                        String inspection_id = jsonObject1.getString("inspection_notes_id");
                        Log.d("inspection_notes_id_obj",inspection_id);
                        String point_id_obj = jsonObject1.getString("point_id");
                        Log.d("point_id_obj",point_id_obj);
                        String point_name_obj = jsonObject1.getString("point_no");
                        String due_date = jsonObject1.getString("DueDate");
                        String statu_s = jsonObject1.getString("status");
                        String notes_status = jsonObject1.getString("inspection_notes_status");
                        String staff_name = jsonObject1.getString("staff_code");
                        String staff_des_obj = jsonObject1.getString("designation");
                        jsonObject1.getString("inspectBy");
                        jsonObject1.getString("inspectDate");
                        // Overwrites the shared status on each pass, so the header icon ends up
                        // checking the last point's status.
                        latlong_status_obj = jsonObject1.getString("latlong_status");

                        // The last two constructor arguments are always passed as empty strings.
                        grid_pway_load_bs_list.add(new Grid_Pway_Load_B(inspection_id,point_id_obj,point_name_obj,due_date,statu_s,notes_status,staff_name,staff_des_obj,"",""));
                        Log.d("Arraylistof", grid_pway_load_bs_list.toString());
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }


            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            progressDialog.dismiss();
            // The old adapter is removed first, so a failed load does not leave the previous
            // station's points showing.
            station_grid_pway.setAdapter(null);
            if (iserror != null && iserror.equals("200")) {
                    // The grid, its header, its type bar and the location icon appear only when
                    // the code is "200" and at least one point was parsed.
                    if (grid_pway_load_bs_list.size() > 0) {
                        Pway_Grid_Adapter listbusadapter = new Pway_Grid_Adapter(getApplicationContext(), R.layout.station_dashboard_grid_adapter, grid_pway_load_bs_list);
                        station_grid_pway.setAdapter(listbusadapter);
                        header_grid_pway.setVisibility(View.VISIBLE);
                        type_grid_pway.setVisibility(View.VISIBLE);
                        im_stat_pway_lat_long.setVisibility(View.VISIBLE);
                        // The click listener is replaced on each successful load, so the icon
                        // always reads the most recent latlong_status_obj.
                        im_stat_pway_lat_long.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Only the "locked" test decides, in any case; the earlier checks
                                // just rule out null, empty and the literal text "null". When it
                                // is locked, a dialog opens whose two buttons both just close it,
                                // and any other status makes the tap do nothing.
                                if((latlong_status_obj != null) && (!latlong_status_obj.equals("")) && (!latlong_status_obj.equalsIgnoreCase("null")) && (latlong_status_obj.equalsIgnoreCase("locked"))) {

                                alert = new AlertDialog.Builder(Pway_Home.this);
                                LayoutInflater layoutInflater = getLayoutInflater();
                                View view1 = layoutInflater.inflate(R.layout.station_loction_check_pop_up, null);
                                alert.setView(view1);
                                alert.setCancelable(false);

                                Button okay = (Button) view1.findViewById(R.id.yes);
                                Button no = (Button) view1.findViewById(R.id.no);

                                final AlertDialog alertdialog = alert.create();
                                okay.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        alertdialog.dismiss();
                                    }
                                });
                                no.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        alertdialog.dismiss();
                                    }
                                });
                                alertdialog.show();
                                }
                            }
                        });
                    }

            }
            else{

                // A missing or non-200 code shows a toast and hides the header and location icon.
                Toast.makeText(Pway_Home.this, "No record found", Toast.LENGTH_SHORT).show();
                header_grid_pway.setVisibility(View.INVISIBLE);
                type_grid_pway.setVisibility(View.VISIBLE);
                im_stat_pway_lat_long.setVisibility(View.INVISIBLE);
            }

        }
    }
    /**
     * Shows one cell per inspection point with its number, due date and a status colour. A tap
     * opens the point's inspection screen only when the notes status allows it.
     */
    public class Pway_Grid_Adapter extends BaseAdapter {
        Context context;
        /**
         * Set from the tapped cell just before they are put into the intent, so they always hold
         * the most recently opened point.
         */
        String inspection_notes_key_home;
        String point_id;
        ArrayList<Grid_Pway_Load_B> grid_pway_load_bs_list = new ArrayList<Grid_Pway_Load_B>();
        public Pway_Grid_Adapter(Context context, int resource, ArrayList<Grid_Pway_Load_B> grid_st_load_bs){
            this.context = context;
            this.grid_pway_load_bs_list = grid_st_load_bs;
        }

        @Override
        public int getCount() {
            return grid_pway_load_bs_list.size();
        }

        @Override
        public Object getItem(int position) {
            return grid_pway_load_bs_list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return getCount();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            // Cells reuse recycled views the same way as the station list, keeping their child
            // views in a ViewHolder tag.
            if(convertView == null)
            {
                LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
                convertView = mInflater.inflate(R.layout.station_dashboard_grid_adapter, null);

                holder = new ViewHolder();


                holder.station_name_list = (TextView)convertView.findViewById(R.id.station_name_list);
                holder.station_date_list = (TextView)convertView.findViewById(R.id.station_date_list);
                holder.backgr_color = (LinearLayout) convertView.findViewById(R.id.backgr_color);

                convertView.setTag(holder);
            } else {

                holder = (ViewHolder)convertView.getTag();
            }
            Log.d("breakingtimeccc",grid_pway_load_bs_list.get(position).getStatus());
            holder.station_name_list.setText(grid_pway_load_bs_list.get(position).getPoint_no());
            holder.station_date_list.setText(grid_pway_load_bs_list.get(position).getDueDate());
            // The status is matched without regard to case: Yellow, Red, Green and Orange each
            // select their own drawable. Any other value leaves the background as it was, which
            // for a recycled cell is the previous item's colour.
            if((grid_pway_load_bs_list.get(position).getStatus() != null) && (!grid_pway_load_bs_list.get(position).getStatus().equals("")) && (!grid_pway_load_bs_list.get(position).getStatus().equalsIgnoreCase("null")) && (grid_pway_load_bs_list.get(position).getStatus().equalsIgnoreCase("Yellow"))) {
                holder.backgr_color.setBackgroundResource(R.drawable.yellow);
               } else if((grid_pway_load_bs_list.get(position).getStatus() != null) && (!grid_pway_load_bs_list.get(position).getStatus().equals("")) && (!grid_pway_load_bs_list.get(position).getStatus().equalsIgnoreCase("null")) && (grid_pway_load_bs_list.get(position).getStatus().equalsIgnoreCase("Red"))) {
                holder.backgr_color.setBackgroundResource(R.drawable.red);
                           } else if((grid_pway_load_bs_list.get(position).getStatus() != null) && (!grid_pway_load_bs_list.get(position).getStatus().equals("")) && (!grid_pway_load_bs_list.get(position).getStatus().equalsIgnoreCase("null")) && (grid_pway_load_bs_list.get(position).getStatus().equalsIgnoreCase("Green"))) {
                holder.backgr_color.setBackgroundResource(R.drawable.green);
                  } else if((grid_pway_load_bs_list.get(position).getStatus() != null) && (!grid_pway_load_bs_list.get(position).getStatus().equals("")) && (!grid_pway_load_bs_list.get(position).getStatus().equalsIgnoreCase("null")) && (grid_pway_load_bs_list.get(position).getStatus().equalsIgnoreCase("Orange"))) {
                holder.backgr_color.setBackgroundResource(R.drawable.orange);
            }
            // The listener is set again for each bind, so it always refers to the position
            // currently shown.
            holder.backgr_color.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Since && binds tighter than ||, the null, empty and "null" checks group only
                    // with the Forwarded test, while Return and Re-Forwarded are separate
                    // alternatives. For example, "return" or "RE-FORWARDED" also opens the point.
                    if (((grid_pway_load_bs_list.get(position).getInspection_notes_status() != null) && (!grid_pway_load_bs_list.get(position).getInspection_notes_status().equals("")) && (!grid_pway_load_bs_list.get(position).getInspection_notes_status().equalsIgnoreCase("null")) && (grid_pway_load_bs_list.get(position).getInspection_notes_status().equalsIgnoreCase("Forwarded")) || (grid_pway_load_bs_list.get(position).getInspection_notes_status().equalsIgnoreCase("Return")) ||  (grid_pway_load_bs_list.get(position).getInspection_notes_status().equalsIgnoreCase("Re-Forwarded")))) {

                        point_id = grid_pway_load_bs_list.get(position).getPoint_id();

                        inspection_notes_key_home = grid_pway_load_bs_list.get(position).getInspection_notes_id();


                    // Passes the notes id, point id, the shared stat_nam and the point number to
                    // the inspection screen; this screen stays on the back stack.
                    Intent intent = new Intent(Pway_Home.this, Pway_Load_Inspection_Point.class);
                    intent.putExtra("inspection_notes_id_home",inspection_notes_key_home);
                    intent.putExtra("point_Key",point_id);
                    intent.putExtra("station_selected",stat_nam);

                    intent.putExtra("Station_Point_Name",grid_pway_load_bs_list.get(position).getPoint_no());

                    Log.d("point_of",grid_pway_load_bs_list.get(position).getPoint_id());
                    startActivity(intent);
                    // Records the tapped position in the static remove_pos shared with the station
                    // list.
                    remove_pos = position;
                    } else{
                        // Any other status shows the still_pending dialog, whose single button
                        // only closes it.
                        alert = new AlertDialog.Builder(Pway_Home.this);
                        LayoutInflater layoutInflater = getLayoutInflater();
                        View view1 = layoutInflater.inflate(R.layout.still_pending,null);
                        alert.setView(view1);
                        alert.setCancelable(false);

                        Button Open = (Button) view1.findViewById(R.id.ok);
                        final AlertDialog alertDialog = alert.create();
                        Open.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                alertDialog.dismiss();
                            }
                        });

                        alertDialog.show();
                    }

                }
            });

            return convertView;
        }



        @Override
        public int getItemViewType(int position) {
            return position;
        }
        @Override
        public int getViewTypeCount() {
            return 1;
        }
        class ViewHolder{
            TextView station_name_list;
            LinearLayout backgr_color;
            TextView station_date_list;

        }

    }
    /**
     * Returns true as soon as one check finds a connected network: first Wi-Fi, then mobile, then
     * whatever network is active; it returns false only when all three are absent or disconnected.
     */
    private boolean checkNetConnection() {
        // This local manager shadows the cm field set in onCreate; both come from the same system
        // service.
        ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo netInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (netInfo != null && netInfo.isConnected()) {
            return true;
        }
        netInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (netInfo != null && netInfo.isConnected()) {
            return true;
        }
        netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected()) {
            return true;
        }
        return false;
    }
    /**
     * Cancels any toast still showing, so repeated calls replace the message instead of queueing
     * behind it.
     */
    private void myCustomtoastM(String message) {
        if (toast != null) {
            toast.cancel();
        }
        // On the UI thread runOnUiThread runs the Runnable at once, so toast is assigned before
        // the styling lines below read it; this method therefore has to be called from the UI
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                toast = Toast.makeText(getApplicationContext(), " " + message, Toast.LENGTH_SHORT);

            }
        });

        // Gives the toast the custom_toast background and white text, centred vertically, with the
        // message prefixed by a space.
        toast.getView().setBackgroundResource(R.drawable.custom_toast);
        TextView textView = (TextView) toast.getView().findViewById(android.R.id.message);
        textView.setTextColor(Color.WHITE);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.show();
    }

    /**
     * These lifecycle overrides only delegate to the superclass; none of them saves, pauses or
     * cancels the running tasks or dialogs.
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
