/*
 * Home screen after sign-in: it shows the user's name and section, lists the section's stations,
 * and lets the user save a station's GPS position or open its points. On start, when a network is
 * available, Section_ID_Async fetches the section for the session's staff id and on success starts
 * Station_List_Async, whose rows are drawn by Stat_L_Adapter. Tapping a lock icon takes a fix
 * through GpsTracker and posts it with update_Station_Long_Lat_Async, which reloads the list. A
 * second path fills the station spinner through Station_Load_Async, turns the chosen name back
 * into an id through hashstat_vari, and Station_Grid_List_Async uses that id to fill the point
 * grid drawn by Stat_Grid_Adapter. Every task returns null from doInBackground and passes results
 * through activity fields such as stat_id, stat_nam, latitude, longitude and the bean lists, so
 * each field holds whatever the last writer left.
 */
package com.valvotor.inms_railway;

import android.annotation.SuppressLint;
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
import com.valvotor.inms_railway.Others.All_Api;
import com.valvotor.inms_railway.Others.GpsTracker;
import com.valvotor.inms_railway.Others.JSONParser;
import com.valvotor.inms_railway.Others.Session_INMS_Railway;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the drawer's item listener itself, so once onCreate registers this activity with the
 * NavigationView, onNavigationItemSelected below receives each drawer tap.
 */
public class Home extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener{

    /**
     * Shared by the logout dialog and both lock-confirmation popups; each use replaces it with a
     * fresh builder before creating a dialog, so no dialog inherits an earlier one's settings.
     */
    AlertDialog.Builder alert;
    ImageView im_menu;
    TextView name_des,secti_name;
    /**
     * Cached result of checkNetConnection; refreshed in onCreate and again on each spinner
     * selection that gets past the first-call guard.
     */
    private boolean isNetConnected;
    private Session_INMS_Railway session_inms_railway;
    private ConnectivityManager cm;
    private Toast toast;
    /**
     * Id and name of the chosen station. Station_Load_Async also writes them while parsing, so
     * they hold that response's last station until a spinner selection replaces them; the grid
     * task sends stat_id and the grid adapter forwards stat_nam.
     */
    String stat_id,stat_nam;
    /**
     * Filled by Section_ID_Async; when the response has several entries, each loop pass overwrites
     * all three, so they end up holding the last entry.
     */
    String section_id_obj1,section_name_obj1,designation_id_obj1;
    ListView listviiew_station;
    GridView station_grid;
    /**
     * Written by getLocation_station just before the upload task starts; the task reads them from
     * here on its background thread rather than receiving them as arguments.
     */
    double latitude,longitude;
    private GpsTracker gpsTracker;
    /**
     * Each holds the latlong_status of the last row parsed by its task; latlong_status_obj decides
     * whether the header lock icon opens its popup.
     */
    String lat_long_obj,latlong_status_obj;
    Spinner spinner_station;
    ArrayList<Station_Load_B> stat_array;
    /**
     * Spinner labels with the "Choose Station" placeholder first; allocated once with the activity
     * and appended to by Station_Load_Async without being cleared.
     */
    ArrayList<String> stat_erarray_string = new ArrayList<String>();
    /**
     * Maps station_id to station_name; the spinner listener searches it by value to turn the
     * chosen label back into an id. Station_Load_Async recreates it, so it is null until that task
     * has run.
     */
    HashMap<String, String> hashstat_vari ;
    ArrayAdapter stat_aterdapter;
    LinearLayout type_grid,header_grid;
    ImageView im_stat_snt_lat_long;
    ArrayList<Station_List_New_B> station_list_new_bs_list;
    SharedPreferences sharedPreferences;
    /**
     * check1 counts spinner selection callbacks; the listener skips the work of the first one,
     * which the spinner fires for its initial item once an adapter is set.
     */
    int check1=0,check2=0;
    ArrayList<Station_Grid_Load_Home_B> station_grid_load_home_bs_list;
    /**
     * Position of the last row tapped in either adapter before a new screen opens; being static,
     * it is shared by every Home instance.
     */
    static int remove_pos;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home);


        im_menu = (ImageView) findViewById(R.id.im_menu);
        im_stat_snt_lat_long = (ImageView) findViewById(R.id.im_stat_snt_lat_long);
        name_des = (TextView) findViewById(R.id.name_des);
        secti_name = (TextView) findViewById(R.id.secti_name);
        spinner_station = (Spinner) findViewById(R.id.spinner_station);
        station_grid = (GridView) findViewById(R.id.station_grid);
        listviiew_station = (ListView) findViewById(R.id.listviiew_station);
        type_grid = (LinearLayout) findViewById(R.id.type_grid);
        header_grid = (LinearLayout) findViewById(R.id.header_grid);

        // Session wrapper over stored login data; it supplies the staff id, section id,
        // designation id and name used by every request and label in this screen.
        session_inms_railway = new Session_INMS_Railway(getApplicationContext());
        cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        sharedPreferences = getSharedPreferences("INMS_Railway", Context.MODE_PRIVATE);

        // Hides the status bar for this activity's window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


//        Get Permissions Location Help
        try{
            // Asks for fine location only when it is not yet granted, with request code 101; the
            // request is asynchronous, so onCreate carries on without waiting for the user's
            // answer.
            int reqper = ContextCompat.checkSelfPermission(getApplicationContext(),
                    android.Manifest.permission.ACCESS_FINE_LOCATION);
            if (reqper != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, 101);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }



        // A null or empty first name shows "Unavailable"; otherwise the label is first name, a
        // spaced dash, then designation, e.g. first name A and designation B give "A - B".
        if (session_inms_railway.getfirst_name() != null && !session_inms_railway.getfirst_name().equals(""))
        {
            name_des.setText(session_inms_railway.getfirst_name()+" - "+session_inms_railway.getdesignation());
        }
        else
        {
            name_des.setText("Unavailable");
        }




        // This single check gates the startup chain: with no network no request starts and only a
        // toast is shown.
        isNetConnected = checkNetConnection();
        if (isNetConnected) {
            new Section_ID_Async().execute();
        }
        else
        {
            Toast.makeText(getApplicationContext(),"Sorry!\nPlease Check your internet connection",Toast.LENGTH_LONG).show();
        }


        spinner_station.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Trace: setting the adapter triggers call 1, which only styles the label; the
                // user's first real pick is call 2, so check1 becomes 2 and the lookup runs.
                check1++;
                if(check1>1) {
                    isNetConnected = checkNetConnection();
                    if (isNetConnected) {

                        // The placeholder is compared case-insensitively, so any casing of "Choose
                        // Station" counts as no selection and takes the else branch that clears
                        // the grid.
                        if (spinner_station.getSelectedItem().toString() != null && !spinner_station.getSelectedItem().toString().isEmpty()
                                && !spinner_station.getSelectedItem().toString().equalsIgnoreCase("Choose Station")) {
                            // Reverse lookup by name over the whole map without stopping at the
                            // first hit: if two ids share a name, the one iterated last wins, and
                            // HashMap order is not fixed. When no name matches, stat_id and
                            // stat_nam keep their previous values.
                            for (Map.Entry<String, String> area_val_key : hashstat_vari.entrySet()) {
                                String area_valkey = area_val_key.getKey();
                                String area_valvaryy = area_val_key.getValue();
                                if (area_valvaryy.equalsIgnoreCase(spinner_station.getSelectedItem().toString())) {
                                    stat_id = area_valkey;
                                    stat_nam = area_valvaryy;

                                    Log.d("area_valkey22112", area_valkey);
                                }
                            }


                            if (!isNetConnected) {
                                Toast.makeText(getApplicationContext(), "Sorry!\n Please check your internet connection", Toast.LENGTH_LONG).show();
                            }





                        } else {
                            Toast.makeText(getApplicationContext(), "Choose Station", Toast.LENGTH_LONG).show();

                            // Removing the adapter and hiding the header row, type row and lock
                            // icon returns the screen to its no-station state.
                            station_grid.setAdapter(null);
                            header_grid.setVisibility(View.INVISIBLE);
                            type_grid.setVisibility(View.INVISIBLE);
                            im_stat_snt_lat_long.setVisibility(View.INVISIBLE);

                        }

                    } else {
                        Toast.makeText(getApplicationContext(), "Sorry!\nPlease Check your internet connection", Toast.LENGTH_LONG).show();
                    }

                }
                ((TextView) spinner_station.getSelectedView()).setTextColor(Color.parseColor("#000000"));
                ((TextView) spinner_station.getSelectedView()).setTextSize(15);

            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });



        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);




        // The drawer is looked up on each tap rather than kept in a field, then opened from the
        // start edge.
        im_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
                drawer.openDrawer(GravityCompat.START);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }


        });

    }

    //double tab to exit
    boolean doubleBackToExitPressedOnce = false;
    /**
     * The first Back with the drawer closed arms a two-second window and shows a hint; a second
     * Back inside that window runs the default handling. Closing an open drawer also falls through
     * to the arming code below, so two Backs within two seconds after an open drawer also reach
     * the default handling.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            if (doubleBackToExitPressedOnce) {
                super.onBackPressed();
                onResume();
                return;
            }
        }

        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

        // Disarms the flag after 2000 ms; a Handler built with no Looper argument binds to the
        // current thread's looper, here the main thread's.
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
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    /**
     * Settings is consumed with no action so the click counts as handled; every other item goes to
     * the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings)
        {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The Home id has no action, the gallery id opens the logout confirmation and the slideshow id
     * opens pending notes; each path ends by closing the drawer and returning true so the item
     * shows as selected.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.nav_home)
        {

        }
        else if (id == R.id.nav_gallery)
        {
            // Built from a custom layout and not cancelable, so Back or an outside tap cannot
            // close it; only its two buttons do.
            alert = new AlertDialog.Builder(this);
            View view = getLayoutInflater().inflate(R.layout.logout, null);
            alert.setView(view);
            alert.setCancelable(false);

            TextView txt_not_title = (TextView) view.findViewById(R.id.tv_not_title);
            TextView txt_not_content = (TextView) view.findViewById(R.id.tv_not_content);
            Button btn_not_ok = (Button) view.findViewById(R.id.btn_not_ok);
            Button btn_not_can = (Button) view.findViewById(R.id.btn_not_can);

            txt_not_title.setText("Logout");
            txt_not_content.setText("Are you sure want to Logout?");

            final AlertDialog alertDialog = alert.create();

            btn_not_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Sets the session status to "0" and logs out before starting Login; finish()
                    // removes this screen so Back from Login cannot return to it.
                    session_inms_railway.checkStatus("0");
                    session_inms_railway.logoutUser();
                    Intent walkthroughsntent = new Intent(Home.this, Login.class);
                    walkthroughsntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    walkthroughsntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(walkthroughsntent);
                    finish();

                    alertDialog.dismiss();
                }
            });

            btn_not_can.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialog.dismiss();
                }
            });

            alertDialog.show();

        }
        else if (id == R.id.nav_slideshow)
        {
            // CLEAR_TOP brings an existing PendingNotes_SNT forward if one is lower in the task,
            // clearing what sits above it; finish() closes Home in either case.
            Intent walkthroughsntent = new Intent(Home.this, PendingNotes_SNT.class);
            walkthroughsntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(walkthroughsntent);
            finish();

        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }



    /**
     * Looks up the user's section by staff id and, on result code 200, starts the station list
     * load and shows the section name.
     */
    class Section_ID_Async extends AsyncTask<String, String, String>
    {

        String is_error, messg, data1;
        ProgressDialog pd_PassUsr;

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();

            // ProgressDialog.show creates and shows the dialog; setContentView then swaps in the
            // custom progress layout, and setCancelable(false) keeps the user on it until
            // onPostExecute dismisses it.
            pd_PassUsr = ProgressDialog.show(Home.this, "", "");
            pd_PassUsr.setContentView(R.layout.addprogressdialog);
            pd_PassUsr.setCancelable(false);
            // With a transparent window background, only the custom progress layout is visible.
            pd_PassUsr.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            pd_PassUsr.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            pd_PassUsr.show();

        }

        @Override
        protected String doInBackground(String... strings)
        {

            JSONParser jsonParser = new JSONParser();

            List params1 = new ArrayList();
            params1.add(new BasicNameValuePair("staff_id", session_inms_railway.getstaff_id()));

            // Blocking GET on the background thread; a null response skips parsing, leaving
            // is_error null so onPostExecute takes the failure branch.
            String res = jsonParser.makeHttpRequest(All_Api.section_id_Api, "GET", params1);

            Log.d("pending_link_res: ",  String.valueOf(res));
            Log.d("pending_link_res1: ", params1.toString());


            if (res != null)
            {
                try {

                    JSONObject var_jobjmainresult = new JSONObject(res);

                    // getString throws when a key is missing; the catch only logs, so a partial
                    // parse keeps whichever fields were set before the throw.
                    is_error = var_jobjmainresult.getString("resultcode");
                    messg = var_jobjmainresult.getString("resultmessage");
                    data1 = var_jobjmainresult.getString("result");
                    JSONArray var_jrootobj2 = new JSONArray(data1);

                    // Each element overwrites the three section fields, e.g. sections A then B
                    // leave section_name_obj1 as B.
                    for(int loop2 = 0; loop2 < var_jrootobj2.length(); loop2++)
                    {
                        JSONObject jsonObject = var_jrootobj2.getJSONObject(loop2);
                        section_id_obj1 =jsonObject.getString("section_id");
                        section_name_obj1 =jsonObject.getString("section_name");
                        Log.d("section_name_obj1: ", section_name_obj1);
                        designation_id_obj1 =jsonObject.getString("designation_id");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            return null;
        }

        @Override
        protected void onPostExecute(String pendingLink)
        {
            super.onPostExecute(pendingLink);

            pd_PassUsr.dismiss();

            // Only the exact text "200" counts as success; the null and empty checks come first so
            // equals never runs on null.
            if (is_error != null && !is_error.isEmpty() && is_error.equals("200"))
            {

                // The list task reads the section and designation ids from the session, not from
                // the values parsed above; it starts before the label is set.
                new Station_List_Async().execute();

                if (section_name_obj1 != null && !section_name_obj1.equals(""))
                {
                    secti_name.setText(section_name_obj1);
                }
                else
                {
                    secti_name.setText("N/A");
                }

            }
            else
            {
                // messg is the server's resultmessage and stays null when no response arrived or
                // parsing failed before reaching it.
                Toast.makeText(getApplicationContext(), messg, Toast.LENGTH_SHORT).show();
            }

        }
    }



    /**
     * Loads the section's stations into the spinner labels and into the id-to-name map that the
     * spinner listener searches.
     */
    class Station_Load_Async extends AsyncTask<String, String, String>
    {


        ProgressDialog progressDialog;
        String locate_result,mssg,iserror;

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            progressDialog = new ProgressDialog(Home.this);
            progressDialog.setMessage("Please Wait..,");
            progressDialog.setCancelable(false);
            progressDialog.setIndeterminate(false);
            progressDialog.show();


        }

        @Override
        protected String doInBackground(String... strings) {
            // The map and bean list are replaced on the background thread before the request is
            // sent.
            hashstat_vari = new HashMap<String, String>();
            stat_array = new ArrayList<>();
            // Placeholder first, so spinner index 0 is "Choose Station" on a first run; a repeated
            // run appends another placeholder and the names again to the same list.
            stat_erarray_string.add("Choose Station");

            JSONParser jParser = new JSONParser();
            List fd1 = new ArrayList();

            fd1.add(new BasicNameValuePair("section_id", session_inms_railway.getsection_id()));
            fd1.add(new BasicNameValuePair("snt_designation_id", session_inms_railway.getdesignation_id()));


            Log.d("cancel_result1 ", fd1.toString());
            locate_result = jParser.makeHttpRequest(All_Api.Load_Station_Api, "GET", fd1);

            Log.d("cancel_result ", String.valueOf(locate_result));

            if (locate_result != null)
            {
                try
                {
                    JSONObject jobjmainresult = new JSONObject(locate_result);
                    iserror = jobjmainresult.getString("resultcode");
                    mssg = jobjmainresult.getString("resultmessage");
                    String result = jobjmainresult.getString("result");

                    Log.d("result22", result);


                    JSONArray jrootobj1 = new JSONArray(result);
                    for (int loop = 0; loop < jrootobj1.length(); loop++) {
                        JSONObject jsonObject = jrootobj1.getJSONObject(loop);
                        // Writes the shared stat_id and stat_nam fields on each row, so after
                        // parsing they hold the last station received.
                        stat_id = jsonObject.getString("station_id");
                        stat_nam = jsonObject.getString("station_name");

                        // A repeated station_id replaces the earlier name in the map, while the
                        // label list still receives both names.
                        hashstat_vari.put(stat_id, stat_nam);


                        stat_erarray_string.add(stat_nam);

                        stat_array.add(new Station_Load_B(stat_id,stat_nam));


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
            spinner_station.setAdapter(null);



            // Putting the constant first keeps equals null-safe when the request or parse failed
            // before iserror was set.
            if ("200".equals(iserror)) {


                // The placeholder keeps this list non-empty, so a 200 response with no stations
                // still shows a spinner holding only "Choose Station".
                if (stat_erarray_string.size() > 0)
                {
                    // ArrayAdapter keeps a reference to the list it is given, so later additions
                    // to stat_erarray_string appear only after the adapter is notified or
                    // replaced.
                    stat_aterdapter = new ArrayAdapter(
                            getApplicationContext(),
                            android.R.layout.simple_spinner_dropdown_item,
                            stat_erarray_string);
                    spinner_station.setAdapter(stat_aterdapter);
                }
            }
            else
            {
                Toast.makeText(getApplicationContext(), "No Record Found",Toast.LENGTH_SHORT).show();

                header_grid.setVisibility(View.INVISIBLE);
                type_grid.setVisibility(View.INVISIBLE);
                im_stat_snt_lat_long.setVisibility(View.INVISIBLE);

            }


        }
    }

    /**
     * Requests the same station endpoint as Station_Load_Async but keeps each station's
     * latlong_status, feeding the main list drawn by Stat_L_Adapter.
     */
    class Station_List_Async extends AsyncTask<String, String, String>
    {

        ProgressDialog progressDialog;
        String locate_result,iserror,mssg;

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            progressDialog = new ProgressDialog(Home.this);
            progressDialog.setMessage("Please Wait..,");
            progressDialog.setCancelable(false);
            progressDialog.setIndeterminate(false);
            progressDialog.show();

        }

        @Override
        protected String doInBackground(String... strings) {
            // A new list object each run, so an adapter from an earlier run keeps its old list
            // until it is replaced in onPostExecute.
            station_list_new_bs_list = new ArrayList<>();
            station_list_new_bs_list.clear();

            JSONParser jParser = new JSONParser();
            List fd1 = new ArrayList();

            fd1.add(new BasicNameValuePair("section_id", session_inms_railway.getsection_id()));
            fd1.add(new BasicNameValuePair("snt_designation_id", session_inms_railway.getdesignation_id()));


            Log.d("cancel_result1 ", fd1.toString());
            locate_result = jParser.makeHttpRequest(All_Api.Load_Station_Api, "GET", fd1);

            Log.d("cancel_result ", String.valueOf(locate_result));

            if (locate_result != null)
            {
                try {
                    JSONObject jobjmainresult = new JSONObject(locate_result);

                    iserror = jobjmainresult.getString("resultcode");
                    mssg = jobjmainresult.getString("resultmessage");

                    String result = jobjmainresult.getString("result");

                    Log.d("result22", result);

                    JSONArray jrootobj = new JSONArray(result);

                    for (int loop = 0; loop < jrootobj.length(); loop++) {
                        JSONObject jsonObject = jrootobj.getJSONObject(loop);

                        String station_id = jsonObject.getString("station_id");
                        String station_name = jsonObject.getString("station_name");
                        // latlong_status drives each row's lock icon; the field copy keeps only
                        // the last row's value.
                        lat_long_obj = jsonObject.getString("latlong_status");

                        station_list_new_bs_list.add(new Station_List_New_B(station_id,station_name,lat_long_obj));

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
            // The list is emptied before the result is checked, so a failed reload leaves no rows
            // rather than the previous ones.
            listviiew_station.setAdapter(null);



            if ("200".equals(iserror))
            {
                // A 200 response with an empty array leaves the list blank and shows no toast.
                if (station_list_new_bs_list.size() > 0) {
                    Stat_L_Adapter attadaper = new Stat_L_Adapter(getApplicationContext(), R.layout.home_station_adapter, station_list_new_bs_list);
                    listviiew_station.setAdapter(attadaper);
                }
            }
            else
            {
                Toast.makeText(getApplicationContext(), "No Record Found",Toast.LENGTH_SHORT).show();

                header_grid.setVisibility(View.INVISIBLE);
                type_grid.setVisibility(View.INVISIBLE);
                im_stat_snt_lat_long.setVisibility(View.INVISIBLE);

            }

        }
    }

    /**
     * Draws one row per station with its name and a locked or unlocked icon, and wires the row's
     * taps either to the location upload or to the station's screen.
     */
    public class Stat_L_Adapter extends BaseAdapter
    {
        Context context;

        /**
         * The empty list made here is replaced in the constructor by the caller's list, which the
         * adapter shares rather than copies.
         */
        ArrayList<Station_List_New_B> station_list_new_bs_list = new ArrayList<>();
        /**
         * Station id of the last lock icon tapped in any row; one field shared by all rows and
         * read later by the upload task.
         */
        String statid_new;
        String station_id,station_name;

        public Stat_L_Adapter(Context applicationContext, int home_station_adapter, ArrayList<Station_List_New_B> station_list_new_bs_list1)
        {
            this.context = applicationContext;
            this.station_list_new_bs_list = station_list_new_bs_list1;

        }

        @Override
        public int getViewTypeCount() {
            return 1;
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public int getCount() {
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
        public View getView(final int position, View convertView, ViewGroup parent)
        {


            // Reuses a recycled row when the list offers one; only a newly inflated row gets a
            // ViewHolder, so findViewById runs once per row view.
            View rowView = convertView;
            if (rowView == null)
            {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                rowView = inflater.inflate(R.layout.home_station_adapter, null);
                // configure view holder
                final Stat_L_Adapter.ViewHolder viewHolder = new Stat_L_Adapter.ViewHolder();
                viewHolder.stat_tv_h = (TextView) rowView.findViewById(R.id.stat_tv_h);
                viewHolder.unlock_loc = (ImageView) rowView.findViewById(R.id.unlock_loc);
                viewHolder.locked_loc = (ImageView) rowView.findViewById(R.id.locked_loc);


                rowView.setTag(viewHolder);
            }

            // fill data
            final Stat_L_Adapter.ViewHolder holder = (Stat_L_Adapter.ViewHolder) rowView.getTag();

            Log.d("breakingtimeccc", station_list_new_bs_list.get(position).getStation_id());
            holder.stat_tv_h.setText(station_list_new_bs_list.get(position).getStation_name());

            // Only latlong_status "locked", in any case, shows the locked icon; null, empty or any
            // other value shows the unlock icon. Both branches set both icons because the row view
            // may be recycled from a row in the other state.
            if (station_list_new_bs_list.get(position).getLatlong_status()!=null &&
                    !station_list_new_bs_list.get(position).getLatlong_status().equals("") &&
                    station_list_new_bs_list.get(position).getLatlong_status().equalsIgnoreCase("locked"))
            {
                holder.locked_loc.setVisibility(View.VISIBLE);
                holder.unlock_loc.setVisibility(View.GONE);
            }
            else
            {
                holder.unlock_loc.setVisibility(View.VISIBLE);
                holder.locked_loc.setVisibility(View.GONE);
            }

            // Listeners are set anew on each bind, replacing a recycled view's old listeners that
            // captured another position.
            holder.unlock_loc.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v) {
                    // An unlocked station uploads its location at once, with no confirmation.
                    statid_new = station_list_new_bs_list.get(position).getStation_id();

                    getLocation_station();
                }
            });

            holder.locked_loc.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v) {

                    statid_new = station_list_new_bs_list.get(position).getStation_id();

                    // A locked station asks first: btn_not_can is the view with id yes and starts
                    // the upload, while btn_not_ok is id no and only closes the popup.
                    alert = new AlertDialog.Builder(Home.this);
                    View view = getLayoutInflater().inflate(R.layout.station_loction_check_pop_up,null);
                    alert.setView(view);
                    alert.setCancelable(false);
                    Button  btn_not_can = (Button) view.findViewById(R.id.yes);
                    Button  btn_not_ok = (Button) view.findViewById(R.id.no);

                    final AlertDialog alertDialog = alert.create();

                    btn_not_can.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getLocation_station();

                            alertDialog.dismiss();
                        }
                    });

                    btn_not_ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            alertDialog.dismiss();
                        }
                    });

                    alertDialog.show();

                }
            });

            holder.stat_tv_h.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    station_id = station_list_new_bs_list.get(position).getStation_id();
                    station_name = station_list_new_bs_list.get(position).getStation_name();

                    // Stores the chosen station in the session before opening Point_Home_SNT,
                    // which also receives its id and name as extras.
                    session_inms_railway.createSNTStation(station_id, station_name);

                    Intent walkthroughsntent = new Intent(Home.this, Point_Home_SNT.class);
                    walkthroughsntent.putExtra("stat_id", station_id);
                    walkthroughsntent.putExtra("stat_nam", station_name);

                    startActivity(walkthroughsntent);

                    // Set after startActivity, recording which row was tapped.
                    remove_pos = position;

                }
            });


            return rowView;
        }

        class ViewHolder {
            TextView stat_tv_h;
            ImageView unlock_loc,locked_loc;
        }

        /**
         * Makes a new GpsTracker per call; when it reports a usable location the fix is copied
         * into the activity's latitude and longitude before the upload starts, otherwise the
         * tracker's settings prompt is shown and nothing is sent.
         */
        public void getLocation_station()
        {
            gpsTracker = new GpsTracker(Home.this);
            if (gpsTracker.canGetLocation())
            {
                latitude = gpsTracker.getLatitude();
                longitude = gpsTracker.getLongitude();

                // The id passed here is not what gets sent; doInBackground reads statid_new,
                // latitude and longitude from the fields when it runs.
                new Home.Stat_L_Adapter.update_Station_Long_Lat_Async().execute(statid_new);

                Log.d("loggng", String.valueOf(latitude));

            }
            else {
                gpsTracker.showSettingsAlert();
            }

        }

        /**
         * Posts a station's coordinates together with the updater's staff id; on code 200 it
         * reloads the station list so the rows' lock states are refreshed from the server.
         */
        class update_Station_Long_Lat_Async extends AsyncTask<String, String, String>
        {

            ProgressDialog pd_PassUsr;
            String iserror,message;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();

                pd_PassUsr = ProgressDialog.show(Home.this, "", "");
                pd_PassUsr.setContentView(R.layout.addprogressdialog);
                pd_PassUsr.setCancelable(false);
                pd_PassUsr.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                pd_PassUsr.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                pd_PassUsr.show();

            }

            @SuppressLint("WrongThread")
            @Override
            protected String doInBackground(String... strings)
            {


                JSONParser jsonParser = new JSONParser();

                List params1 = new ArrayList();

                // Coordinates go as String.valueOf of doubles, e.g. 28.6139 becomes "28.6139"; a
                // field never written still sends "0.0".
                params1.add(new BasicNameValuePair("station_id", statid_new));
                params1.add(new BasicNameValuePair("station_long", String.valueOf(longitude)));
                params1.add(new BasicNameValuePair("station_lat", String.valueOf(latitude)));
                params1.add(new BasicNameValuePair("updated_id", session_inms_railway.getstaff_id()));


                // String.valueOf turns a null response into the text "null", which passes the
                // check below, fails JSON parsing and ends in the empty catch, leaving iserror
                // null.
                String res = String.valueOf(jsonParser.makeHttpRequest(All_Api.Station_lat_long_update_Api, "POST", params1));
                Log.d("latlong", String.valueOf(latitude));

                Log.d("resultRes123lat",res);
                Log.d("Pairs12longg", params1.toString());


                if (res != null && !res.isEmpty())
                {
                    try {

                        JSONObject var_jobjmainresult = new JSONObject(res);

                        iserror = var_jobjmainresult.getString("resultcode");
                        message = var_jobjmainresult.getString("resultmessage");
                        res= var_jobjmainresult.getString("result");
                        JSONArray var_jrootobj2 = new JSONArray(res);
                        // Reading element 0 throws on an empty result array, but iserror and
                        // message are already set by then, so the outcome is unchanged.
                        var_jrootobj2.getJSONObject(0);

                    } catch (Exception e)
                    {
                    }

                }


                return null;
            }

            @Override
            protected void onPostExecute(String pendingLink)
            {
                super.onPostExecute(pendingLink);

                pd_PassUsr.dismiss();

                if (iserror != null && !iserror.isEmpty() && iserror.equals("200"))
                {

                    // execute returns at once, so the old rows disappear straight away and the new
                    // ones appear when the reload's onPostExecute sets a fresh adapter.
                    new Station_List_Async().execute();
                    listviiew_station.setAdapter(null);

                    Toast.makeText(getApplicationContext(), "Location has been sent",Toast.LENGTH_SHORT).show();

                }
                else
                {

                    // message is null when no response was parsed, as traced in doInBackground.
                    Toast.makeText(getApplicationContext(), message,Toast.LENGTH_SHORT).show();
                }

            }
        }

    }







//    station list

    class Station_Grid_List_Async extends AsyncTask<String, String, String>
    {

        /**
         * Fetches the inspection points of the station in stat_id into
         * station_grid_load_home_bs_list and, on success, shows the grid with its header row, type
         * row and lock icon.
         */
        ProgressDialog progressDialog;
        String iserror,tab,message,periodnm;


        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            progressDialog = ProgressDialog.show(Home.this, "",
                    "");
            // A transparent window background plus the custom layout leaves only the
            // addprogressdialog view visible; the empty title and message strings show nothing.
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            progressDialog.setContentView(R.layout.addprogressdialog);
            progressDialog.setCancelable(false);
            progressDialog.show();

        }

        @Override
        protected String doInBackground(String... strings) {
            station_grid_load_home_bs_list = new ArrayList<>();
            station_grid_load_home_bs_list.clear();

            JSONParser jParser = new JSONParser();
            List fd1 = new ArrayList();

            fd1.add(new BasicNameValuePair("section_id", session_inms_railway.getsection_id()));
            fd1.add(new BasicNameValuePair("snt_designation_id", session_inms_railway.getdesignation_id()));
            // stat_id comes from a resolved spinner selection; before one, it holds whatever
            // Station_Load_Async parsed last, or null.
            fd1.add(new BasicNameValuePair("station_id", stat_id));


            Log.d("Logging_pariing12", fd1.toString());
            String locate_result = jParser.makeHttpRequest(All_Api.Grid_Station_List_Api, "GET", fd1);

            Log.d("Logging_result12 ", String.valueOf(locate_result));

            if (locate_result != null)
            {
                try {
                    JSONObject jobjmainresult = new JSONObject(locate_result);

                    iserror = jobjmainresult.getString("resultcode");
                    message = jobjmainresult.getString("resultmessage");


                    tab = jobjmainresult.getString("result");

                    Log.d("result22_log",tab);
                    JSONArray jrootobj = new JSONArray(tab);
                    for (int loop = 0; loop < jrootobj.length(); loop++)
                    {

                        JSONObject jsonObject = jrootobj.getJSONObject(loop);
                        String inspection_notes_id = jsonObject.getString("inspection_notes_id");
                        Log.d("inspection_notes_id_obj",inspection_notes_id);
                        String point_id = jsonObject.getString("point_id");
                        Log.d("point_id_obj",point_id);
                        String point_no = jsonObject.getString("point_no");
                        String dueDate = jsonObject.getString("DueDate");
                        String status = jsonObject.getString("status");
                        String inspection_notes_status = jsonObject.getString("inspection_notes_status");
                        String due_date = jsonObject.getString("due_date");
                        // These values are discarded, but getString still throws when a key is
                        // absent, so a row lacking inspectBy or inspectDate ends the loop; rows
                        // added before it stay in the list and iserror is already set.
                        jsonObject.getString("inspectBy");
                        jsonObject.getString("inspectDate");

                        // Overwritten per row; after the loop it holds the last point's
                        // latlong_status, which the header lock icon checks.
                        latlong_status_obj = jsonObject.getString("latlong_status");
                        Log.d("latlong_status_obj",latlong_status_obj);

                        // The last two bean fields receive empty strings rather than the inspector
                        // values read above.
                        station_grid_load_home_bs_list.add(new Station_Grid_Load_Home_B(inspection_notes_id,point_id,
                                point_no,dueDate,status,inspection_notes_status,due_date,"",""));

                        Log.d("Arraylistof", station_grid_load_home_bs_list.toString());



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
            // The grid is emptied before the result is checked, so a failed load shows no cells.
            station_grid.setAdapter(null);

            if ("200".equals(iserror)) {

                if (station_grid_load_home_bs_list.size() > 0) {
                    Stat_Grid_Adapter attadaper = new Stat_Grid_Adapter(getApplicationContext(), R.layout.station_dashboard_grid_adapter, station_grid_load_home_bs_list);
                    station_grid.setAdapter(attadaper);

                    header_grid.setVisibility(View.VISIBLE);
                    type_grid.setVisibility(View.VISIBLE);
                    im_stat_snt_lat_long.setVisibility(View.VISIBLE);

                }

                // The listener is replaced on each successful load and reads latlong_status_obj
                // when tapped, not when set.
                im_stat_snt_lat_long.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v) {

                        // Only "locked", in any case, opens the popup, and both its buttons just
                        // close it; any other status makes the tap do nothing.
                        if (latlong_status_obj != null && !latlong_status_obj.equals("")
                                && !latlong_status_obj.equalsIgnoreCase("null") && latlong_status_obj.equalsIgnoreCase("locked")) {
                            alert = new AlertDialog.Builder(Home.this);
                            View view = getLayoutInflater().inflate(R.layout.station_loction_check_pop_up, null);
                            alert.setView(view);
                            alert.setCancelable(false);

                            final Button yes = (Button) view.findViewById(R.id.yes);
                            final Button no = (Button) view.findViewById(R.id.no);

                            final AlertDialog alertDialog = alert.create();

                            yes.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    alertDialog.dismiss();


                                }
                            });

                            no.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    alertDialog.dismiss();

                                }
                            });

                            alertDialog.show();
                        }

                    }
                });

            }
            else
            {
                // On failure the header and lock icon are hidden while the type row is made
                // visible.
                Toast.makeText(Home.this, "No record found",Toast.LENGTH_SHORT).show();

                header_grid.setVisibility(View.INVISIBLE);
                type_grid.setVisibility(View.VISIBLE);
                im_stat_snt_lat_long.setVisibility(View.INVISIBLE);

            }

        }
    }





    /**
     * Draws one cell per inspection point with point number, due date and a status colour, and
     * opens that point's details on tap.
     */
    public class Stat_Grid_Adapter extends BaseAdapter
    {
        Context context;

        ArrayList<Station_Grid_Load_Home_B> station_grid_load_home_bs_list = new ArrayList<Station_Grid_Load_Home_B>();

        String point_id,inspection_notes_key_home;

        public Stat_Grid_Adapter(Context applicationContext, int station_dashboard_grid_adapter, ArrayList<Station_Grid_Load_Home_B> heads_list1)
        {
            this.context = applicationContext;
            this.station_grid_load_home_bs_list = heads_list1;

        }

        @Override
        public int getViewTypeCount() {
            return 1;
        }

        @Override
        public int getItemViewType(int position) {
            return position;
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
        public View getView(final int position, View convertView, ViewGroup parent)
        {


            // Same recycling pattern as the station list: inflate and attach a ViewHolder only
            // when no view is offered for reuse.
            View rowView = convertView;
            if (rowView == null) {

                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                rowView = inflater.inflate(R.layout.station_dashboard_grid_adapter, null);
                // configure view holder
                final ViewHolder viewHolder = new ViewHolder();
                viewHolder.station_name_list = (TextView) rowView.findViewById(R.id.station_name_list);
                viewHolder.station_date_list = (TextView) rowView.findViewById(R.id.station_date_list);
                viewHolder.backgr_color = (LinearLayout) rowView.findViewById(R.id.backgr_color);

                rowView.setTag(viewHolder);
            }

            // fill data
            final ViewHolder holder = (ViewHolder) rowView.getTag();

            Log.d("breakingtimeccc", station_grid_load_home_bs_list.get(position).getStatus());
            holder.station_name_list.setText(station_grid_load_home_bs_list.get(position).getPoint_no());

            holder.station_date_list.setText(station_grid_load_home_bs_list.get(position).getDueDate());

            // Status words Yellow, Red, Green and Orange, matched in any case, pick the
            // background; any other value, including null or the text "null", sets none, so a
            // recycled cell keeps its previous background.
            if (station_grid_load_home_bs_list.get(position).getStatus() != null &&
                    !station_grid_load_home_bs_list.get(position).getStatus().equals("") && !station_grid_load_home_bs_list.get(position).getStatus().equalsIgnoreCase("null")
                    && station_grid_load_home_bs_list.get(position).getStatus().equalsIgnoreCase("Yellow")) {
                holder.backgr_color.setBackgroundResource(R.drawable.yellow);
            }
            else if (station_grid_load_home_bs_list.get(position).getStatus() != null &&
                    !station_grid_load_home_bs_list.get(position).getStatus().equals("") && !station_grid_load_home_bs_list.get(position).getStatus().equalsIgnoreCase("null")
                    && station_grid_load_home_bs_list.get(position).getStatus().equalsIgnoreCase("Red")) {
                holder.backgr_color.setBackgroundResource(R.drawable.red);
            }
            else if (station_grid_load_home_bs_list.get(position).getStatus() != null &&
                    !station_grid_load_home_bs_list.get(position).getStatus().equals("") && !station_grid_load_home_bs_list.get(position).getStatus().equalsIgnoreCase("null")
                    && station_grid_load_home_bs_list.get(position).getStatus().equalsIgnoreCase("Green")) {
                holder.backgr_color.setBackgroundResource(R.drawable.green);
            }
            else if (station_grid_load_home_bs_list.get(position).getStatus() != null &&
                    !station_grid_load_home_bs_list.get(position).getStatus().equals("") && !station_grid_load_home_bs_list.get(position).getStatus().equalsIgnoreCase("null")
                    && station_grid_load_home_bs_list.get(position).getStatus().equalsIgnoreCase("Orange")) {
                holder.backgr_color.setBackgroundResource(R.drawable.orange);
            }

            holder.backgr_color.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v) {

                    // Point id, notes id, point number and the activity's stat_nam go to
                    // Statation_Point_Details as extras.
                    point_id = station_grid_load_home_bs_list.get(position).getPoint_id();


                    inspection_notes_key_home = station_grid_load_home_bs_list.get(position).getInspection_notes_id();

                    Intent walkthroughsntent = new Intent(Home.this, Statation_Point_Details.class);
                    walkthroughsntent.putExtra("inspection_notes_id_home",inspection_notes_key_home);
                    walkthroughsntent.putExtra("point_Key",point_id);
                    walkthroughsntent.putExtra("station_selected",stat_nam);
                    walkthroughsntent.putExtra("Station_Point_Name",station_grid_load_home_bs_list.get(position).getPoint_no());

                    Log.d("point_of", station_grid_load_home_bs_list.get(position).getPoint_id());
                    startActivity(walkthroughsntent);

                    remove_pos = position;
                }
            });

            return rowView;
        }

        class ViewHolder {
            TextView station_name_list,station_date_list;

            LinearLayout backgr_color;
        }
    }
    /**
     * These lifecycle overrides only call through to the superclass.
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
    protected void onResume()
    {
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
     * Tries Wi-Fi, then mobile, then the active network, returning true at the first that reports
     * connected; a null NetworkInfo counts as not connected.
     */
    private boolean checkNetConnection() {
        NetworkInfo netInfo;
        Boolean isConnected;

        ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);
        netInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if ((netInfo != null && netInfo.isConnected())) {
            isConnected = true;
        } else {
            netInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if ((netInfo != null && netInfo.isConnected())) {
                isConnected = true;
            } else {
                netInfo = cm.getActiveNetworkInfo();
                if ((netInfo != null && netInfo.isConnected())) {
                    isConnected = true;
                } else {
                    isConnected = false;
                }
            }
        }
        return isConnected;
    }

    /**
     * Cancels any toast still showing, then builds a new one with a leading space, a custom
     * background, white text and vertical centring.
     */
    private void myCustomtoastM(final String sth1) {
        if (toast != null) {
            toast.cancel();
        }
        // runOnUiThread runs the Runnable at once only when called on the main thread; the lines
        // below use toast straight away, so this method must be called from the main thread.
        runOnUiThread(new Runnable() {

            public void run() {
                toast = Toast.makeText(getApplicationContext(), " " + sth1, Toast.LENGTH_SHORT);
            }
        });
        toast.getView().setBackgroundResource(R.drawable.custom_toast);
        TextView view1 = (TextView) toast.getView().findViewById(android.R.id.message);
        view1.setTextColor(Color.WHITE);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.show();
    }


}
