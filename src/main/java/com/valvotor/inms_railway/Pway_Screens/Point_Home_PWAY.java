/*
 * Shows one station's inspection points in a colour-coded grid and opens a point's inspection
 * notes when its status allows. On create the screen reads station ids and names from the
 * launching intent and checks for a network. It then runs Station_Grid_List_Async, which fetches
 * the points for the station held in the session. Any result code other than "200" starts
 * Station_One_Grid_List_Async for the station in the return_station_id extra. Each task replaces
 * the shared grid_pway_load_bs_list field on its worker thread, then binds it through its own
 * adapter, which colours cells by status and routes taps to Pway_Load_Inspection_Point or to a
 * pending dialog.
 */
package com.valvotor.inms_railway.Pway_Screens;

import android.Manifest;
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
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.valvotor.inms_railway.Others.All_Api;
import com.valvotor.inms_railway.Others.GpsTracker;
import com.valvotor.inms_railway.Others.JSONParser;
import com.valvotor.inms_railway.Others.Session_INMS_Railway;
import com.valvotor.inms_railway.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Point_Home_PWAY extends AppCompatActivity {
    /**
     * The header row and the two type rows are toggled together. They become visible only when a
     * fetch returns code "200" with at least one row, and are hidden whenever the code is anything
     * else.
     */
    LinearLayout header_grid_pway, type_grid_pway, type_grid_pway_2;
    /**
     * The stat_* fields come from the stat_id and stat_nam extras, and the return_station_* fields
     * from the return_station_id and return_station_name extras. Each stays null when its extra is
     * missing or empty. The adapters forward these values as extras when a point is opened.
     */
    String stat_nam1, stat_id1, return_station_Name, return_station_i_d;
    /**
     * Overwritten for every parsed row, so after a load it holds the latlong_status of the last
     * row that parsed, or null if no row did.
     */
    String latlong_status_obj;
    /**
     * Static, so one value is shared by every instance of this activity. It holds the grid
     * position of the point most recently opened, counted in the list of whichever adapter handled
     * the tap.
     */
    static int remove_pos;
    GridView station_grid_pway;
    TextView station_name;
    /**
     * Each fetch task assigns a new list here on its worker thread. An adapter keeps the list it
     * was built with, so a later fetch does not alter a grid that is already bound; only the
     * adapter swap in onPostExecute changes what is shown.
     */
    ArrayList<Grid_Pway_Load_B> grid_pway_load_bs_list;
    /**
     * Supplies the section, designation and station ids sent to the server, the station name used
     * for the title, and the point record written when Pway_Grid_Adapter opens a point.
     */
    private Session_INMS_Railway session_inms_railway;
    SharedPreferences sharedPreferences;
    AlertDialog.Builder alert;
    ImageView im_back_home;
    private ConnectivityManager cm;
    /**
     * Filled from the return_station_id_home and return_station_name_home extras.
     * Station_Two_Grid_List_Async queries this id, and Pway_Two_Grid_Adapter forwards both values.
     */
    String return_station_id_Home, return_station_name_Home;
    /**
     * Holds the result of checkNetConnection taken once during onCreate; nothing refreshes it
     * later.
     */
    private boolean isNetConnected;
    private Toast toast;
    double longitude,latitude;
    private GpsTracker gpsTracker;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.point__home__pway);
        im_back_home = (ImageView) findViewById(R.id.im_back_home);
        station_name = (TextView) findViewById(R.id.station_name);
        station_grid_pway = (GridView) findViewById(R.id.station_grid_pway);
        type_grid_pway = (LinearLayout) findViewById(R.id.type_grid_pway);
        type_grid_pway_2 = (LinearLayout) findViewById(R.id.type_grid_pway_2);
        header_grid_pway = (LinearLayout) findViewById(R.id.header_grid_pway);
        session_inms_railway = new Session_INMS_Railway(getApplicationContext());
        cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        sharedPreferences = getSharedPreferences("INMS_Railway", Context.MODE_PRIVATE);
        // Hides the status bar for this window so the grid gets the whole screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Only the read permission is checked. When it is missing, read and write are requested
        // together under request code 0, and onRequestPermissionsResult matches on that code.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            }, 0);

        }
        // Each extra is kept only when present and non-empty; otherwise its field keeps the null
        // default, and that null is what the adapters later forward.
        if (getIntent().getStringExtra("stat_id") != null && !getIntent().getStringExtra("stat_id").isEmpty()
                && !getIntent().getStringExtra("stat_id").equals("")) {
            stat_id1 = getIntent().getStringExtra("stat_id");
            Log.d("stat_id", stat_id1);
        }
        if (getIntent().getStringExtra("stat_nam") != null && !getIntent().getStringExtra("stat_nam").isEmpty()
                && !getIntent().getStringExtra("stat_nam").equals("")) {
            stat_nam1 = getIntent().getStringExtra("stat_nam");
            // This title is always replaced by the unconditional session call just below, so
            // stat_nam never stays on screen; stat_nam1 is still kept for Pway_Grid_Adapter's
            // extras.
            station_name.setText(stat_nam1);
            Log.d("stat_nam", stat_nam1);
        }
        // The title is written in a fixed order, so the last non-empty source wins:
        // return_station_name_home, then return_station_name, then the session's station name. For
        // example, with stat_nam "A", return_station_name "B" and no home extra, the title ends as
        // "B". With neither return extra, it shows the session value whatever stat_nam held.
        station_name.setText(session_inms_railway.getPWAY_station_name());
        // Station_One_Grid_List_Async sends this id as station_id when the first fetch does not
        // return "200".
        if (getIntent().getStringExtra("return_station_id") != null && !getIntent().getStringExtra("return_station_id").isEmpty()
                && !getIntent().getStringExtra("return_station_id").equals("")) {
            return_station_i_d = getIntent().getStringExtra("return_station_id");
            Log.d("return_station_id", return_station_i_d);
        }
        if (getIntent().getStringExtra("return_station_name") != null && !getIntent().getStringExtra("return_station_name").isEmpty()
                && !getIntent().getStringExtra("return_station_name").equals("")) {
            return_station_Name = getIntent().getStringExtra("return_station_name");
            station_name.setText(return_station_Name);
            Log.d("return_station_id", return_station_Name);
        }
        // Because this check runs last, a non-empty home name overrides every other title source.
        if (getIntent().getStringExtra("return_station_name_home") != null && !getIntent().getStringExtra("return_station_name_home").isEmpty()
                && !getIntent().getStringExtra("return_station_name_home").equals("")) {
            return_station_name_Home = getIntent().getStringExtra("return_station_name_home");
            station_name.setText(return_station_name_Home);
            Log.d("ffffsfsf", return_station_name_Home);
        }
        if (getIntent().getStringExtra("return_station_id_home") != null && !getIntent().getStringExtra("return_station_id_home").isEmpty()
                && !getIntent().getStringExtra("return_station_id_home").equals("")) {
            return_station_id_Home = getIntent().getStringExtra("return_station_id_home");

            Log.d("return_station_id", return_station_id_Home);
        }
        // Uses the same navigation as onBackPressed. FLAG_ACTIVITY_CLEAR_TOP brings an existing
        // Pway_Home in this task to the front and closes the activities above it. finish() removes
        // this screen even if it was not among them.
        im_back_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i = new Intent(Point_Home_PWAY.this, Pway_Home.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();

            }
        });
        // The network check runs once. Without a connection no fetch starts, the grid stays empty,
        // and a long toast is the only feedback.
        isNetConnected = checkNetConnection();
        if (isNetConnected) {
            // Fetches for the session's station first; its onPostExecute decides whether the
            // fallback fetch runs.
            new Station_Grid_List_Async().execute();
        } else {
            Toast.makeText(getApplicationContext(), "Sorry!\nPlease Check your internet connection", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Replaces the default back behaviour, so leaving always goes to Pway_Home rather than to
     * whatever activity lies below this one in the stack.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(Point_Home_PWAY.this, Pway_Home.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
    }

    /**
     * Tries Wi-Fi, then mobile data, then the active network, and returns true at the first one
     * reported as connected. It returns false only when all three are null or disconnected. A link
     * of another type, such as Ethernet, passes only through the third check.
     */
    private boolean checkNetConnection() {
        ConnectivityManager connec = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // getNetworkInfo can return null when the device lacks that network type, which is why
        // each result is null-checked before isConnected is called.
        NetworkInfo wifi = connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifi != null && wifi.isConnected()) {
            return true;
        } else {
            NetworkInfo mobile = connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (mobile != null && mobile.isConnected()) {
                return true;
            } else {
                NetworkInfo activeNetwork = connec.getActiveNetworkInfo();
                if (activeNetwork != null && activeNetwork.isConnected()) {
                    // connected to the internet
                    return true;
                } else {
                    return false;

                }
            }
        }
    }

    private void myCustomtoastM(String sth1) {
        if (toast != null) {
            toast.cancel();
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                toast = Toast.makeText(getApplicationContext(), " " + sth1, Toast.LENGTH_SHORT);
            }
        });
        toast.getView().setBackgroundResource(R.drawable.custom_toast);
        TextView textView = (TextView) toast.getView().findViewById(android.R.id.message);
        textView.setTextColor(Color.WHITE);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.show();
    }

    /**
     * First fetch. It loads the points for the session's station and binds them through
     * Pway_Grid_Adapter, or starts Station_One_Grid_List_Async when the server code is not "200".
     * The fields below are written in doInBackground on a worker thread and read in onPostExecute,
     * which AsyncTask runs on the UI thread after doInBackground returns.
     */
    class Station_Grid_List_Async extends AsyncTask<String, String, String> {
        /**
         * iserror holds the server's resultcode string, not a boolean. It stays null when there is
         * no response or the body has no readable resultcode, and onPostExecute treats null as
         * failure.
         */
        String iserror, message, tab, periodnm;
        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            // The dialog is shown with an empty title and message, then its content is swapped for
            // the addprogressdialog layout on a transparent window. Because it cannot be
            // cancelled, it blocks input until onPostExecute dismisses it.
            progressDialog = ProgressDialog.show(Point_Home_PWAY.this, "", "");
            progressDialog.getWindow().setBackgroundDrawable(new
                    ColorDrawable(Color.TRANSPARENT));
            progressDialog.setContentView(R.layout.addprogressdialog);
            progressDialog.setCancelable(false);
            progressDialog.show();

        }

        @Override
        protected String doInBackground(String... strings) {

            // A fresh list is assigned before the request. A failed request leaves it empty, and a
            // partial parse leaves it holding only the rows read before the error.
            grid_pway_load_bs_list = new ArrayList<Grid_Pway_Load_B>();
            grid_pway_load_bs_list.clear();

            JSONParser jParser = new JSONParser();
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            // All three values come from the session, so this request ignores the station extras
            // read in onCreate.
            params.add(new BasicNameValuePair("section_id", session_inms_railway.getsection_id()));
            params.add(new BasicNameValuePair("pway_designation_id", session_inms_railway.getdesignation_id()));
            params.add(new BasicNameValuePair("station_id", session_inms_railway.getPWAY_station_id()));

            Log.d("Logging_pariing12", params.toString());
            // Sent as GET with the three pairs above. A null response skips parsing entirely and
            // leaves iserror null.
            String jsonStr = jParser.makeHttpRequest(All_Api.Grid_Forward_Inspection_Observation_API, "GET", params);
            Log.d("Logging_result12 ", String.valueOf(jsonStr));

            if (jsonStr != null) {
                try {

                    // resultcode, resultmessage and result are read in that order, and a missing
                    // key throws JSONException. If resultcode was read before the throw, its value
                    // still drives onPostExecute. For example, code "200" followed by a missing
                    // resultmessage binds nothing, because the list stays empty.
                    JSONObject jobj = new JSONObject(jsonStr);
                    iserror = jobj.getString("resultcode");
                    message = jobj.getString("resultmessage");
                    tab = jobj.getString("result");
                    Log.d("result22_log", tab);
                    // getString returns result as text whether the server sends a JSON array or a
                    // string containing one, and it is then parsed as an array. An empty array
                    // yields an empty list.
                    JSONArray jsonArray = new JSONArray(tab);

                    String inspection_notes_id_obj, point_id_obj, point_no_obj, duedate_obj, status_obj, inspection_notes_status_obj,
                            staff_code_obj, designation_obj;
                    // Every row must carry all the keys read below. The first row missing one
                    // throws, which ends the loop and keeps only earlier rows. For example, with
                    // three rows where the second lacks DueDate, one point is bound.
                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject c = jsonArray.getJSONObject(i);
                        inspection_notes_id_obj = c.getString("inspection_notes_id");
                        Log.d("inspection_notes_id_obj", inspection_notes_id_obj);
                        point_id_obj = c.getString("point_id");
                        Log.d("point_id_obj", point_id_obj);
                        point_no_obj = c.getString("point_no");
                        duedate_obj = c.getString("DueDate");
                        status_obj = c.getString("status");
                        inspection_notes_status_obj = c.getString("inspection_notes_status");
                        staff_code_obj = c.getString("staff_code");
                        designation_obj = c.getString("designation");
                        // These two reads keep no value, yet each row must still contain both keys
                        // or the loop stops here.
                        c.getString("inspectBy");
                        c.getString("inspectDate");
                        latlong_status_obj = c.getString("latlong_status");
                        // The first eight arguments follow the order of the reads above; the last
                        // two are empty strings for every row.
                        grid_pway_load_bs_list.add(new Grid_Pway_Load_B(inspection_notes_id_obj, point_id_obj, point_no_obj, duedate_obj, status_obj, inspection_notes_status_obj, staff_code_obj, designation_obj, "", ""));
                        Log.d("Arraylistof", grid_pway_load_bs_list.toString());
                    }

                } catch (JSONException e) {
                    // Parse errors are only printed. The task still finishes normally, and
                    // onPostExecute works from whatever iserror and the list hold at that point.
                    e.printStackTrace();
                }
            }
            // Results reach onPostExecute through the task and activity fields, not through this
            // return value.
            return null;


        }

        @Override
        protected void onPostExecute(String strFromDoInBg) {
            super.onPostExecute(strFromDoInBg);
            // Dismissed before branching, so the blocking dialog closes on success and failure
            // alike.
            progressDialog.dismiss();

            // Clears the grid first, so old cells disappear even when nothing new is bound below.
            station_grid_pway.setAdapter(null);

            // Putting the constant first keeps a null iserror, from a missing response or unparsed
            // body, on the failure branch instead of throwing.
            if ("200".equals(iserror)) {

                // Code "200" with zero rows binds nothing and leaves the header and type rows as
                // the layout or an earlier load left them.
                if (grid_pway_load_bs_list.size() > 0) {
                    // Built on the list this task just filled, which the adapter keeps by
                    // reference. Cells are inflated with the application context.
                    Pway_Grid_Adapter rail_staff_grid_adapter = new Pway_Grid_Adapter(getApplicationContext(),
                            R.layout.station_dashboard_grid_adapter, grid_pway_load_bs_list);
                    station_grid_pway.setAdapter(rail_staff_grid_adapter);
                    header_grid_pway.setVisibility(View.VISIBLE);
                    type_grid_pway.setVisibility(View.VISIBLE);
                    type_grid_pway_2.setVisibility(View.VISIBLE);
                }

            } else {
                // fall back to the returned station's list
                Toast.makeText(Point_Home_PWAY.this, "Please Wait", Toast.LENGTH_SHORT).show();
                // Runs the retry for the return_station_id extra. It opens its own blocking
                // progress dialog, and its result replaces the shared list this task filled.
                new Station_One_Grid_List_Async().execute();
                header_grid_pway.setVisibility(View.INVISIBLE);
                type_grid_pway.setVisibility(View.INVISIBLE);
                type_grid_pway_2.setVisibility(View.INVISIBLE);

            }
        }
    }

    /**
     * Binds the session station's points. Each cell shows point number and due date and is
     * coloured by status. A tap opens the point's inspection notes or shows the pending dialog. Of
     * the three adapters, only this one also saves the tapped point into the session.
     */
    public class Pway_Grid_Adapter extends BaseAdapter {

        /**
         * The constructor replaces this with the caller's list, so the adapter reads the same
         * object the fetch task filled.
         */
        ArrayList<Grid_Pway_Load_B> grid_pway_load_bs_list = new ArrayList<Grid_Pway_Load_B>();
        Context context;
        /**
         * Hold the point id and inspection notes id of the last qualifying tap; each such tap
         * overwrites them.
         */
        String point_id, inspection_notes_key_home;

        public Pway_Grid_Adapter(Context context, int resource, ArrayList<Grid_Pway_Load_B> grid_pway_load_bs_list) {
            this.context = context;
            this.grid_pway_load_bs_list = grid_pway_load_bs_list;
        }

        @Override
        public int getViewTypeCount() {
            return 1;
        }

        /**
         * The grid asks for exactly as many cells as the list has rows, so an empty list draws
         * none.
         */
        @Override
        public int getCount() {
            return grid_pway_load_bs_list.size();
        }

        @Override
        public Object getItem(int i) {
            return grid_pway_load_bs_list.get(i);
        }

        @Override
        public long getItemId(int i) {
            return getCount();
        }

        @Override
        public int getItemViewType(int position) {

            return position;
        }


        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder holder = null;
            // Inflates a cell only when the grid has no recycled view to offer. It stores the
            // three child views in a ViewHolder tag so that rebinding a reused view skips
            // findViewById.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.station_dashboard_grid_adapter, null);
                holder = new ViewHolder();
                holder.station_name_list = (TextView) convertView.findViewById(R.id.station_name_list);
                holder.station_date_list = (TextView) convertView.findViewById(R.id.station_date_list);
                holder.backgr_color = (LinearLayout) convertView.findViewById(R.id.backgr_color);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            Log.d("breakingtimeccc", grid_pway_load_bs_list.get(position).getStatus());
            // Point number and due date are shown as received from the server, with no formatting.
            holder.station_name_list.setText(grid_pway_load_bs_list.get(position).getPoint_no());
            holder.station_date_list.setText(grid_pway_load_bs_list.get(position).getDueDate());
            // Status is matched against five names, ignoring case, and "DarkGreen" maps to the
            // drak_green drawable. Any other value, including empty or the literal text "null",
            // sets no background and leaves whatever the view already had. For example, "RED"
            // gives the red drawable and "Blue" changes nothing.
            if (grid_pway_load_bs_list.get(position).getStatus() != null && !grid_pway_load_bs_list.get(position).getStatus().equals("")
                    && !grid_pway_load_bs_list.get(position).getStatus().equalsIgnoreCase("null") && grid_pway_load_bs_list.get(position).getStatus().equalsIgnoreCase("Yellow")) {
                holder.backgr_color.setBackgroundResource(R.drawable.yellow);
            } else if (grid_pway_load_bs_list.get(position).getStatus() != null && !grid_pway_load_bs_list.get(position).getStatus().equals("")
                    && !grid_pway_load_bs_list.get(position).getStatus().equalsIgnoreCase("null") && grid_pway_load_bs_list.get(position).getStatus().equalsIgnoreCase("Red")) {
                holder.backgr_color.setBackgroundResource(R.drawable.red);
            } else if (grid_pway_load_bs_list.get(position).getStatus() != null && !grid_pway_load_bs_list.get(position).getStatus().equals("")
                    && !grid_pway_load_bs_list.get(position).getStatus().equalsIgnoreCase("null") && grid_pway_load_bs_list.get(position).getStatus().equalsIgnoreCase("Green")) {
                holder.backgr_color.setBackgroundResource(R.drawable.green);
            } else if (grid_pway_load_bs_list.get(position).getStatus() != null && !grid_pway_load_bs_list.get(position).getStatus().equals("")
                    && !grid_pway_load_bs_list.get(position).getStatus().equalsIgnoreCase("null") && grid_pway_load_bs_list.get(position).getStatus().equalsIgnoreCase("Orange")) {
                holder.backgr_color.setBackgroundResource(R.drawable.orange);
            } else if (grid_pway_load_bs_list.get(position).getStatus() != null && !grid_pway_load_bs_list.get(position).getStatus().equals("")
                    && !grid_pway_load_bs_list.get(position).getStatus().equalsIgnoreCase("null") && grid_pway_load_bs_list.get(position).getStatus().equalsIgnoreCase("DarkGreen")) {
                holder.backgr_color.setBackgroundResource(R.drawable.drak_green);
            }
            // A new listener is set on every bind and replaces the old one, so a reused cell acts
            // for the position it now shows.
            holder.backgr_color.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The point opens only when the inspection notes status is Forwarded, Return
                    // or Re-Forwarded, ignoring case; any other value shows the still_pending
                    // dialog. For example, "return" opens the point and an empty status shows the
                    // dialog.
                    if ((grid_pway_load_bs_list.get(position).getInspection_notes_status() != null
                            && !grid_pway_load_bs_list.get(position).getInspection_notes_status().equals("")
                            && !grid_pway_load_bs_list.get(position).getInspection_notes_status().equalsIgnoreCase("null")
                            && grid_pway_load_bs_list.get(position).getInspection_notes_status().equalsIgnoreCase("Forwarded")) ||
                            grid_pway_load_bs_list.get(position).getInspection_notes_status().equalsIgnoreCase("Return")
                            || grid_pway_load_bs_list.get(position).getInspection_notes_status().equalsIgnoreCase("Re-Forwarded")) {
                        point_id = grid_pway_load_bs_list.get(position).getPoint_id();
                        inspection_notes_key_home = grid_pway_load_bs_list.get(position).getInspection_notes_id();
                        // Saves notes id, point id and point number into the session before
                        // navigating, so the session describes the same point as the extras below.
                        session_inms_railway.createPWAYStation_Point(inspection_notes_key_home, point_id, grid_pway_load_bs_list.get(position).getPoint_no());
                        Intent load_home_list = new Intent(Point_Home_PWAY.this, Pway_Load_Inspection_Point.class);
                        load_home_list.putExtra("inspection_notes_id_home", inspection_notes_key_home);
                        load_home_list.putExtra("point_Key", point_id);
                        // station_selected and station_selected_id carry the stat_nam and stat_id
                        // extras, which may be null even when the title showed another station
                        // name.
                        load_home_list.putExtra("station_selected", stat_nam1);
                        load_home_list.putExtra("station_selected_id", stat_id1);
                        load_home_list.putExtra("Station_Point_Name", grid_pway_load_bs_list.get(position).getPoint_no());
                        Log.d("point_of", grid_pway_load_bs_list.get(position).getPoint_id());
                        startActivity(load_home_list);
                        // Set after startActivity; the value is an index into this adapter's list.
                        remove_pos = position;
                    } else {

                        // A new builder and dialog are created on every tap. With cancelling
                        // turned off, only the OK button in the still_pending layout closes it.
                        alert = new AlertDialog.Builder(Point_Home_PWAY.this);

                        //first we inflate the view:
                        View view2 = getLayoutInflater().inflate(R.layout.still_pending, null);
                        //add the view to the alert dialog
                        alert.setView(view2);
                        alert.setCancelable(false);
                        Button ok = (Button) view2.findViewById(R.id.ok);

                        final AlertDialog alertDialog = alert.create();
                        //call the done button listener

                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //exit the alert dialog
                                alertDialog.dismiss();
                            }
                        });

                        alertDialog.show();
                    }

                }
            });

            return convertView;
        }

        /**
         * Holds a cell's three child views; one instance lives in the tag of each inflated cell.
         */
        class ViewHolder {
            TextView station_name_list;
            TextView station_date_list;
            LinearLayout backgr_color;
        }

    }

    /**
     * Fallback fetch. It sends the same request and parses the same way as the first task, but
     * takes station_id from the return_station_id extra and binds through Stat_One_Grid_Adapter. A
     * failing code here ends with an error toast instead of another retry.
     */
    class Station_One_Grid_List_Async extends AsyncTask<String, String, String> {
        String iserror, message, tab, periodnm;
        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(Point_Home_PWAY.this, "", "");
            progressDialog.getWindow().setBackgroundDrawable(new
                    ColorDrawable(Color.TRANSPARENT));
            progressDialog.setContentView(R.layout.addprogressdialog);
            progressDialog.setCancelable(false);
            progressDialog.show();

        }

        @Override
        protected String doInBackground(String... strings) {

            // Replaces the list the first task assigned. The grid was already cleared by that
            // task's onPostExecute, so nothing bound still points at the old list.
            grid_pway_load_bs_list = new ArrayList<Grid_Pway_Load_B>();
            grid_pway_load_bs_list.clear();

            JSONParser jParser = new JSONParser();
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("section_id", session_inms_railway.getsection_id()));
            params.add(new BasicNameValuePair("pway_designation_id", session_inms_railway.getdesignation_id()));
            // return_station_i_d is null when the extra was missing or empty; the pair is added
            // either way.
            params.add(new BasicNameValuePair("station_id", return_station_i_d));

            Log.d("Logging_pariing12", params.toString());
            String jsonStr = jParser.makeHttpRequest(All_Api.Grid_Forward_Inspection_Observation_API, "GET", params);
            Log.d("Logging_result12 ", String.valueOf(jsonStr));

            if (jsonStr != null) {
                try {

                    // Parsing matches the first task: a missing key stops the loop but keeps
                    // earlier rows, and a partial result still binds if resultcode was "200".
                    JSONObject jobj = new JSONObject(jsonStr);
                    iserror = jobj.getString("resultcode");
                    message = jobj.getString("resultmessage");
                    tab = jobj.getString("result");
                    Log.d("result22_log", tab);
                    JSONArray jsonArray = new JSONArray(tab);

                    String inspection_notes_id_obj, point_id_obj, point_no_obj, duedate_obj, status_obj, inspection_notes_status_obj,
                            staff_code_obj, designation_obj;
                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject c = jsonArray.getJSONObject(i);
                        inspection_notes_id_obj = c.getString("inspection_notes_id");
                        Log.d("inspection_notes_id_obj", inspection_notes_id_obj);
                        point_id_obj = c.getString("point_id");
                        Log.d("point_id_obj", point_id_obj);
                        point_no_obj = c.getString("point_no");
                        duedate_obj = c.getString("DueDate");
                        status_obj = c.getString("status");
                        inspection_notes_status_obj = c.getString("inspection_notes_status");
                        staff_code_obj = c.getString("staff_code");
                        designation_obj = c.getString("designation");
                        c.getString("inspectBy");
                        c.getString("inspectDate");
                        latlong_status_obj = c.getString("latlong_status");
                        grid_pway_load_bs_list.add(new Grid_Pway_Load_B(inspection_notes_id_obj, point_id_obj, point_no_obj, duedate_obj, status_obj, inspection_notes_status_obj, staff_code_obj, designation_obj, "", ""));
                        Log.d("Arraylistof", grid_pway_load_bs_list.toString());
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return null;


        }

        @Override
        protected void onPostExecute(String strFromDoInBg) {
            super.onPostExecute(strFromDoInBg);
            // Closes the dialog this task opened; the first task's dialog was already dismissed
            // before this task started.
            progressDialog.dismiss();

            station_grid_pway.setAdapter(null);

            // The first task's null-safe check is reused. A null or non-"200" code shows an error
            // toast and hides the rows, leaving the grid empty.
            if ("200".equals(iserror)) {

                if (grid_pway_load_bs_list.size() > 0) {
                    // Binds through Stat_One_Grid_Adapter so that taps forward the returned
                    // station rather than the stat_* values.
                    Stat_One_Grid_Adapter rail_staff_grid_adapter = new Stat_One_Grid_Adapter(getApplicationContext(),
                            R.layout.station_dashboard_grid_adapter, grid_pway_load_bs_list);
                    station_grid_pway.setAdapter(rail_staff_grid_adapter);
                    header_grid_pway.setVisibility(View.VISIBLE);
                    type_grid_pway.setVisibility(View.VISIBLE);
                    type_grid_pway_2.setVisibility(View.VISIBLE);
                }

            } else {
                Toast.makeText(Point_Home_PWAY.this, "something went wrong please try again!..", Toast.LENGTH_SHORT).show();
                header_grid_pway.setVisibility(View.INVISIBLE);
                type_grid_pway.setVisibility(View.INVISIBLE);
                type_grid_pway_2.setVisibility(View.INVISIBLE);

            }
        }
    }

    /**
     * Applies the same cell binding and tap rules as Pway_Grid_Adapter. Taps forward
     * return_station_Name and return_station_i_d as the selected station and do not write the
     * point into the session.
     */
    public class Stat_One_Grid_Adapter extends BaseAdapter {

        /**
         * The constructor replaces this with the list filled by Station_One_Grid_List_Async.
         */
        ArrayList<Grid_Pway_Load_B> grid_pway_load_bs_list = new ArrayList<Grid_Pway_Load_B>();
        Context context;
        String point_id, inspection_notes_key_home;

        public Stat_One_Grid_Adapter(Context context, int resource, ArrayList<Grid_Pway_Load_B> grid_pway_load_bs_list) {
            this.context = context;
            this.grid_pway_load_bs_list = grid_pway_load_bs_list;
        }

        @Override
        public int getViewTypeCount() {
            return 1;
        }

        @Override
        public int getCount() {
            return grid_pway_load_bs_list.size();
        }

        @Override
        public Object getItem(int i) {
            return grid_pway_load_bs_list.get(i);
        }

        @Override
        public long getItemId(int i) {
            return getCount();
        }

        @Override
        public int getItemViewType(int position) {

            return position;
        }


        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder holder = null;
            // Reuses a recycled cell when the grid offers one; otherwise it inflates
            // station_dashboard_grid_adapter and tags it with a new ViewHolder.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.station_dashboard_grid_adapter, null);
                holder = new ViewHolder();
                holder.station_name_list = (TextView) convertView.findViewById(R.id.station_name_list);
                holder.station_date_list = (TextView) convertView.findViewById(R.id.station_date_list);
                holder.backgr_color = (LinearLayout) convertView.findViewById(R.id.backgr_color);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            Log.d("breakingtimeccc", grid_pway_load_bs_list.get(position).getStatus());
            holder.station_name_list.setText(grid_pway_load_bs_list.get(position).getPoint_no());
            holder.station_date_list.setText(grid_pway_load_bs_list.get(position).getDueDate());
            // Uses the same five-colour mapping as the first adapter. An unmatched status leaves
            // the cell's current background in place.
            if (grid_pway_load_bs_list.get(position).getStatus() != null && !grid_pway_load_bs_list.get(position).getStatus().equals("")
                    && !grid_pway_load_bs_list.get(position).getStatus().equalsIgnoreCase("null") && grid_pway_load_bs_list.get(position).getStatus().equalsIgnoreCase("Yellow")) {
                holder.backgr_color.setBackgroundResource(R.drawable.yellow);
            } else if (grid_pway_load_bs_list.get(position).getStatus() != null && !grid_pway_load_bs_list.get(position).getStatus().equals("")
                    && !grid_pway_load_bs_list.get(position).getStatus().equalsIgnoreCase("null") && grid_pway_load_bs_list.get(position).getStatus().equalsIgnoreCase("Red")) {
                holder.backgr_color.setBackgroundResource(R.drawable.red);
            } else if (grid_pway_load_bs_list.get(position).getStatus() != null && !grid_pway_load_bs_list.get(position).getStatus().equals("")
                    && !grid_pway_load_bs_list.get(position).getStatus().equalsIgnoreCase("null") && grid_pway_load_bs_list.get(position).getStatus().equalsIgnoreCase("Green")) {
                holder.backgr_color.setBackgroundResource(R.drawable.green);
            } else if (grid_pway_load_bs_list.get(position).getStatus() != null && !grid_pway_load_bs_list.get(position).getStatus().equals("")
                    && !grid_pway_load_bs_list.get(position).getStatus().equalsIgnoreCase("null") && grid_pway_load_bs_list.get(position).getStatus().equalsIgnoreCase("Orange")) {
                holder.backgr_color.setBackgroundResource(R.drawable.orange);
            } else if (grid_pway_load_bs_list.get(position).getStatus() != null && !grid_pway_load_bs_list.get(position).getStatus().equals("")
                    && !grid_pway_load_bs_list.get(position).getStatus().equalsIgnoreCase("null") && grid_pway_load_bs_list.get(position).getStatus().equalsIgnoreCase("DarkGreen")) {
                holder.backgr_color.setBackgroundResource(R.drawable.drak_green);
            }
            // Re-set on every bind so a reused cell opens the row at its current position.
            holder.backgr_color.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Forwarded, Return or Re-Forwarded, ignoring case, open the point; every
                    // other status shows still_pending.
                    if ((grid_pway_load_bs_list.get(position).getInspection_notes_status() != null
                            && !grid_pway_load_bs_list.get(position).getInspection_notes_status().equals("")
                            && !grid_pway_load_bs_list.get(position).getInspection_notes_status().equalsIgnoreCase("null")
                            && grid_pway_load_bs_list.get(position).getInspection_notes_status().equalsIgnoreCase("Forwarded")) ||
                            grid_pway_load_bs_list.get(position).getInspection_notes_status().equalsIgnoreCase("Return")
                            || grid_pway_load_bs_list.get(position).getInspection_notes_status().equalsIgnoreCase("Re-Forwarded")) {
                        point_id = grid_pway_load_bs_list.get(position).getPoint_id();
                        inspection_notes_key_home = grid_pway_load_bs_list.get(position).getInspection_notes_id();

                        Intent load_home_list = new Intent(Point_Home_PWAY.this, Pway_Load_Inspection_Point.class);
                        load_home_list.putExtra("inspection_notes_id_home", inspection_notes_key_home);
                        load_home_list.putExtra("point_Key", point_id);
                        // The selected station is the one named in the return_station_name extra,
                        // which matches the id this list was fetched for.
                        load_home_list.putExtra("station_selected", return_station_Name);
                        load_home_list.putExtra("station_selected_id", return_station_i_d);
                        load_home_list.putExtra("Station_Point_Name", grid_pway_load_bs_list.get(position).getPoint_no());
                        Log.d("point_of", grid_pway_load_bs_list.get(position).getPoint_id());
                        startActivity(load_home_list);
                        // Shares the static field with the other adapters, so the latest tap wins
                        // whichever grid it came from.
                        remove_pos = position;
                    } else {
                        // The dialog cannot be cancelled by back or an outside touch; its OK
                        // button dismisses it.
                        alert = new AlertDialog.Builder(Point_Home_PWAY.this);

                        //first we inflate the view:
                        View view2 = getLayoutInflater().inflate(R.layout.still_pending, null);
                        //add the view to the alert dialog
                        alert.setView(view2);
                        alert.setCancelable(false);
                        Button ok = (Button) view2.findViewById(R.id.ok);

                        final AlertDialog alertDialog = alert.create();
                        //call the done button listener

                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //exit the alert dialog
                                alertDialog.dismiss();
                            }
                        });

                        alertDialog.show();
                    }

                }
            });

            return convertView;
        }

        /**
         * Caches the child views for this adapter's cells in the view tag.
         */
        class ViewHolder {
            TextView station_name_list;
            TextView station_date_list;
            LinearLayout backgr_color;
        }

    }

    /**
     * Fetches the points for the station in the return_station_id_home extra, using the same
     * request and parsing as the other tasks, and binds them through Pway_Two_Grid_Adapter. A
     * failing code shows a no-record toast and stops there, with no further fetch.
     */
    class Station_Two_Grid_List_Async extends AsyncTask<String, String, String> {
        String iserror, message, tab, periodnm;
        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(Point_Home_PWAY.this, "", "");
            progressDialog.getWindow().setBackgroundDrawable(new
                    ColorDrawable(Color.TRANSPARENT));
            progressDialog.setContentView(R.layout.addprogressdialog);
            progressDialog.setCancelable(false);
            progressDialog.show();

        }

        @Override
        protected String doInBackground(String... strings) {

            // Assigns a fresh shared list, so a failed request leaves the activity with an empty
            // list.
            grid_pway_load_bs_list = new ArrayList<Grid_Pway_Load_B>();
            grid_pway_load_bs_list.clear();

            JSONParser jParser = new JSONParser();
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("section_id", session_inms_railway.getsection_id()));
            params.add(new BasicNameValuePair("pway_designation_id", session_inms_railway.getdesignation_id()));
            // return_station_id_Home is null when its extra was missing or empty; the pair is
            // added either way.
            params.add(new BasicNameValuePair("station_id", return_station_id_Home));

            Log.d("Logging_pariing12", params.toString());
            String jsonStr = jParser.makeHttpRequest(All_Api.Grid_Forward_Inspection_Observation_API, "GET", params);
            Log.d("Logging_result12 ", String.valueOf(jsonStr));

            if (jsonStr != null) {
                try {

                    // A missing top-level or row key throws, ends parsing, and keeps only the rows
                    // read before it.
                    JSONObject jobj = new JSONObject(jsonStr);
                    iserror = jobj.getString("resultcode");
                    message = jobj.getString("resultmessage");
                    tab = jobj.getString("result");
                    Log.d("result22_log", tab);
                    JSONArray jsonArray = new JSONArray(tab);

                    String inspection_notes_id_obj, point_id_obj, point_no_obj, duedate_obj, status_obj, inspection_notes_status_obj,
                            staff_code_obj, designation_obj;
                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject c = jsonArray.getJSONObject(i);
                        inspection_notes_id_obj = c.getString("inspection_notes_id");
                        Log.d("inspection_notes_id_obj", inspection_notes_id_obj);
                        point_id_obj = c.getString("point_id");
                        Log.d("point_id_obj", point_id_obj);
                        point_no_obj = c.getString("point_no");
                        duedate_obj = c.getString("DueDate");
                        status_obj = c.getString("status");
                        inspection_notes_status_obj = c.getString("inspection_notes_status");
                        staff_code_obj = c.getString("staff_code");
                        designation_obj = c.getString("designation");
                        c.getString("inspectBy");
                        c.getString("inspectDate");
                        latlong_status_obj = c.getString("latlong_status");
                        grid_pway_load_bs_list.add(new Grid_Pway_Load_B(inspection_notes_id_obj, point_id_obj, point_no_obj, duedate_obj, status_obj, inspection_notes_status_obj, staff_code_obj, designation_obj, "", ""));
                        Log.d("Arraylistof", grid_pway_load_bs_list.toString());
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return null;


        }

        @Override
        protected void onPostExecute(String strFromDoInBg) {
            super.onPostExecute(strFromDoInBg);
            progressDialog.dismiss();

            // Clears the grid before branching, so a failed load never leaves old cells visible.
            station_grid_pway.setAdapter(null);

            // A null code, from no response or an unreadable body, falls to the failure branch, as
            // in the other tasks.
            if ("200".equals(iserror)) {

                if (grid_pway_load_bs_list.size() > 0) {
                    Pway_Two_Grid_Adapter rail_staff_grid_adapter = new Pway_Two_Grid_Adapter(getApplicationContext(),
                            R.layout.station_dashboard_grid_adapter, grid_pway_load_bs_list);
                    station_grid_pway.setAdapter(rail_staff_grid_adapter);
                    header_grid_pway.setVisibility(View.VISIBLE);
                    type_grid_pway.setVisibility(View.VISIBLE);
                    type_grid_pway_2.setVisibility(View.VISIBLE);
                }

            } else {
                // Hides the header and type rows together with the toast, so only an empty grid
                // remains.
                Toast.makeText(Point_Home_PWAY.this, "No Record Found", Toast.LENGTH_SHORT).show();
                header_grid_pway.setVisibility(View.INVISIBLE);
                type_grid_pway.setVisibility(View.INVISIBLE);
                type_grid_pway_2.setVisibility(View.INVISIBLE);

            }
        }
    }

    /**
     * Applies the same binding and tap rules as the other two adapters, but taps forward the home
     * station's name and id. Like Stat_One_Grid_Adapter, it does not write the point into the
     * session.
     */
    public class Pway_Two_Grid_Adapter extends BaseAdapter {

        ArrayList<Grid_Pway_Load_B> grid_pway_load_bs_list = new ArrayList<Grid_Pway_Load_B>();
        Context context;
        String point_id, inspection_notes_key_home;

        public Pway_Two_Grid_Adapter(Context context, int resource, ArrayList<Grid_Pway_Load_B> grid_pway_load_bs_list) {
            this.context = context;
            this.grid_pway_load_bs_list = grid_pway_load_bs_list;
        }

        @Override
        public int getViewTypeCount() {
            return 1;
        }

        @Override
        public int getCount() {
            return grid_pway_load_bs_list.size();
        }

        @Override
        public Object getItem(int i) {
            return grid_pway_load_bs_list.get(i);
        }

        @Override
        public long getItemId(int i) {
            return getCount();
        }

        @Override
        public int getItemViewType(int position) {

            return position;
        }


        /**
         * Inflates or reuses a cell, fills point number and due date, colours it by status, and
         * attaches a tap listener for this position.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder holder = null;
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.station_dashboard_grid_adapter, null);
                holder = new ViewHolder();
                holder.station_name_list = (TextView) convertView.findViewById(R.id.station_name_list);
                holder.station_date_list = (TextView) convertView.findViewById(R.id.station_date_list);
                holder.backgr_color = (LinearLayout) convertView.findViewById(R.id.backgr_color);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            Log.d("breakingtimeccc", grid_pway_load_bs_list.get(position).getStatus());
            holder.station_name_list.setText(grid_pway_load_bs_list.get(position).getPoint_no());
            holder.station_date_list.setText(grid_pway_load_bs_list.get(position).getDueDate());
            // Uses the same five-name status mapping, ignoring case; any other status leaves the
            // background unchanged.
            if (grid_pway_load_bs_list.get(position).getStatus() != null && !grid_pway_load_bs_list.get(position).getStatus().equals("")
                    && !grid_pway_load_bs_list.get(position).getStatus().equalsIgnoreCase("null") && grid_pway_load_bs_list.get(position).getStatus().equalsIgnoreCase("Yellow")) {
                holder.backgr_color.setBackgroundResource(R.drawable.yellow);
            } else if (grid_pway_load_bs_list.get(position).getStatus() != null && !grid_pway_load_bs_list.get(position).getStatus().equals("")
                    && !grid_pway_load_bs_list.get(position).getStatus().equalsIgnoreCase("null") && grid_pway_load_bs_list.get(position).getStatus().equalsIgnoreCase("Red")) {
                holder.backgr_color.setBackgroundResource(R.drawable.red);
            } else if (grid_pway_load_bs_list.get(position).getStatus() != null && !grid_pway_load_bs_list.get(position).getStatus().equals("")
                    && !grid_pway_load_bs_list.get(position).getStatus().equalsIgnoreCase("null") && grid_pway_load_bs_list.get(position).getStatus().equalsIgnoreCase("Green")) {
                holder.backgr_color.setBackgroundResource(R.drawable.green);
            } else if (grid_pway_load_bs_list.get(position).getStatus() != null && !grid_pway_load_bs_list.get(position).getStatus().equals("")
                    && !grid_pway_load_bs_list.get(position).getStatus().equalsIgnoreCase("null") && grid_pway_load_bs_list.get(position).getStatus().equalsIgnoreCase("Orange")) {
                holder.backgr_color.setBackgroundResource(R.drawable.orange);
            } else if (grid_pway_load_bs_list.get(position).getStatus() != null && !grid_pway_load_bs_list.get(position).getStatus().equals("")
                    && !grid_pway_load_bs_list.get(position).getStatus().equalsIgnoreCase("null") && grid_pway_load_bs_list.get(position).getStatus().equalsIgnoreCase("DarkGreen")) {
                holder.backgr_color.setBackgroundResource(R.drawable.drak_green);
            }
            // Replaced on every bind so the listener always reads the row at the cell's current
            // position.
            holder.backgr_color.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only Forwarded, Return and Re-Forwarded, ignoring case, lead to
                    // Pway_Load_Inspection_Point; everything else shows the pending dialog.
                    if ((grid_pway_load_bs_list.get(position).getInspection_notes_status() != null
                            && !grid_pway_load_bs_list.get(position).getInspection_notes_status().equals("")
                            && !grid_pway_load_bs_list.get(position).getInspection_notes_status().equalsIgnoreCase("null")
                            && grid_pway_load_bs_list.get(position).getInspection_notes_status().equalsIgnoreCase("Forwarded")) ||
                            grid_pway_load_bs_list.get(position).getInspection_notes_status().equalsIgnoreCase("Return")
                            || grid_pway_load_bs_list.get(position).getInspection_notes_status().equalsIgnoreCase("Re-Forwarded")) {
                        point_id = grid_pway_load_bs_list.get(position).getPoint_id();
                        inspection_notes_key_home = grid_pway_load_bs_list.get(position).getInspection_notes_id();

                        Intent load_home_list = new Intent(Point_Home_PWAY.this, Pway_Load_Inspection_Point.class);
                        load_home_list.putExtra("inspection_notes_id_home", inspection_notes_key_home);
                        load_home_list.putExtra("point_Key", point_id);
                        // Forwards the home extras as the selected station, matching the id this
                        // list was fetched for.
                        load_home_list.putExtra("station_selected", return_station_name_Home);
                        load_home_list.putExtra("station_selected_id", return_station_id_Home);
                        load_home_list.putExtra("Station_Point_Name", grid_pway_load_bs_list.get(position).getPoint_no());
                        Log.d("point_of", grid_pway_load_bs_list.get(position).getPoint_id());
                        startActivity(load_home_list);
                        remove_pos = position;
                    } else {
                        // A fresh dialog on each tap; since cancelling is turned off, its OK
                        // button is the only way to close it.
                        alert = new AlertDialog.Builder(Point_Home_PWAY.this);

                        //first we inflate the view:
                        View view2 = getLayoutInflater().inflate(R.layout.still_pending, null);
                        //add the view to the alert dialog
                        alert.setView(view2);
                        alert.setCancelable(false);
                        Button ok = (Button) view2.findViewById(R.id.ok);

                        final AlertDialog alertDialog = alert.create();
                        //call the done button listener

                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //exit the alert dialog
                                alertDialog.dismiss();
                            }
                        });

                        alertDialog.show();
                    }

                }
            });

            return convertView;
        }

        /**
         * Cell view cache for this adapter, stored in each inflated view's tag.
         */
        class ViewHolder {
            TextView station_name_list;
            TextView station_date_list;
            LinearLayout backgr_color;
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        if (requestCode == 0 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            int requestCodeR = grantResults[1];
        }

    }

    /**
     * Each lifecycle override from here down only calls the superclass. The grid is fetched only
     * in onCreate, so returning to this screen through onRestart or onResume shows the grid that
     * was already bound, without reloading it.
     */
    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * No reload happens here, so the grid shown on return is the one bound when the screen was
     * created.
     */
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

    /**
     * Nothing is released here; any progress dialog or running task is left to the framework.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
