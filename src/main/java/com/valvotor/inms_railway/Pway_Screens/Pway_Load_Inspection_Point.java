/*
 * Shows the observation checklist for one inspection note at a railway point. From it the user can
 * open any row for viewing or editing, record the point's GPS position and mark the whole
 * inspection as completed. onCreate reads identifiers from the launching Intent and the session,
 * then, when a network is available, starts one task that fills the ListView from the observation
 * API and one that loads the point's details into activity fields. Those fields are shared state:
 * the overview popup, the back-navigation extras and the location-lock check all read whatever the
 * last load stored. Network tasks do their HTTP work in doInBackground, write activity fields
 * there, and act on those fields in onPostExecute on the UI thread. The complete button leads
 * through a confirm dialog to getLocation_Forward, which starts the final POST only when
 * GpsTracker can supply a location.
 */
package com.valvotor.inms_railway.Pway_Screens;

import android.Manifest;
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
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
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

/**
 * Every nested adapter and task is an inner class, so each reads and writes these fields directly;
 * that shared state is how a result from one task reaches click handlers and later tasks.
 */
public class Pway_Load_Inspection_Point extends AppCompatActivity {
    //session
    private Session_INMS_Railway session_inms_railway;
    //Connection detector
    private boolean isNetConnected = false;
    /**
     * Last toast built by myCustomtoastM, kept so the next call can cancel it before a new one is
     * shown.
     */
    private Toast toast;
    /**
     * Rows for the ListView. Each load task replaces this with a new list in doInBackground and
     * hands that same list to a new adapter in onPostExecute, so after a load the adapter and this
     * field refer to one list.
     */
    ArrayList<Pway_Load_Inspection_Point_B> pway_load_inspection_point_bs_list;
    /**
     * Obtained in onCreate; checkNetConnection fetches its own ConnectivityManager rather than
     * reading this one.
     */
    private ConnectivityManager cm;
    TextView station_name_tv_pway, station_point_tv_pway;
    ListView station_list_details_pway;
    Button complete_bt_pway;
    ImageView back_spd_pway, view_overall_pway;
    SharedPreferences sharedPreferences;
    //point details
    String station_id_obj;
    /**
     * The point-detail strings here are filled on a background thread by View_Station_details_Aync
     * or Return_Inspection_PWAY_details_Aync. They are null until a load finishes, and a JSON null
     * from the server arrives as the text null because org.json's getString converts it that way.
     */
    String station_name_obj;
    String angle_of_crossing_obj;
    String initial_opening_lh_obj;
    String initial_opening_rh_obj;
    String inspection_type_obj;
    String interlocking_type_obj;
    String make_of_machine_obj;
    String manufacture_year_obj;
    String oncurve_straight_obj;
    String operation_type_obj;
    String point_machine_slno_obj;
    String point_no_obj;
    String sleeper_type_obj;
    String speed_facing_point_obj;
    String speed_turnout_obj;
    String track_type_obj;
    String type_of_switch_obj;
    String snt_staff_code;
    /**
     * Controls whether tapping the point name asks for confirmation before sending coordinates;
     * the onCreate handler compares it against locked.
     */
    String latlong_status_obj;
    String snt_designation;
    /**
     * Overwritten for each parsed row, so after a load it holds the inspection_notes_id of the
     * last row in the reply.
     */
    String inspection_notes_id_obj;
    /**
     * Pending value from the completion check, shared by Complete_Button_Async and
     * Retun_Complete_Button_Async. Any value other than null, empty or 0 hides the complete
     * button.
     */
    String pending_status_forward_obj;

    /**
     * Filled with the other point details and shown in the overview popup as the overhaul year.
     */
    String overhauling_year_obj;

    // GPSTracker class
    private GpsTracker gpsTracker;
    /**
     * Last position read from GpsTracker, 0.0 before the first reading. The location tasks read
     * these fields in doInBackground, so getLocation and getLocation_Forward store them before
     * executing a task.
     */
    double latitude;
    double longitude;

    /**
     * One builder field is reused by every dialog on this screen; each click handler assigns a
     * fresh builder before using it, so dialogs do not share views or settings.
     */
    AlertDialog.Builder alert;
    //dataset variables
    String r_e_t_u_r_n_inspection_point_key, station_selected_i_d, r_e_t_u_r_n_station_sele_n_a_m_e_previous, return_station_id_h_o_m_e_snt;
    /**
     * Launch extras that are passed on unchanged to Pway_Inspection_Point_Details when a row is
     * opened.
     */
    String Station_Point_Name_show, point_i_d, inspection_notes_key_h_o_m_e;
    String station_sele_name;

    //popup touch
    TextView stat_pop, point_snt_pop, op_type_pop, insp_type_pop, pnt_mc_slno_pop, make_of_mechine, yr_man_pop, yr_of_over_pop,
            track_type_pop, type_sleeper_pop, angle_of_crs_pop, inter_loc_pop, types_of_switch_pop, oncu_str_pop,
            spped_fac_pop, speed_turn_out_pop, initial_opening_LH_pop, opening_RH;

    /**
     * Static, so it is shared by every instance of this activity. It holds the position of the
     * last row whose edit or view icon was tapped and is set just after the detail screen is
     * started.
     */
    static int remove_pos;

    /**
     * Binds views and handlers, reads the launch extras and starts the first two loads. The
     * handlers set up here read point fields that are filled only when the details load completes.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call, or those lookups return null.
        setContentView(R.layout.pway__load__inspection__point);
        //textview
        station_name_tv_pway = (TextView) findViewById(R.id.station_name_tv_pway);
        station_point_tv_pway = (TextView) findViewById(R.id.station_point_tv_pway);
        //ListView
        station_list_details_pway = (ListView) findViewById(R.id.station_list_details_pway);
        //Button
        complete_bt_pway = (Button) findViewById(R.id.complete_bt_pway);

        //imageview
        back_spd_pway = (ImageView) findViewById(R.id.back_spd_pway);
        view_overall_pway = (ImageView) findViewById(R.id.view_overall_pway);

        //session
        session_inms_railway = new Session_INMS_Railway(getApplicationContext());
        //connection Detector
        cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        //sharedPreferences
        sharedPreferences = getSharedPreferences("INMS_Railway", Context.MODE_PRIVATE);

        //full screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //set Station and point name show

        station_name_tv_pway.setText(session_inms_railway.getPWAY_station_name());
        // The header text comes from the session, not from the Intent, so it shows even when the
        // point extras are absent.
        station_point_tv_pway.setText(session_inms_railway.getPWAY_Point_no());

        // Asks for fine location when it is not yet granted. The answer arrives asynchronously
        // under request code 101; later, getLocation and getLocation_Forward branch on
        // GpsTracker.canGetLocation before reading a position.
        try {
            // Check for permissions
            if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // Request permissions
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 101);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //get point dataset
        if ((getIntent().getStringExtra("point_Key") != null) && (!getIntent().getStringExtra("point_Key").isEmpty()) && (!getIntent().getStringExtra("point_Key").equals(""))) {
            point_i_d = getIntent().getStringExtra("point_Key");
            Log.d("point_Key", point_i_d);
        }

        if ((getIntent().getStringExtra("station_selected") != null) && (!getIntent().getStringExtra("station_selected").isEmpty()) && (!getIntent().getStringExtra("station_selected").equals(""))) {
            station_sele_name = getIntent().getStringExtra("station_selected");
            Log.d("station_selected", station_sele_name);
        }

        if ((getIntent().getStringExtra("Station_Point_Name") != null) && (!getIntent().getStringExtra("Station_Point_Name").isEmpty()) && (!getIntent().getStringExtra("Station_Point_Name").equals(""))) {
            Station_Point_Name_show = getIntent().getStringExtra("Station_Point_Name");
            Log.d("child_id", Station_Point_Name_show);
        }
        if ((getIntent().getStringExtra("inspection_notes_id_home") != null) && (!getIntent().getStringExtra("inspection_notes_id_home").isEmpty()) && (!getIntent().getStringExtra("inspection_notes_id_home").equals(""))) {
            inspection_notes_key_h_o_m_e = getIntent().getStringExtra("inspection_notes_id_home");
            Log.d("child_id", inspection_notes_key_h_o_m_e);
        }

        // r_e_t_u_r_n_inspection_point_key is the notes id that the Return_ tasks send in place of
        // the session's inspection notes id used by the other tasks.
        if ((getIntent().getStringExtra("return_inspection_point_key") != null) && (!getIntent().getStringExtra("return_inspection_point_key").isEmpty()) && (!getIntent().getStringExtra("return_inspection_point_key").equals(""))) {
            r_e_t_u_r_n_inspection_point_key = getIntent().getStringExtra("return_inspection_point_key");
            Log.d("r_e_t_u_r_n_inspection", r_e_t_u_r_n_inspection_point_key);
        }
        if ((getIntent().getStringExtra("station_selected_id") != null) && (!getIntent().getStringExtra("station_selected_id").isEmpty()) && (!getIntent().getStringExtra("station_selected_id").equals(""))) {
            station_selected_i_d = getIntent().getStringExtra("station_selected_id");
            Log.d("station_selected_id", station_selected_i_d);
        }
        if ((getIntent().getStringExtra("return_station_sele_name_previous") != null) && (!getIntent().getStringExtra("return_station_sele_name_previous").isEmpty()) && (!getIntent().getStringExtra("return_station_sele_name_previous").equals(""))) {
            r_e_t_u_r_n_station_sele_n_a_m_e_previous = getIntent().getStringExtra("return_station_sele_name_previous");
            Log.d("r_e_t_u_r_n_inspection", r_e_t_u_r_n_station_sele_n_a_m_e_previous);
        }

        if ((getIntent().getStringExtra("return_station_id_h_o_m_e") != null) && (!getIntent().getStringExtra("return_station_id_h_o_m_e").isEmpty()) && (!getIntent().getStringExtra("return_station_id_h_o_m_e").equals(""))) {
            return_station_id_h_o_m_e_snt = getIntent().getStringExtra("return_station_id_h_o_m_e");
            Log.d("ret", return_station_id_h_o_m_e_snt);
        }


        // Returns to Point_Home_PWAY with the station id and name from the details load, which are
        // null if it has not finished, plus the two home extras. CLEAR_TOP brings an existing
        // instance in the back stack forward and removes the activities above it, and finish
        // removes this screen.
        back_spd_pway.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Pway_Load_Inspection_Point.this, Point_Home_PWAY.class);
                intent.putExtra("return_station_id", station_id_obj);
                intent.putExtra("return_station_name", station_name_obj);
                intent.putExtra("return_station_name_home", r_e_t_u_r_n_station_sele_n_a_m_e_previous);
                intent.putExtra("return_station_id_home", return_station_id_h_o_m_e_snt);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
        // The two loads start only when checkNetConnection reports a connection. Without one, the
        // user sees a toast, the list stays empty and the point fields stay null; nothing retries
        // later.
        isNetConnected = checkNetConnection();
        if (isNetConnected) {
            // AsyncTask.execute queues tasks one after another on a shared serial executor, so the
            // list load finishes before the station details load starts. Each task shows and
            // dismisses its own progress dialog.
            new Inspection_PWAY_details_Aync().execute();
            new View_Station_details_Aync().execute();
        } else {
            Toast.makeText(getApplicationContext(), "Sorry!\nPlease Check your internet connection", Toast.LENGTH_LONG).show();
        }

        // Completion goes through a confirmation dialog. It is not cancelable, so only the yes or
        // no button closes it.
        complete_bt_pway.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert = new AlertDialog.Builder(Pway_Load_Inspection_Point.this);
                View view = getLayoutInflater().inflate(R.layout.confirn_pway_complete_popup, null);
                alert.setView(view);
                alert.setCancelable(false);
                Button yes = view.findViewById(R.id.yes);
                Button no = view.findViewById(R.id.no);

                final AlertDialog alertDialog = alert.create();
                yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Starts the location read and, if a position is available, the completion
                        // POST. The dialog is dismissed in both cases, even when only the GPS
                        // settings prompt appears.
                        getLocation_Forward();
                        alertDialog.dismiss();
                    }
                });

                no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });
                alertDialog.show();
            }
        });

        // Builds a new popup on every tap and fills it from the point-detail fields as they are at
        // that moment, so a tap before the details load finishes shows the earlier or null values.
        view_overall_pway.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert = new AlertDialog.Builder(Pway_Load_Inspection_Point.this);
                View view = getLayoutInflater().inflate(R.layout.over_all_view_pop_up, null);

                stat_pop = view.findViewById(R.id.stat_pop);
                point_snt_pop = view.findViewById(R.id.point_snt_pop);
                op_type_pop = view.findViewById(R.id.op_type_pop);
                insp_type_pop = view.findViewById(R.id.insp_type_pop);
                pnt_mc_slno_pop = view.findViewById(R.id.pnt_mc_slno_pop);

                make_of_mechine = view.findViewById(R.id.make_of_mechine);
                yr_man_pop = view.findViewById(R.id.yr_man_pop);
                yr_of_over_pop = view.findViewById(R.id.yr_of_over_pop);
                track_type_pop = view.findViewById(R.id.track_type_pop);
                type_sleeper_pop = view.findViewById(R.id.type_sleeper_pop);

                angle_of_crs_pop = view.findViewById(R.id.angle_of_crs_pop);
                inter_loc_pop = view.findViewById(R.id.inter_loc_pop);
                types_of_switch_pop = view.findViewById(R.id.types_of_switch_pop);
                oncu_str_pop = view.findViewById(R.id.oncu_str_pop);
                spped_fac_pop = view.findViewById(R.id.spped_fac_pop);

                speed_turn_out_pop = view.findViewById(R.id.speed_turn_out_pop);
                initial_opening_LH_pop = view.findViewById(R.id.initial_opening_LH_pop);
                opening_RH = view.findViewById(R.id.opening_RH);


                stat_pop.setText(station_name_obj);
                point_snt_pop.setText(point_no_obj);
                op_type_pop.setText(operation_type_obj);
                insp_type_pop.setText(inspection_type_obj);
                pnt_mc_slno_pop.setText(point_machine_slno_obj);

                make_of_mechine.setText(make_of_machine_obj);
                yr_man_pop.setText(manufacture_year_obj);
                yr_of_over_pop.setText(overhauling_year_obj);
                track_type_pop.setText(track_type_obj);
                type_sleeper_pop.setText(sleeper_type_obj);

                angle_of_crs_pop.setText(angle_of_crossing_obj);
                inter_loc_pop.setText(interlocking_type_obj);
                types_of_switch_pop.setText(type_of_switch_obj);
                oncu_str_pop.setText(oncurve_straight_obj);
                spped_fac_pop.setText(speed_facing_point_obj);

                speed_turn_out_pop.setText(speed_turnout_obj);
                initial_opening_LH_pop.setText(initial_opening_lh_obj);
                opening_RH.setText(initial_opening_rh_obj);

                alert.setView(view);
                // Builder.show creates and displays the dialog in one step. The popup keeps the
                // builder's default cancelable setting, unlike the confirmation dialogs.
                alert.show();
            }

        });

        // Tapping the point name records the current GPS position for this point. The comparison
        // is exact and case-sensitive: locked asks for confirmation first, while Locked, null,
        // empty or the text null call getLocation directly.
        station_point_tv_pway.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((latlong_status_obj != null) && (!latlong_status_obj.equals("")) && (!latlong_status_obj.equalsIgnoreCase("null")) && (latlong_status_obj.equals("locked"))) {
                    alert = new AlertDialog.Builder(Pway_Load_Inspection_Point.this);
                    View view = getLayoutInflater().inflate(R.layout.station_loction_check_pop_up, null);
                    alert.setView(view);
                    alert.setCancelable(false);
                    Button yes = view.findViewById(R.id.yes);
                    Button no = view.findViewById(R.id.no);

                    final AlertDialog alertDialog = alert.create();
                    yes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The position is read before the dialog closes. If no location is
                            // available, the tracker's settings prompt appears instead and nothing
                            // is sent.
                            getLocation();
                            alertDialog.dismiss();
                        }
                    });

                    no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertDialog.dismiss();
                        }
                    });
                    alertDialog.show();
                } else {
                    getLocation();
                }
            }
        });

    }

    /**
     * Creates a new GpsTracker on each call and copies its coordinates into the activity fields
     * before starting Completed_ALL_Button_Send_Async, which reads them in the background. If no
     * location can be obtained, it shows the tracker's settings alert and sends nothing.
     */
    public void getLocation_Forward() {
        gpsTracker = new GpsTracker(Pway_Load_Inspection_Point.this);
        if (gpsTracker.canGetLocation()) {
            latitude = gpsTracker.getLatitude();
            longitude = gpsTracker.getLongitude();
            new Completed_ALL_Button_Send_Async().execute();
            Log.d("loggng", String.valueOf(latitude));
        } else {
            gpsTracker.showSettingsAlert();
        }
    }

    /**
     * Same flow as getLocation_Forward, but the coordinates go to update_Poin_Long_Lat_Async,
     * which saves them as the point's position rather than completing the inspection.
     */
    public void getLocation() {
        gpsTracker = new GpsTracker(Pway_Load_Inspection_Point.this);
        if (gpsTracker.canGetLocation()) {
            latitude = gpsTracker.getLatitude();
            longitude = gpsTracker.getLongitude();
            new update_Poin_Long_Lat_Async().execute();
            Log.d("loggng", String.valueOf(latitude));
        } else {
            gpsTracker.showSettingsAlert();
        }
    }

    /**
     * Does the same navigation as the back icon and does not call super, so the system's default
     * back handling is replaced entirely.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(Pway_Load_Inspection_Point.this, Point_Home_PWAY.class);
        intent.putExtra("return_station_id", station_id_obj);
        intent.putExtra("return_station_name", station_name_obj);
        intent.putExtra("return_station_name_home", r_e_t_u_r_n_station_sele_n_a_m_e_previous);
        intent.putExtra("return_station_id_home", return_station_id_h_o_m_e_snt);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    //Service Connection Check
    private boolean checkNetConnection() {
        // Checks Wi-Fi, then mobile, then the active network, and returns true at the first
        // connected one. For example, with Wi-Fi down and mobile up it returns true from the
        // second check without querying the active network; it returns false only when all three
        // report no connection.
        ConnectivityManager connMgr = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isWifiAvailable = false, isMobileAvailable = false;
        NetworkInfo wifiNetworkInformation = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (null != wifiNetworkInformation) {
            isWifiAvailable = wifiNetworkInformation.isConnected();
        }
        if (isWifiAvailable) {
            return true;
        } else {
            NetworkInfo mobileNetworkInformation = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (null != mobileNetworkInformation) {
                isMobileAvailable = mobileNetworkInformation.isConnected();
            }
            if (isMobileAvailable) {
                return true;
            } else {
                final NetworkInfo ni = connMgr.getActiveNetworkInfo();
                if (ni != null && ni.isConnected()) {

                    return true;
                } else {


                    return false;
                }
            }
        }
    }

    /**
     * Cancels the previous toast so messages replace one another instead of queueing. It builds
     * the new toast through runOnUiThread, which runs the block at once when already on the UI
     * thread, then applies the custom background, white message text and vertical centring.
     */
    private void myCustomtoastM(final String text) {
        if (toast != null)
            toast.cancel();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                toast = Toast.makeText(getApplicationContext(),
                        " " + text, Toast.LENGTH_SHORT);
            }
        });
        toast.getView().setBackgroundResource(R.drawable.custom_toast);
        TextView textView = (TextView) toast.getView().findViewById(android.R.id.message);
        textView.setTextColor(Color.WHITE);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.show();
    }

    /**
     * These lifecycle overrides only call the superclass. No state is saved or restored here, and
     * the list is not reloaded when the screen resumes.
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
     * Binds observation rows to the station_point_details_adapter layout. The resourceId argument
     * is accepted but the layout is fixed in getView, and the string fields hold the values of the
     * last tapped row while they are packed into the detail-screen Intent.
     */
    public class PWAY_Point_List_Adapter extends BaseAdapter {
        Context context;
        /**
         * Shadows the activity's field of the same name; the constructor replaces this empty list
         * with the caller's list, so the adapter shares the list built by the load task.
         */
        ArrayList<Pway_Load_Inspection_Point_B> pway_load_inspection_point_bs_list = new ArrayList<>();
        String point_Note_point_id, point_Note_point_name, point_Note_point_sno, point_Inspection_Primery_Note;
        String snt_Inspection_observation_pway, note_item_value_id_pway;

        String snt_obs_to_pway;
        String snt_rmk_to_pway;
        String snt_code_to_pway;
        String snt_des_to_pway;
        String snt_obs_status_pway;
        String previous_Images;
        //edit
        String note_item_value_id_edit, note_item_value_name_edit, is_remarks_edit, seq_no_edit;
        String note_item_i_d_s;

        public PWAY_Point_List_Adapter(Context context, int resourceId, ArrayList<Pway_Load_Inspection_Point_B> pway_load_inspection_point_bs_list) {
            this.context = context;
            this.pway_load_inspection_point_bs_list = pway_load_inspection_point_bs_list;
        }

        @Override
        public int getCount() {
            return pway_load_inspection_point_bs_list.size();
        }

        @Override
        public Object getItem(int position) {
            return pway_load_inspection_point_bs_list.get(position);
        }

        /**
         * Returns the row count whatever the position, so every row reports the same id.
         */
        @Override
        public long getItemId(int position) {
            return getCount();
        }

        @Override
        public int getViewTypeCount() {
            return 1;
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        /**
         * Inflates a row and caches its views in a ViewHolder only when no recycled view is given.
         * Recycled rows carry over the state of the row that last used them, so text, icon
         * visibility and listeners are set again below on every bind.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.station_point_details_adapter, null);
                holder = new ViewHolder();
                holder.sno = (TextView) convertView.findViewById(R.id.sno);
                holder.inspection_tv = (TextView) convertView.findViewById(R.id.inspection_tv);
                holder.snt_pervious = (TextView) convertView.findViewById(R.id.snt_pervious);
                holder.view_spda = (ImageView) convertView.findViewById(R.id.view_spda);
                holder.edit_spda = (ImageView) convertView.findViewById(R.id.edit_spda);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Set visible on every bind so the previous-value text is shown even if a recycled
            // view had it hidden.
            holder.snt_pervious.setVisibility(View.VISIBLE);
            Log.d("breakingtimeccc", pway_load_inspection_point_bs_list.get(position).getNote_item_id());
            holder.sno.setText(pway_load_inspection_point_bs_list.get(position).getSerial_no());
            holder.inspection_tv.setText(pway_load_inspection_point_bs_list.get(position).getNote_item_name());

            // Shows the PWAY value when the server sent one. When it sent JSON null, getString
            // produced the text null and the snt value is shown instead.
            if (pway_load_inspection_point_bs_list.get(position).getPway_note_value_name().equals("null")) {
                holder.snt_pervious.setText(pway_load_inspection_point_bs_list.get(position).getSnt_note_item_value_name());
            } else {
                holder.snt_pervious.setText(pway_load_inspection_point_bs_list.get(position).getPway_note_value_name());
            }
            // A row with a saved observation id gets the edit icon; a row whose id is null, empty
            // or the text null gets the view icon. Exactly one of the two icons is visible per
            // row.
            if ((pway_load_inspection_point_bs_list.get(position).getInspection_observation_id() != null) && (!pway_load_inspection_point_bs_list.get(position).getInspection_observation_id().equalsIgnoreCase("")) && (!pway_load_inspection_point_bs_list.get(position).getInspection_observation_id().equalsIgnoreCase("null"))) {
                holder.edit_spda.setVisibility(View.VISIBLE);
                holder.view_spda.setVisibility(View.GONE);
            } else {
                holder.view_spda.setVisibility(View.VISIBLE);
                holder.edit_spda.setVisibility(View.GONE);
            }


            // Copies the tapped row into the adapter fields and opens
            // Pway_Inspection_Point_Details with them plus the station and point extras held by
            // the activity. position is captured by this listener, and the listener is replaced on
            // every bind, so a recycled view opens the row it currently shows.
            holder.edit_spda.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    point_Note_point_id = pway_load_inspection_point_bs_list.get(position).getNote_item_id();
                    point_Note_point_name = pway_load_inspection_point_bs_list.get(position).getNote_item_name();
                    point_Note_point_sno = pway_load_inspection_point_bs_list.get(position).getSerial_no();
                    point_Inspection_Primery_Note = pway_load_inspection_point_bs_list.get(position).getInspection_notes_id();
                    snt_Inspection_observation_pway = pway_load_inspection_point_bs_list.get(position).getInspection_observation_id();
                    snt_obs_to_pway = pway_load_inspection_point_bs_list.get(position).getSnt_note_item_value_name();
                    snt_rmk_to_pway = pway_load_inspection_point_bs_list.get(position).getSnt_remarks();
                    snt_code_to_pway = pway_load_inspection_point_bs_list.get(position).getStaff_code();
                    snt_des_to_pway = pway_load_inspection_point_bs_list.get(position).getDesignation();
                    snt_obs_status_pway = pway_load_inspection_point_bs_list.get(position).getInspection_observation_status();
                    note_item_value_id_pway = pway_load_inspection_point_bs_list.get(position).getNote_item_value_id();
                    previous_Images = pway_load_inspection_point_bs_list.get(position).getSnt_file();
                    Intent intent = new Intent(Pway_Load_Inspection_Point.this, Pway_Inspection_Point_Details.class);
                    intent.putExtra("point_note_Key", point_Note_point_id);
                    intent.putExtra("point_note_name", point_Note_point_name);
                    intent.putExtra("point_note_sno", point_Note_point_sno);
                    intent.putExtra("point_Inspection_Primery_Note_Key", point_Inspection_Primery_Note);
                    intent.putExtra("station_sele_name_child", station_sele_name);
                    intent.putExtra("station_id_home", station_selected_i_d);
                    intent.putExtra("Station_Point_Name_show_child", Station_Point_Name_show);
                    intent.putExtra("note_item_value_id_pway_cchild", note_item_value_id_pway);
                    intent.putExtra("snt_Inspection_observation_pway_chi", snt_Inspection_observation_pway);
                    intent.putExtra("snt_obs_sent", snt_obs_to_pway);
                    intent.putExtra("snt_rmk_sent", snt_rmk_to_pway);
                    intent.putExtra("snt_code_sent", snt_code_to_pway);
                    intent.putExtra("snt_des_sent", snt_des_to_pway);
                    intent.putExtra("snt_obs_status_sent", snt_obs_status_pway);
                    intent.putExtra("previous_Images_Show", previous_Images);
                    Log.d("point_of", pway_load_inspection_point_bs_list.get(position).getNote_item_id());
                    Log.d("img_sen", previous_Images);
                    startActivity(intent);
                    // startActivity only queues the new screen, so this position is recorded
                    // before the detail screen's code runs.
                    remove_pos = position;
                }
            });

            // Sends the same extras as the edit path, read in a different order. The observation
            // id is included as well, and for rows that show this icon it is null, empty or the
            // text null.
            holder.view_spda.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    point_Note_point_id = pway_load_inspection_point_bs_list.get(position).getNote_item_id();
                    point_Note_point_name = pway_load_inspection_point_bs_list.get(position).getNote_item_name();
                    point_Note_point_sno = pway_load_inspection_point_bs_list.get(position).getSerial_no();
                    point_Inspection_Primery_Note = pway_load_inspection_point_bs_list.get(position).getInspection_notes_id();
                    note_item_value_id_pway = pway_load_inspection_point_bs_list.get(position).getNote_item_value_id();
                    snt_obs_to_pway = pway_load_inspection_point_bs_list.get(position).getSnt_note_item_value_name();
                    snt_rmk_to_pway = pway_load_inspection_point_bs_list.get(position).getSnt_remarks();
                    snt_code_to_pway = pway_load_inspection_point_bs_list.get(position).getStaff_code();
                    snt_des_to_pway = pway_load_inspection_point_bs_list.get(position).getDesignation();
                    previous_Images = pway_load_inspection_point_bs_list.get(position).getSnt_file();
                    snt_obs_status_pway = pway_load_inspection_point_bs_list.get(position).getInspection_observation_status();
                    snt_Inspection_observation_pway = pway_load_inspection_point_bs_list.get(position).getInspection_observation_id();


                    Intent intent = new Intent(Pway_Load_Inspection_Point.this, Pway_Inspection_Point_Details.class);
                    intent.putExtra("point_note_Key", point_Note_point_id);
                    intent.putExtra("point_note_name", point_Note_point_name);
                    intent.putExtra("point_note_sno", point_Note_point_sno);
                    intent.putExtra("point_Inspection_Primery_Note_Key", point_Inspection_Primery_Note);
                    intent.putExtra("station_sele_name_child", station_sele_name);
                    intent.putExtra("station_id_home", station_selected_i_d);
                    intent.putExtra("Station_Point_Name_show_child", Station_Point_Name_show);
                    intent.putExtra("note_item_value_id_pway_cchild", note_item_value_id_pway);
                    intent.putExtra("snt_Inspection_observation_pway_chi", snt_Inspection_observation_pway);
                    intent.putExtra("snt_obs_sent", snt_obs_to_pway);
                    intent.putExtra("snt_rmk_sent", snt_rmk_to_pway);
                    intent.putExtra("snt_code_sent", snt_code_to_pway);
                    intent.putExtra("snt_des_sent", snt_des_to_pway);
                    intent.putExtra("snt_obs_status_sent", snt_obs_status_pway);
                    intent.putExtra("previous_Images_Show", previous_Images);

                    Log.d("point_of", pway_load_inspection_point_bs_list.get(position).getNote_item_id());
                    startActivity(intent);
                    remove_pos = position;
                }
            });
            return convertView;
        }

        /**
         * Holds a row's views so recycled rows skip findViewById; it is stored on the row with
         * setTag and read back with getTag.
         */
        class ViewHolder {
            TextView sno, inspection_tv;
            TextView snt_pervious;
            ImageView view_spda, edit_spda;
        }
    }

    /**
     * Loads the observation rows for the session's inspection notes id and shows them in the list.
     * It also decides whether the complete button is shown.
     */
    class Inspection_PWAY_details_Aync extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;
        String message, iserror, periodnm, tab;
        String note_item_objj;


        /**
         * Runs on the UI thread before the request. The dialog is not cancelable, so the screen
         * stays blocked until onPostExecute dismisses it.
         */
        @Override
        protected void onPreExecute() {
            // With a transparent window background, only the custom progress layout is visible.
            progressDialog = ProgressDialog.show(Pway_Load_Inspection_Point.this, "", "");
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            progressDialog.setContentView(R.layout.addprogressdialog);
            progressDialog.setCancelable(false);
            progressDialog.show();

        }

        @Override
        protected String doInBackground(String... strings) {
            // The activity field points to a new, empty list while the request runs, so anything
            // that reads it mid-load sees no rows.
            pway_load_inspection_point_bs_list = new ArrayList<>();
            pway_load_inspection_point_bs_list.clear();

            JSONParser jsonParser = new JSONParser();

            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            nameValuePairs.add(new BasicNameValuePair("inspection_notes_id", session_inms_railway.getPWAY_Inspection_notes_id()));
            Log.d("Logging_pariing12", nameValuePairs.toString());
            // GET request with inspection_notes_id. A null reply skips parsing entirely, leaving
            // iserror null, which onPostExecute treats as failure.
            String jsonResponse = jsonParser.makeHttpRequest(All_Api.PWAY_load_Inspection_Observation_Complete_API, "GET", nameValuePairs);
            Log.d("Logging_result122333 ", String.valueOf(jsonResponse));

            if (jsonResponse != null) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonResponse);
                    iserror = jsonObject.getString("resultcode");
                    message = jsonObject.getString("resultmessage");

                    // result must hold a JSON array; getString returns that array as JSON text,
                    // which is then parsed again as an array.
                    tab = jsonObject.getString("result");
                    Log.d("result22_log", tab);

                    JSONArray jsonArray = new JSONArray(tab);
                    // Adds one bean per element in server order. A missing key in any element
                    // throws JSONException, which ends the loop and keeps the rows already added;
                    // for example, with three elements where the second lacks snt_file, the list
                    // ends with one row.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        String note_item_id = jsonObject1.getString("note_item_id");
                        Log.d("note_item_id_obj", note_item_id);
                        String note_item_name = jsonObject1.getString("note_item_name");
                        String serial_no = jsonObject1.getString("serial_no");
                        // Kept in an activity field rather than a local, so it is overwritten row
                        // by row and ends with the last row's value.
                        inspection_notes_id_obj = jsonObject1.getString("inspection_notes_id");
                        String inspection_observation_id = jsonObject1.getString("inspection_observation_id");

                        String note_item_value_id = jsonObject1.getString("note_item_value_id");
                        String note_item_value_name = jsonObject1.getString("note_item_value_name");
                        String snt_remarks = jsonObject1.getString("snt_remarks");
                        String pway_note_value_id = jsonObject1.getString("pway_note_value_id");
                        String pway_note_value_name = jsonObject1.getString("pway_note_value_name");
                        String pway_remarks = jsonObject1.getString("pway_remarks");
                        String snt_file_name = jsonObject1.getString("snt_file_name");
                        String pway_file_name = jsonObject1.getString("pway_file_name");
                        String snt_file = jsonObject1.getString("snt_file");
                        String pway_file = jsonObject1.getString("pway_file");
                        String staff_code = jsonObject1.getString("staff_code");
                        String designation = jsonObject1.getString("designation");
                        String inspection_observation_status = jsonObject1.getString("inspection_observation_status");

                        pway_load_inspection_point_bs_list.add(new Pway_Load_Inspection_Point_B(note_item_id, note_item_name, serial_no, inspection_notes_id_obj, inspection_observation_id,
                                note_item_value_id, note_item_value_name, snt_remarks,
                                pway_note_value_id, pway_note_value_name, pway_remarks,
                                snt_file_name, pway_file_name,
                                snt_file, pway_file, staff_code, designation, inspection_observation_status));

                        Log.d("Arraylistodddf", pway_load_inspection_point_bs_list.toString());
                    }
                } catch (JSONException e) {

                    e.printStackTrace();
                }
            }
            return null;
        }

        /**
         * Dismisses the dialog and detaches the old adapter first. Resultcode 200 with rows sets a
         * new adapter and shows the complete button; 200 with no rows leaves the list empty and
         * the button unchanged; any other code, including a null reply, hides the button and shows
         * a toast.
         */
        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            progressDialog.dismiss();
            station_list_details_pway.setAdapter(null);
            if ("200".equals(iserror)) {
                if (pway_load_inspection_point_bs_list.size() > 0) {
                    PWAY_Point_List_Adapter pway_point_list_adapter = new PWAY_Point_List_Adapter(getApplicationContext(), R.layout.station_point_details_adapter, pway_load_inspection_point_bs_list);
                    station_list_details_pway.setAdapter(pway_point_list_adapter);
                    complete_bt_pway.setVisibility(View.VISIBLE);
                }
            } else {
                complete_bt_pway.setVisibility(View.INVISIBLE);
                Toast.makeText(getApplicationContext(), "Please wait", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Loads the point's details into the shared activity fields read by the overview popup, the
     * back navigation and the lock check. It does not change any view itself.
     */
    class View_Station_details_Aync extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;
        String message, iserror, periodnm, tab;


        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(Pway_Load_Inspection_Point.this, "", "");
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            progressDialog.setContentView(R.layout.addprogressdialog);
            progressDialog.setCancelable(false);
            progressDialog.show();

        }

        @Override
        protected String doInBackground(String... strings) {

            JSONParser jsonParser = new JSONParser();

            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            nameValuePairs.add(new BasicNameValuePair("inspection_notes_id", session_inms_railway.getPWAY_Inspection_notes_id()));
            Log.d("Logging_pariing12", nameValuePairs.toString());
            String jsonResponse = jsonParser.makeHttpRequest(All_Api.view_PWAY_Station_Details_Api, "GET", nameValuePairs);
            Log.d("Logging_result12 ", String.valueOf(jsonResponse));
            if (jsonResponse != null) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonResponse);
                    iserror = jsonObject.getString("resultcode");
                    message = jsonObject.getString("resultmessage");

                    tab = jsonObject.getString("result");
                    Log.d("result22_log", tab);

                    // Here result is a single JSON object, unlike the array in the list load.
                    JSONObject jsonObject1 = new JSONObject(tab);

                    // Assignments run in order. If a key is missing, JSONException stops them at
                    // that point, so earlier fields take the new values and later ones keep what
                    // they held before.
                    station_id_obj = jsonObject1.getString("station_id");
                    angle_of_crossing_obj = jsonObject1.getString("angle_of_crossing");
                    initial_opening_lh_obj = jsonObject1.getString("initial_opening_lh");
                    initial_opening_rh_obj = jsonObject1.getString("initial_opening_rh");
                    inspection_type_obj = jsonObject1.getString("inspection_type");
                    interlocking_type_obj = jsonObject1.getString("interlocking_type");
                    make_of_machine_obj = jsonObject1.getString("make_of_machine");
                    manufacture_year_obj = jsonObject1.getString("manufacture_year");
                    overhauling_year_obj = jsonObject1.getString("overhauling_year");
                    oncurve_straight_obj = jsonObject1.getString("oncurve_straight");
                    operation_type_obj = jsonObject1.getString("operation_type");
                    point_machine_slno_obj = jsonObject1.getString("point_machine_slno");
                    point_no_obj = jsonObject1.getString("point_no");
                    sleeper_type_obj = jsonObject1.getString("sleeper_type");
                    speed_facing_point_obj = jsonObject1.getString("speed_facing_point");
                    speed_turnout_obj = jsonObject1.getString("speed_turnout");
                    track_type_obj = jsonObject1.getString("track_type");
                    type_of_switch_obj = jsonObject1.getString("type_of_switch");
                    station_name_obj = jsonObject1.getString("station_name");
                    // The staff code and designation fields are filled from the keys SSE S & T and
                    // SSE PWAY of this reply; the Return_ list load reads staff_code and
                    // designation instead.
                    snt_staff_code = jsonObject1.getString("SSE S & T");
                    snt_designation = jsonObject1.getString("SSE PWAY");
                    // After update_Poin_Long_Lat_Async succeeds this task runs again, so the lock
                    // check sees the status the server reports after the new position was saved.
                    latlong_status_obj = jsonObject1.getString("latlong_status");
                    Log.d("latlong_status_obj", latlong_status_obj);
                } catch (JSONException e) {

                    e.printStackTrace();
                }
            }
            return null;
        }

        /**
         * Reports only failure. Success needs no UI change here because the fields are read later,
         * when the user taps.
         */
        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            progressDialog.dismiss();
            if (!"200".equals(iserror)) {
                Toast.makeText(Pway_Load_Inspection_Point.this, "Please wait", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Variant of the list load keyed by r_e_t_u_r_n_inspection_point_key. Its single reply carries
     * the point details at the top level and the rows under result.
     */
    class Return_Inspection_PWAY_details_Aync extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;
        String message, iserror, periodnm, tab;
        String note_item_objj;


        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(Pway_Load_Inspection_Point.this, "", "");
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            progressDialog.setContentView(R.layout.addprogressdialog);
            progressDialog.setCancelable(false);
            progressDialog.show();

        }

        @Override
        protected String doInBackground(String... strings) {
            // The activity field points to a new, empty list while the request runs.
            pway_load_inspection_point_bs_list = new ArrayList<>();
            pway_load_inspection_point_bs_list.clear();

            JSONParser jsonParser = new JSONParser();

            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            nameValuePairs.add(new BasicNameValuePair("inspection_notes_id", r_e_t_u_r_n_inspection_point_key));
            Log.d("Logging_pariing12", nameValuePairs.toString());
            String jsonResponse = jsonParser.makeHttpRequest(All_Api.PWAY_load_Inspection_Observation_Complete_API, "GET", nameValuePairs);
            Log.d("Logging_result122333 ", String.valueOf(jsonResponse));

            if (jsonResponse != null) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonResponse);
                    iserror = jsonObject.getString("resultcode");
                    message = jsonObject.getString("resultmessage");
                    //point details
                    station_id_obj = jsonObject.getString("station_id");
                    angle_of_crossing_obj = jsonObject.getString("angle_of_crossing");
                    initial_opening_lh_obj = jsonObject.getString("initial_opening_lh");
                    initial_opening_rh_obj = jsonObject.getString("initial_opening_rh");
                    inspection_type_obj = jsonObject.getString("inspection_type");
                    interlocking_type_obj = jsonObject.getString("interlocking_type");
                    make_of_machine_obj = jsonObject.getString("make_of_machine");
                    manufacture_year_obj = jsonObject.getString("manufacture_year");
                    overhauling_year_obj = jsonObject.getString("overhauling_year");
                    oncurve_straight_obj = jsonObject.getString("oncurve_straight");
                    operation_type_obj = jsonObject.getString("operation_type");
                    point_machine_slno_obj = jsonObject.getString("point_machine_slno");
                    point_no_obj = jsonObject.getString("point_no");
                    sleeper_type_obj = jsonObject.getString("sleeper_type");
                    speed_facing_point_obj = jsonObject.getString("speed_facing_point");
                    speed_turnout_obj = jsonObject.getString("speed_turnout");
                    track_type_obj = jsonObject.getString("track_type");
                    type_of_switch_obj = jsonObject.getString("type_of_switch");
                    station_name_obj = jsonObject.getString("station_name");
                    // This reply uses the keys staff_code and designation for the two values that
                    // the station details load reads from other keys.
                    snt_staff_code = jsonObject.getString("staff_code");
                    snt_designation = jsonObject.getString("designation");
                    latlong_status_obj = jsonObject.getString("latlong_status");


                    tab = jsonObject.getString("result");
                    Log.d("result22_log", tab);

                    // Same per-row parsing as the first list load: a failing element stops the
                    // loop and keeps the rows parsed before it.
                    JSONArray jsonArray = new JSONArray(tab);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        String note_item_id = jsonObject1.getString("note_item_id");
                        Log.d("note_item_id_obj", note_item_id);
                        String note_item_name = jsonObject1.getString("note_item_name");
                        String serial_no = jsonObject1.getString("serial_no");
                        inspection_notes_id_obj = jsonObject1.getString("inspection_notes_id");
                        String inspection_observation_id = jsonObject1.getString("inspection_observation_id");

                        String note_item_value_id = jsonObject1.getString("note_item_value_id");
                        String note_item_value_name = jsonObject1.getString("note_item_value_name");
                        String snt_remarks = jsonObject1.getString("snt_remarks");
                        String pway_note_value_id = jsonObject1.getString("pway_note_value_id");
                        String pway_note_value_name = jsonObject1.getString("pway_note_value_name");
                        String pway_remarks = jsonObject1.getString("pway_remarks");
                        String snt_file_name = jsonObject1.getString("snt_file_name");
                        String pway_file_name = jsonObject1.getString("pway_file_name");
                        String snt_file = jsonObject1.getString("snt_file");
                        String pway_file = jsonObject1.getString("pway_file");
                        String staff_code = jsonObject1.getString("staff_code");
                        String designation = jsonObject1.getString("designation");
                        String inspection_observation_status = jsonObject1.getString("inspection_observation_status");

                        pway_load_inspection_point_bs_list.add(new Pway_Load_Inspection_Point_B(note_item_id, note_item_name, serial_no, inspection_notes_id_obj, inspection_observation_id,
                                note_item_value_id, note_item_value_name, snt_remarks,
                                pway_note_value_id, pway_note_value_name, pway_remarks,
                                snt_file_name, pway_file_name,
                                snt_file, pway_file, staff_code, designation, inspection_observation_status));

                        Log.d("Arraylistodddf", pway_load_inspection_point_bs_list.toString());
                    }
                } catch (JSONException e) {

                    e.printStackTrace();
                }
            }
            return null;
        }

        /**
         * Dismisses the dialog and detaches the old adapter. On 200 with rows, it sets the
         * adapter, starts the completion check and replaces the overview handler; on 200 the
         * point-name handler is replaced even when no rows came back.
         */
        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            progressDialog.dismiss();
            station_list_details_pway.setAdapter(null);
            if ("200".equals(iserror)) {
                if (pway_load_inspection_point_bs_list.size() > 0) {
                    PWAY_Point_List_Adapter pway_point_list_adapter = new PWAY_Point_List_Adapter(getApplicationContext(), R.layout.station_point_details_adapter, pway_load_inspection_point_bs_list);
                    station_list_details_pway.setAdapter(pway_point_list_adapter);
                    // Runs after this task on the serial executor and sets the complete button
                    // from the pending value, instead of showing it directly as the first list
                    // load does.
                    new Retun_Complete_Button_Async().execute();

                    // Replaces the overview handler set in onCreate, since a view keeps only its
                    // latest click listener. The popup and the fields it reads are the same.
                    view_overall_pway.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alert = new AlertDialog.Builder(Pway_Load_Inspection_Point.this);
                            View view = getLayoutInflater().inflate(R.layout.over_all_view_pop_up, null);

                            stat_pop = view.findViewById(R.id.stat_pop);
                            point_snt_pop = view.findViewById(R.id.point_snt_pop);
                            op_type_pop = view.findViewById(R.id.op_type_pop);
                            insp_type_pop = view.findViewById(R.id.insp_type_pop);
                            pnt_mc_slno_pop = view.findViewById(R.id.pnt_mc_slno_pop);

                            make_of_mechine = view.findViewById(R.id.make_of_mechine);
                            yr_man_pop = view.findViewById(R.id.yr_man_pop);
                            yr_of_over_pop = view.findViewById(R.id.yr_of_over_pop);
                            track_type_pop = view.findViewById(R.id.track_type_pop);
                            type_sleeper_pop = view.findViewById(R.id.type_sleeper_pop);

                            angle_of_crs_pop = view.findViewById(R.id.angle_of_crs_pop);
                            inter_loc_pop = view.findViewById(R.id.inter_loc_pop);
                            types_of_switch_pop = view.findViewById(R.id.types_of_switch_pop);
                            oncu_str_pop = view.findViewById(R.id.oncu_str_pop);
                            spped_fac_pop = view.findViewById(R.id.spped_fac_pop);

                            speed_turn_out_pop = view.findViewById(R.id.speed_turn_out_pop);
                            initial_opening_LH_pop = view.findViewById(R.id.initial_opening_LH_pop);
                            opening_RH = view.findViewById(R.id.opening_RH);


                            stat_pop.setText(station_name_obj);
                            point_snt_pop.setText(point_no_obj);
                            op_type_pop.setText(operation_type_obj);
                            insp_type_pop.setText(inspection_type_obj);
                            pnt_mc_slno_pop.setText(point_machine_slno_obj);

                            make_of_mechine.setText(make_of_machine_obj);
                            yr_man_pop.setText(manufacture_year_obj);
                            yr_of_over_pop.setText(overhauling_year_obj);
                            track_type_pop.setText(track_type_obj);
                            type_sleeper_pop.setText(sleeper_type_obj);


                            angle_of_crs_pop.setText(angle_of_crossing_obj);
                            inter_loc_pop.setText(interlocking_type_obj);
                            types_of_switch_pop.setText(type_of_switch_obj);
                            oncu_str_pop.setText(oncurve_straight_obj);
                            spped_fac_pop.setText(speed_facing_point_obj);

                            speed_turn_out_pop.setText(speed_turnout_obj);
                            initial_opening_LH_pop.setText(initial_opening_lh_obj);
                            opening_RH.setText(initial_opening_rh_obj);

                            alert.setView(view);
                            alert.show();
                        }
                    });
                }


                // Unlike the handler from onCreate, this comparison ignores case, so Locked and
                // LOCKED also ask for confirmation.
                station_point_tv_pway.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ((latlong_status_obj != null) && (!latlong_status_obj.equals("")) && (!latlong_status_obj.equalsIgnoreCase("null")) && (latlong_status_obj.equalsIgnoreCase("locked"))) {
                            alert = new AlertDialog.Builder(Pway_Load_Inspection_Point.this);
                            View view = getLayoutInflater().inflate(R.layout.station_loction_check_pop_up, null);
                            alert.setView(view);
                            alert.setCancelable(false);
                            Button yes = view.findViewById(R.id.yes);
                            Button no = view.findViewById(R.id.no);

                            final AlertDialog alertDialog = alert.create();
                            yes.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    getLocation();
                                    alertDialog.dismiss();
                                }
                            });

                            no.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    alertDialog.dismiss();
                                }
                            });
                            alertDialog.show();
                        } else {
                            getLocation();
                        }
                    }
                });


            } else {
                // Shown for any result code other than 200, and when the reply was null so iserror
                // stayed null.
                Toast.makeText(getApplicationContext(), "No record found", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Asks the server whether anything is still pending for the session's inspection notes id,
     * then shows or hides the complete button from the answer.
     */
    class Complete_Button_Async extends AsyncTask<String, String, String> {
        ProgressDialog pd_PassUsr;
        String message, iserror;

        protected void onPreExecute() {
            super.onPreExecute();
            // Non-cancelable progress dialog with a custom layout and a transparent window, the
            // same pattern as the load tasks.
            pd_PassUsr = ProgressDialog.show(Pway_Load_Inspection_Point.this, "", "");
            pd_PassUsr.setContentView(R.layout.addprogressdialog);
            pd_PassUsr.setCancelable(false);
            pd_PassUsr.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            pd_PassUsr.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            pd_PassUsr.show();

        }

        @SuppressLint("WrongThread")
        protected String doInBackground(String... args) {
            JSONParser jsonParser = new JSONParser();
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            nameValuePairs.add(new BasicNameValuePair("inspection_notes_id", session_inms_railway.getPWAY_Inspection_notes_id()));

            // String.valueOf turns a null reply into the text null. That text passes the empty
            // check below, then fails JSON parsing inside the try, leaving iserror null.
            String jsonResponse = String.valueOf(jsonParser.makeHttpRequest(All_Api.Pway_completed_Button_Check_API, "GET", nameValuePairs));
            Log.d("resultRes123", jsonResponse);
            Log.d("Pairs12", nameValuePairs.toString());
            if (jsonResponse != null && !jsonResponse.isEmpty()) {
                try {
                    JSONObject jsonObject1 = new JSONObject(jsonResponse);
                    iserror = jsonObject1.getString("resultcode");
                    message = jsonObject1.getString("resultmessage");
                    String tab = jsonObject1.getString("result");
                    // Only the first element of result is read. An empty array throws, and the
                    // exception is caught silently after resultcode and message were already
                    // stored.
                    JSONObject jsonObject = new JSONArray(tab).getJSONObject(0);
                    pending_status_forward_obj = jsonObject.getString("pending");
                } catch (Exception e) {
                }
            }
            return null;
        }

        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            pd_PassUsr.dismiss();
            // For example, resultcode 200 with pending 2 hides the button. A pending value of 0,
            // empty, or null because it was never set shows it; a failed read leaves whatever an
            // earlier check stored.
            if (iserror != null && !iserror.isEmpty() && iserror.equals("200")) {
                if ((pending_status_forward_obj != null) && (!pending_status_forward_obj.equalsIgnoreCase("")) && (!pending_status_forward_obj.equalsIgnoreCase("0"))) {
                    complete_bt_pway.setVisibility(View.INVISIBLE);
                } else {
                    complete_bt_pway.setVisibility(View.VISIBLE);
                }
            } else {
                // message is null when the reply could not be parsed far enough to read it.
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    //send the point's lat and long
    class update_Poin_Long_Lat_Async extends AsyncTask<String, String, String> {
        /**
         * Posts the point id from the launch Intent, the current coordinates and the staff id. On
         * success it reloads the point details so that latlong_status_obj reflects the new
         * position.
         */
        ProgressDialog pd_PassUsr;
        String message, iserror;

        protected void onPreExecute() {
            super.onPreExecute();
            pd_PassUsr = ProgressDialog.show(Pway_Load_Inspection_Point.this, "", "");
            pd_PassUsr.setContentView(R.layout.addprogressdialog);
            pd_PassUsr.setCancelable(false);
            pd_PassUsr.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            pd_PassUsr.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            pd_PassUsr.show();

        }

        @SuppressLint("WrongThread")
        protected String doInBackground(String... args) {
            JSONParser jsonParser = new JSONParser();

            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            // point_i_d is null when the launching Intent had no point_Key extra; it is sent as it
            // is.
            nameValuePairs.add(new BasicNameValuePair("point_id", point_i_d));
            // The coordinates are the values stored by getLocation just before this task was
            // executed, converted with String.valueOf.
            nameValuePairs.add(new BasicNameValuePair("point_long", String.valueOf(longitude)));
            nameValuePairs.add(new BasicNameValuePair("point_lat", String.valueOf(latitude)));
            nameValuePairs.add(new BasicNameValuePair("updated_id", session_inms_railway.getstaff_id()));

            String jsonResponse = String.valueOf(jsonParser.makeHttpRequest(All_Api.update_station_point_lat_long, "POST", nameValuePairs));
            Log.d("latlong", String.valueOf(latitude));
            Log.d("resultRes123lat", jsonResponse);
            Log.d("Pairs12longg", nameValuePairs.toString());
            if (jsonResponse != null && !jsonResponse.isEmpty()) {
                try {
                    JSONObject jsonObject1 = new JSONObject(jsonResponse);
                    iserror = jsonObject1.getString("resultcode");
                    message = jsonObject1.getString("resultmessage");
                    String tab = jsonObject1.getString("result");
                    // Only checks that result holds at least one object, and its contents are not
                    // read. A failure here is swallowed after iserror was set, so a 200 with an
                    // empty result still counts as success.
                    new JSONArray(tab).getJSONObject(0);
                } catch (Exception e) {
                }
            }
            return null;
        }

        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            pd_PassUsr.dismiss();
            if (iserror != null && !iserror.isEmpty() && iserror.equals("200")) {
                // Reloads the details so the lock status and the other point fields come from the
                // server's new state before the success toast.
                new View_Station_details_Aync().execute();
                Toast.makeText(getApplicationContext(), "Location has been sent", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Posts completion for the session's inspection notes id with the coordinates and staff id,
     * then returns to Point_Home_PWAY carrying the station extras.
     */
    class Completed_Button_Send_Async extends AsyncTask<String, String, String> {
        ProgressDialog pd_PassUsr;
        String message, iserror;

        protected void onPreExecute() {
            super.onPreExecute();
            pd_PassUsr = ProgressDialog.show(Pway_Load_Inspection_Point.this, "", "");
            pd_PassUsr.setContentView(R.layout.addprogressdialog);
            pd_PassUsr.setCancelable(false);
            pd_PassUsr.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            pd_PassUsr.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            pd_PassUsr.show();

        }

        @SuppressLint("WrongThread")
        protected String doInBackground(String... args) {
            JSONParser jsonParser = new JSONParser();

            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            nameValuePairs.add(new BasicNameValuePair("inspection_notes_id", session_inms_railway.getPWAY_Inspection_notes_id()));
            // The parameter named pway_long_latitude carries the longitude, and pway_latitude
            // carries the latitude.
            nameValuePairs.add(new BasicNameValuePair("pway_long_latitude", String.valueOf(longitude)));
            nameValuePairs.add(new BasicNameValuePair("pway_latitude", String.valueOf(latitude)));
            nameValuePairs.add(new BasicNameValuePair("updated_id", session_inms_railway.getstaff_id()));

            String jsonResponse = String.valueOf(jsonParser.makeHttpRequest(All_Api.Pway_completed_Button_send_API, "POST", nameValuePairs));
            Log.d("resultReslat", jsonResponse);
            Log.d("Pairs12long", nameValuePairs.toString());
            if (jsonResponse != null && !jsonResponse.isEmpty()) {
                try {
                    JSONObject jsonObject1 = new JSONObject(jsonResponse);
                    iserror = jsonObject1.getString("resultcode");
                    message = jsonObject1.getString("resultmessage");
                    String tab = jsonObject1.getString("result");
                    // Validates the shape of result only; as in the other POST tasks, the outcome
                    // depends on resultcode alone.
                    new JSONArray(tab).getJSONObject(0);
                } catch (Exception e) {
                }
            }
            return null;
        }

        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            pd_PassUsr.dismiss();
            if (iserror != null && !iserror.isEmpty() && iserror.equals("200")) {
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                // Passes the same extras as the back navigation, but no CLEAR_TOP flag is set
                // here.
                Intent intent = new Intent(Pway_Load_Inspection_Point.this, Point_Home_PWAY.class);
                intent.putExtra("return_station_id", station_id_obj);
                intent.putExtra("return_station_name", station_name_obj);
                intent.putExtra("return_station_name_home", r_e_t_u_r_n_station_sele_n_a_m_e_previous);
                intent.putExtra("return_station_id_home", return_station_id_h_o_m_e_snt);
                startActivity(intent);
                finish();
            } else {
                // A fixed text is shown on failure rather than the server's message.
                Toast.makeText(getApplicationContext(), "Please Wait", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Same completion POST and navigation as Completed_Button_Send_Async, but keyed by
     * r_e_t_u_r_n_inspection_point_key. On failure it shows the server's message, which is null
     * when the reply could not be parsed.
     */
    class Return_Completed_Button_Send_Async extends AsyncTask<String, String, String> {
        ProgressDialog pd_PassUsr;
        String message, iserror;

        protected void onPreExecute() {
            super.onPreExecute();
            pd_PassUsr = ProgressDialog.show(Pway_Load_Inspection_Point.this, "", "");
            pd_PassUsr.setContentView(R.layout.addprogressdialog);
            pd_PassUsr.setCancelable(false);
            pd_PassUsr.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            pd_PassUsr.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            pd_PassUsr.show();

        }

        @SuppressLint("WrongThread")
        protected String doInBackground(String... args) {
            JSONParser jsonParser = new JSONParser();

            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            // Sends the notes id from the return_inspection_point_key extra; it is null when that
            // extra was missing or empty.
            nameValuePairs.add(new BasicNameValuePair("inspection_notes_id", r_e_t_u_r_n_inspection_point_key));
            nameValuePairs.add(new BasicNameValuePair("pway_long_latitude", String.valueOf(longitude)));
            nameValuePairs.add(new BasicNameValuePair("pway_latitude", String.valueOf(latitude)));
            nameValuePairs.add(new BasicNameValuePair("updated_id", session_inms_railway.getstaff_id()));

            String jsonResponse = String.valueOf(jsonParser.makeHttpRequest(All_Api.Pway_completed_Button_send_API, "POST", nameValuePairs));
            Log.d("resultReslat", jsonResponse);
            Log.d("Pairs12long", nameValuePairs.toString());
            if (jsonResponse != null && !jsonResponse.isEmpty()) {
                try {
                    JSONObject jsonObject1 = new JSONObject(jsonResponse);
                    iserror = jsonObject1.getString("resultcode");
                    message = jsonObject1.getString("resultmessage");
                    String tab = jsonObject1.getString("result");
                    new JSONArray(tab).getJSONObject(0);
                } catch (Exception e) {
                }
            }
            return null;
        }

        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            pd_PassUsr.dismiss();
            if (iserror != null && !iserror.isEmpty() && iserror.equals("200")) {
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                // On success it navigates without CLEAR_TOP and finishes this screen, the same as
                // the session-keyed variant.
                Intent intent = new Intent(Pway_Load_Inspection_Point.this, Point_Home_PWAY.class);
                intent.putExtra("return_station_id", station_id_obj);
                intent.putExtra("return_station_name", station_name_obj);
                intent.putExtra("return_station_name_home", r_e_t_u_r_n_station_sele_n_a_m_e_previous);
                intent.putExtra("return_station_id_home", return_station_id_h_o_m_e_snt);
                startActivity(intent);
                finish();
            } else {
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Same pending check as Complete_Button_Async, but keyed by r_e_t_u_r_n_inspection_point_key.
     * Both write the shared pending_status_forward_obj, so the task that finishes last decides the
     * button.
     */
    class Retun_Complete_Button_Async extends AsyncTask<String, String, String> {
        ProgressDialog pd_PassUsr;
        String message, iserror;

        protected void onPreExecute() {
            super.onPreExecute();
            pd_PassUsr = ProgressDialog.show(Pway_Load_Inspection_Point.this, "", "");
            pd_PassUsr.setContentView(R.layout.addprogressdialog);
            pd_PassUsr.setCancelable(false);
            pd_PassUsr.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            pd_PassUsr.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            pd_PassUsr.show();

        }

        @SuppressLint("WrongThread")
        protected String doInBackground(String... args) {
            JSONParser jsonParser = new JSONParser();
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            // The return key replaces the session's notes id; the parsing and the button logic
            // below match Complete_Button_Async.
            nameValuePairs.add(new BasicNameValuePair("inspection_notes_id", r_e_t_u_r_n_inspection_point_key));

            String jsonResponse = String.valueOf(jsonParser.makeHttpRequest(All_Api.Pway_completed_Button_Check_API, "GET", nameValuePairs));
            Log.d("resultRes123", jsonResponse);
            Log.d("Pairs12", nameValuePairs.toString());
            if (jsonResponse != null && !jsonResponse.isEmpty()) {
                try {
                    JSONObject jsonObject1 = new JSONObject(jsonResponse);
                    iserror = jsonObject1.getString("resultcode");
                    message = jsonObject1.getString("resultmessage");
                    String tab = jsonObject1.getString("result");
                    JSONObject jsonObject = new JSONArray(tab).getJSONObject(0);
                    pending_status_forward_obj = jsonObject.getString("pending");
                } catch (Exception e) {
                }
            }
            return null;
        }

        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            pd_PassUsr.dismiss();
            if (iserror != null && !iserror.isEmpty() && iserror.equals("200")) {
                // For example, pending 1 hides the complete button, while 0 or empty shows it; a
                // non-200 result leaves the button as it was and only shows a toast.
                if ((pending_status_forward_obj != null) && (!pending_status_forward_obj.equalsIgnoreCase("")) && (!pending_status_forward_obj.equalsIgnoreCase("0"))) {
                    complete_bt_pway.setVisibility(View.INVISIBLE);
                } else {
                    complete_bt_pway.setVisibility(View.VISIBLE);
                }
            } else {
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The final completion POST, started from getLocation_Forward after the confirm dialog. It
     * sends the session's notes, staff, section, station and point ids together with the
     * coordinates.
     */
    class Completed_ALL_Button_Send_Async extends AsyncTask<String, String, String> {
        ProgressDialog pd_PassUsr;
        String message, iserror;

        protected void onPreExecute() {
            super.onPreExecute();
            pd_PassUsr = ProgressDialog.show(Pway_Load_Inspection_Point.this, "", "");
            pd_PassUsr.setContentView(R.layout.addprogressdialog);
            pd_PassUsr.setCancelable(false);
            pd_PassUsr.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            pd_PassUsr.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            pd_PassUsr.show();

        }

        @SuppressLint("WrongThread")
        protected String doInBackground(String... args) {
            JSONParser jsonParser = new JSONParser();
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            nameValuePairs.add(new BasicNameValuePair("inspection_notes_id", session_inms_railway.getPWAY_Inspection_notes_id()));
            nameValuePairs.add(new BasicNameValuePair("created_id", session_inms_railway.getstaff_id()));
            nameValuePairs.add(new BasicNameValuePair("section_id", session_inms_railway.getsection_id()));
            nameValuePairs.add(new BasicNameValuePair("station_id", session_inms_railway.getPWAY_station_id()));
            nameValuePairs.add(new BasicNameValuePair("point_id", session_inms_railway.getPWAY_Point_id()));
            // The coordinates come from getLocation_Forward, which stores them just before
            // executing this task; here too, pway_long_latitude carries the longitude.
            nameValuePairs.add(new BasicNameValuePair("pway_long_latitude", String.valueOf(longitude)));
            nameValuePairs.add(new BasicNameValuePair("pway_latitude", String.valueOf(latitude)));

            String jsonResponse = String.valueOf(jsonParser.makeHttpRequest(All_Api.Pway_completed_ALL_Button_send_API, "POST", nameValuePairs));
            Log.d("resultReslat", jsonResponse);
            Log.d("Pairs12long", nameValuePairs.toString());
            if (jsonResponse != null && !jsonResponse.isEmpty()) {
                try {
                    JSONObject jsonObject1 = new JSONObject(jsonResponse);
                    iserror = jsonObject1.getString("resultcode");
                    message = jsonObject1.getString("resultmessage");
                    String tab = jsonObject1.getString("result");
                    // Checks only that result holds a first object. A failure is caught after
                    // resultcode was stored, so it does not turn a 200 into a failure.
                    new JSONArray(tab).getJSONObject(0);
                } catch (Exception e) {
                }
            }
            return null;
        }

        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            pd_PassUsr.dismiss();
            // On success it returns to Point_Home_PWAY with no extras, so that screen receives
            // none of the station values the back navigation passes, and this screen is finished.
            if (iserror != null && !iserror.isEmpty() && iserror.equals("200")) {
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(Pway_Load_Inspection_Point.this, Point_Home_PWAY.class);
                startActivity(intent);
                finish();
            } else {
                // On failure it shows a fixed text instead of the server's message, and the user
                // stays on this screen to try again.
                Toast.makeText(getApplicationContext(), "Please Wait", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
