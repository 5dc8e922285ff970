/*
 * Shows the pending inspection notes for one station in the signed-in staff member's section,
 * chosen from a spinner and listed in a grid. On create, if a network is up, Section_ID_Async
 * fetches the section by staff id and shows its name, then on a "200" result starts
 * Station_Load_Async. That task fills the spinner and the hashstat_vari id-to-name map for the
 * session's section id. A user pick in the spinner resolves the station id through that map and
 * runs Station_Grid_List_Async, whose rows Pending_Grid_Adapter draws; tapping a row opens
 * Pending_Notes_Details. The tasks share state through activity fields such as stat_id, stat_nam
 * and the lists, so each one depends on the one before it having finished.
 */
package com.valvotor.inms_railway;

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
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.valvotor.inms_railway.Others.All_Api;
import com.valvotor.inms_railway.Others.JSONParser;
import com.valvotor.inms_railway.Others.Session_INMS_Railway;
import com.valvotor.inms_railway.Pway_Screens.Pway_Home;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PendingNotes_SNT extends AppCompatActivity {

    ImageView im_back_snt;
    TextView secti_name_snt;

    Spinner spinner_station_snt_pen;

    GridView station_grid_pen_snt;

    /**
     * Not read anywhere in this activity; the back handling below never checks it.
     */
    boolean doubleBackToExitPressedOnce = false;

    private ConnectivityManager cm;
    /**
     * Cached result of checkNetConnection, refreshed in onCreate and again on each user pick in
     * the spinner.
     */
    private boolean isNetConnected;

    ArrayAdapter stat_aterdapter;
    /**
     * Id/name pairs for the loaded stations, rebuilt by Station_Load_Async on each run.
     */
    ArrayList<Station_Load_B> stat_array;
    /**
     * Rows for the grid; Station_Grid_List_Async assigns a new list on every run, so an adapter
     * built earlier keeps the list it was given.
     */
    ArrayList<Pending_Notes_SNT_B> pending_notes_snt_bs_list;

    /**
     * Spinner labels in display order; Station_Load_Async puts "Choose Station" first, so position
     * 0 is always the placeholder.
     */
    ArrayList<String> stat_erarray_string = new ArrayList<String>();

    /**
     * stat_id and stat_nam are written by two tasks: the station-load loop leaves them set to the
     * last station, and a spinner pick then overwrites them with the chosen station before the
     * grid request reads stat_id.
     */
    String designation_id_obj1, section_id_obj1, section_name_obj1,stat_id,stat_nam;

    AlertDialog.Builder alert;
    /**
     * Maps station id to station name; the spinner listener searches it by name to recover the id.
     */
    HashMap<String, String> hashstat_vari;

    private Toast toast;

    LinearLayout header_grid_pen_snt;

    private Session_INMS_Railway session_inms_railway;
    SharedPreferences sharedPreferences;

    /**
     * check1 counts spinner selection callbacks so the first one, fired by setting the adapter,
     * can be skipped.
     */
    int check1 = 0,check2 = 0;
    /**
     * Static, so it holds the grid position of the last tapped note for any code that reads
     * PendingNotes_SNT.remove_pos.
     */
    static int remove_pos;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.pending_notes);

        im_back_snt = (ImageView) findViewById(R.id.im_back_snt);
        secti_name_snt = (TextView) findViewById(R.id.secti_name_snt);

        spinner_station_snt_pen = (Spinner) findViewById(R.id.spinner_station_snt_pen);

        station_grid_pen_snt = (GridView) findViewById(R.id.station_grid_pen_snt);

        header_grid_pen_snt = (LinearLayout)  findViewById(R.id.header_grid_pen_snt);

        // Created before Section_ID_Async runs, because that task reads the staff id from the
        // session.
        session_inms_railway = new Session_INMS_Railway(getApplicationContext());

        cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        sharedPreferences = getSharedPreferences("INMS_Railway", Context.MODE_PRIVATE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Without a connection no request is sent, so the section name, spinner and grid all stay
        // empty until the screen is opened again.
        isNetConnected = checkNetConnection();

        if (isNetConnected == true) {

            new Section_ID_Async().execute();
        }else{

            Toast.makeText(getApplicationContext(),"Sorry!\nPlease Check your internet connection",Toast.LENGTH_LONG).show();
        }

        im_back_snt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The stock-holder status picks the screen to return to: "Yes" goes to Home and
                // "No" goes to Pway_Home. Any other value, or null, leaves the user on this
                // screen. CLEAR_TOP removes the activities above the target if it is already on
                // the stack.
                if (session_inms_railway.getstock_holder_status() != null
                        && !session_inms_railway.getstock_holder_status().isEmpty()
                        && session_inms_railway.getstock_holder_status().equals("Yes")) {

                    Intent i = new Intent(PendingNotes_SNT.this, Home.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                    finish();
                }
                if (session_inms_railway.getstock_holder_status() != null
                        && !session_inms_railway.getstock_holder_status().isEmpty()
                        && session_inms_railway.getstock_holder_status().equals("No")) {

                    Intent i = new Intent(PendingNotes_SNT.this, Pway_Home.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                    finish();
                }

            }
        });

        // Asks for fine-location permission with request code 101 when it is not granted; any
        // exception is only printed and start-up carries on.
        try {
            if (ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, 101);

            }
        }catch(Exception e){

            e.printStackTrace();
        }

       spinner_station_snt_pen.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
           @Override
           public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
               check1++;
               // the first call comes from setting the adapter, not from the user
               if (check1 > 1) {
                   // The connection is checked again here because it may have dropped since
                   // onCreate.
                   isNetConnected = checkNetConnection();
                   if (isNetConnected == true) {

                       // Picking the "Choose Station" placeholder clears the grid and hides its
                       // header instead of sending a request.
                       if (spinner_station_snt_pen.getSelectedItem().toString() != null
                               && !spinner_station_snt_pen.getSelectedItem().toString().isEmpty()
                               && !spinner_station_snt_pen.getSelectedItem().toString().equalsIgnoreCase("Choose Station")) {

                           // Scans every map entry and matches by name, ignoring case; if two
                           // stations share a name, the last match in the HashMap's iteration
                           // order wins. For example, picking "X" stored under id "5" sets stat_id
                           // to "5" and stat_nam to "X".
                           for (Map.Entry<String, String> entry : hashstat_vari.entrySet()) {
                               String key = entry.getKey();
                               String value = entry.getValue();
                               if (value.equalsIgnoreCase(spinner_station_snt_pen.getSelectedItem()
                                       .toString())) {
                                   stat_id = key;
                                   stat_nam = value;
                                   Log.d("area_valkey22112", key);
                               }
                           }

                           if (isNetConnected == true) {

                               new Station_Grid_List_Async().execute();
                               // Clears the old grid at once while the new request runs;
                               // onPostExecute sets the new adapter.
                               station_grid_pen_snt.setAdapter(null);
                           } else {

                               Toast.makeText(getApplicationContext(), "Sorry!\n Please check your internet connection", Toast.LENGTH_LONG).show();
                           }
                       } else {

                           Toast.makeText(getApplicationContext(), "Choose Station", Toast.LENGTH_LONG).show();
                           station_grid_pen_snt.setAdapter(null);
                           header_grid_pen_snt.setVisibility(View.INVISIBLE);
                       }
                   } else {

                       Toast.makeText(getApplicationContext(), "Sorry!\nPlease Check your internet connection", Toast.LENGTH_LONG).show();
                   }
               }
               ((TextView) spinner_station_snt_pen.getSelectedView()).setTextColor(Color.parseColor("#000000"));
               ((TextView) spinner_station_snt_pen.getSelectedView()).setTextSize(15);
           }

           @Override
           public void onNothingSelected(AdapterView<?> parent) {
           }
       });
    }

    /**
     * super is not called, so the system back action never runs on its own here; navigation
     * follows the same status rule as the back icon.
     */
    @Override
    public void onBackPressed( ) {

        if (session_inms_railway.getstock_holder_status() != null
                && !session_inms_railway.getstock_holder_status().isEmpty()
                && session_inms_railway.getstock_holder_status().equals("Yes")) {

            Intent i = new Intent(PendingNotes_SNT.this, Home.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            finish();
        }
        if (session_inms_railway.getstock_holder_status() != null
                && !session_inms_railway.getstock_holder_status().isEmpty()
                && session_inms_railway.getstock_holder_status().equals("No")) {

            Intent i = new Intent(PendingNotes_SNT.this, Pway_Home.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            finish();
        }
    }

    /**
     * Checks Wi-Fi first, then mobile data, then the active network, and returns true on the first
     * one that is connected; it returns false only when none is.
     */
    private boolean checkNetConnection() {
        ConnectivityManager cm = (ConnectivityManager)getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);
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
     * Fetches the staff member's section by staff id; its onPostExecute starts the station load,
     * so stations load only after this request answers with code "200".
     */
    class Section_ID_Async extends AsyncTask< String, String, String>
    {
        String is_error,data1;
        String messg;
        ProgressDialog pd_PassUsr;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Custom-layout dialog with a transparent background; it cannot be cancelled, so it
            // blocks the screen until the request returns.
            pd_PassUsr = ProgressDialog.show(PendingNotes_SNT.this,"","");
            pd_PassUsr.setContentView(R.layout.addprogressdialog);
            pd_PassUsr.setCancelable(false);
            pd_PassUsr.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            pd_PassUsr.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            pd_PassUsr.show();
        }

        @Override
        protected String doInBackground(String... params)
        {
            JSONParser jParser = new JSONParser();

            List<NameValuePair> values = new ArrayList<NameValuePair>();

            values.add(new BasicNameValuePair("staff_id",session_inms_railway.getstaff_id()));

            String json = jParser.makeHttpRequest(All_Api.section_id_Api,"GET",values);

            Log.d("pending_link_res: ", String.valueOf(json));
            Log.d("pending_link_res1: ", values.toString());
            // A null response skips parsing, so is_error stays null and onPostExecute takes the
            // error branch.
            if (json != null) {
                try {

                    JSONObject jsonobj = new JSONObject(json);
                    is_error = jsonobj.getString("resultcode");
                    messg = jsonobj.getString("resultmessage");
                    data1 = jsonobj.getString("result");

                    JSONArray json_arr = new JSONArray(data1);
                    // Each element overwrites the three section fields, so after the loop they
                    // hold the values of the last element; an empty array leaves them unset.
                    for (int i = 0; i < json_arr.length(); i++) {
                        JSONObject json_obj = json_arr.getJSONObject(i);

                        section_id_obj1 = json_obj.getString("section_id");
                        section_name_obj1 = json_obj.getString("section_name");
                        Log.d("section_name_obj1: ",section_name_obj1);
                        designation_id_obj1 = json_obj.getString("designation_id");
                    }
                }catch(JSONException e)
                {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            pd_PassUsr.dismiss();
            // Only resultcode "200" moves on; any other code shows the server's resultmessage
            // instead.
            if(is_error != null && !is_error.isEmpty() && is_error.equals("200"))
            {
                new Station_Load_Async().execute();

                // Falls back to "N/A" when the section name is null or empty.
                if (section_name_obj1 != null && !section_name_obj1.equals("")) {

                    secti_name_snt.setText(section_name_obj1);
                }else{

                    secti_name_snt.setText("N/A");
                }

            }else {

                Toast.makeText(getApplicationContext(), messg, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Loads the stations of the session's section into the spinner and fills hashstat_vari with
     * their ids and names for the selection lookup.
     */
    class Station_Load_Async extends AsyncTask<String, String, String>
    {
        ProgressDialog progressDialog;
        String locate_result; String iserror; String mssg;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(PendingNotes_SNT.this);
            progressDialog.setMessage("Please Wait..,");
            progressDialog.setCancelable(false);
            progressDialog.setIndeterminate(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {

            // The map and bean list are created anew here on the worker thread, before any station
            // is added.
            hashstat_vari = new HashMap<>();
            stat_array = new ArrayList<Station_Load_B>();

            // The placeholder is added before the stations, so it always sits above them at
            // position 0.
            stat_erarray_string.add("Choose Station");

            JSONParser jParser = new JSONParser();

            List<NameValuePair> locate_value = new ArrayList<NameValuePair>();

            locate_value.add(new BasicNameValuePair("section_id",session_inms_railway.getsection_id()));
            Log.d("cancel_result1 ",locate_value.toString());
            // Sends section_id from the session; the section id parsed by Section_ID_Async is not
            // passed in.
            locate_result = jParser.makeHttpRequest(All_Api.Pending_load_Station,"GET",locate_value);

            Log.d("cancel_result ",String.valueOf(locate_result));
            if (locate_result != null)
            {
                try
                {
                    JSONObject jsonobj1 = new JSONObject(locate_result);
                    iserror = jsonobj1.getString("resultcode");
                    mssg = jsonobj1.getString("resultmessage");
                    String data = jsonobj1.getString("result");
                    Log.d("result22", data);
                    JSONArray json_arr1 = new JSONArray(data);
                    // Each station is stored three ways: id-to-name in the map, its name in the
                    // spinner labels and a bean in stat_array.
                    for (int i = 0; i < json_arr1.length(); i++)
                    {
                        JSONObject json_obj = json_arr1.getJSONObject(i);

                        stat_id = json_obj.getString("station_id");
                        stat_nam = json_obj.getString("station_name");

                        hashstat_vari.put(stat_id, stat_nam);
                        stat_erarray_string.add(stat_nam);

                        stat_array.add(new Station_Load_B(stat_id,stat_nam));
                    }
                }catch(JSONException e)
                {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            progressDialog.dismiss();
            // Clears the spinner first, so it stays empty when the result code is not "200".
            spinner_station_snt_pen.setAdapter(null);

            if("200".equals(iserror))
            {
                // The list always holds at least the placeholder by now, so with code "200" an
                // adapter is always set, and doing so fires the first selection callback that
                // check1 skips.
                if(stat_erarray_string.size()>0){

                    stat_aterdapter = new ArrayAdapter( getApplicationContext(),android.R.layout.simple_spinner_dropdown_item,stat_erarray_string);
                    spinner_station_snt_pen.setAdapter(stat_aterdapter);
                }
            }else {

                Toast.makeText(getApplicationContext(),"No Record Found",Toast.LENGTH_SHORT).show();
                header_grid_pen_snt.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Loads the pending notes for the chosen station, using the section id from the session and
     * stat_id from the spinner pick, and shows them in the grid.
     */
    class Station_Grid_List_Async extends AsyncTask<String, String, String>
    {
        ProgressDialog progressDialog;
        String iserror, message, tab, periodnm;

        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(PendingNotes_SNT.this, "", "");
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            progressDialog.setContentView(R.layout.addprogressdialog);
            // Unlike the other two dialogs, this one can be cancelled with back; that only closes
            // the dialog and does not stop the task.
            progressDialog.setCancelable(true);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... params)
        {
            // A new list is made on each run, so rows from an earlier station never carry over
            // into this one.
            pending_notes_snt_bs_list = new ArrayList<Pending_Notes_SNT_B>();
            pending_notes_snt_bs_list.clear();

            JSONParser jParser = new JSONParser();

            List<NameValuePair> values1 = new ArrayList<NameValuePair>();
            values1.add(new BasicNameValuePair("section_id", session_inms_railway.getsection_id()));
            values1.add(new BasicNameValuePair("station_id", stat_id));

            Log.d("Logging_pariing12",values1.toString());
            String json1 = jParser.makeHttpRequest(All_Api.loadPending_Notes, "GET", values1);
            Log.d("Logging_result12 ", String.valueOf(json1));

            if (json1 != null)
            {
                try
                {
                    JSONObject jsonobjec = new JSONObject(json1);
                    iserror = jsonobjec.getString("resultcode");
                    message = jsonobjec.getString("resultmessage");
                    tab = jsonobjec.getString("result");

                    Log.d("result22_log", tab);

                    JSONArray arr_obj = new JSONArray(tab);
                    // One bean per note; the snt_staff_code value is read twice and passed to the
                    // constructor in two places.
                    for (int j = 0; j < arr_obj.length(); j++) {
                        JSONObject obj = arr_obj.getJSONObject(j);

                        String point_no = obj.getString("point_no");
                        Log.d("point_no_obj", point_no);
                        String inspection_notes_id = obj.getString("inspection_notes_id");
                        Log.d("inspection_notes_id_obj", inspection_notes_id);
                        String snt_date_of_inspection = obj.getString("snt_date_of_inspection");
                        String pway_date_of_inspection = obj.getString("pway_date_of_inspection");
                        String snt_staff_code_data = obj.getString("snt_staff_code");
                        String snt_staff_code_again = obj.getString("snt_staff_code");
                        String pway_staff_code = obj.getString("pway_staff_code");

                        pending_notes_snt_bs_list.add(new Pending_Notes_SNT_B (point_no,inspection_notes_id,snt_date_of_inspection,pway_date_of_inspection,
                                snt_staff_code_data, snt_staff_code_again, pway_staff_code));

                        Log.d("Arraylistof",pending_notes_snt_bs_list.toString());
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            progressDialog.dismiss();
            station_grid_pen_snt.setAdapter(null);
            // With code "200" and an empty list, the grid stays cleared and the header keeps its
            // current visibility; any other code shows "No record found" and hides the header.
            if("200".equals(iserror)){
                if(pending_notes_snt_bs_list.size()>0) {

                    Pending_Grid_Adapter adapter = new Pending_Grid_Adapter(getApplicationContext(), R.layout.station_dashboard_grid_adapter, pending_notes_snt_bs_list);
                    station_grid_pen_snt.setAdapter(adapter);
                    header_grid_pen_snt.setVisibility(View.VISIBLE);
                }
            }
            else{

                Toast.makeText(PendingNotes_SNT.this,"No record found",Toast.LENGTH_SHORT).show();
                header_grid_pen_snt.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Binds each pending note to a grid cell that shows its point number and P-way inspection
     * date; tapping the cell opens the note's details.
     */
    public class Pending_Grid_Adapter extends BaseAdapter
    {
        Context context;
        String inspection_notes_key_home ,point_id;
        /**
         * Replaced by the list passed to the constructor, so the adapter reads the same list
         * object the task filled.
         */
        ArrayList<Pending_Notes_SNT_B> pending_notes_snt_bs_list = new ArrayList<>();

        public Pending_Grid_Adapter(Context context, int textViewResourceId,ArrayList<Pending_Notes_SNT_B> pending_notes_snt_bs_list)
        {
            this.context = context;
            this.pending_notes_snt_bs_list = pending_notes_snt_bs_list;
        }

        @Override
        public int getCount() {
            return pending_notes_snt_bs_list.size();
        }

        @Override
        public Object getItem(int position) {
            return pending_notes_snt_bs_list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return getCount();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            final PendingNotes_SNT.Pending_Grid_Adapter.ViewHolder holder;
            // Inflates a cell only when there is no view to reuse; reused views get their holder
            // back from the tag, which saves repeating the findViewById calls.
            if (convertView == null) {

                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                convertView = inflater.inflate(R.layout.station_dashboard_grid_adapter, null);
                holder = new PendingNotes_SNT.Pending_Grid_Adapter.ViewHolder();

                holder.station_name_list = (TextView)convertView.findViewById(R.id.station_name_list);
                holder.station_date_list = (TextView) convertView.findViewById(R.id.station_date_list);
                holder.backgr_color = (LinearLayout)convertView.findViewById(R.id.backgr_color);

                convertView.setTag(holder);
            }
            else
            {
                holder = (PendingNotes_SNT.Pending_Grid_Adapter.ViewHolder) convertView.getTag();
            }

            holder.station_name_list.setText(pending_notes_snt_bs_list.get(position).getPoint_no());
            holder.station_date_list.setText(pending_notes_snt_bs_list.get(position).getPway_date_of_inspection());

            // The listener is set again on every bind, so a reused cell opens the note at its
            // current position and not the one it showed before.
            holder.backgr_color.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    point_id = pending_notes_snt_bs_list.get(position).getPoint_no();
                    inspection_notes_key_home = pending_notes_snt_bs_list.get(position).getInspection_notes_id();
                    // Sends the note id, the selected station name and the point number as extras
                    // named inspes_id, station_nam and point_no.
                    Intent intent  = new Intent(PendingNotes_SNT.this, Pending_Notes_Details.class);
                    intent.putExtra("inspes_id", inspection_notes_key_home);
                    intent.putExtra("station_nam", stat_nam );
                    intent.putExtra("point_no", point_id );
                    startActivity(intent);
                    remove_pos = position;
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

        class ViewHolder
        {
            TextView station_name_list,station_date_list;
            LinearLayout backgr_color;

        }
    }

    /**
     * Cancels any toast still showing, builds a new one with a leading space, then styles it with
     * the custom background, white text and vertical centring.
     */
    private void myCustomtoastM(final String sth1) {
        if (toast != null) {
            toast.cancel();
        }
        // runOnUiThread runs the Runnable at once when called on the UI thread, so the styling
        // below depends on being called from the UI thread for toast to already hold the new
        // toast.
        PendingNotes_SNT.this.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                toast = Toast.makeText(PendingNotes_SNT.this.getApplicationContext(),
                        " " + sth1, Toast.LENGTH_SHORT);
            }
        });
        toast.getView().setBackgroundResource(R.drawable.custom_toast);
        TextView textView = (TextView) toast.getView().findViewById(android.R.id.message);
        textView.setTextColor(Color.WHITE);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.show();
    }

    /**
     * These lifecycle overrides only call the superclass and add no behaviour of their own.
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
