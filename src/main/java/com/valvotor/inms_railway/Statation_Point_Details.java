/*
 * This activity shows the inspection note items of one station point and lets the user record the
 * point's GPS position or forward the whole inspection. onCreate reads identifiers from intent
 * extras and from Session_INMS_Railway. When a network is reachable, it starts two background
 * loads. One fills station_point_details_bs_list and binds it to the ListView through
 * Stat_Point_List_Adapter. The other fills the *_obj point attributes that the summary dialog, the
 * location check and the back navigation read. Each AsyncTask writes activity fields on its worker
 * thread and reads them again in onPostExecute on the UI thread, so these fields are the state
 * shared by tasks, dialogs and click handlers; the location and forward actions first read a fix
 * through GpsTracker and then POST it.
 */
package com.valvotor.inms_railway;

import android.Manifest;
import android.annotation.SuppressLint;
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
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.valvotor.inms_railway.Others.All_Api;
import com.valvotor.inms_railway.Others.GpsTracker;
import com.valvotor.inms_railway.Others.JSONParser;
import com.valvotor.inms_railway.Others.Session_INMS_Railway;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Statation_Point_Details extends AppCompatActivity {
    /**
     * The two tab-like TextViews onprogress_bt and oncomplete_bt reload the list from the server;
     * station_point_tv only becomes clickable once a point-details load has succeeded.
     */
    TextView station_name_tv, station_point_tv, onprogress_bt, oncomplete_bt, tv_previous_insp;
    TextView label_pre_date;
    ListView station_list_details;
    /**
     * list_pending and list_success are the empty-state panels. Only one of them, or the list
     * itself, is made visible after a load.
     */
    LinearLayout list_pending, list_success;
    Button forward_bt;
    Button save_det;
    EditText remarks_et;
    /**
     * Both fields are set from intent extras in onCreate and stay null when the extra is absent or
     * empty; Station_Point_Name_show is passed on to the child screen.
     */
    String Inspection_notes_status_Str,Station_Point_Name_show;
    /**
     * These fields are copied from incoming extras and handed back out to Point_Home_SNT and
     * Note_Items_Value_Child_Screen. r_e_t_u_r_n_inspection_point_key is the id the Return_ tasks
     * send in place of the session's inspection id.
     */
    String return_station_id_h_o_m_e_snt, r_e_t_u_r_n_inspection_point_key, r_e_t_u_r_n_station_p_o_i_n_t_tv, r_e_t_u_r_n_station_sele_n_a_m_e_previous;
    /**
     * Attribute fields are written by View_Station_details_Aync or Return_Inspection_details_Aync
     * and stay null until one of those tasks parses them. inspection_notes_id_obj and
     * inspection_notes_status_obj are overwritten row by row, so after a load they hold the last
     * row's values.
     */
    String pending_status_forward_obj, manufacture_year_obj, overhauling_year_obj, oncurve_straight_obj, operation_type_obj, point_machine_slno_obj, point_no_obj, sleeper_type_obj, speed_facing_point_obj, speed_turnout_obj, track_type_obj, type_of_switch_obj, station_name_obj, inspection_notes_id_obj, inspection_notes_status_obj;
    String point_nam, inspection_notes_key_h_o_m_e, station_selected_i_d;
    String station_id_obj, angle_of_crossing_obj, interlocking_type_obj, initial_opening_lh_obj, initial_opening_rh_obj, inspection_type_obj, make_of_machine_obj;
    /**
     * latlong_status_obj decides whether tapping the point label asks for confirmation first.
     * previous_inspection_id_obj keeps the last parsed row's value and is what
     * Forward_All_Button_Send_Async sends.
     */
    String latlong_status_obj, previous_inspection_id_obj;
    private ConnectivityManager cm;
    /**
     * Recomputed through checkNetConnection before every user-triggered reload, not just once in
     * onCreate.
     */
    private boolean isNetConnected;
    private Session_INMS_Railway session_inms_railway;
    Spinner spinner_point, spinner_value_name_edit_pop;
    /**
     * Static, so it is shared by every instance of this activity; the adapter sets it to the
     * tapped row's position when it opens the child screen.
     */
    static int remove_pos;
    TextView sno_pop_edit, inspection_tv_edit_pop;
    ImageView back_spd, view_overall;
    /**
     * Holds the "INMS_Railway" private preferences file opened in onCreate.
     */
    SharedPreferences sharedPreferences;
    /**
     * One builder field is reused; each dialog handler assigns a fresh builder to it before
     * inflating its own layout.
     */
    AlertDialog.Builder alert;
    TextView stat_pop, point_snt_pop, op_type_pop, insp_type_pop, pnt_mc_slno_pop, make_of_mechine, yr_man_pop, yr_of_over_pop, track_type_pop, type_sleeper_pop, angle_of_crs_pop, inter_loc_pop, types_of_switch_pop, oncu_str_pop, spped_fac_pop, speed_turn_out_pop, initial_opening_LH_pop, opening_RH;
    /**
     * Kept between calls so myCustomtoastM can cancel the toast still on screen before showing the
     * next one.
     */
    private Toast toast;

    /**
     * A new GpsTracker is created on every location request, so each request reads a fresh fix.
     */
    private GpsTracker gpsTracker;
    /**
     * latitude and longitude stay 0.0 until a getLocation method reads a fix. They are written on
     * the UI thread before a POST task starts, so that task's doInBackground sees the new values.
     */
    double latitude;
    double longitude;

    /**
     * Each load task assigns a new list here on its worker thread. An adapter built earlier keeps
     * its reference to the older list object.
     */
    ArrayList<Station_Point_Details_B> station_point_details_bs_list;

    ArrayList<String> point__string = new ArrayList<>();
    HashMap<String, String> hashpoint__vari;
    ArrayList<Value_Form_B> point_array;
    ArrayAdapter point_aterdapter;
    int check1 = 0, check2 = 0;
    String point_id, station_sele_name, point_i_d;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.statation__point__details);

        station_name_tv = findViewById(R.id.station_name_tv);
        station_point_tv = findViewById(R.id.station_point_tv);
        onprogress_bt = findViewById(R.id.onprogress_bt);
        oncomplete_bt = findViewById(R.id.oncomplete_bt);
        tv_previous_insp = findViewById(R.id.tv_previous_insp);
        label_pre_date = findViewById(R.id.label_pre_date);
        station_list_details = findViewById(R.id.station_list_details);
        list_pending = findViewById(R.id.list_pending);
        list_success = findViewById(R.id.list_success);
        forward_bt = findViewById(R.id.forward_bt);
        back_spd = findViewById(R.id.back_spd);
        view_overall = findViewById(R.id.view_overall);

        session_inms_railway = new Session_INMS_Railway(getApplicationContext());
        cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        sharedPreferences = getSharedPreferences("INMS_Railway", Context.MODE_PRIVATE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The header texts come from the session, not from the extras;
        // Return_Inspection_details_Aync may later overwrite them with server values.
        station_name_tv.setText(session_inms_railway.getSNT_station_name());
        station_point_tv.setText(session_inms_railway.getSNT_Point_no());

        try {
            // checkSelfPermission returns 0 (PERMISSION_GRANTED) when the permission is held, so
            // any other value triggers the request. requestPermissions is asynchronous, so
            // onCreate carries on and starts the loads without waiting for the user's answer.
            int permissionCheck = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION);
            if (permissionCheck != 0) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,}, 101);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        // Each extra is stored only when present and non-empty.
        if (getIntent().getStringExtra("point_Key") != null && !getIntent().getStringExtra("point_Key").isEmpty() && !getIntent().getStringExtra("point_Key").equals("")) {
            point_i_d = getIntent().getStringExtra("point_Key");
            Log.d("point_Key", point_i_d);
        }

        if (getIntent().getStringExtra("station_selected") != null && !getIntent().getStringExtra("station_selected").isEmpty() && !getIntent().getStringExtra("station_selected").equals("")) {
            station_sele_name = getIntent().getStringExtra("station_selected");
            Log.d("station_selected", station_sele_name);
        }

        if (getIntent().getStringExtra("Station_Point_Name") != null && !getIntent().getStringExtra("Station_Point_Name").isEmpty() && !getIntent().getStringExtra("Station_Point_Name").equals("")) {
            Station_Point_Name_show = getIntent().getStringExtra("Station_Point_Name");
            Log.d("Station_Point_Name_show", Station_Point_Name_show);
        }

        if (getIntent().getStringExtra("Inspection_notes_status_Btn") != null && !getIntent().getStringExtra("Inspection_notes_status_Btn").isEmpty() && !getIntent().getStringExtra("Inspection_notes_status_Btn").equals("")) {
            Inspection_notes_status_Str = getIntent().getStringExtra("Inspection_notes_status_Btn");
            Log.d("Inspect", Inspection_notes_status_Str);
        }

        if (getIntent().getStringExtra("inspection_notes_id_home") != null && !getIntent().getStringExtra("inspection_notes_id_home").isEmpty() && !getIntent().getStringExtra("inspection_notes_id_home").equals("")) {
            inspection_notes_key_h_o_m_e = getIntent().getStringExtra("inspection_notes_id_home");
            Log.d("inspection_h_o_m_e", inspection_notes_key_h_o_m_e);
        }
        // This key is sent only by the Return_ tasks; the regular loads use the session's
        // inspection notes id.
        if (getIntent().getStringExtra("return_inspection_point_key") != null && !getIntent().getStringExtra("return_inspection_point_key").isEmpty() && !getIntent().getStringExtra("return_inspection_point_key").equals("")) {
            r_e_t_u_r_n_inspection_point_key = getIntent().getStringExtra("return_inspection_point_key");
            Log.d("r_e_t_u_r_n_inspection", r_e_t_u_r_n_inspection_point_key);
        }
        if (getIntent().getStringExtra("return_station_sele_name_previous") != null && !getIntent().getStringExtra("return_station_sele_name_previous").isEmpty() && !getIntent().getStringExtra("return_station_sele_name_previous").equals("")) {
            r_e_t_u_r_n_station_sele_n_a_m_e_previous = getIntent().getStringExtra("return_station_sele_name_previous");
            Log.d("r_e_t_u_r_n_inspection", r_e_t_u_r_n_station_sele_n_a_m_e_previous);
        }
        if (getIntent().getStringExtra("return_station_p_o_i_n_t_tv") != null && !getIntent().getStringExtra("return_station_p_o_i_n_t_tv").isEmpty() && !getIntent().getStringExtra("return_station_p_o_i_n_t_tv").equals("")) {
            r_e_t_u_r_n_station_p_o_i_n_t_tv = getIntent().getStringExtra("return_station_p_o_i_n_t_tv");
            Log.d("r_e_t_u_r_n_inspection", r_e_t_u_r_n_station_p_o_i_n_t_tv);
        }
        if (getIntent().getStringExtra("station_selected_id") != null && !getIntent().getStringExtra("station_selected_id").isEmpty() && !getIntent().getStringExtra("station_selected_id").equals("")) {
            station_selected_i_d = getIntent().getStringExtra("station_selected_id");
            Log.d("station_selected_id", station_selected_i_d);
        }
        if (getIntent().getStringExtra("return_station_id_h_o_m_e") != null && !getIntent().getStringExtra("return_station_id_h_o_m_e").isEmpty() && !getIntent().getStringExtra("return_station_id_h_o_m_e").equals("")) {
            return_station_id_h_o_m_e_snt = getIntent().getStringExtra("return_station_id_h_o_m_e");
            Log.d("revcxct", return_station_id_h_o_m_e_snt);
        }
        Log.d("daate", session_inms_railway.getSNT_InspectDate());
        // The status test is exact and case-sensitive: only "Forwarded" gives the reference
        // wording. In the other branch every "null" substring of the date becomes "NA"; for
        // example, a stored date of "null" shows "Last observation made on NA".
        if (session_inms_railway.getSNT_inspection_notes_status().equals("Forwarded")) {
            label_pre_date.setText("Observation made on " + session_inms_railway.getSNT_InspectDate() + " is loaded for your reference");
        } else {
            label_pre_date.setText("Last observation made on " + session_inms_railway.getSNT_InspectDate().replace("null", "NA"));
        }

        back_spd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // This mirrors onBackPressed. station_id_obj and station_name_obj are still null
                // if the point-details load has not finished, so the home screen then receives
                // null extras.
                Intent i = new Intent(Statation_Point_Details.this, Point_Home_SNT.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.putExtra("return_station_id", station_id_obj);
                i.putExtra("return_station_name", station_name_obj);
                i.putExtra("return_station_name_home", r_e_t_u_r_n_station_sele_n_a_m_e_previous);
                i.putExtra("return_station_id_home", return_station_id_h_o_m_e_snt);
                startActivity(i);
                finish();
            }
        });

        // execute() on an AsyncTask runs each task's onPreExecute at once on the UI thread, so two
        // progress dialogs stack here. The doInBackground parts run one after another on the
        // default serial executor, with the list load first.
        isNetConnected = checkNetConnection();
        if (isNetConnected) {
            new Inspection_details_Aync().execute();
            new View_Station_details_Aync().execute();
        } else {
            Toast.makeText(getApplicationContext(), "Sorry!\nPlease Check your internet connection", Toast.LENGTH_LONG).show();
        }

        // The same exact "Forwarded" test as the date label, so the button wording and the label
        // always agree for a given session status.
        if (session_inms_railway.getSNT_inspection_notes_status().equals("Forwarded")) {
            forward_bt.setText("Forwarded to SSE/PWAY");
        } else {
            forward_bt.setText("Forward to SSE/PWAY");
        }

        forward_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An inspection that is already forwarded is not sent again. The button just opens
                // Point_Home_SNT with NEW_TASK and CLEAR_TASK, which clears the current task, and
                // passes no extras.
                if (session_inms_railway.getSNT_inspection_notes_status().equals("Forwarded")) {
                    Intent intent = new Intent(Statation_Point_Details.this, Point_Home_SNT.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                } else {
                    // For an inspection that is not yet forwarded, confirmation is asked first.
                    // Only "yes" reads a GPS fix and posts the forward-all request.
                    alert = new AlertDialog.Builder(Statation_Point_Details.this);
                    LayoutInflater inflater = getLayoutInflater();
                    View dialogLayout = inflater.inflate(R.layout.confirn_pway_complete_popup, null);

                    alert.setView(dialogLayout);
                    alert.setCancelable(false);

                    Button yes = (Button) dialogLayout.findViewById(R.id.yes);
                    Button no = (Button) dialogLayout.findViewById(R.id.no);
                    TextView pop_tv_com = (TextView) dialogLayout.findViewById(R.id.pop_tv_com);

                    // The dialog is created before the listeners are attached so that both
                    // listeners can capture it and dismiss it.
                    AlertDialog alertDialog = alert.create();
                    pop_tv_com.setText("Do you want to Forward inspection");
                    yes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View viewx) {
                            // getLocation_Forward may show the location settings alert instead of
                            // sending anything; the confirm dialog is dismissed in both cases.
                            getLocation_Forward();
                            alertDialog.dismiss();
                        }
                    });
                    no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View viewx) {

                            alertDialog.dismiss();
                        }
                    });

                    alertDialog.show();
                }
            }
        });


        view_overall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The summary dialog reads the *_obj fields at tap time. Before the point-details
                // load completes they are null, and TextView shows null text as empty.
                alert = new AlertDialog.Builder(Statation_Point_Details.this);
                LayoutInflater inflater = getLayoutInflater();
                View dialogLayout = inflater.inflate(R.layout.over_all_view_pop_up, null);

                stat_pop = dialogLayout.findViewById(R.id.stat_pop);
                point_snt_pop = dialogLayout.findViewById(R.id.point_snt_pop);
                op_type_pop = dialogLayout.findViewById(R.id.op_type_pop);
                insp_type_pop = dialogLayout.findViewById(R.id.insp_type_pop);
                pnt_mc_slno_pop = dialogLayout.findViewById(R.id.pnt_mc_slno_pop);
                make_of_mechine = dialogLayout.findViewById(R.id.make_of_mechine);
                yr_man_pop = dialogLayout.findViewById(R.id.yr_man_pop);
                yr_of_over_pop = dialogLayout.findViewById(R.id.yr_of_over_pop);
                track_type_pop = dialogLayout.findViewById(R.id.track_type_pop);
                type_sleeper_pop = dialogLayout.findViewById(R.id.type_sleeper_pop);
                angle_of_crs_pop = dialogLayout.findViewById(R.id.angle_of_crs_pop);
                inter_loc_pop = dialogLayout.findViewById(R.id.inter_loc_pop);
                types_of_switch_pop = dialogLayout.findViewById(R.id.types_of_switch_pop);
                oncu_str_pop = dialogLayout.findViewById(R.id.oncu_str_pop);
                spped_fac_pop = dialogLayout.findViewById(R.id.spped_fac_pop);
                speed_turn_out_pop = dialogLayout.findViewById(R.id.speed_turn_out_pop);
                initial_opening_LH_pop = dialogLayout.findViewById(R.id.initial_opening_LH_pop);
                opening_RH = dialogLayout.findViewById(R.id.opening_RH);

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


                alert.setView(dialogLayout);
                // Builder.show() creates and shows the dialog in one step. The dialog has no
                // buttons and the builder's default cancelable setting is true, so back or an
                // outside touch closes it.
                alert.show();

            }
        });


        onprogress_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The tapped tab gets a white background with black text, and the other tab is set
                // to the opposite colors, which marks the current tab.
                onprogress_bt.setTextColor(getResources().getColor(R.color.black));
                onprogress_bt.setBackgroundColor(getResources().getColor(R.color.white));
                oncomplete_bt.setBackgroundColor(getResources().getColor(R.color.black));
                oncomplete_bt.setTextColor(getResources().getColor(R.color.white));

                isNetConnected = checkNetConnection();
                if (isNetConnected) {
                    // The in-progress tab repeats the initial list load. Its empty state shows
                    // list_success.
                    new Inspection_details_Aync().execute();
                } else {
                    Toast.makeText(getApplicationContext(), "Sorry!\nPlease Check your internet connection", Toast.LENGTH_LONG).show();
                }
            }
        });

        oncomplete_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same color swap as the other tab, but in the opposite direction.
                oncomplete_bt.setTextColor(getResources().getColor(R.color.black));
                oncomplete_bt.setBackgroundColor(getResources().getColor(R.color.white));
                onprogress_bt.setBackgroundColor(getResources().getColor(R.color.black));
                onprogress_bt.setTextColor(getResources().getColor(R.color.white));

                isNetConnected = checkNetConnection();
                if (isNetConnected) {
                    // The completed tab queries the same endpoint with the same id. It differs in
                    // passing an empty previous id to every row and in showing list_pending when
                    // nothing comes back.
                    new Inspection_details_Completed_Aync().execute();
                } else {
                    Toast.makeText(getApplicationContext(), "Sorry!\nPlease Check your internet connection", Toast.LENGTH_LONG).show();
                }
            }
        });


    }

    /**
     * A fix is read only when GpsTracker reports that location is available; otherwise its
     * settings alert is shown and no forward request is sent. The coordinates are stored in fields
     * before execute so that the task can read them.
     */
    public void getLocation_Forward() {
        gpsTracker = new GpsTracker(Statation_Point_Details.this);
        if (gpsTracker.canGetLocation()) {
            latitude = gpsTracker.getLatitude();
            longitude = gpsTracker.getLongitude();
            new Forward_All_Button_Send_Async().execute();
            Log.d("loggng", String.valueOf(latitude));
        } else
            gpsTracker.showSettingsAlert();
    }

    /**
     * Same flow as getLocation_Forward, but the fix goes to update_Poin_Long_Lat_Async, which
     * stores it as the point's position.
     */
    public void getLocation() {
        gpsTracker = new GpsTracker(Statation_Point_Details.this);
        if (gpsTracker.canGetLocation()) {
            latitude = gpsTracker.getLatitude();
            longitude = gpsTracker.getLongitude();
            new update_Poin_Long_Lat_Async().execute();
            Log.d("loggng", String.valueOf(latitude));
        } else
            gpsTracker.showSettingsAlert();
    }


    /**
     * super.onBackPressed is not called. The explicit finish() closes this screen after starting
     * Point_Home_SNT with CLEAR_TOP, which removes activities above an existing Point_Home_SNT in
     * the back stack.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(Statation_Point_Details.this, Point_Home_SNT.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("return_station_id", station_id_obj);
        i.putExtra("return_station_name", station_name_obj);
        i.putExtra("return_station_name_home", r_e_t_u_r_n_station_sele_n_a_m_e_previous);
        i.putExtra("return_station_id_home", return_station_id_h_o_m_e_snt);
        startActivity(i);
        finish();
    }

    /**
     * The method returns true at the first connected network found, checking Wi-Fi, then mobile,
     * then whatever network is active. It returns false only when all three report no connection.
     */
    private boolean checkNetConnection() {
        final ConnectivityManager manager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        // getNetworkInfo returns null on devices without that network type, which is why every
        // lookup is null-checked before isConnected.
        final NetworkInfo wifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifi != null && wifi.isConnected()) {
            return true;
        }

        final NetworkInfo mobile = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (mobile != null && mobile.isConnected()) {
            return true;
        }

        final NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnected()) {
            return true;
        }

        return false;
    }

    /**
     * The previous toast is cancelled first, so rapid calls replace the message rather than queue
     * it. The styling below reads the toast field right after runOnUiThread, so the method relies
     * on being called from the UI thread, where the Runnable runs at once.
     */
    private void myCustomtoastM(final String sth1) {

        if (toast != null) {
            toast.cancel();
        }

        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // A single space is put in front of the text as padding, so the message "Saved" is
                // shown as " Saved".
                toast = Toast.makeText(getApplicationContext(), " "
                        + sth1, Toast.LENGTH_SHORT);

            }
        });
        // The background drawable, white text and vertical centering are applied to the default
        // toast view before it is shown.
        toast.getView().setBackgroundResource(R.drawable.custom_toast);
        TextView tv = toast.getView().findViewById(android.R.id.message);
        tv.setTextColor(Color.WHITE);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.show();

    }


    /**
     * This task loads the inspection's note items for the in-progress tab, keyed by the session's
     * inspection notes id. The fields hold the response code and message between doInBackground
     * and onPostExecute; cnt counts the rows parsed and is logged only.
     */
    class Inspection_details_Aync extends AsyncTask<String, String, String> {
        String tab;
        int cnt = 0;
        ProgressDialog progressDialog;
        String periodnm;
        String iserror, message;

        @Override
        protected void onPreExecute() {
            // The dialog is not cancelable, so the screen is blocked until onPostExecute dismisses
            // it, including when the request fails.
            progressDialog = ProgressDialog.show(Statation_Point_Details.this, "", "");
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            progressDialog.setContentView(R.layout.addprogressdialog);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            JSONObject jobj_ques;

            // A fresh list is created for each run so that rows from an earlier load are never
            // mixed in.
            station_point_details_bs_list = new ArrayList<>();
            station_point_details_bs_list.clear();
            JSONParser jsonParser = new JSONParser();

            List<NameValuePair> pairs = new ArrayList<NameValuePair>();
            pairs.add(new BasicNameValuePair("inspection_notes_id", session_inms_railway.getSNT_Inspection_notes_id()));

            Log.d("Logging_pariing12", pairs.toString());
            // This is a GET with inspection_notes_id as its only parameter. A null response skips
            // parsing entirely, so iserror stays null and onPostExecute shows its "Please wait"
            // toast.
            String json = jsonParser.makeHttpRequest(All_Api.Station_Point_Details_Api, "GET", pairs);
            Log.d("Logging_result12 ", String.valueOf(json));

            try {
                if (json != null) {
                    jobj_ques = new JSONObject(json);

                    // getString throws JSONException for a missing key. The catch below then stops
                    // parsing, but iserror and any rows already added are kept.
                    iserror = jobj_ques.getString("resultcode");
                    message = jobj_ques.getString("resultmessage");

                    tab = jobj_ques.getString("result");
                    Log.d("result22_log", tab);

                    // The result is read as text and parsed again as an array. If row index 2
                    // lacks a key, rows 0 and 1 stay in the list and, with code "200", those two
                    // rows are still shown.
                    JSONArray trs = new JSONArray(tab);
                    for (int k = 0; k < trs.length(); k++) {

                        JSONObject obj = trs.getJSONObject(k);

                        String note_item_id_obj = obj.getString("note_item_id");
                        Log.d("note_item_id_obj", note_item_id_obj);
                        String note_item_name_obj = obj.getString("note_item_name");

                        String serial_no_obj = obj.getString("serial_no");

                        // These two activity fields are overwritten on each row, so after the loop
                        // they hold the last row's values.
                        inspection_notes_id_obj = obj.getString("inspection_notes_id");
                        inspection_notes_status_obj = obj.getString("inspection_notes_status");

                        String inspection_observation_id_obj = obj.getString("inspection_observation_id");
                        String note_item_value_id_obj = obj.getString("note_item_value_id");
                        String note_item_value_name_obj = obj.getString("note_item_value_name");
                        String snt_remarks_obj = obj.getString("snt_remarks");
                        String remarks_obj = obj.getString("remarks");
                        String common_images_name_obj = obj.getString("common_images_name");
                        String inspection_observation_status = obj.getString("inspection_observation_status");
                        // The previous inspection id is the row's last constructor argument. A
                        // non-empty value makes the adapter show the edit icon for that row.
                        previous_inspection_id_obj = obj.getString("previous_inspection_id");

                        cnt++;
                        station_point_details_bs_list.add(new Station_Point_Details_B(note_item_id_obj, note_item_name_obj, serial_no_obj, inspection_notes_id_obj, inspection_notes_status_obj, inspection_observation_id_obj
                                , note_item_value_id_obj, note_item_value_name_obj, snt_remarks_obj, remarks_obj, common_images_name_obj, inspection_observation_status, previous_inspection_id_obj));
                        Log.d("Arraylistof", station_point_details_bs_list.toString());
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
            // The old adapter is removed before any branch runs, so the previous rows disappear
            // even when the load failed.
            station_list_details.setAdapter(null);
            // Putting the literal first avoids a NullPointerException when the request failed and
            // iserror was never set.
            if ("200".equals(iserror)) {
                // With rows, the list and the forward button are shown. With none, the
                // list_success panel is shown and the button is made INVISIBLE, which keeps its
                // layout space.
                if (station_point_details_bs_list.size() > 0) {
                    Stat_Point_List_Adapter station_list_adapter = new Stat_Point_List_Adapter(getApplicationContext(), R.layout.station_point_details_adapter, station_point_details_bs_list);
                    station_list_details.setAdapter(station_list_adapter);
                    Log.d("count22", String.valueOf(cnt));
                    list_success.setVisibility(View.GONE);
                    list_pending.setVisibility(View.GONE);
                    station_list_details.setVisibility(View.VISIBLE);
                    forward_bt.setVisibility(View.VISIBLE);

                } else {
                    list_success.setVisibility(View.VISIBLE);
                    list_pending.setVisibility(View.GONE);
                    station_list_details.setVisibility(View.GONE);
                    forward_bt.setVisibility(View.INVISIBLE);
                }

            } else {
                // Any code other than "200", or no response at all, leaves the list cleared and
                // only shows this toast.
                Toast.makeText(Statation_Point_Details.this, "Please wait", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * This task loads the point's attributes as a single object for the same inspection id. The
     * values feed the summary dialog, the back navigation and the location-lock check, and a
     * successful run makes the point label clickable.
     */
    class View_Station_details_Aync extends AsyncTask<String, String, String> {
        String tab;

        ProgressDialog progressDialog;
        String periodnm;
        String iserror, message;

        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(Statation_Point_Details.this, "", "");
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            progressDialog.setContentView(R.layout.addprogressdialog);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            JSONObject jobj_ques;

            JSONParser jsonParser = new JSONParser();

            List<NameValuePair> pairs = new ArrayList<NameValuePair>();
            pairs.add(new BasicNameValuePair("inspection_notes_id", session_inms_railway.getSNT_Inspection_notes_id()));

            Log.d("Logging_pariing12", pairs.toString());
            // The request and the failure handling are the same as the list load, but with a
            // different endpoint and a single object in result.
            String json = jsonParser.makeHttpRequest(All_Api.view_SNT_Station_Details_Api, "GET", pairs);
            Log.d("Logging_result12 ", String.valueOf(json));

            try {
                if (json != null) {
                    jobj_ques = new JSONObject(json);

                    iserror = jobj_ques.getString("resultcode");
                    message = jobj_ques.getString("resultmessage");

                    tab = jobj_ques.getString("result");
                    Log.d("result22_log", tab);

                    // The fields are assigned in order, so a missing key leaves the fields before
                    // it updated and the fields after it holding their values from any earlier
                    // run.
                    JSONObject obj = new JSONObject(tab);

                    station_id_obj = obj.getString("station_id");
                    angle_of_crossing_obj = obj.getString("angle_of_crossing");
                    initial_opening_lh_obj = obj.getString("initial_opening_lh");
                    initial_opening_rh_obj = obj.getString("initial_opening_rh");
                    inspection_type_obj = obj.getString("inspection_type");
                    interlocking_type_obj = obj.getString("interlocking_type");
                    make_of_machine_obj = obj.getString("make_of_machine");
                    manufacture_year_obj = obj.getString("manufacture_year");
                    overhauling_year_obj = obj.getString("overhauling_year");
                    oncurve_straight_obj = obj.getString("oncurve_straight");
                    operation_type_obj = obj.getString("operation_type");
                    point_machine_slno_obj = obj.getString("point_machine_slno");
                    point_no_obj = obj.getString("point_no");
                    sleeper_type_obj = obj.getString("sleeper_type");
                    speed_facing_point_obj = obj.getString("speed_facing_point");
                    speed_turnout_obj = obj.getString("speed_turnout");
                    track_type_obj = obj.getString("track_type");
                    type_of_switch_obj = obj.getString("type_of_switch");
                    station_name_obj = obj.getString("station_name");
                    latlong_status_obj = obj.getString("latlong_status");
                    Log.d("latlong_status_obj",latlong_status_obj);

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
            // The point label's click listener is attached only here, so before a successful load
            // tapping the point label does nothing.
            if ("200".equals(iserror)) {

                station_point_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Confirmation is asked only when the status equals "locked" ignoring
                        // case, for example "Locked". Any other value, including null or the text
                        // "null", goes straight to getLocation().
                        if (latlong_status_obj != null && !latlong_status_obj.equals("") && !latlong_status_obj.equalsIgnoreCase("null") && latlong_status_obj.equalsIgnoreCase("locked")){
                            alert = new AlertDialog.Builder(Statation_Point_Details.this);

                            LayoutInflater inflater = getLayoutInflater();
                            View dialogLayout = inflater.inflate(R.layout.station_loction_check_pop_up, null);

                            alert.setView(dialogLayout);
                            alert.setCancelable(false);

                            Button yes = (Button) dialogLayout.findViewById(R.id.yes);
                            Button no = (Button) dialogLayout.findViewById(R.id.no);

                            final AlertDialog alertDialog = alert.create();
                            yes.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Confirming overwrites a locked position with a new fix. The
                                    // dialog is dismissed after the fix is requested.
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
                        }else{
                            getLocation();
                        }

                    }
                });

            } else {
                // On failure the label keeps whatever listener it already had, which is none on
                // the first load.
                Toast.makeText(Statation_Point_Details.this, "Please wait", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * This task loads the completed tab's list from the same endpoint and inspection id as the
     * in-progress load. Every row gets an empty previous inspection id, so the adapter's icon
     * choice for these rows depends only on the observation status.
     */
    class Inspection_details_Completed_Aync extends AsyncTask<String, String, String> {
        String tab;
        ProgressDialog progressDialog;
        String periodnm;
        String iserror, message;

        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(Statation_Point_Details.this, "", "");
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            progressDialog.setContentView(R.layout.addprogressdialog);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            JSONObject jobj_ques;

            // As in the in-progress load, the list is replaced on the worker thread before the
            // request is made.
            station_point_details_bs_list = new ArrayList<>();
            station_point_details_bs_list.clear();
            JSONParser jsonParser = new JSONParser();

            List<NameValuePair> pairs = new ArrayList<NameValuePair>();

            pairs.add(new BasicNameValuePair("inspection_notes_id",session_inms_railway.getSNT_Inspection_notes_id() ));

            Log.d("Logging_pariing12", pairs.toString());
            // The same GET with the same id as Inspection_details_Aync; the tabs differ only in
            // how the rows are built and in which panel is shown when the result is empty.
            String json = jsonParser.makeHttpRequest(All_Api.Station_Point_Details_Api, "GET", pairs);
            Log.d("Logging_result12 ", String.valueOf(json));

            try {
                if (json != null) {
                    jobj_ques = new JSONObject(json);

                    iserror = jobj_ques.getString("resultcode");
                    message = jobj_ques.getString("resultmessage");
                    tab = jobj_ques.getString("result");
                    Log.d("result22_log", tab);

                    JSONArray trs = new JSONArray(tab);
                    for (int k = 0; k < trs.length(); k++) {

                        JSONObject obj = trs.getJSONObject(k);

                        String note_item_id_obj = obj.getString("note_item_id");
                        Log.d("note_item_id_obj", note_item_id_obj);
                        String note_item_name_obj = obj.getString("note_item_name");

                        String serial_no_obj = obj.getString("serial_no");

                        // This task still overwrites the shared notes id and status fields, so
                        // after this load they hold the last completed row's values.
                        inspection_notes_id_obj = obj.getString("inspection_notes_id");
                        inspection_notes_status_obj = obj.getString("inspection_notes_status");

                        String inspection_observation_id_obj = obj.getString("inspection_observation_id");
                        String note_item_value_id_obj = obj.getString("note_item_value_id");
                        String note_item_value_name_obj = obj.getString("note_item_value_name");
                        String snt_remarks_obj = obj.getString("snt_remarks");
                        String remarks_obj = obj.getString("remarks");
                        String common_images_name_obj = obj.getString("common_images_name");
                        String inspection_observation_status = obj.getString("inspection_observation_status");

                        // The empty string makes getPrevious_inspection_id_obj() return "" for
                        // every row. Only an observation status of "Forward" then shows the edit
                        // icon.
                        station_point_details_bs_list.add(new Station_Point_Details_B(note_item_id_obj, note_item_name_obj, serial_no_obj, inspection_notes_id_obj, inspection_notes_status_obj, inspection_observation_id_obj
                                , note_item_value_id_obj, note_item_value_name_obj, snt_remarks_obj, remarks_obj, common_images_name_obj, inspection_observation_status, ""));
                        Log.d("Arraylistof", station_point_details_bs_list.toString());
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
            station_list_details.setAdapter(null);
            // The display rules match the in-progress load apart from the empty case below.
            if ("200".equals(iserror)) {
                if (station_point_details_bs_list.size() > 0) {
                    Stat_Point_List_Adapter station_list_adapter = new Stat_Point_List_Adapter(getApplicationContext(), R.layout.station_point_details_adapter, station_point_details_bs_list);
                    station_list_details.setAdapter(station_list_adapter);
                    list_success.setVisibility(View.GONE);
                    list_pending.setVisibility(View.GONE);
                    station_list_details.setVisibility(View.VISIBLE);
                    forward_bt.setVisibility(View.VISIBLE);

                } else {
                    // An empty completed list shows list_pending instead of list_success and hides
                    // the forward button.
                    list_success.setVisibility(View.GONE);
                    list_pending.setVisibility(View.VISIBLE);
                    station_list_details.setVisibility(View.GONE);
                    forward_bt.setVisibility(View.INVISIBLE);
                }

            } else {
                Toast.makeText(Statation_Point_Details.this, "Please wait", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * This task reloads everything for the inspection id received in
     * r_e_t_u_r_n_inspection_point_key. It expects the point attributes at the top level of the
     * response next to the rows, so a single request refreshes both the header and the list.
     */
    class Return_Inspection_details_Aync extends AsyncTask<String, String, String> {
        String tab;
        ProgressDialog progressDialog;
        String periodnm;
        String iserror, message;

        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(Statation_Point_Details.this, "", "");
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            progressDialog.setContentView(R.layout.addprogressdialog);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            JSONObject jobj_ques;

            station_point_details_bs_list = new ArrayList<>();
            station_point_details_bs_list.clear();
            JSONParser jsonParser = new JSONParser();

            List<NameValuePair> pairs = new ArrayList<NameValuePair>();

            // The id comes from an intent extra, not the session, and is null when that extra was
            // not supplied.
            pairs.add(new BasicNameValuePair("inspection_notes_id", r_e_t_u_r_n_inspection_point_key));

            Log.d("Logging_pariing12", pairs.toString());
            String json = jsonParser.makeHttpRequest(All_Api.Station_Point_Details_Api, "GET", pairs);
            Log.d("Logging_result12 ", String.valueOf(json));

            try {
                if (json != null) {
                    jobj_ques = new JSONObject(json);

                    iserror = jobj_ques.getString("resultcode");
                    message = jobj_ques.getString("resultmessage");
                    // These keys are read before "result". If any of them is missing, parsing
                    // stops before any row is added, and with code "200" the list is left empty.
                    station_id_obj = jobj_ques.getString("station_id");
                    angle_of_crossing_obj = jobj_ques.getString("angle_of_crossing");
                    initial_opening_lh_obj = jobj_ques.getString("initial_opening_lh");
                    initial_opening_rh_obj = jobj_ques.getString("initial_opening_rh");
                    inspection_type_obj = jobj_ques.getString("inspection_type");
                    interlocking_type_obj = jobj_ques.getString("interlocking_type");
                    make_of_machine_obj = jobj_ques.getString("make_of_machine");
                    manufacture_year_obj = jobj_ques.getString("manufacture_year");
                    overhauling_year_obj = jobj_ques.getString("overhauling_year");
                    oncurve_straight_obj = jobj_ques.getString("oncurve_straight");
                    operation_type_obj = jobj_ques.getString("operation_type");
                    point_machine_slno_obj = jobj_ques.getString("point_machine_slno");
                    point_no_obj = jobj_ques.getString("point_no");
                    sleeper_type_obj = jobj_ques.getString("sleeper_type");
                    speed_facing_point_obj = jobj_ques.getString("speed_facing_point");
                    speed_turnout_obj = jobj_ques.getString("speed_turnout");
                    track_type_obj = jobj_ques.getString("track_type");
                    type_of_switch_obj = jobj_ques.getString("type_of_switch");
                    station_name_obj = jobj_ques.getString("station_name");
                    latlong_status_obj = jobj_ques.getString("latlong_status");

                    tab = jobj_ques.getString("result");
                    Log.d("result22_log", tab);

                    JSONArray trs = new JSONArray(tab);
                    for (int k = 0; k < trs.length(); k++) {

                        JSONObject obj = trs.getJSONObject(k);

                        String note_item_id_obj = obj.getString("note_item_id");
                        Log.d("note_item_id_obj", note_item_id_obj);
                        String note_item_name_obj = obj.getString("note_item_name");

                        String serial_no_obj = obj.getString("serial_no");

                        // As in the other loads, the shared notes id and status fields end up
                        // holding the last row's values.
                        inspection_notes_id_obj = obj.getString("inspection_notes_id");
                        inspection_notes_status_obj = obj.getString("inspection_notes_status");

                        String inspection_observation_id_obj = obj.getString("inspection_observation_id");
                        String note_item_value_id_obj = obj.getString("note_item_value_id");
                        String note_item_value_name_obj = obj.getString("note_item_value_name");
                        String snt_remarks_obj = obj.getString("snt_remarks");
                        String remarks_obj = obj.getString("remarks");
                        String common_images_name_obj = obj.getString("common_images_name");
                        String inspection_observation_status = obj.getString("inspection_observation_status");

                        station_point_details_bs_list.add(new Station_Point_Details_B(note_item_id_obj, note_item_name_obj, serial_no_obj, inspection_notes_id_obj, inspection_notes_status_obj, inspection_observation_id_obj
                                , note_item_value_id_obj, note_item_value_name_obj, snt_remarks_obj, remarks_obj, common_images_name_obj, inspection_observation_status, ""));
                        Log.d("Arraylistof", station_point_details_bs_list.toString());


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
            station_list_details.setAdapter(null);
            if ("200".equals(iserror)) {
                if (station_point_details_bs_list.size() > 0) {
                    Stat_Point_List_Adapter station_list_adapter = new Stat_Point_List_Adapter(getApplicationContext(), R.layout.station_point_details_adapter, station_point_details_bs_list);
                    station_list_details.setAdapter(station_list_adapter);

                    // The header switches from the session values to the values the server
                    // returned for this inspection.
                    station_name_tv.setText(station_name_obj);
                    station_point_tv.setText(point_no_obj);
                    // The pending check starts only after the list is bound and only when there
                    // are rows. It decides whether the forward button stays visible.
                    new Return_Forward_Button_Async().execute();

                    // This replaces the summary listener set in onCreate. The dialog is the same,
                    // but it is now bound after this task's attribute fields are filled.
                    view_overall.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {


                            alert = new AlertDialog.Builder(Statation_Point_Details.this);
                            LayoutInflater inflater = getLayoutInflater();
                            View dialogLayout = inflater.inflate(R.layout.over_all_view_pop_up, null);

                            stat_pop = dialogLayout.findViewById(R.id.stat_pop);
                            point_snt_pop = dialogLayout.findViewById(R.id.point_snt_pop);
                            op_type_pop = dialogLayout.findViewById(R.id.op_type_pop);
                            insp_type_pop = dialogLayout.findViewById(R.id.insp_type_pop);
                            pnt_mc_slno_pop = dialogLayout.findViewById(R.id.pnt_mc_slno_pop);
                            make_of_mechine = dialogLayout.findViewById(R.id.make_of_mechine);
                            yr_man_pop = dialogLayout.findViewById(R.id.yr_man_pop);
                            yr_of_over_pop = dialogLayout.findViewById(R.id.yr_of_over_pop);
                            track_type_pop = dialogLayout.findViewById(R.id.track_type_pop);
                            type_sleeper_pop = dialogLayout.findViewById(R.id.type_sleeper_pop);
                            angle_of_crs_pop = dialogLayout.findViewById(R.id.angle_of_crs_pop);
                            inter_loc_pop = dialogLayout.findViewById(R.id.inter_loc_pop);
                            types_of_switch_pop = dialogLayout.findViewById(R.id.types_of_switch_pop);
                            oncu_str_pop = dialogLayout.findViewById(R.id.oncu_str_pop);
                            spped_fac_pop = dialogLayout.findViewById(R.id.spped_fac_pop);
                            speed_turn_out_pop = dialogLayout.findViewById(R.id.speed_turn_out_pop);
                            initial_opening_LH_pop = dialogLayout.findViewById(R.id.initial_opening_LH_pop);
                            opening_RH = dialogLayout.findViewById(R.id.opening_RH);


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

                            alert.setView(dialogLayout);
                            alert.show();

                        }
                    });
                }
                // This is outside the row-count test, so the point label becomes clickable on any
                // "200" response, even one with no rows.
                station_point_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Same lock rule as in View_Station_details_Aync: only a case-insensitive
                        // "locked" asks first.
                        if (latlong_status_obj != null && !latlong_status_obj.equals("") && !latlong_status_obj.equalsIgnoreCase("null") && latlong_status_obj.equalsIgnoreCase("locked")){
                            alert = new AlertDialog.Builder(Statation_Point_Details.this);

                            LayoutInflater inflater = getLayoutInflater();
                            View dialogLayout = inflater.inflate(R.layout.station_loction_check_pop_up, null);

                            alert.setView(dialogLayout);
                            alert.setCancelable(false);

                            Button yes = (Button) dialogLayout.findViewById(R.id.yes);
                            Button no = (Button) dialogLayout.findViewById(R.id.no);

                            final AlertDialog alertDialog = alert.create();
                            yes.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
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
                        }else{
                            getLocation();
                        }

                    }
                });
            } else {
                // Unlike the other loads, a failure here reports "No record found".
                Toast.makeText(Statation_Point_Details.this, "No record found", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * This adapter turns each Station_Point_Details_B into a row with serial number, item name,
     * previous value and either an edit or a view icon. Both icons open
     * Note_Items_Value_Child_Screen with the row's values.
     */
    public class Stat_Point_List_Adapter extends BaseAdapter {
        Context context;
        /**
         * The initializer is replaced in the constructor. The adapter then shares the list object
         * passed in, and a later load that assigns a new list to the activity field does not
         * change this adapter's rows.
         */
        ArrayList<Station_Point_Details_B> station_point_details_bs_list = new ArrayList<>();
        /**
         * These fields hold the most recently tapped row's values. They are assigned in the click
         * handlers just before the intent is built.
         */
        String point_Note_point_id, point_Note_point_name, point_Note_point_sno, point_Inspection_Primery_Note;
        String note_item_value_name_edit, seq_no_edit, is_remarks_edit, note_item_value_id_edit, note_item_i_d_s, previous_Inspection_observation_status, previous_Images,
                previous_Note_item_value_name, previous_Remarks, previous_Inspection_observation_ID, previousInspection_notes_status;

        /**
         * The resource argument is not stored; getView always inflates
         * station_point_details_adapter itself.
         */
        public Stat_Point_List_Adapter(Context context, int resource, ArrayList<Station_Point_Details_B> station_point_details_bs_list) {
            this.context = context;
            this.station_point_details_bs_list = station_point_details_bs_list;
        }

        @Override
        public int getCount() {
            return station_point_details_bs_list.size();
        }

        @Override
        public Object getItem(int position) {
            return station_point_details_bs_list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return getCount();
        }

        @Override
        public int getItemViewType(int position) {

            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 1;
        }


        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // The view-holder pattern is used: new rows inflate and cache their child views in the
            // tag, and recycled rows read them back, so findViewById runs once per row view.
            ViewHolder holder;
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // The layout is inflated without a parent, so the row's root layout parameters
                // from the XML are not applied by this call.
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
            Log.d("breakingtimeccc", station_point_details_bs_list.get(position).getInspection_observation_id());

            // Recycled rows keep their old contents, so every view below is set again on each
            // call, including both icons' visibility.
            holder.sno.setText(station_point_details_bs_list.get(position).getSerial_no());
            holder.inspection_tv.setText(station_point_details_bs_list.get(position).getNote_item_name());
            // The server sends the text "null" for an empty value, which is shown as "NA"; any
            // other value is shown as is.
            if (station_point_details_bs_list.get(position).getNote_item_value_name().equals("null")) {
                holder.snt_pervious.setText("NA");
            } else {
                holder.snt_pervious.setText(station_point_details_bs_list.get(position).getNote_item_value_name());
            }

            // The edit icon appears when the observation status is exactly "Forward" or when a
            // previous inspection id is present. For example, status "Pending" with previous id ""
            // shows the view icon, and status "Pending" with previous id "12" shows the edit icon.
            if (station_point_details_bs_list.get(position).getInspection_observation_status().equals("Forward") || !station_point_details_bs_list.get(position).getPrevious_inspection_id_obj().equals("")) {
                holder.edit_spda.setVisibility(View.VISIBLE);
                holder.view_spda.setVisibility(View.GONE);
            } else {
                holder.view_spda.setVisibility(View.VISIBLE);
                holder.edit_spda.setVisibility(View.GONE);
            }

            /**
             * Edit Button OnClick Part
             */
            holder.edit_spda.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is attached again on every getView call, so the captured
                    // position always belongs to the row currently bound to this recycled view.
                    point_Note_point_id = station_point_details_bs_list.get(position).getNote_item_id();
                    point_Note_point_name = station_point_details_bs_list.get(position).getNote_item_name();
                    point_Note_point_sno = station_point_details_bs_list.get(position).getSerial_no();
                    point_Inspection_Primery_Note = station_point_details_bs_list.get(position).getInspection_notes_id();
                    previous_Note_item_value_name = station_point_details_bs_list.get(position).getNote_item_value_name();
                    previous_Remarks = station_point_details_bs_list.get(position).getSnt_remarks();
                    previous_Inspection_observation_status = station_point_details_bs_list.get(position).getInspection_observation_status();
                    previous_Inspection_observation_ID = station_point_details_bs_list.get(position).getInspection_observation_id();
                    previous_Images = station_point_details_bs_list.get(position).getCommon_images_name();
                    previousInspection_notes_status = station_point_details_bs_list.get(position).getInspection_notes_status();



                    // The edit and view handlers put the same extras. The child screen receives no
                    // extra telling it which icon was tapped.
                    Intent i = new Intent(Statation_Point_Details.this, Note_Items_Value_Child_Screen.class);

                    i.putExtra("point_note_Key", point_Note_point_id);
                    i.putExtra("point_note_name", point_Note_point_name);
                    i.putExtra("point_note_sno", point_Note_point_sno);
                    i.putExtra("point_Inspection_Primery_Note_Key", point_Inspection_Primery_Note);
                    // These come from this activity's own incoming extras and are null when those
                    // extras were absent.
                    i.putExtra("station_sele_name_child", station_sele_name);
                    i.putExtra("station_id_home", station_selected_i_d);
                    i.putExtra("Station_Point_Name_show_child",Station_Point_Name_show);
                    i.putExtra("station_name_two", r_e_t_u_r_n_station_sele_n_a_m_e_previous);
                    i.putExtra("station_point_two", r_e_t_u_r_n_station_p_o_i_n_t_tv);
                    i.putExtra("return_station_name_3_4", r_e_t_u_r_n_station_sele_n_a_m_e_previous);
                    i.putExtra("return_station_id_3_4", return_station_id_h_o_m_e_snt);
                    i.putExtra("previous_Note_item_value_name_push", previous_Note_item_value_name);
                    i.putExtra("previous_Remarks_push", previous_Remarks);
                    i.putExtra("previous_Inspection_observation_status_push", previous_Inspection_observation_status);
                    i.putExtra("previous_Inspection_observation_ID_push", previous_Inspection_observation_ID);
                    i.putExtra("previous_Inspection_notes_status_Push", previousInspection_notes_status);
                    i.putExtra("previous_Images_Show", previous_Images);

                    startActivity(i);
                    // startActivity returns immediately, so remove_pos is set while the child
                    // screen is still starting.
                    remove_pos = position;

                }
            });

            /**
             * View Button Cliked Event
             */
            holder.view_spda.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row values are collected the same way as in the edit handler, from the
                    // row at the captured position.
                    point_Note_point_id = station_point_details_bs_list.get(position).getNote_item_id();
                    point_Note_point_name = station_point_details_bs_list.get(position).getNote_item_name();
                    point_Note_point_sno = station_point_details_bs_list.get(position).getSerial_no();
                    point_Inspection_Primery_Note = station_point_details_bs_list.get(position).getInspection_notes_id();
                    previous_Note_item_value_name = station_point_details_bs_list.get(position).getNote_item_value_name();
                    previous_Remarks = station_point_details_bs_list.get(position).getSnt_remarks();
                    previous_Inspection_observation_status = station_point_details_bs_list.get(position).getInspection_observation_status();
                    previous_Inspection_observation_ID = station_point_details_bs_list.get(position).getInspection_observation_id();
                    previous_Images = station_point_details_bs_list.get(position).getCommon_images_name();
                    previousInspection_notes_status = station_point_details_bs_list.get(position).getInspection_notes_status();

                    // The intent is built the same way as on the edit path.
                    Intent i = new Intent(Statation_Point_Details.this, Note_Items_Value_Child_Screen.class);
                    i.putExtra("point_note_Key", point_Note_point_id);
                    i.putExtra("point_note_name", point_Note_point_name);
                    i.putExtra("point_note_sno", point_Note_point_sno);
                    i.putExtra("point_Inspection_Primery_Note_Key", point_Inspection_Primery_Note);
                    i.putExtra("station_sele_name_child", station_sele_name);
                    i.putExtra("station_id_home", station_selected_i_d);
                    i.putExtra("Station_Point_Name_show_child",Station_Point_Name_show);
                    // Both paths also pass the return station name and point label.
                    i.putExtra("station_name_two", r_e_t_u_r_n_station_sele_n_a_m_e_previous);
                    i.putExtra("station_point_two", r_e_t_u_r_n_station_p_o_i_n_t_tv);
                    i.putExtra("return_station_name_3_4", r_e_t_u_r_n_station_sele_n_a_m_e_previous);
                    i.putExtra("return_station_id_3_4", return_station_id_h_o_m_e_snt);
                    i.putExtra("previous_Note_item_value_name_push", previous_Note_item_value_name);
                    i.putExtra("previous_Remarks_push", previous_Remarks);
                    i.putExtra("previous_Inspection_observation_status_push", previous_Inspection_observation_status);
                    i.putExtra("previous_Inspection_observation_ID_push", previous_Inspection_observation_ID);
                    i.putExtra("previous_Inspection_notes_status_Push", previousInspection_notes_status);
                    i.putExtra("previous_Images_Show", previous_Images);
                    Log.d("point_of",previousInspection_notes_status);

                    startActivity(i);
                    // The view path records the tapped position in the shared static field just as
                    // the edit path does.
                    remove_pos = position;
                }
            });
            return convertView;
        }

        /**
         * This holder caches the three text views and two icons of one row view, so a recycled
         * view can be refilled without searching its layout again.
         */
        class ViewHolder {

            TextView sno, inspection_tv, snt_pervious;
            ImageView view_spda, edit_spda;

        }
    }

    /**
     * This task posts the latest fix as the point's stored position, using the session's point id
     * and staff id. On success it reruns the point-details load so that latlong_status_obj and the
     * label listener reflect the new state.
     */
    class update_Poin_Long_Lat_Async extends AsyncTask<String, String, String> {
        String iserror;
        String message;
        ProgressDialog pd_PassUsr;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd_PassUsr = ProgressDialog.show(Statation_Point_Details.this, "", "");
            pd_PassUsr.setContentView(R.layout.addprogressdialog);
            pd_PassUsr.setCancelable(false);
            pd_PassUsr.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // This sets the horizontal style on a dialog whose content has already been replaced
            // by the custom progress layout.
            pd_PassUsr.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            pd_PassUsr.show();
        }

        /**
         * This suppresses the lint check that flags calls it treats as needing a particular
         * thread.
         */
        @SuppressLint("WrongThread")
        @Override
        protected String doInBackground(String... strings) {
            String resultRes = "";
            JSONObject object;
            JSONParser jsonParser = new JSONParser();
            List<NameValuePair> pairs = new ArrayList<>();

            JSONArray jArray = null;

            pairs.add(new BasicNameValuePair("point_id", session_inms_railway.getSNT_Point_id()));
            // The coordinates are read from the activity fields set by getLocation() just before
            // execute. Both go out as decimal strings, and the key order puts longitude first.
            pairs.add(new BasicNameValuePair("point_long", String.valueOf(longitude)));
            pairs.add(new BasicNameValuePair("point_lat", String.valueOf(latitude)));
            pairs.add(new BasicNameValuePair("updated_id", session_inms_railway.getstaff_id()));

            // String.valueOf turns a null response into the text "null". JSONObject rejects that
            // text, so iserror stays null and onPostExecute takes the failure branch.
            resultRes = String.valueOf(jsonParser.makeHttpRequest(All_Api.update_station_point_lat_long, "POST", pairs));
            Log.d("latlong", String.valueOf(latitude));
            Log.d("resultRes123lat", resultRes);
            Log.d("Pairs12longg", pairs.toString());

            if (resultRes != null) {
                if (!resultRes.isEmpty()) {
                    try {
                        object = new JSONObject(resultRes);

                        iserror = object.getString("resultcode");
                        message = object.getString("resultmessage");

                        String result = object.getString("result");
                        jArray = new JSONArray(result);
                        // An empty result array makes this throw, but iserror and message are
                        // already set by then, so the response still counts as a success when its
                        // code is "200".
                        jArray.getJSONObject(0);

                    } catch (Exception ignored) {

                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String file_url) {
            super.onPostExecute(file_url);
            pd_PassUsr.dismiss();

            // Only a non-empty code of exactly "200" is a success; any other code shows the
            // server's own message.
            if (iserror != null && !iserror.isEmpty()) {
                if (iserror.equals("200")) {
                    new View_Station_details_Aync().execute();
                    Toast.makeText(getApplicationContext(), "Location has been sent", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * This task posts the forward for the inspection in r_e_t_u_r_n_inspection_point_key, together
     * with the current coordinates and staff id. On success it shows the server's message and
     * returns to Point_Home_SNT with the station extras.
     */
    class Return_Forward_Button_Send_Async extends AsyncTask<String, String, String> {
        String iserror;
        String message;
        ProgressDialog pd_PassUsr;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd_PassUsr = ProgressDialog.show(Statation_Point_Details.this, "", "");
            pd_PassUsr.setContentView(R.layout.addprogressdialog);
            pd_PassUsr.setCancelable(false);
            pd_PassUsr.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            pd_PassUsr.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            pd_PassUsr.show();
        }

        @SuppressLint("WrongThread")
        @Override
        protected String doInBackground(String... strings) {
            String resultRes = "";
            JSONObject object;
            JSONParser jsonParser = new JSONParser();
            List<NameValuePair> pairs = new ArrayList<>();

            JSONArray jArray = null;

            pairs.add(new BasicNameValuePair("inspection_notes_id", r_e_t_u_r_n_inspection_point_key));
            pairs.add(new BasicNameValuePair("snt_long_latitude", String.valueOf(longitude)));
            pairs.add(new BasicNameValuePair("snt_latitude", String.valueOf(latitude)));
            pairs.add(new BasicNameValuePair("updated_id", session_inms_railway.getstaff_id()));

            // This uses the same endpoint and parameters as Forward_Button_Send_Async, but with
            // the returned inspection id instead of the session's.
            resultRes = String.valueOf(jsonParser.makeHttpRequest(All_Api.forward_Button_send_API, "POST", pairs));
            Log.d("resultReslat", resultRes);
            Log.d("Pairs12long", pairs.toString());
            if (resultRes != null) {
                if (!resultRes.isEmpty()) {
                    try {
                        object = new JSONObject(resultRes);

                        iserror = object.getString("resultcode");
                        message = object.getString("resultmessage");

                        // As in the location update, an empty result array only throws after
                        // iserror and message are set.
                        String result = object.getString("result");
                        jArray = new JSONArray(result);
                        jArray.getJSONObject(0);

                    } catch (Exception ignored) {

                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String file_url) {
            super.onPostExecute(file_url);
            pd_PassUsr.dismiss();

            if (iserror != null && !iserror.isEmpty()) {
                if (iserror.equals("200")) {
                    Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                    // This intent uses no flags, unlike the forward-all path; it passes the
                    // station id and name from the attribute fields so the home screen can show
                    // the same station.
                    Intent intent = new Intent(Statation_Point_Details.this, Point_Home_SNT.class);
                    intent.putExtra("return_station_id", station_id_obj);
                    intent.putExtra("return_station_name", station_name_obj);
                    intent.putExtra("return_station_name_home", r_e_t_u_r_n_station_sele_n_a_m_e_previous);
                    intent.putExtra("return_station_id_home", return_station_id_h_o_m_e_snt);
                    startActivity(intent);
                    finish();
                } else {
                    Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * This task is the same forward request as the return variant but keyed by the session's
     * inspection notes id. On failure it shows a fixed "Please Wait" text instead of the server
     * message.
     */
    class Forward_Button_Send_Async extends AsyncTask<String, String, String> {
        String iserror;
        String message;
        ProgressDialog pd_PassUsr;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd_PassUsr = ProgressDialog.show(Statation_Point_Details.this, "", "");
            pd_PassUsr.setContentView(R.layout.addprogressdialog);
            pd_PassUsr.setCancelable(false);
            pd_PassUsr.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            pd_PassUsr.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            pd_PassUsr.show();
        }

        @SuppressLint("WrongThread")
        @Override
        protected String doInBackground(String... strings) {
            String resultRes = "";
            JSONObject object;
            JSONParser jsonParser = new JSONParser();
            List<NameValuePair> pairs = new ArrayList<>();

            JSONArray jArray = null;

            // Only the inspection id, the coordinates and the updating staff id are sent; the
            // forward-all task below sends more fields.
            pairs.add(new BasicNameValuePair("inspection_notes_id", session_inms_railway.getSNT_Inspection_notes_id()));
            pairs.add(new BasicNameValuePair("snt_long_latitude", String.valueOf(longitude)));
            pairs.add(new BasicNameValuePair("snt_latitude", String.valueOf(latitude)));
            pairs.add(new BasicNameValuePair("updated_id", session_inms_railway.getstaff_id()));

            resultRes = String.valueOf(jsonParser.makeHttpRequest(All_Api.forward_Button_send_API, "POST", pairs));
            Log.d("resultReslat", resultRes);
            Log.d("Pairs12long", pairs.toString());
            if (resultRes != null) {
                if (!resultRes.isEmpty()) {
                    try {
                        object = new JSONObject(resultRes);

                        iserror = object.getString("resultcode");
                        message = object.getString("resultmessage");

                        String result = object.getString("result");
                        jArray = new JSONArray(result);
                        jArray.getJSONObject(0);

                    } catch (Exception ignored) {

                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String file_url) {
            super.onPostExecute(file_url);
            pd_PassUsr.dismiss();

            if (iserror != null && !iserror.isEmpty()) {
                // The success path is the same as in Return_Forward_Button_Send_Async: the server
                // message, then Point_Home_SNT with the station extras.
                if (iserror.equals("200")) {
                    Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(Statation_Point_Details.this, Point_Home_SNT.class);
                    intent.putExtra("return_station_id", station_id_obj);
                    intent.putExtra("return_station_name", station_name_obj);
                    intent.putExtra("return_station_name_home", r_e_t_u_r_n_station_sele_n_a_m_e_previous);
                    intent.putExtra("return_station_id_home", return_station_id_h_o_m_e_snt);
                    startActivity(intent);
                    finish();
                } else {
                    Toast.makeText(getApplicationContext(), "Please Wait", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getApplicationContext(), "Please Wait", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * This task is started by the confirm dialog after a GPS fix. It forwards the whole inspection
     * with the section, station and point ids from the session, the previous inspection id from
     * the last loaded row, and the coordinates.
     */
    class Forward_All_Button_Send_Async extends AsyncTask<String, String, String> {
        String iserror;
        String message;
        ProgressDialog pd_PassUsr;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd_PassUsr = ProgressDialog.show(Statation_Point_Details.this, "", "");
            pd_PassUsr.setContentView(R.layout.addprogressdialog);
            pd_PassUsr.setCancelable(false);
            pd_PassUsr.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            pd_PassUsr.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            pd_PassUsr.show();
        }

        @SuppressLint("WrongThread")
        @Override
        protected String doInBackground(String... strings) {
            String resultRes = "";
            JSONObject object;
            JSONParser jsonParser = new JSONParser();
            List<NameValuePair> pairs = new ArrayList<>();

            JSONArray jArray = null;

            pairs.add(new BasicNameValuePair("inspection_notes_id", session_inms_railway.getSNT_Inspection_notes_id()));
            // This is the value left by the most recent list load. If the last load was the
            // completed tab or the return load, it is whatever the in-progress load set earlier,
            // or null if that load never parsed a row.
            pairs.add(new BasicNameValuePair("previous_inspection_id", previous_inspection_id_obj));
            pairs.add(new BasicNameValuePair("created_id", session_inms_railway.getstaff_id()));
            pairs.add(new BasicNameValuePair("section_id", session_inms_railway.getsection_id()));
            pairs.add(new BasicNameValuePair("station_id", session_inms_railway.getSNT_station_id()));
            pairs.add(new BasicNameValuePair("point_id", session_inms_railway.getSNT_Point_id()));
            pairs.add(new BasicNameValuePair("snt_long_latitude", String.valueOf(longitude)));
            pairs.add(new BasicNameValuePair("snt_latitude", String.valueOf(latitude)));

            // The result is parsed as in the other POST tasks, so a missing or unparseable
            // response leaves iserror null.
            resultRes = String.valueOf(jsonParser.makeHttpRequest(All_Api.forward_ALL_Button_SNT_API, "POST", pairs));
            Log.d("resultReslat", resultRes);
            Log.d("Pairs12long", pairs.toString());
            if (resultRes != null) {
                if (!resultRes.isEmpty()) {
                    try {
                        object = new JSONObject(resultRes);

                        iserror = object.getString("resultcode");
                        message = object.getString("resultmessage");

                        String result = object.getString("result");
                        jArray = new JSONArray(result);
                        jArray.getJSONObject(0);

                    } catch (Exception ignored) {

                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String file_url) {
            super.onPostExecute(file_url);
            pd_PassUsr.dismiss();

            if (iserror != null && !iserror.isEmpty()) {
                if (iserror.equals("200")) {
                    Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(Statation_Point_Details.this, Point_Home_SNT.class);
                    // setFlags replaces any flags and addFlags then adds to them, giving
                    // CLEAR_TOP, NEW_TASK and CLEAR_TASK together. The existing task is cleared
                    // and Point_Home_SNT opens without extras.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP );
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();

                } else {
                    // Both failure branches show the same fixed text and keep the user on this
                    // screen, so the forward can be tried again.
                    Toast.makeText(getApplicationContext(), "Please try again later", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getApplicationContext(), "Please try again later", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * This task asks the check endpoint how many items are still pending for the session's
     * inspection. It then sets the forward button's wording from the session status and hides the
     * button while anything is pending.
     */
    class Forward_Button_Async extends AsyncTask<String, String, String> {
        String iserror;
        String message;
        ProgressDialog pd_PassUsr;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd_PassUsr = ProgressDialog.show(Statation_Point_Details.this, "", "");
            pd_PassUsr.setContentView(R.layout.addprogressdialog);
            pd_PassUsr.setCancelable(false);
            pd_PassUsr.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            pd_PassUsr.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            pd_PassUsr.show();
        }

        @SuppressLint("WrongThread")
        @Override
        protected String doInBackground(String... strings) {
            String resultRes = "";
            JSONObject object;
            JSONParser jsonParser = new JSONParser();
            List<NameValuePair> pairs = new ArrayList<>();

            JSONArray jArray = null;

            pairs.add(new BasicNameValuePair("inspection_notes_id", session_inms_railway.getSNT_Inspection_notes_id()));

            // This is a GET with only the inspection id; the answer is read from the first element
            // of the result array.
            resultRes = String.valueOf(jsonParser.makeHttpRequest(All_Api.forward_Button_Check_API, "GET", pairs));
            Log.d("resultRes123", resultRes);
            Log.d("Pairs12", pairs.toString());
            if (resultRes != null) {
                if (!resultRes.isEmpty()) {
                    try {
                        object = new JSONObject(resultRes);

                        iserror = object.getString("resultcode");
                        message = object.getString("resultmessage");

                        String result = object.getString("result");
                        jArray = new JSONArray(result);
                        JSONObject jobj = jArray.getJSONObject(0);
                        // If the array is empty, getJSONObject throws before this line, and
                        // pending_status_forward_obj keeps the value from any earlier check.
                        pending_status_forward_obj = jobj.getString("pending");

                    } catch (Exception ignored) {

                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String file_url) {
            super.onPostExecute(file_url);
            pd_PassUsr.dismiss();

            if (iserror != null && !iserror.isEmpty()) {
                if (iserror.equals("200")) {
                    if (session_inms_railway.getSNT_inspection_notes_status().equals("Forwarded")) {
                        forward_bt.setText("Forwarded to SSE/PWAY");
                    } else {
                        forward_bt.setText("Forward to SSE/PWAY");
                    }
                    // The button is hidden when pending is non-empty and not "0": "3" hides it,
                    // while "0", "" or no value at all shows it.
                    if (pending_status_forward_obj != null && !pending_status_forward_obj.equalsIgnoreCase("") && !pending_status_forward_obj.equalsIgnoreCase("0")) {
                        forward_bt.setVisibility(View.INVISIBLE);
                    } else {
                        forward_bt.setVisibility(View.VISIBLE);
                    }
                } else {
                    Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * This task runs the same pending check for r_e_t_u_r_n_inspection_point_key and is started by
     * Return_Inspection_details_Aync. It changes only the button's visibility, not its wording.
     */
    class Return_Forward_Button_Async extends AsyncTask<String, String, String> {
        String iserror;
        String message;
        ProgressDialog pd_PassUsr;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd_PassUsr = ProgressDialog.show(Statation_Point_Details.this, "", "");
            pd_PassUsr.setContentView(R.layout.addprogressdialog);
            pd_PassUsr.setCancelable(false);
            pd_PassUsr.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            pd_PassUsr.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            pd_PassUsr.show();
        }

        @SuppressLint("WrongThread")
        @Override
        protected String doInBackground(String... strings) {
            String resultRes = "";
            JSONObject object;
            JSONParser jsonParser = new JSONParser();
            List<NameValuePair> pairs = new ArrayList<>();

            JSONArray jArray = null;

            pairs.add(new BasicNameValuePair("inspection_notes_id", r_e_t_u_r_n_inspection_point_key));

            // The request and the parsing match Forward_Button_Async, including keeping the old
            // pending value when the result array is empty.
            resultRes = String.valueOf(jsonParser.makeHttpRequest(All_Api.forward_Button_Check_API, "GET", pairs));
            Log.d("resultRes123", resultRes);
            Log.d("Pairs12", pairs.toString());
            if (resultRes != null) {
                if (!resultRes.isEmpty()) {
                    try {
                        object = new JSONObject(resultRes);

                        iserror = object.getString("resultcode");
                        message = object.getString("resultmessage");

                        String result = object.getString("result");
                        jArray = new JSONArray(result);
                        JSONObject jobj = jArray.getJSONObject(0);
                        pending_status_forward_obj = jobj.getString("pending");

                    } catch (Exception ignored) {

                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String file_url) {
            super.onPostExecute(file_url);
            pd_PassUsr.dismiss();

            if (iserror != null && !iserror.isEmpty()) {
                if (iserror.equals("200")) {
                    // The visibility rule is the same as in Forward_Button_Async: any pending
                    // value other than "" or "0" hides the button.
                    if (pending_status_forward_obj != null && !pending_status_forward_obj.equalsIgnoreCase("") && !pending_status_forward_obj.equalsIgnoreCase("0")) {
                        forward_bt.setVisibility(View.INVISIBLE);
                    } else {
                        forward_bt.setVisibility(View.VISIBLE);
                    }
                } else {
                    Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * These lifecycle overrides only call through to the superclass and add no behavior of their
     * own.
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
