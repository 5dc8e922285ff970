/*
 * Lists the value options of one inspection note item, fetched from a server by note item id, and
 * lets the inspector submit an observation with remarks, an optional picture and the device's GPS
 * coordinates. onCreate reads station, note and previous-observation extras from the launching
 * Intent, fills the header and previous-observation panel, then runs Inspection_details_Aync,
 * which builds value_form_bs_lis and binds it to Note_Child_List_Adapter. Tapping a row's edit
 * icon opens a dialog whose visible buttons depend on the previous observation and note statuses;
 * each submit button first stores latitude and longitude, then runs one of four POST tasks against
 * Save_Api. The dialog views, the chosen picture (StrImage, image_name_send) and the coordinates
 * live in activity fields shared by the dialog, onActivityResult and those tasks. Each successful
 * submit, like the back button, reopens Statation_Point_Details with the same four return extras
 * and finishes this screen.
 */
package com.valvotor.inms_railway;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.valvotor.inms_railway.Image_Setting.CustomPicasso;
import com.valvotor.inms_railway.Image_Setting.ImageConverter;
import com.valvotor.inms_railway.Image_Setting.ShrinkBitmapConverter;
import com.valvotor.inms_railway.Others.All_Api;
import com.valvotor.inms_railway.Others.GpsTracker;
import com.valvotor.inms_railway.Others.JSONParser;
import com.valvotor.inms_railway.Others.Session_INMS_Railway;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP;

public class Note_Items_Value_Child_Screen extends AppCompatActivity {
    /**
     * Rows built by Inspection_details_Aync.doInBackground; the adapter holds a reference to this
     * same list, so rebuilding it replaces what the adapter can reach only after setAdapter is
     * called again.
     */
    ArrayList<Value_Form_B>value_form_bs_lis;
    LinearLayout list_head;
    TextView sno_child;
    TextView inspection_tv_child;
    TextView station_name_child_tv;
    TextView station_point_child_tv;
    ListView note_child_list_details;
    String station_sele_name_c_h_i_l_d;
    /**
     * Point name shown in the header and passed back as return_station_p_o_i_n_t_tv; taken from
     * Station_Point_Name_show_child, or from station_point_two when that extra is missing.
     */
    String station_p_o_i_n_t_c_hild_tv;
    /**
     * Fallback point name read from the station_point_two extra; stays null when that extra is
     * absent or empty.
     */
    String back_station_point_two;
    String station_point_two_sent;
    String point_note_n_a_m_e;
    String point_note_s_n_o;
    /**
     * Note item id from the point_note_Key extra; sent as note_item_id both in the value load and
     * in every submit, and stays null if the extra is missing.
     */
    String note_item_k_e_y;
    /**
     * Inspection note key from point_Inspection_Primery_Note_Key; sent as inspection_notes_id in
     * every submit and handed back as return_inspection_point_key whenever this screen returns to
     * Statation_Point_Details.
     */
    String point_Inspection_Primery_Note_k_e_y;
    AlertDialog.Builder alert;
    /**
     * Remarks box of the most recently opened row dialog; reassigned on each edit-icon tap, and
     * the submit tasks read its text when they run in the background.
     */
    EditText remarks_et_pop;
    /**
     * save_no and save_yes belong to the current row dialog; exactly which one is hidden depends
     * on the row's is_remarks value, and both start the same save path.
     */
    Button save_no;//Save
    Button save_yes;
    ImageView back_snd_c;
    private Session_INMS_Railway session_inms_railway;
    private boolean isNetConnected;
    private Toast toast;
    private ConnectivityManager cm;
    /**
     * Replaced with a new tracker on each submit; only its last coordinates are copied into
     * latitude and longitude.
     */
    private GpsTracker gpsTracker;
    /**
     * Written by the getLocation_* methods just before a task is executed and read inside that
     * task's doInBackground, so the assignment must come before execute().
     */
    double latitude;
    double longitude;
    TextView image_tv;
    SharedPreferences sharedPreferences;
    String station_id_h_o_m_e;
    /**
     * Content URI from the last gallery pick, kept so image_name_send can be set from it after the
     * bitmap is decoded.
     */
    Uri imageUri;
    /**
     * Preview view of the currently open row dialog; onActivityResult draws the chosen picture
     * into it, so a picture chosen while no dialog has been opened has nowhere to show.
     */
    ImageView image_up;
    TextView forwarded_tv;


    //forward

    LinearLayout remarks_layout;
    /**
     * Submit buttons of the row dialog; getView reassigns them on every edit-icon tap and makes at
     * most one of the status-dependent controls visible.
     */
    Button forward;
    Button reforward;
    Button forwarded;
    TextView reforwarded;

    /**
     * Request code for the gallery pick, checked in onActivityResult.
     */
    private static final int IMG_SELECT = 2;
    //String
    String StrImage = "";
    /**
     * Together with StrImage above, holds the picture sent as fileName and base64textString; both
     * start empty, so a submit without a chosen picture sends two empty strings. Gallery picks
     * store the URI text here, camera shots store the Bitmap's toString().
     */
    String image_name_send = "";


    /**
     * Previous-observation values from the Intent; each stays null when its extra is missing or
     * empty, and the status values decide list visibility in onCreate and button visibility in the
     * row dialog.
     */
    String previous_Note_item_value_name_show;
    String previous_Remarks_show;
    String previous_Inspection_observation_status_show;
    String previous_Inspection_notes_status_show;
    String previous_Inspection_observation_ID_push_show;
    String previous_Images_view;

    /**
     * Previous-observation panel: observation name, remarks, image caption and image thumbnail.
     */
    TextView snt_obs_prev;
    TextView snt_rem_prev;
    TextView snt_txt_img;

    ImageView snt_img;
    ImageView big_img_pop;

    String return_station_NAME_3_4;
    String return_station_ID_3_4;



    /**
     * Reads every Intent extra before the network load starts, since the load sends
     * note_item_k_e_y and the later visibility checks depend on the previous-observation fields
     * set here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.note_items__value__child__screen);
        note_child_list_details = (ListView) findViewById(R.id.note_child_list_details);
        sno_child = (TextView) findViewById(R.id.sno_child);
        inspection_tv_child = (TextView) findViewById(R.id.inspection_tv_child);
        snt_obs_prev = (TextView) findViewById(R.id.snt_obs_prev);
        snt_rem_prev = (TextView) findViewById(R.id.snt_rem_prev);
        station_name_child_tv = (TextView) findViewById(R.id.station_name_child_tv);
        station_point_child_tv = (TextView) findViewById(R.id.station_point_child_tv);
        back_snd_c = (ImageView) findViewById(R.id.back_snd_c);
        list_head = (LinearLayout) findViewById(R.id.list_head);

        snt_img = (ImageView) findViewById(R.id.snt_img);
        snt_txt_img = (TextView) findViewById(R.id.snt_txt_img);
        // Storage request uses request code 0, which is the case onRequestPermissionsResult
        // inspects; the result arrives asynchronously, so the rest of onCreate runs without
        // waiting for it.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    0);
        }
        try {
            // Location request uses code 101; the GPS-based submits check availability again
            // through GpsTracker when they run.
            if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(Note_Items_Value_Child_Screen.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 101);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        session_inms_railway = new Session_INMS_Railway(getApplicationContext());

        cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        sharedPreferences = getSharedPreferences("INMS_Railway", Context.MODE_PRIVATE);

        // Fullscreen hides the status bar for this activity's window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Every extra follows the same pattern: the field is assigned only when the extra is
        // non-null and non-empty, otherwise it keeps its previous value, which is null unless an
        // earlier block set it.
        if (getIntent().getStringExtra("point_note_Key") != null && !getIntent().getStringExtra("point_note_Key").isEmpty()
                && !getIntent().getStringExtra("point_note_Key").equals("")) {
            note_item_k_e_y = getIntent().getStringExtra("point_note_Key");
            Log.d("note_item_k_e_y", note_item_k_e_y);
        }
        if (getIntent().getStringExtra("point_note_name") != null && !getIntent().getStringExtra("point_note_name").isEmpty()
                && !getIntent().getStringExtra("point_note_name").equals("")) {
            point_note_n_a_m_e = getIntent().getStringExtra("point_note_name");
            inspection_tv_child.setText(point_note_n_a_m_e);
            Log.d("point_note_n_a_m_e", point_note_n_a_m_e);
        }

        if (getIntent().getStringExtra("point_note_sno") != null && !getIntent().getStringExtra("point_note_sno").isEmpty()
                && !getIntent().getStringExtra("point_note_sno").equals("")) {
            point_note_s_n_o = getIntent().getStringExtra("point_note_sno");
            sno_child.setText(point_note_s_n_o);
            Log.d("point_note_s_n_o", point_note_s_n_o);
        }

        if (getIntent().getStringExtra("point_Inspection_Primery_Note_Key") != null && !getIntent().getStringExtra("point_Inspection_Primery_Note_Key").isEmpty()
                && !getIntent().getStringExtra("point_Inspection_Primery_Note_Key").equals("")) {
            point_Inspection_Primery_Note_k_e_y = getIntent().getStringExtra("point_Inspection_Primery_Note_Key");
            Log.d("point_note_s_n_o", point_Inspection_Primery_Note_k_e_y);
        }

        if (getIntent().getStringExtra("station_sele_name_child") != null && !getIntent().getStringExtra("station_sele_name_child").isEmpty()
                && !getIntent().getStringExtra("station_sele_name_child").equals("")) {
            station_sele_name_c_h_i_l_d = getIntent().getStringExtra("station_sele_name_child");
            Log.d("Stttt", station_sele_name_c_h_i_l_d);
            station_name_child_tv.setText(station_sele_name_c_h_i_l_d);
        }
        // Runs after station_sele_name_child, so when both extras are present station_name_two
        // wins for both the field and the header text.
        if (getIntent().getStringExtra("station_name_two") != null && !getIntent().getStringExtra("station_name_two").isEmpty()
                && !getIntent().getStringExtra("station_name_two").equals("")) {
            station_sele_name_c_h_i_l_d = getIntent().getStringExtra("station_name_two");
            Log.d("name", station_sele_name_c_h_i_l_d);
            station_name_child_tv.setText(station_sele_name_c_h_i_l_d);
        }
        if (getIntent().getStringExtra("station_point_two") != null && !getIntent().getStringExtra("station_point_two").isEmpty()
                && !getIntent().getStringExtra("station_point_two").equals("")) {
            back_station_point_two = getIntent().getStringExtra("station_point_two");
        }
        // If Station_Point_Name_show_child is absent, the point name falls back to
        // station_point_two, which must therefore be read first.
        if (getIntent().getStringExtra("Station_Point_Name_show_child") != null && !getIntent().getStringExtra("Station_Point_Name_show_child").isEmpty()
                && !getIntent().getStringExtra("Station_Point_Name_show_child").equals("")) {
            station_p_o_i_n_t_c_hild_tv = getIntent().getStringExtra("Station_Point_Name_show_child");
            Log.d("Stttrrrt", station_p_o_i_n_t_c_hild_tv);
            station_point_child_tv.setText(station_p_o_i_n_t_c_hild_tv);
        }else {
            // Copies the fallback into the field as well as the view so the back navigation
            // returns the same name that is displayed.
            station_p_o_i_n_t_c_hild_tv = back_station_point_two;
            station_point_child_tv.setText(back_station_point_two);
        }

        //Previous
        if (getIntent().getStringExtra("previous_Note_item_value_name_push") != null && !getIntent().getStringExtra("previous_Note_item_value_name_push").isEmpty()
                && !getIntent().getStringExtra("previous_Note_item_value_name_push").equals("")) {
            previous_Note_item_value_name_show = getIntent().getStringExtra("previous_Note_item_value_name_push");
            Log.d("hhhf", previous_Note_item_value_name_show);
        }
        if (getIntent().getStringExtra("previous_Remarks_push") != null && !getIntent().getStringExtra("previous_Remarks_push").isEmpty()
                && !getIntent().getStringExtra("previous_Remarks_push").equals("")) {
            previous_Remarks_show = getIntent().getStringExtra("previous_Remarks_push");
            Log.d("ssss", previous_Remarks_show);
        }
        if (getIntent().getStringExtra("previous_Inspection_observation_status_push") != null && !getIntent().getStringExtra("previous_Inspection_observation_status_push").isEmpty()
                && !getIntent().getStringExtra("previous_Inspection_observation_status_push").equals("")) {
            previous_Inspection_observation_status_show = getIntent().getStringExtra("previous_Inspection_observation_status_push");
            Log.d("Stttrrddrt", previous_Inspection_observation_status_show);
        }

        if (getIntent().getStringExtra("previous_Inspection_observation_ID_push") != null && !getIntent().getStringExtra("previous_Inspection_observation_ID_push").isEmpty()
                && !getIntent().getStringExtra("previous_Inspection_observation_ID_push").equals("")) {
            previous_Inspection_observation_ID_push_show = getIntent().getStringExtra("previous_Inspection_observation_ID_push");
        }

        if (getIntent().getStringExtra("previous_Inspection_notes_status_Push") != null && !getIntent().getStringExtra("previous_Inspection_notes_status_Push").isEmpty()
                && !getIntent().getStringExtra("previous_Inspection_notes_status_Push").equals("")) {
            previous_Inspection_notes_status_show = getIntent().getStringExtra("previous_Inspection_notes_status_Push");
            Log.d("Stttrrddrt", previous_Inspection_notes_status_show);
        }


        // Station id is only carried through and returned as return_station_id_h_o_m_e on every
        // navigation back.
        if (getIntent().getStringExtra("station_id_home") != null && !getIntent().getStringExtra("station_id_home").isEmpty()
                && !getIntent().getStringExtra("station_id_home").equals("")) {
            station_id_h_o_m_e = getIntent().getStringExtra("station_id_home");
        }


        if (getIntent().getStringExtra("previous_Images_Show") != null && !getIntent().getStringExtra("previous_Images_Show").isEmpty()
                && !getIntent().getStringExtra("previous_Images_Show").equals("")) {
            previous_Images_view = getIntent().getStringExtra("previous_Images_Show");
            Log.d("imag", previous_Images_view);
        }

        if (getIntent().getStringExtra("return_station_name_3_4") != null && !getIntent().getStringExtra("return_station_name_3_4").isEmpty()
                && !getIntent().getStringExtra("return_station_name_3_4").equals("")) {
            return_station_NAME_3_4 = getIntent().getStringExtra("return_station_name_3_4");
            Log.d("sime_t", return_station_NAME_3_4);
        }

        if (getIntent().getStringExtra("return_station_id_3_4") != null && !getIntent().getStringExtra("return_station_id_3_4").isEmpty()
                && !getIntent().getStringExtra("return_station_id_3_4").equals("")) {
            return_station_ID_3_4 = getIntent().getStringExtra("return_station_id_3_4");
            Log.d("var_test", return_station_ID_3_4);
        }

        // Without a connection the value list is never requested, so it stays empty and no row
        // dialog can be opened.
        isNetConnected = checkNetConnection();

        if (isNetConnected) {
            Inspection_details_Aync userAsyntask = new Inspection_details_Aync();
            userAsyntask.execute();
        } else {
            Toast.makeText(getApplicationContext(), "Sorry!\nPlease Check your internet connection", Toast.LENGTH_LONG).show();
        }



        // Returns to Statation_Point_Details with FLAG_ACTIVITY_CLEAR_TOP, passing the note key,
        // station name, point name and station id it needs to rebuild its state.
        back_snd_c.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent lockIntent = new Intent(Note_Items_Value_Child_Screen.this, Statation_Point_Details.class);
                lockIntent.setFlags(FLAG_ACTIVITY_CLEAR_TOP);
                lockIntent.putExtra("return_inspection_point_key", point_Inspection_Primery_Note_k_e_y);
                lockIntent.putExtra("return_station_sele_name_previous", station_sele_name_c_h_i_l_d);
                lockIntent.putExtra("return_station_p_o_i_n_t_tv", station_p_o_i_n_t_c_hild_tv);
                lockIntent.putExtra("return_station_id_h_o_m_e", station_id_h_o_m_e);
                startActivity(lockIntent);
                finish();
            }
        });


        // The literal text "null" is treated as absent too, so a server value serialised as "null"
        // displays N/A rather than the word null.
        if (previous_Remarks_show == null ||
                previous_Remarks_show.equalsIgnoreCase("") ||
                previous_Remarks_show.equalsIgnoreCase("null")) {
            snt_rem_prev.setText("N/A");
        } else {
            snt_rem_prev.setText(previous_Remarks_show);
        }

        if (previous_Note_item_value_name_show == null ||
                previous_Note_item_value_name_show.equalsIgnoreCase("") ||
                previous_Note_item_value_name_show.equalsIgnoreCase("null")) {
            snt_obs_prev.setText("N/A");
        } else {
            snt_obs_prev.setText(previous_Note_item_value_name_show);
        }

        // Hides the value list (INVISIBLE keeps its space) when the note status is missing, empty
        // or "Forward" in any case; with the list hidden, no row dialog can be reached. For
        // example, status "pending" shows the list.
        if (previous_Inspection_notes_status_show == null ||
                previous_Inspection_notes_status_show.equals("") ||
                previous_Inspection_notes_status_show.equalsIgnoreCase("Forward")) {
            note_child_list_details.setVisibility(View. INVISIBLE);
            list_head.setVisibility(View.INVISIBLE);
        } else {
            note_child_list_details.setVisibility(View. VISIBLE);
            list_head.setVisibility(View.VISIBLE);
        }



        // No image URL, an empty one or the text "null" shows the caption and hides the thumbnail;
        // otherwise the URL is loaded at 200 by 200.
        if (previous_Images_view == null ||
                previous_Images_view.equals("") ||
                previous_Images_view.equalsIgnoreCase("null")) {
            snt_txt_img.setText("No image available");
            snt_img.setVisibility(View.INVISIBLE);
        } else {
            CustomPicasso.with(getApplicationContext()).load(previous_Images_view).resize(200, 200).into(snt_img);
        }


        // Opens a dialog with the same previous-image URL; it is resized to the same 200 by 200 as
        // the thumbnail.
        snt_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alert = new AlertDialog.Builder(Note_Items_Value_Child_Screen.this);
                View convertView = getLayoutInflater().inflate(R.layout.image_view_big, null);
                String image_view_bitmap = previous_Images_view;

                big_img_pop = (ImageView) convertView.findViewById(R.id.big_img_pop);


                CustomPicasso.with(Note_Items_Value_Child_Screen.this.getApplicationContext()).load(image_view_bitmap).resize(200, 200).into(big_img_pop);
                alert.setView(convertView);
                alert.show();
            }
        });

    }



    /**
     * IMG_SELECT is the gallery pick and 7 is the camera capture. Both are started from
     * select_Or_Take_Picture.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A cancelled pick or capture fails the RESULT_OK check, so StrImage, image_name_send and
        // the preview keep whatever picture was chosen before.
        super.onActivityResult(requestCode, resultCode, intent);
        Bitmap bitmap = null;
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == IMG_SELECT) {
                try {
                    Log.d("cc", "cc");
                    // A null result Intent makes getData throw; the catch shows a toast and
                    // returns before anything is changed.
                    imageUri = intent.getData();
                } catch (Exception e) {
                    Log.d("dd", "dd");
                    myCustomtoastM("Image Not Found");
                    return;
                }

                Log.d("ee", "ee");
                ShrinkBitmapConverter shrinkBitmap = new ShrinkBitmapConverter(getApplicationContext());

                try {
                    Log.d("ff", "ff");
                    // Shrinks the picked image with 500 by 500 as the requested bounds; if this
                    // throws, bitmap stays null, a toast is shown and the code still goes on to
                    // the conversion below.
                    bitmap = shrinkBitmap.shrinkBitmap(imageUri, 500, 500);
                    Log.d("gdsdg",imageUri.toString());
                } catch (Exception e) {
                    Log.d("gg", "gg");
                    myCustomtoastM("Image Not Found");
                }
                Log.d("hh", "hh");
                // The whole converted text is checked against the limit before it replaces
                // StrImage.
                String picked = ImageConverter.imageToStringConverter(bitmap);
                Log.d("selectedImage", picked);
                // 512000 Base64 characters is about 384000 bytes of image data (512000 × 3 / 4).
                // Above that the pick is rejected before the image text, preview or file name is
                // updated, so the picture chosen before it is the one sent.
                if (picked.length() > 512000) {
                    Log.d("ii", "ii");
                    myCustomtoastM("Image is too big");
                    return;
                } else {
                    StrImage = picked;

                    Log.d("jj", "jj");
                    // The preview and file name change only when a bitmap was decoded, while
                    // StrImage has already been replaced just above.
                    if (bitmap != null) {
                        Log.d("Ur Image NOT Null", "Ur Image NOT Null");
                        image_up.setImageBitmap(bitmap);
                        image_name_send = imageUri.toString();
                        Log.d("gfgfgviv",image_name_send);
                    } else {
                        Log.d("Ur Image Null", "Ur Image Null");
                    }
                }
            }

            // Request code 7 is the camera capture; the bitmap is the small thumbnail the camera
            // app returns in the "data" extra, then scaled to exactly 500 by 500 even if that
            // changes the aspect ratio.
            if (requestCode == 7) {
                bitmap = (Bitmap) intent.getExtras().get("data");
                bitmap = Bitmap.createScaledBitmap(bitmap, 500, 500, true);
                // Compressed at quality 100; this path has no size check, unlike the gallery
                // path's 512000-character limit.
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // JPEG, as the "jpg" file extension sent with it says.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                Log.d("Urimg123", bitmap.toString());
                // The sent file name is the Bitmap object's toString() text, which names the
                // object rather than a file on disk.
                image_name_send = bitmap.toString();
                Log.d("jes", image_name_send);
                byte[] imageBytes = baos.toByteArray();
                StrImage = "";
                // Base64.DEFAULT inserts a line break every 76 characters; removing them sends one
                // continuous string. For example, 60000 JPEG bytes become 80000 Base64 characters
                // (60000 × 4 / 3).
                StrImage = Base64.encodeToString(imageBytes, Base64.DEFAULT).replaceAll("\\n", "");
                Log.d("Urimg", StrImage);
                // Clearing first makes the preview redraw even when the same view already shows a
                // bitmap.
                image_up.setImageBitmap(null);
                image_up.setImageBitmap(bitmap);
            }
        }
    }


    /**
     * Case 0 matches the storage request made in onCreate; both permission outcomes lead to no
     * action, and no case handles the location request code 101.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 0:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (grantResults[1] == PackageManager.PERMISSION_GRANTED) {

                    } else {

                    }
                }
            case 1:
        }
    }


    /**
     * Same return as the back icon, with FLAG_ACTIVITY_CLEAR_TOP and the four return extras; super
     * is not called, so finish() is what closes this screen.
     */
    @Override
    public void onBackPressed() {
        Intent lockIntent = new Intent(Note_Items_Value_Child_Screen.this, Statation_Point_Details.class);
        lockIntent.setFlags(FLAG_ACTIVITY_CLEAR_TOP);
        lockIntent.putExtra("return_inspection_point_key", point_Inspection_Primery_Note_k_e_y);
        lockIntent.putExtra("return_station_sele_name_previous", station_sele_name_c_h_i_l_d);
        lockIntent.putExtra("return_station_p_o_i_n_t_tv", station_p_o_i_n_t_c_hild_tv);
        lockIntent.putExtra("return_station_id_h_o_m_e", station_id_h_o_m_e);
        startActivity(lockIntent);
        finish();
    }

    /**
     * Loads the value options for note_item_k_e_y; runs once from onCreate and only when a
     * connection was detected.
     */
    class Inspection_details_Aync extends AsyncTask<String, String, String> {


        ProgressDialog progressDialog;
        private String note_item_value_id_edit;
        private String note_item_value_name_edit;
        private String is_remarks_edit;
        private String seq_no_edit;
        String tab;
        /**
         * Server resultcode; stays null when the response is missing or unparsable, which
         * onPostExecute reports as "No record found".
         */
        String iserror;
        String message;
        String periodnm;

        /**
         * Transparent, custom-layout progress dialog; it is cancellable, so the user can dismiss
         * it while the request keeps running.
         */
        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(Note_Items_Value_Child_Screen.this, "", "");
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            progressDialog.setContentView(R.layout.addprogressdialog);
            progressDialog.setCancelable(true);
            progressDialog.show();

        }

        /**
         * Returns nothing; results travel to onPostExecute through value_form_bs_lis and the
         * task's fields.
         */
        @Override
        protected String doInBackground(String... strings) {
            value_form_bs_lis = new ArrayList<Value_Form_B>();
            value_form_bs_lis.clear();
            JSONParser jsonParser = new JSONParser();

            List<NameValuePair> pairs = new ArrayList<NameValuePair>();
            pairs.add(new BasicNameValuePair("note_item_id", note_item_k_e_y));
            Log.d("Logging_pariing12", pairs.toString());
            // GET to Note_Item_Load_value_Api with note_item_id as the only parameter.
            String result = jsonParser.makeHttpRequest(All_Api.Note_Item_Load_value_Api, "GET", pairs);
            Log.d("Logging_result12 ", String.valueOf(result));
            if (result != null) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    iserror = jsonObject.getString("resultcode");
                    message = jsonObject.getString("resultmessage");
                    tab = jsonObject.getString("result");
                    Log.d("result22_log", tab);
                    // getString yields the text of the result value whether the server sends an
                    // array or a string, and that text is parsed as an array.
                    JSONArray jsonArray = new JSONArray(tab);

                    // Each element must carry note_item_value_id, note_item_value_name, is_remarks
                    // and seq_no; a missing key throws JSONException, which ends the loop keeping
                    // the rows parsed so far. For example, if the third of five elements lacks
                    // seq_no, two rows are shown.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                        note_item_value_id_edit = jsonObject1.getString("note_item_value_id");
                        Log.d("note_item_value_id_obj", note_item_value_id_edit);
                        note_item_value_name_edit = jsonObject1.getString("note_item_value_name");
                        is_remarks_edit = jsonObject1.getString("is_remarks");
                        seq_no_edit = jsonObject1.getString("seq_no");
                        value_form_bs_lis.add(new Value_Form_B(note_item_value_id_edit, note_item_value_name_edit, is_remarks_edit, seq_no_edit));
                        Log.d("Arraylistof", value_form_bs_lis.toString());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
            return null;
        }

        /**
         * Runs on the main thread, so it can touch the ListView that doInBackground could not.
         */
        @Override
        protected void onPostExecute(String serachresult) {
            super.onPostExecute(serachresult);
            progressDialog.dismiss();
            // Clears the old adapter first so a failed reload leaves no stale rows.
            note_child_list_details.setAdapter(null);
            // Code "200" with at least one row binds the adapter; "200" with zero rows shows an
            // empty list without a toast, and any other code, including null, shows "No record
            // found".
            if (iserror != null && iserror.equals("200")) {
                if (value_form_bs_lis.size() > 0) {
                    Note_Items_Value_Child_Screen.Note_Child_List_Adapter note_child_list_details = new Note_Items_Value_Child_Screen.Note_Child_List_Adapter(getApplicationContext(), R.layout.note_items_value_child_screen_adapter, value_form_bs_lis);
                    Note_Items_Value_Child_Screen.this.note_child_list_details.setAdapter(note_child_list_details);
                }
            } else {
                Toast.makeText(Note_Items_Value_Child_Screen.this, "No record found", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Returns true as soon as Wi-Fi, then mobile, then the active network reports connected; false
     * only when none of the three does.
     */
    private boolean checkNetConnection() {
        ConnectivityManager connMgr = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (networkInfo != null && networkInfo.isConnected())
            return true;
        networkInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (networkInfo != null && networkInfo.isConnected())
            return true;
        networkInfo = connMgr.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected())
            return true;
        return false;
    }

    /**
     * Cancels the previous toast so messages do not queue, then builds a styled one with white,
     * vertically centred text.
     */
    private void myCustomtoastM(final String toaset) {
        if (toast != null) {
            toast.cancel();
        }
        // Callers here run on the main thread, where runOnUiThread executes the Runnable at once,
        // so toast is already the new instance when the styling lines below read it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                toast = Toast.makeText(getApplicationContext(), " " + toaset, Toast.LENGTH_SHORT);
            }
        });
        toast.getView().setBackgroundResource(R.drawable.custom_toast);
        TextView v = (TextView) toast.getView().findViewById(android.R.id.message);
        v.setTextColor(Color.WHITE);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.show();
    }


    /**
     * Inner adapter that reads and writes the activity's fields, so its row dialog, picture
     * chooser and submit tasks share the same remarks box, image data and coordinates.
     */
    public class Note_Child_List_Adapter extends BaseAdapter {

        Context context;
        /**
         * Id and name of the value whose edit icon was tapped last; every submit task sends them
         * as note_item_value_id and note_item_value_name.
         */
        String point_Note_point_value_PK_id;
        String point_Note_point_value_NAME_id;
        String classnm;
        ArrayList<Value_Form_B> value_form_bs_lis = new ArrayList<Value_Form_B>();

        /**
         * Keeps the passed list itself, so getCount and getView read the activity's
         * value_form_bs_lis.
         */
        public Note_Child_List_Adapter(Context ctx, int resourceId, ArrayList<Value_Form_B> objects) {
            context = ctx;
            this.value_form_bs_lis = objects;
        }

        public int getCount() {
            return this.value_form_bs_lis.size();
        }

        public Object getItem(int position) {
            return this.value_form_bs_lis.get(position);
        }

        public long getItemId(int position) {
            return getCount();
        }

        /**
         * Inflates a row only when there is no view to reuse, storing its child views in a
         * ViewHolder tag; reused rows fetch the holder from the tag instead.
         */
        public View getView(final int position, View convertView, final ViewGroup parent) {
            Note_Items_Value_Child_Screen.Note_Child_List_Adapter.ViewHolder viewHolder;
            if (convertView == null) {
                LayoutInflater mInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = mInflater.inflate(R.layout.note_items_value_child_screen_adapter, null);
                viewHolder = new Note_Items_Value_Child_Screen.Note_Child_List_Adapter.ViewHolder();
                viewHolder.sno_c = (TextView) convertView.findViewById(R.id.sno_c);
                viewHolder.observation_tv = (TextView) convertView.findViewById(R.id.observation_tv);
                viewHolder.remarks_c = (TextView) convertView.findViewById(R.id.remarks_c);
                viewHolder.edit_spda = (ImageView) convertView.findViewById(R.id.edit_spda);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (Note_Items_Value_Child_Screen.Note_Child_List_Adapter.ViewHolder) convertView.getTag();
            }
            String var_obs_yy = value_form_bs_lis.get(position).getNote_item_value_id();
            Log.d("breakingtimeccc", var_obs_yy);
            // The row shows seq_no as its serial number, the value name as the observation and the
            // raw is_remarks text in the remarks column.
            viewHolder.sno_c.setText(value_form_bs_lis.get(position).getSeq_no());
            viewHolder.observation_tv.setText(value_form_bs_lis.get(position).getNote_item_value_name());
            viewHolder.remarks_c.setText(value_form_bs_lis.get(position).getIs_remarks());

            // A new listener is attached on every bind so the captured position matches the row
            // currently shown by a reused view.
            viewHolder.edit_spda.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    alert = new AlertDialog.Builder(Note_Items_Value_Child_Screen.this);
                    LayoutInflater layoutInflater = getLayoutInflater();
                    // Stored before the dialog is built so the submit tasks know which value was
                    // chosen even after other rows are scrolled.
                    point_Note_point_value_PK_id = value_form_bs_lis.get(position).getNote_item_value_id();
                    point_Note_point_value_NAME_id = value_form_bs_lis.get(position).getNote_item_value_name();


                    View convertView;
                    convertView = layoutInflater.inflate(R.layout.station_point_edit_pop_up, null);

                    TextView sno_edit_pop = (TextView) convertView.findViewById(R.id.sno_pop_edit);
                    TextView inspection_tv_edit_pop = (TextView) convertView.findViewById(R.id.inspection_tv_edit_pop);
                    EditText ops_edit_pop = (EditText) convertView.findViewById(R.id.ops_edit_pop);
                    // These dialog views are assigned to activity fields, so opening another row's
                    // dialog redirects remarks, preview and buttons to the new one.
                    remarks_et_pop = (EditText) convertView.findViewById(R.id.remarks_et_pop);

                    save_yes = (Button) convertView.findViewById(R.id.save_yes);
                    save_no = (Button) convertView.findViewById(R.id.save_no);

                    image_up = (ImageView) convertView.findViewById(R.id.image_up);
                    image_tv = (TextView) convertView.findViewById(R.id.image_tv);

                    //Forwarded
                    reforward = (Button) convertView.findViewById(R.id.reforward);
                    reforwarded = (TextView) convertView.findViewById(R.id.reforwarded);

                    forwarded_tv = (TextView) convertView.findViewById(R.id.forwarded_tv);

                    forward = (Button) convertView.findViewById(R.id.forward);
                    forwarded = (Button) convertView.findViewById(R.id.forwarded);

                    remarks_layout = (LinearLayout) convertView.findViewById(R.id.remarks_layout);


                    // is_remarks null, empty or "NO" in any case disables the remarks box, hides
                    // its layout and save_yes, leaving save_no to save; any other value enables
                    // remarks and hides save_no.
                    if (value_form_bs_lis.get(position).getIs_remarks() == null || value_form_bs_lis.get(position).getIs_remarks().equalsIgnoreCase("") || value_form_bs_lis.get(position).getIs_remarks().equalsIgnoreCase("NO")) {
                        remarks_et_pop.setFocusable(false);
                        remarks_et_pop.setFocusableInTouchMode(false);
                        remarks_et_pop.setClickable(false);
                        save_yes.setVisibility(View.GONE);
                        remarks_layout.setVisibility(View.INVISIBLE);
                    } else {
                        remarks_et_pop.setFocusable(true);
                        remarks_et_pop.setFocusableInTouchMode(true);
                        remarks_et_pop.setClickable(true);
                        remarks_layout.setVisibility(View.VISIBLE);
                        save_no.setVisibility(View.GONE);
                    }

                    // Fills the dialog header from the note serial and name passed in the Intent,
                    // and the observation from the tapped row.
                    sno_edit_pop.setText(point_note_s_n_o);
                    inspection_tv_edit_pop.setText(point_note_n_a_m_e);
                    ops_edit_pop.setText(value_form_bs_lis.get(position).getNote_item_value_name());


                    // The first matching branch wins: status "Return" shows reforward,
                    // "Re-Forward" shows reforwarded, otherwise a non-empty previous observation
                    // ID shows forward, otherwise status Forward or Completed with note status
                    // pending or progress shows forwarded. For example, status "Return" plus an ID
                    // shows only reforward.
                    if (previous_Inspection_observation_status_show != null && !previous_Inspection_observation_status_show.equals("") && previous_Inspection_observation_status_show.equalsIgnoreCase("Return")) {
                        reforward.setVisibility(View.VISIBLE);
                    }

                    else if (previous_Inspection_observation_status_show != null && !previous_Inspection_observation_status_show.equals("") && previous_Inspection_observation_status_show.equalsIgnoreCase("Re-Forward")) {
                        reforwarded.setVisibility(View.VISIBLE);
                    } else if (previous_Inspection_observation_ID_push_show != null && !previous_Inspection_observation_ID_push_show.equals("") && !previous_Inspection_observation_ID_push_show.equalsIgnoreCase("")) {
                        forward.setVisibility(View.VISIBLE);
                    } else if (previous_Inspection_observation_status_show != null && !previous_Inspection_observation_status_show.equals("") && (previous_Inspection_observation_status_show.equalsIgnoreCase("Forward") || previous_Inspection_observation_status_show.equalsIgnoreCase("Completed"))) {
                        if (previous_Inspection_notes_status_show != null && !previous_Inspection_notes_status_show.equals("") && (previous_Inspection_notes_status_show.equalsIgnoreCase("pending") || previous_Inspection_notes_status_show.equalsIgnoreCase("progress"))) {
                            forwarded.setVisibility(View.VISIBLE);
                        }
                    }
                    else if (previous_Inspection_observation_status_show != null && !previous_Inspection_observation_status_show.equals("") && (previous_Inspection_observation_status_show.equalsIgnoreCase("Forward") || previous_Inspection_observation_status_show.equalsIgnoreCase("Completed"))) {
                        if (previous_Inspection_notes_status_show != null && !previous_Inspection_notes_status_show.equals("") && (previous_Inspection_notes_status_show.equalsIgnoreCase("Forward") || previous_Inspection_notes_status_show.equalsIgnoreCase("Completed"))) {
                            forwarded_tv.setVisibility(View.VISIBLE);
                        }
                    }





                    // Returns to Statation_Point_Details without any request and without
                    // FLAG_ACTIVITY_CLEAR_TOP, unlike the back paths.
                    reforwarded.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent lockIntent = new Intent(Note_Items_Value_Child_Screen.this, Statation_Point_Details.class);
                            lockIntent.putExtra("return_inspection_point_key", point_Inspection_Primery_Note_k_e_y);
                            lockIntent.putExtra("return_station_sele_name_previous", station_sele_name_c_h_i_l_d);
                            lockIntent.putExtra("return_station_p_o_i_n_t_tv", station_p_o_i_n_t_c_hild_tv);
                            lockIntent.putExtra("return_station_id_h_o_m_e", station_id_h_o_m_e);
                            startActivity(lockIntent);
                            finish();
                        }
                    });


                    // Same plain return as reforwarded, also without sending anything.
                    forwarded_tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent lockIntent = new Intent(Note_Items_Value_Child_Screen.this, Statation_Point_Details.class);
                            lockIntent.putExtra("return_inspection_point_key", point_Inspection_Primery_Note_k_e_y);
                            lockIntent.putExtra("return_station_sele_name_previous", station_sele_name_c_h_i_l_d);
                            lockIntent.putExtra("return_station_p_o_i_n_t_tv", station_p_o_i_n_t_c_hild_tv);
                            lockIntent.putExtra("return_station_id_h_o_m_e", station_id_h_o_m_e);
                            startActivity(lockIntent);
                            finish();
                        }
                    });


                    // Each submit button goes through a getLocation method first, so the task
                    // always starts with freshly read coordinates or not at all.
                    reforward.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getLocation_reforward();
                        }
                    });

                    forward.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getLocation_forward();
                        }
                    });

                    forwarded.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getForwarded();
                        }
                    });


                    // Opens the gallery-or-camera chooser; its result lands in onActivityResult,
                    // which fills the picture fields this dialog's submit will send.
                    image_tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            select_Or_Take_Picture();
                        }
                    });

                    // Both save buttons use the same save path; only which one is visible differs
                    // by is_remarks.
                    save_no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getLocation_Save_Yes();
                        }
                    });

                    save_yes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getLocation_Save_Yes();
                        }
                    });

                    // The dialog has no built-in buttons; it stays open until a successful submit
                    // finishes the activity or the user dismisses it.
                    alert.setView(convertView);
                    alert.show();
                }
            });
            return convertView;
        }


        /**
         * Non-cancellable chooser; the tapped label is compared with the option texts to pick
         * gallery, camera or dismiss.
         */
        public void select_Or_Take_Picture() {
            final CharSequence[] option = new CharSequence[]{"Choose Gallery", "Take Snap", "Cancel"};
            final AlertDialog.Builder builder = new AlertDialog.Builder(Note_Items_Value_Child_Screen.this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
            builder.setTitle("Choose Option");
            builder.setCancelable(false);
            builder.setItems(option, new DialogInterface.OnClickListener() {


                @Override
                public void onClick(DialogInterface dialog, int item) {
                    if (option[item].equals("Choose Gallery")) {
                        Intent pictureActionIntent = new Intent(Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        // The IMG_SELECT and 7 request codes must match the checks in
                        // onActivityResult.
                        startActivityForResult(pictureActionIntent, IMG_SELECT);

                    } else if (option[item].equals("Take Snap")) {
                        // Without an output URI, the camera app returns only a thumbnail in the
                        // "data" extra, which is what onActivityResult reads for code 7.
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        startActivityForResult(intent, 7);

                    }
                    else if (option[item].equals("Cancel")) {
                        dialog.dismiss();
                    }
                }
            });
            builder.show();
        }


        /**
         * Creates a new GpsTracker, copies its coordinates into the activity fields and only then
         * starts reforward_Async; when location is unavailable it shows the settings alert and
         * sends nothing.
         */
        public void getLocation_reforward() {
            gpsTracker = new GpsTracker(Note_Items_Value_Child_Screen.this);
            if (gpsTracker.canGetLocation()) {
                latitude = gpsTracker.getLatitude();
                longitude = gpsTracker.getLongitude();
                new Note_Items_Value_Child_Screen.Note_Child_List_Adapter.reforward_Async().execute();
                Log.d("loggng", String.valueOf(latitude));
            } else {
                gpsTracker.showSettingsAlert();
            }
        }
        /**
         * Same location gate as getLocation_reforward, then starts forward_Async.
         */
        public void getLocation_forward() {
            gpsTracker = new GpsTracker(Note_Items_Value_Child_Screen.this);
            if (gpsTracker.canGetLocation()) {
                latitude = gpsTracker.getLatitude();
                longitude = gpsTracker.getLongitude();
                new Note_Items_Value_Child_Screen.Note_Child_List_Adapter.forward_Async().execute();
                Log.d("loggng", String.valueOf(latitude));
            } else {
                gpsTracker.showSettingsAlert();
            }
        }
        /**
         * Same location gate, then starts forwarded_Async.
         */
        public void getForwarded() {
            gpsTracker = new GpsTracker(Note_Items_Value_Child_Screen.this);
            if (gpsTracker.canGetLocation()) {
                latitude = gpsTracker.getLatitude();
                longitude = gpsTracker.getLongitude();
                new Note_Items_Value_Child_Screen.Note_Child_List_Adapter.forwarded_Async().execute();
                Log.d("loggng", String.valueOf(latitude));
            } else {
                gpsTracker.showSettingsAlert();
            }
        }

        /**
         * Same location gate, then starts Save_Async for either save button.
         */
        public void getLocation_Save_Yes() {
            gpsTracker = new GpsTracker(Note_Items_Value_Child_Screen.this);
            if (gpsTracker.canGetLocation()) {
                latitude = gpsTracker.getLatitude();
                longitude = gpsTracker.getLongitude();
                new Note_Items_Value_Child_Screen.Note_Child_List_Adapter.Save_Async().execute();
                Log.d("loggng", String.valueOf(latitude));
            } else {
                gpsTracker.showSettingsAlert();
            }
        }



        /**
         * Posts the chosen value, remarks, coordinates and picture to Save_Api with Status
         * "reforward"; on code "200" it returns to Statation_Point_Details.
         */
        class reforward_Async extends AsyncTask<String, String, String> {
            ProgressDialog pd_PassUsr;
            String tab;
            String iserror;
            String message;

            /**
             * Non-cancellable progress dialog, so the user cannot leave the dialog while the POST
             * runs.
             */
            protected void onPreExecute() {
                super.onPreExecute();
                pd_PassUsr = ProgressDialog.show(Note_Items_Value_Child_Screen.this, "", "");
                pd_PassUsr.setContentView(R.layout.addprogressdialog);
                pd_PassUsr.setCancelable(false);
                pd_PassUsr.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                pd_PassUsr.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                pd_PassUsr.show();
            }

            /**
             * The annotation suppresses lint's thread check for reading the EditText from this
             * background method.
             */
            @SuppressLint("WrongThread")
            protected String doInBackground(String... args) {
                JSONParser jParser = new JSONParser();
                List<NameValuePair> pairs = new ArrayList<NameValuePair>();

                // inspection_notes_id, note_item_id and the staff id from the session identify
                // what is being answered and by whom.
                pairs.add(new BasicNameValuePair("inspection_notes_id", point_Inspection_Primery_Note_k_e_y));
                pairs.add(new BasicNameValuePair("note_item_id", note_item_k_e_y));
                pairs.add(new BasicNameValuePair("snt_insp_user_id", session_inms_railway.getstaff_id()));
                pairs.add(new BasicNameValuePair("note_item_value_name", point_Note_point_value_NAME_id));
                pairs.add(new BasicNameValuePair("snt_remarks", remarks_et_pop.getText().toString()));
                pairs.add(new BasicNameValuePair("note_item_value_id", point_Note_point_value_PK_id));
                pairs.add(new BasicNameValuePair("snt_latitude", String.valueOf(latitude)));
                pairs.add(new BasicNameValuePair("snt_long_latitude", String.valueOf(longitude)));
                pairs.add(new BasicNameValuePair("Status", "reforward"));

                // Empty strings when no picture was chosen; the extension is always "jpg" for both
                // gallery and camera pictures.
                pairs.add(new BasicNameValuePair("fileName",image_name_send));
                pairs.add(new BasicNameValuePair("base64textString",StrImage));
                pairs.add(new BasicNameValuePair("fileextension","jpg"));


                // String.valueOf turns a null response into the text "null", which passes the
                // check below and then fails to parse, leaving iserror null.
                String resultResponse = String.valueOf(jParser.makeHttpRequest(All_Api.Save_Api, "POST", pairs));
                Log.d("resultRes123", resultResponse);
                Log.d("Pairs12", pairs.toString());


                if (resultResponse != null && !resultResponse.isEmpty()) {
                    try {
                        JSONObject jsonObjectresult = new JSONObject(resultResponse);
                        iserror = jsonObjectresult.getString("resultcode");
                        message = jsonObjectresult.getString("resultmessage");
                        tab = jsonObjectresult.getString("result");
                        JSONArray jsonArray = new JSONArray(tab);
                        JSONObject jsonObject = jsonArray.getJSONObject(0);

                    } catch (Exception ex) {

                    }
                }
                return null;
            }
            /**
             * Success shows a toast and navigates back without FLAG_ACTIVITY_CLEAR_TOP; any other
             * outcome stays on the dialog and shows the server message.
             */
            @Override
            protected void onPostExecute(String serachresult) {
                super.onPostExecute(serachresult);
                pd_PassUsr.dismiss();
                if (iserror != null && !iserror.isEmpty() && iserror.equals("200")) {
                    Toast.makeText(getApplicationContext(), "Success", Toast.LENGTH_SHORT).show();
                    Intent lockIntent = new Intent(Note_Items_Value_Child_Screen.this, Statation_Point_Details.class);
                    lockIntent.putExtra("return_inspection_point_key", point_Inspection_Primery_Note_k_e_y);
                    lockIntent.putExtra("return_station_sele_name_previous", station_sele_name_c_h_i_l_d);
                    lockIntent.putExtra("return_station_p_o_i_n_t_tv", station_p_o_i_n_t_c_hild_tv);
                    lockIntent.putExtra("return_station_id_h_o_m_e", station_id_h_o_m_e);
                    startActivity(lockIntent);
                    finish();
                } else {
                    Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                }
            }
        }
        /**
         * Sends the same fields as reforward_Async but with Status "forward"; its response
         * handling and navigation are identical.
         */
        class forward_Async extends AsyncTask<String, String, String> {
            ProgressDialog pd_PassUsr;
            String tab;
            String iserror;
            String message;

            protected void onPreExecute() {
                super.onPreExecute();
                pd_PassUsr = ProgressDialog.show(Note_Items_Value_Child_Screen.this, "", "");
                pd_PassUsr.setContentView(R.layout.addprogressdialog);
                pd_PassUsr.setCancelable(false);
                pd_PassUsr.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                pd_PassUsr.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                pd_PassUsr.show();
            }

            @SuppressLint("WrongThread")
            protected String doInBackground(String... args) {
                JSONParser jParser = new JSONParser();
                List<NameValuePair> pairs = new ArrayList<NameValuePair>();

                pairs.add(new BasicNameValuePair("inspection_notes_id", point_Inspection_Primery_Note_k_e_y));
                pairs.add(new BasicNameValuePair("note_item_id", note_item_k_e_y));
                pairs.add(new BasicNameValuePair("snt_insp_user_id", session_inms_railway.getstaff_id()));
                pairs.add(new BasicNameValuePair("note_item_value_id", point_Note_point_value_PK_id));
                pairs.add(new BasicNameValuePair("note_item_value_name", point_Note_point_value_NAME_id));
                pairs.add(new BasicNameValuePair("snt_remarks", remarks_et_pop.getText().toString()));
                pairs.add(new BasicNameValuePair("Status", "forward"));
                pairs.add(new BasicNameValuePair("snt_latitude", String.valueOf(latitude)));
                pairs.add(new BasicNameValuePair("snt_long_latitude", String.valueOf(longitude)));

                pairs.add(new BasicNameValuePair("fileName",image_name_send));
                pairs.add(new BasicNameValuePair("base64textString",StrImage));
                pairs.add(new BasicNameValuePair("fileextension","jpg"));

                String resultResponse = String.valueOf(jParser.makeHttpRequest(All_Api.Save_Api, "POST", pairs));
                Log.d("resultRes123", resultResponse);
                Log.d("Pairs12", pairs.toString());


                if (resultResponse != null && !resultResponse.isEmpty()) {
                    try {
                        JSONObject jsonObjectresult = new JSONObject(resultResponse);
                        iserror = jsonObjectresult.getString("resultcode");
                        message = jsonObjectresult.getString("resultmessage");
                        tab = jsonObjectresult.getString("result");
                        JSONArray jsonArray = new JSONArray(tab);
                        JSONObject jsonObject = jsonArray.getJSONObject(0);

                    } catch (Exception ex) {

                    }
                }
                return null;
            }
            @Override
            protected void onPostExecute(String serachresult) {
                super.onPostExecute(serachresult);
                pd_PassUsr.dismiss();
                if (iserror != null && !iserror.isEmpty() && iserror.equals("200")) {
                    Toast.makeText(getApplicationContext(), "Success", Toast.LENGTH_SHORT).show();
                    Intent lockIntent = new Intent(Note_Items_Value_Child_Screen.this, Statation_Point_Details.class);
                    lockIntent.putExtra("return_inspection_point_key", point_Inspection_Primery_Note_k_e_y);
                    lockIntent.putExtra("return_station_sele_name_previous", station_sele_name_c_h_i_l_d);
                    lockIntent.putExtra("return_station_p_o_i_n_t_tv", station_p_o_i_n_t_c_hild_tv);
                    lockIntent.putExtra("return_station_id_h_o_m_e", station_id_h_o_m_e);
                    startActivity(lockIntent);
                    finish();
                } else {
                    Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                }
            }
        }
        /**
         * Sends exactly the same parameters as forward_Async, including Status "forward", to the
         * same Save_Api.
         */
        class forwarded_Async extends AsyncTask<String, String, String> {
            ProgressDialog pd_PassUsr;
            String tab;
            String iserror;
            String message;

            protected void onPreExecute() {
                super.onPreExecute();
                pd_PassUsr = ProgressDialog.show(Note_Items_Value_Child_Screen.this, "", "");
                pd_PassUsr.setContentView(R.layout.addprogressdialog);
                pd_PassUsr.setCancelable(false);
                pd_PassUsr.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                pd_PassUsr.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                pd_PassUsr.show();
            }

            @SuppressLint("WrongThread")
            protected String doInBackground(String... args) {
                JSONParser jParser = new JSONParser();
                List<NameValuePair> pairs = new ArrayList<NameValuePair>();

                pairs.add(new BasicNameValuePair("inspection_notes_id", point_Inspection_Primery_Note_k_e_y));
                pairs.add(new BasicNameValuePair("note_item_id", note_item_k_e_y));
                pairs.add(new BasicNameValuePair("snt_insp_user_id", session_inms_railway.getstaff_id()));
                pairs.add(new BasicNameValuePair("note_item_value_id", point_Note_point_value_PK_id));
                pairs.add(new BasicNameValuePair("note_item_value_name", point_Note_point_value_NAME_id));
                pairs.add(new BasicNameValuePair("snt_remarks", remarks_et_pop.getText().toString()));
                pairs.add(new BasicNameValuePair("Status", "forward"));
                pairs.add(new BasicNameValuePair("snt_latitude", String.valueOf(latitude)));
                pairs.add(new BasicNameValuePair("snt_long_latitude", String.valueOf(longitude)));

                pairs.add(new BasicNameValuePair("fileName",image_name_send));
                pairs.add(new BasicNameValuePair("base64textString",StrImage));
                pairs.add(new BasicNameValuePair("fileextension","jpg"));

                // Same null-to-"null" conversion as the other submit tasks, so a missing response
                // ends in the error toast.
                String resultResponse = String.valueOf(jParser.makeHttpRequest(All_Api.Save_Api, "POST", pairs));
                Log.d("resultRes123", resultResponse);
                Log.d("Pairs12", pairs.toString());


                if (resultResponse != null && !resultResponse.isEmpty()) {
                    try {
                        JSONObject jsonObjectresult = new JSONObject(resultResponse);
                        iserror = jsonObjectresult.getString("resultcode");
                        message = jsonObjectresult.getString("resultmessage");
                        tab = jsonObjectresult.getString("result");
                        JSONArray jsonArray = new JSONArray(tab);
                        JSONObject jsonObject = jsonArray.getJSONObject(0);

                    } catch (Exception ex) {

                    }
                }
                return null;
            }
            @Override
            protected void onPostExecute(String serachresult) {
                super.onPostExecute(serachresult);
                pd_PassUsr.dismiss();
                if (iserror != null && !iserror.isEmpty() && iserror.equals("200")) {
                    Toast.makeText(getApplicationContext(), "Success", Toast.LENGTH_SHORT).show();
                    Intent lockIntent = new Intent(Note_Items_Value_Child_Screen.this, Statation_Point_Details.class);
                    lockIntent.putExtra("return_inspection_point_key", point_Inspection_Primery_Note_k_e_y);
                    lockIntent.putExtra("return_station_sele_name_previous", station_sele_name_c_h_i_l_d);
                    lockIntent.putExtra("return_station_p_o_i_n_t_tv", station_p_o_i_n_t_c_hild_tv);
                    lockIntent.putExtra("return_station_id_h_o_m_e", station_id_h_o_m_e);
                    startActivity(lockIntent);
                    finish();
                } else {
                    Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                }
            }
        }

        /**
         * Used by both save buttons; it also posts Status "forward" with the same parameter set as
         * forward_Async and forwarded_Async.
         */
        class Save_Async extends AsyncTask<String, String, String> {
            ProgressDialog pd_PassUsr;
            String tab;
            String iserror;
            String message;

            protected void onPreExecute() {
                super.onPreExecute();
                pd_PassUsr = ProgressDialog.show(Note_Items_Value_Child_Screen.this, "", "");
                pd_PassUsr.setContentView(R.layout.addprogressdialog);
                pd_PassUsr.setCancelable(false);
                pd_PassUsr.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                pd_PassUsr.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                pd_PassUsr.show();
            }

            @SuppressLint("WrongThread")
            protected String doInBackground(String... args) {
                JSONParser jParser = new JSONParser();
                List<NameValuePair> pairs = new ArrayList<NameValuePair>();

                pairs.add(new BasicNameValuePair("inspection_notes_id", point_Inspection_Primery_Note_k_e_y));
                pairs.add(new BasicNameValuePair("note_item_id", note_item_k_e_y));
                pairs.add(new BasicNameValuePair("snt_insp_user_id", session_inms_railway.getstaff_id()));
                pairs.add(new BasicNameValuePair("note_item_value_id", point_Note_point_value_PK_id));
                pairs.add(new BasicNameValuePair("note_item_value_name", point_Note_point_value_NAME_id));
                pairs.add(new BasicNameValuePair("snt_remarks", remarks_et_pop.getText().toString()));
                pairs.add(new BasicNameValuePair("Status", "forward"));
                pairs.add(new BasicNameValuePair("snt_latitude", String.valueOf(latitude)));
                pairs.add(new BasicNameValuePair("snt_long_latitude", String.valueOf(longitude)));

                pairs.add(new BasicNameValuePair("fileName",image_name_send));
                pairs.add(new BasicNameValuePair("base64textString",StrImage));
                pairs.add(new BasicNameValuePair("fileextension","jpg"));




                // The three tasks that send Status "forward" differ only in which button starts
                // them; the server receives identical requests.
                String resultResponse = String.valueOf(jParser.makeHttpRequest(All_Api.Save_Api, "POST", pairs));
                Log.d("resultRes123", resultResponse);
                Log.d("Pairs12", pairs.toString());


                if (resultResponse != null && !resultResponse.isEmpty()) {
                    try {
                        JSONObject jsonObjectresult = new JSONObject(resultResponse);
                        iserror = jsonObjectresult.getString("resultcode");
                        message = jsonObjectresult.getString("resultmessage");
                        tab = jsonObjectresult.getString("result");
                        JSONArray jsonArray = new JSONArray(tab);
                        JSONObject jsonObject = jsonArray.getJSONObject(0);

                    } catch (Exception ex) {

                    }
                }
                return null;
            }


            @Override
            protected void onPostExecute(String serachresult) {
                super.onPostExecute(serachresult);
                pd_PassUsr.dismiss();
                // Code "200" is the only success path; it returns to Statation_Point_Details and
                // finishes this screen.
                if (iserror != null && !iserror.isEmpty() && iserror.equals("200")) {
                    Toast.makeText(getApplicationContext(), "Success", Toast.LENGTH_SHORT).show();
                    Intent lockIntent = new Intent(Note_Items_Value_Child_Screen.this, Statation_Point_Details.class);
                    lockIntent.putExtra("return_inspection_point_key", point_Inspection_Primery_Note_k_e_y);
                    lockIntent.putExtra("return_station_sele_name_previous", station_sele_name_c_h_i_l_d);
                    lockIntent.putExtra("return_station_p_o_i_n_t_tv", station_p_o_i_n_t_c_hild_tv);
                    lockIntent.putExtra("return_station_id_h_o_m_e", station_id_h_o_m_e);
                    startActivity(lockIntent);
                    finish();
                } else {
                    Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                }
            }
        }


        public int getItemViewType(final int position) {
            return position;
        }

        public int getViewTypeCount() {
            return 1;
        }

        /**
         * Row views cached in the convertView tag so rebinding a reused row skips findViewById.
         */
        class ViewHolder {
            TextView observation_tv;
            TextView sno_c;
            TextView remarks_c;
            ImageView edit_spda;
            Button save_det;
        }
    }
}
