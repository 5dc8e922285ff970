/*
 * Shows one inspection observation passed in by the calling screen, lets the user act on it, and
 * then returns to Pway_Load_Inspection_Point with the keys that screen needs to reload its list.
 * onCreate copies the intent extras into fields and picks which action button to show from the
 * observation status. When a network is up, it loads the note item's values with
 * Inspection_details_Aync into a list, and each row of that list opens an edit dialog. Each action
 * first reads a GPS fix into the shared latitude and longitude fields, then starts an AsyncTask
 * that posts to the same save API with a different Status. A picture picked or taken from the edit
 * dialog comes back through onActivityResult and is held as a Base64 string in StrImage until a
 * row is saved.
 */
package com.valvotor.inms_railway.Pway_Screens;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.Service;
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
import com.valvotor.inms_railway.R;
import com.valvotor.inms_railway.Value_Form_B;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity fields are the state shared by the UI callbacks, the list adapter and the
 * AsyncTasks. The intent values, the GPS fix, the open edit dialog's views and the chosen picture
 * are each written in one place and read in another. Each one must therefore be set before the
 * task or dialog that reads it runs.
 */
public class Pway_Inspection_Point_Details extends AppCompatActivity {

    ImageView back_pway_c;
    TextView station_name_child_tv_pway,station_point_child_tv_pway,sno_child_pway,inspection_tv_child_pway,staff_code_snt_pway,des_snt_pway;
    TextView snt_obs_pway,snt_rem_pway,completed_button;
    Button accept_button,return_button,complete_button;
    LinearLayout list_header;
    private Session_INMS_Railway session_inms_railway;
    /**
     * These are copies of the intent extras. Each stays null when its extra is absent or empty,
     * and several are sent unchanged in the Accept, Complete and Return requests.
     */
    String  point_Inspection_Primery_Note_k_e_y, station_id_h_o_m_e, point_note_n_a_m_e, point_note_s_n_o,
            note_item_k_e_y, station_sele_name_c_h_i_l_d, snt_Inspection_observation_pway_chi_show, note_item_value_id_pway_cchild_show,
            snt_obs_show, snt_rmk_show, snt_code_show, snt_des_show,snt_obs_status_show,previous_Images_view;
    ListView note_child_list_details_pway;
    private ConnectivityManager cm;
    private boolean isNetConnected;
    SharedPreferences sharedPreferences;
    private Toast toast;
    TextView  snt_txt_img;
    ImageView snt_img;
    private GpsTracker gpsTracker;
    double latitude;
    double longitude;
    ImageView big_img_pop;
    AlertDialog.Builder alert;
    /**
     * Holds the rows filled by Inspection_details_Aync from the note item's values. The task
     * replaces it with a new list on every load, and the adapter is handed that list afterwards.
     */
    ArrayList<Value_Form_B> value_form_bs_lis;
    static int remove_pos;
    /**
     * remarks_et_pop, the save buttons, remarks_layout and cpic point at the most recently opened
     * edit dialog. They are overwritten each time a row's dialog opens, so Pway_Save_Async reads
     * its remarks from whichever dialog was opened last.
     */
    EditText remarks_et_pop;
    TextView cpic;
    Button save_no, save_yes;

    LinearLayout remarks_layout;
    private int PICK_IMAGE_REQUEST = 1;
    private Uri filePath;
    Bitmap photo;
    /**
     * Preview inside the open edit dialog. It is assigned when the dialog opens and written by
     * onActivityResult when a picture returns.
     */
    ImageView image_up;
    TextView image_tv;
    Bitmap bitmap;
    String image;
    Uri imageUri;
    String mCurrentPhotoPath;
    ImageView mImageView;
    int camera_open = 0;
    int mobile_photo = 0;
    String picturePath;
    String ba1;
    Uri selectedImage;
    /**
     * StrImage holds the Base64 picture and image_name_send holds the name sent with it by
     * Pway_Save_Async. Both start as empty strings. They keep their value across dialogs and saves
     * until a new picture replaces them.
     */
    String StrImage = "";
    String image_name_send = "";
    private Uri fileUri;
    private static final int STORAGE_PERMISSION_CODE = 123;
    private static final int REQUEST_CAPTURE_IMAGE = 100;
    Button btpic, send_image;
    ProgressDialog pDialog;
    Button btnup;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pway__inspection__point__details);
        back_pway_c = findViewById(R.id.back_pway_c);
        station_name_child_tv_pway = findViewById(R.id.station_name_child_tv_pway);
        station_point_child_tv_pway = findViewById(R.id.station_point_child_tv_pway);
        sno_child_pway = findViewById(R.id.sno_child_pway);
        inspection_tv_child_pway = findViewById(R.id.inspection_tv_child_pway);
        staff_code_snt_pway = findViewById(R.id.staff_code_snt_pway);
        des_snt_pway = findViewById(R.id.des_snt_pway);
        snt_obs_pway = findViewById(R.id.snt_obs_pway);
        snt_rem_pway = findViewById(R.id.snt_rem_pway);
        accept_button = findViewById(R.id.accept_button);
        return_button = findViewById(R.id.return_button);
        complete_button = findViewById(R.id.complete_button);
        completed_button = findViewById(R.id.completed_button);
        snt_img = findViewById(R.id.snt_img);
        snt_txt_img = findViewById(R.id.snt_txt_img);
        list_header = findViewById(R.id.list_header);
        note_child_list_details_pway = findViewById(R.id.note_child_list_details_pway);
        // Asks for storage read and write access with request code 0 when read access is not yet
        // granted. The request is asynchronous, so onCreate carries on without waiting for the
        // user's answer.
        if(ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED)
        {
            ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},0);


        }
        try {
            // Location access is requested separately with request code 101. Any exception thrown
            // while checking or asking is only printed.
            if (ContextCompat.checkSelfPermission(getApplicationContext(),Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 101);

            }
            } catch (Exception e) {
            e.printStackTrace();

        }

        // The session supplies the staff id that every save request sends as pway_insp_user_id.
        session_inms_railway = new Session_INMS_Railway(getApplicationContext());
        cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        sharedPreferences = getSharedPreferences("INMS_Railway", Context.MODE_PRIVATE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        // Each extra is read only when it is present and non-empty, so a missing extra leaves its
        // field null and its TextView with the layout's text. This key is sent back to
        // Pway_Load_Inspection_Point on every exit path.
        if (getIntent().getStringExtra("point_Inspection_Primery_Note_Key") != null
                && !getIntent().getStringExtra("point_Inspection_Primery_Note_Key").isEmpty()
                && !getIntent().getStringExtra("point_Inspection_Primery_Note_Key").equals("")) {

            point_Inspection_Primery_Note_k_e_y = getIntent().getStringExtra("point_Inspection_Primery_Note_Key");
            Log.d("point_note_s_n_o",point_Inspection_Primery_Note_k_e_y);
        }
        if (getIntent().getStringExtra("point_note_Key") != null
                && !getIntent().getStringExtra("point_note_Key").isEmpty()
                && !getIntent().getStringExtra("point_note_Key").equals("")) {

            note_item_k_e_y = getIntent().getStringExtra("point_note_Key");
            Log.d("note_item_k_e_y",note_item_k_e_y);
        }
        if (getIntent().getStringExtra("point_note_name") != null
                && !getIntent().getStringExtra("point_note_name").isEmpty()
                && !getIntent().getStringExtra("point_note_name").equals("")) {

            point_note_n_a_m_e = getIntent().getStringExtra("point_note_name");
            inspection_tv_child_pway.setText(point_note_n_a_m_e);
            Log.d("point_note_n_a_m_e",point_note_n_a_m_e);
        }
        if (getIntent().getStringExtra("point_note_sno") != null
                && !getIntent().getStringExtra("point_note_sno").isEmpty()
                && !getIntent().getStringExtra("point_note_sno").equals("")) {

            point_note_s_n_o = getIntent().getStringExtra("point_note_sno");
            sno_child_pway.setText(point_note_s_n_o);
            Log.d("point_note_s_n_o",point_note_s_n_o);
        }
        // The observation text is both shown here and sent as pway_note_value_name by the Accept,
        // Complete and Return requests.
        if (getIntent().getStringExtra("snt_obs_sent") != null
                && !getIntent().getStringExtra("snt_obs_sent").isEmpty()
                && !getIntent().getStringExtra("snt_obs_sent").equals("")) {

            snt_obs_show = getIntent().getStringExtra("snt_obs_sent");
            snt_obs_pway.setText(snt_obs_show);
            Log.d("point_note_s_n_o",snt_obs_show);
        }
        // The remarks are not displayed at this point. The check after the extras chooses between
        // them and N/A.
        if (getIntent().getStringExtra("snt_rmk_sent") != null
                && !getIntent().getStringExtra("snt_rmk_sent").isEmpty()
                && !getIntent().getStringExtra("snt_rmk_sent").equals("")) {

            snt_rmk_show = getIntent().getStringExtra("snt_rmk_sent");
            Log.d("point_note_s_n_o",snt_rmk_show);
        }
        if (getIntent().getStringExtra("snt_code_sent") != null
                && !getIntent().getStringExtra("snt_code_sent").isEmpty()
                && !getIntent().getStringExtra("snt_code_sent").equals("")) {

            snt_code_show = getIntent().getStringExtra("snt_code_sent");
            staff_code_snt_pway.setText(snt_code_show);
            Log.d("point_note_s_n_o",snt_code_show);
        }
        if (getIntent().getStringExtra("snt_des_sent") != null
                && !getIntent().getStringExtra("snt_des_sent").isEmpty()
                && !getIntent().getStringExtra("snt_des_sent").equals("")) {

            snt_des_show = getIntent().getStringExtra("snt_des_sent");
            des_snt_pway.setText(snt_des_show);
            Log.d("point_note_s_n_o",snt_des_show);
        }
        // This status decides, further down, which single action button becomes visible.
        if (getIntent().getStringExtra("snt_obs_status_sent") != null
                && !getIntent().getStringExtra("snt_obs_status_sent").isEmpty()
                && !getIntent().getStringExtra("snt_obs_status_sent").equals("")) {

            snt_obs_status_show = getIntent().getStringExtra("snt_obs_status_sent");
            Log.d("point_note_s_n_o",snt_obs_status_show);
        }
        // Sent as pway_note_value_id by the Accept, Complete and Return requests. The per-row save
        // sends the tapped row's id instead.
        if (getIntent().getStringExtra("note_item_value_id_pway_cchild") != null
                && !getIntent().getStringExtra("note_item_value_id_pway_cchild").isEmpty()
                && !getIntent().getStringExtra("note_item_value_id_pway_cchild").equals("")) {

            note_item_value_id_pway_cchild_show = getIntent().getStringExtra("note_item_value_id_pway_cchild");
            Log.d("no",note_item_value_id_pway_cchild_show);
        }
        // Sent as inspection_observation_id by every save request, including the per-row save from
        // the adapter.
        if (getIntent().getStringExtra("snt_Inspection_observation_pway_chi") != null
                && !getIntent().getStringExtra("snt_Inspection_observation_pway_chi").isEmpty()
                && !getIntent().getStringExtra("snt_Inspection_observation_pway_chi").equals("")) {

            snt_Inspection_observation_pway_chi_show = getIntent().getStringExtra("snt_Inspection_observation_pway_chi");
            Log.d("n2o",snt_Inspection_observation_pway_chi_show);
        }
        // The station name and id are not used on this screen. They are only carried back to the
        // list screen on return.
        if (getIntent().getStringExtra("station_sele_name_child") != null
                && !getIntent().getStringExtra("station_sele_name_child").isEmpty()
                && !getIntent().getStringExtra("station_sele_name_child").equals("")) {
            station_sele_name_c_h_i_l_d = getIntent().getStringExtra("station_sele_name_child");
            Log.d("Stttt", station_sele_name_c_h_i_l_d);
        }
        if (getIntent().getStringExtra("station_id_home") != null && !getIntent().getStringExtra("station_id_home").isEmpty()
                && !getIntent().getStringExtra("station_id_home").equals("")) {

            station_id_h_o_m_e = getIntent().getStringExtra("station_id_home");
        }
        // An earlier picture for this observation. When present it is passed to CustomPicasso.load
        // for the thumbnail and for the enlarged view.
        if (getIntent().getStringExtra("previous_Images_Show") != null && !getIntent().getStringExtra("previous_Images_Show").isEmpty()
                && !getIntent().getStringExtra("previous_Images_Show").equals("")) {
            previous_Images_view = getIntent().getStringExtra("previous_Images_Show");
            Log.d("imafsfg", previous_Images_view);
        }
        // Remarks that are null, empty or the literal text null in any letter case show as N/A.
        // For example, a server value of NULL gives N/A, while a value of ok is shown as ok.
        if(snt_rmk_show!=null&&!snt_rmk_show.equals("")&&!snt_rmk_show.equalsIgnoreCase("null")){
            snt_rem_pway.setText(snt_rmk_show);
        }
        else {
                snt_rem_pway.setText("N/A");
            }
        // At most one of the four status checks can match, because each compares the whole string
        // ignoring case. Forward shows Accept, Re-Forward shows Complete, Completed hides the list
        // header and shows the completed button, and Return shows the Return button. Any other
        // status leaves the buttons at their layout visibility.
        if(snt_obs_status_show!=null&&!snt_obs_status_show.equals("")&&!snt_obs_status_show.equalsIgnoreCase("null")) {
            if (snt_obs_status_show.equalsIgnoreCase("Forward")) {
                accept_button.setVisibility(View.VISIBLE);
            }
        }
        if(snt_obs_status_show!=null&&!snt_obs_status_show.equals("")&&!snt_obs_status_show.equalsIgnoreCase("null")) {
            if (snt_obs_status_show.equalsIgnoreCase("Re-Forward")) {
                complete_button.setVisibility(View.VISIBLE);
            }
        }
        if(snt_obs_status_show!=null&&!snt_obs_status_show.equals("")&&!snt_obs_status_show.equalsIgnoreCase("null")) {
            if (snt_obs_status_show.equalsIgnoreCase("Completed")) {
                list_header.setVisibility(View.INVISIBLE);
                completed_button.setVisibility(View.VISIBLE);
            }
        }
        if(snt_obs_status_show!=null&&!snt_obs_status_show.equals("")&&!snt_obs_status_show.equalsIgnoreCase("null")) {
            if (snt_obs_status_show.equalsIgnoreCase("Return")) {
                return_button.setVisibility(View.VISIBLE);
            }
        }
        // With no earlier picture, the ImageView is made invisible and a text is shown instead. An
        // invisible view receives no taps, so the enlarge handler below is reached only when a
        // picture exists.
        if (previous_Images_view != null&&!previous_Images_view.equals("")&&!previous_Images_view.equalsIgnoreCase("null")) {
      CustomPicasso.with(getApplicationContext()).load(previous_Images_view).resize(200, 200).into(snt_img);
        }
        else {
            snt_txt_img.setText("No image available");
            snt_img.setVisibility(View.INVISIBLE);
        }
        // Tapping the thumbnail opens a dialog that loads the same picture into big_img_pop, also
        // resized to 200 by 200 pixels.
        snt_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert = new AlertDialog.Builder(Pway_Inspection_Point_Details.this);
                LayoutInflater inflater =getLayoutInflater();
                View dialogLayout = inflater.inflate(R.layout.image_view_big, null);
                String current_ima = previous_Images_view;
                big_img_pop=dialogLayout.findViewById(R.id.big_img_pop);
                CustomPicasso.with(getApplicationContext()).load(current_ima).resize(200, 200).into(big_img_pop);
                alert.setView(dialogLayout);
                alert.show();
            }
        });
        // The list is fetched only if a network is connected while onCreate runs. Otherwise a
        // toast is shown and the list stays empty until the activity is created again.
        isNetConnected = checkNetConnection();
        if (isNetConnected) {
            new Inspection_details_Aync().execute();
        } else {
            Toast.makeText(getApplicationContext(),
                    "Sorry!\nPlease Check your internet connection",
                    Toast.LENGTH_LONG).show();
        }
        // The back arrow and the system back key build the same intent: FLAG_ACTIVITY_CLEAR_TOP
        // plus the three return extras, so the list screen can reload the point it came from.
        back_pway_c.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Pway_Inspection_Point_Details.this, Pway_Load_Inspection_Point.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("return_inspection_point_key", point_Inspection_Primery_Note_k_e_y);
                intent.putExtra("return_station_sele_name_previous", station_sele_name_c_h_i_l_d);
                intent.putExtra("return_station_id_h_o_m_e", station_id_h_o_m_e);
                startActivity(intent);
                finish();
            }

        });
        // Returns with the same three extras as back navigation but without
        // FLAG_ACTIVITY_CLEAR_TOP, matching the success paths of the save tasks.
        completed_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Pway_Inspection_Point_Details.this, Pway_Load_Inspection_Point.class);
                intent.putExtra("return_inspection_point_key", point_Inspection_Primery_Note_k_e_y);
                intent.putExtra("return_station_sele_name_previous",station_sele_name_c_h_i_l_d);
                intent.putExtra("return_station_id_h_o_m_e", station_id_h_o_m_e);
                startActivity(intent);
                finish();
            }

        });
        // Each action button goes through a method that takes a GPS fix before any request is
        // sent.
        accept_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Accept_Button();
            }

        });
        complete_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Complete_Button();
            }

        });
        return_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Return_Button();
            }

        });
    }

    /**
     * Takes a GPS fix and starts Return_Button_Async. The fix is stored before execute because
     * doInBackground reads latitude and longitude from these fields. When no location can be had,
     * only the tracker's settings alert is shown and nothing is sent.
     */
    public void Return_Button() {
        gpsTracker = new GpsTracker(Pway_Inspection_Point_Details.this);
        if (gpsTracker.canGetLocation()) {

            latitude = gpsTracker.getLatitude();
            longitude= gpsTracker.getLongitude();
            new Return_Button_Async().execute();
            Log.d("loggng",String.valueOf(latitude));
        } else {
            gpsTracker.showSettingsAlert();
        }

    }

    /**
     * Follows the same steps as Return_Button, but starts Complete_Button_Async, which posts
     * Status Completed.
     */
    public void Complete_Button() {
        gpsTracker = new GpsTracker(Pway_Inspection_Point_Details.this);
        if (gpsTracker.canGetLocation()) {

            latitude = gpsTracker.getLatitude();
            longitude= gpsTracker.getLongitude();
            new Complete_Button_Async().execute();
            Log.d("loggng",String.valueOf(latitude));
        } else {
            gpsTracker.showSettingsAlert();
        }

    }

    /**
     * Follows the same steps as Return_Button, but starts Accept_Button_Async, which posts Status
     * Accept.
     */
    public void Accept_Button() {
        gpsTracker = new GpsTracker(Pway_Inspection_Point_Details.this);
        if (gpsTracker.canGetLocation()) {

            latitude = gpsTracker.getLatitude();
            longitude= gpsTracker.getLongitude();
            new Accept_Button_Async().execute();
            Log.d("loggng",String.valueOf(latitude));
        } else {
            gpsTracker.showSettingsAlert();
        }
    }
    /**
     * Receives pictures requested by select_Or_Take_Picture: request code 2 comes from the gallery
     * and 7 from the camera. Any result other than RESULT_OK, such as a cancel, changes nothing.
     * Pictures can only be requested from the edit dialog, which assigns image_up, so image_up is
     * set by the time a result arrives.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 2: picked from gallery
            if (requestCode == 2) {
                Bitmap bitmap = null;
                try {
                    Log.d("cc", "cc");
                    // A null data intent makes getData throw. That is reported as Image Not Found,
                    // and the handler returns before any field changes.
                    imageUri = data.getData();
                } catch (Exception e) {
                    Log.d("dd", "dd");
                    this.myCustomtoastM("Image Not Found");
                    return;
                }
                Log.d("ee", "ee");
                ShrinkBitmapConverter obj_shrink = new ShrinkBitmapConverter(getApplicationContext());
                try {
                    Log.d("ff", "ff");
                    // The picked image is shrunk to fit within 500 by 500 pixels before
                    // conversion. A failure is reported as Image Not Found and leaves bitmap null.
                    bitmap = obj_shrink.shrinkBitmap(imageUri, 500, 500);
                    Log.d("gdsdg", imageUri.toString());
                } catch (Exception e2) {
                    Log.d("gg", "gg");
                    this.myCustomtoastM("Image Not Found");
                }
                Log.d("hh", "hh");
                String picked = ImageConverter.imageToStringConverter(bitmap);
                Log.d("selectedImage", picked);
                // The limit is 500 * 1024 = 512,000 characters of the converted string. It is not
                // a limit on the bitmap's byte size. A picture over it is not kept for the save.
                if (picked.length() > 500 * 1024) {
                    Log.d("ii", "ii");
                    this.myCustomtoastM("Image is too big");
                } else {
                    // StrImage is replaced whenever the converted string is within the limit. The
                    // preview and the file name change only when bitmap is non-null.
                    StrImage = picked;
                    Log.d("jj", "jj");
                    if (bitmap != null) {

                        Log.d("Ur Image NOT Null", "Ur Image NOT Null");
                        image_up.setImageBitmap(bitmap);
                        // For a gallery picture, the name sent is the text of its content URI.
                        image_name_send = imageUri.toString();
                        Log.d("gfgfgviv",image_name_send);

                    } else {
                        Log.d("Ur Image Null", "Ur Image Null");
                    }
                }
            }
            // 7: taken with the camera
            if (requestCode == 7) {
                // ACTION_IMAGE_CAPTURE started without an output URI returns only a small
                // thumbnail in the data extra. The thumbnail is scaled to exactly 500 by 500
                // pixels regardless of its aspect ratio, so a 160 by 120 thumbnail is stretched to
                // a square.
                Bitmap photo = (Bitmap) data.getExtras().get("data");
                Bitmap ra=Bitmap.createScaledBitmap(photo,500, 500,true);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // JPEG, as the "jpg" file extension sent with it says.
                ra.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                Log.d("Urimg123", ra.toString());
                // For a camera picture, the name sent is the Bitmap object's toString text, not a
                // file path.
                image_name_send = ra.toString();
                Log.d("jes",image_name_send);
                byte[] byteArray = stream.toByteArray();
                StrImage = "";
                // Base64.DEFAULT breaks its output into lines, so the newlines are removed to send
                // one continuous string. Unlike the gallery path, no length check is applied here.
                StrImage = Base64.encodeToString(byteArray, Base64.DEFAULT).replaceAll("\\n", "");
                Log.d("Urimg", StrImage);
                image_up.setImageBitmap(null);
                image_up.setImageBitmap(ra);
            }

        }
    }
    @Override
    public void onBackPressed()
    {
        // Starts the list screen instead of only finishing, so that screen receives the return
        // extras and can reload the same point.
        Intent intent=new Intent(Pway_Inspection_Point_Details.this,Pway_Load_Inspection_Point.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("return_inspection_point_key", point_Inspection_Primery_Note_k_e_y);
        intent.putExtra("return_station_sele_name_previous", station_sele_name_c_h_i_l_d);
        intent.putExtra("return_station_id_h_o_m_e", station_id_h_o_m_e);
        startActivity(intent);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        if (requestCode == 0) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                int xyz = grantResults[1];

            }
        }

    }
    /**
     * Checks Wi-Fi first, then mobile data, then whatever network is active. It returns true at
     * the first one that is connected, and false only when none of the three is.
     */
    private boolean checkNetConnection() {
        ConnectivityManager Connection = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = Connection.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        if (networkInfo != null && networkInfo.isConnected()) {
            return true;
        }


        networkInfo = Connection.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (networkInfo != null && networkInfo.isConnected()) {
            return true;
        }

        networkInfo = Connection.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            return true;
        }

        return false;
    }
    /**
     * Cancels the toast this method showed before, then shows a vertically centred toast with a
     * leading space, white text and the custom_toast background. It is called from
     * onActivityResult on the main thread, where runOnUiThread runs the Runnable at once, so toast
     * already holds the new Toast when its view is styled.
     */
    private void myCustomtoastM(final String message) {
        if (toast != null) {
            toast.cancel();
        }
        runOnUiThread(new Runnable() {
            public void run() {
                toast = Toast.makeText(getApplicationContext(), " " + message, Toast.LENGTH_SHORT);
            }
        });

        toast.getView().setBackgroundResource(R.drawable.custom_toast);

        TextView toastMessage = (TextView) toast.getView().findViewById(android.R.id.message);

        toastMessage.setTextColor(Color.WHITE);

        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.show();
    }
    /**
     * Lists the note item's values, each row with its sequence number, name and remarks flag. A
     * row's edit icon opens a dialog that can attach a picture and save that value for this
     * observation through Pway_Save_Async. Because the id and name live in adapter fields, a save
     * sends whichever row was tapped last.
     */
    public class Note_Child_List_Adapter extends BaseAdapter {
        String point_Note_point_value_NAME_id;
        String point_Note_point_value_PK_id;
        String is_remarks_cod_pop;
        /**
         * This list shadows the activity's value_form_bs_lis. The constructor points it at the
         * list it receives, so rows and counts come from that list.
         */
        ArrayList<Value_Form_B> value_form_bs_lis = new ArrayList<>();
        Context context;
        String point_child_value_names;
        String classnm;
        public Note_Child_List_Adapter(Context context, int resourceId, ArrayList<Value_Form_B> value_form_bs_lis) {
            this.context = context;
            this.value_form_bs_lis = value_form_bs_lis;
        }

        @Override
        public int getCount() {

            return this.value_form_bs_lis.size();
        }

        @Override
        public Object getItem(int position) {
            return value_form_bs_lis.get(position);
        }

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
         * Reuses a recycled row through the ViewHolder stored in its tag. A new click listener is
         * set on every call so that it captures this call's position rather than the position the
         * recycled row had before.
         */
        @Override
        public View getView(final int position, View view, ViewGroup parent) {

            final ViewHolder vh;
            if (view == null) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Service.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.note_items_value_child_screen_adapter, null);
                vh = new ViewHolder();
                vh.sno_c = (TextView) view.findViewById(R.id.sno_c);
                vh.observation_tv = (TextView) view.findViewById(R.id.observation_tv);
                vh.remarks_c = (TextView) view.findViewById(R.id.remarks_c);
                vh.edit_spda = (ImageView) view.findViewById(R.id.edit_spda);
                view.setTag(vh);
            } else {
                vh = (ViewHolder) view.getTag();
            }
            Log.d("breakingtimeccc", value_form_bs_lis.get(position).getNote_item_value_id());
            vh.sno_c.setText(value_form_bs_lis.get(position).getSeq_no());
            vh.observation_tv.setText(value_form_bs_lis.get(position).getNote_item_value_name());
            vh.remarks_c.setText(value_form_bs_lis.get(position).getIs_remarks());

            vh.edit_spda.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alert = new AlertDialog.Builder(Pway_Inspection_Point_Details.this);
                    LayoutInflater inflater = getLayoutInflater();
                    // The tapped row's id and name are kept on the adapter for Pway_Save_Async to
                    // send.
                    point_Note_point_value_PK_id = value_form_bs_lis.get(position).getNote_item_value_id();
                    point_Note_point_value_NAME_id = value_form_bs_lis.get(position).getNote_item_value_name();
                    // Every dialog field is looked up from the newly inflated layout and stored on
                    // the activity, replacing the views of any dialog opened earlier.
                    final View dialogLayout = inflater.inflate(R.layout.pway_station_point_pop_up, null);
                    final TextView sno_pop_edit = (TextView)dialogLayout.findViewById(R.id.sno_pop_edit);
                    final TextView inspection_tv_edit_pop = (TextView) dialogLayout.findViewById(R.id.inspection_tv_edit_pop);
                    final EditText ops_edit_pop = (EditText) dialogLayout.findViewById(R.id.ops_edit_pop);
                    remarks_et_pop = (EditText) dialogLayout.findViewById(R.id.remarks_et_pop);
                    save_yes = (Button) dialogLayout.findViewById(R.id.save_yes);
                    save_no = (Button) dialogLayout.findViewById(R.id.save_no);
                    remarks_layout = (LinearLayout) dialogLayout.findViewById(R.id.remarks_layout);
                    cpic = (TextView) dialogLayout.findViewById(R.id.cpic);
                    mImageView = findViewById(R.id.Imageprev);
                    image_up=(ImageView) dialogLayout.findViewById(R.id.image_up);
                    image_tv=(TextView) dialogLayout.findViewById(R.id.image_tv);

                    // Remarks can be typed only when the row's is_remarks is non-empty and not NO
                    // in any letter case. For example, YES makes the box editable and shows
                    // save_yes, while NO makes it read-only, hides the remarks area and shows
                    // save_no. Both buttons save in the same way.
                    if(value_form_bs_lis.get(position).getIs_remarks()!=null&&!value_form_bs_lis.get(position).getIs_remarks().equalsIgnoreCase("")&&!value_form_bs_lis.get(position).getIs_remarks().equalsIgnoreCase("NO")){
                        remarks_et_pop.setFocusable(true);
                        remarks_et_pop.setFocusableInTouchMode(true);
                        remarks_et_pop.setClickable(true);
                        save_yes.setVisibility(View.VISIBLE);
                        remarks_layout.setVisibility(View.VISIBLE);
                        save_no.setVisibility(View.GONE);
                    }
                    else {
                        remarks_et_pop.setFocusable(false);
                        remarks_et_pop.setFocusableInTouchMode(false);
                        remarks_et_pop.setClickable(false);
                        save_yes.setVisibility(View.GONE);
                        save_no.setVisibility(View.VISIBLE);
                        remarks_layout.setVisibility(View.INVISIBLE);
                    }
                    // The dialog header shows the point's serial number and name from the intent,
                    // and the observation field shows this row's value name.
                    sno_pop_edit.setText(point_note_s_n_o);
                    inspection_tv_edit_pop.setText(point_note_n_a_m_e);
                    ops_edit_pop.setText(value_form_bs_lis.get(position).getNote_item_value_name());
                    save_no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getLocation_Save_Yes();
                        }

                    });

                    save_yes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getLocation_Save_Yes();
                        }

                    });
                    alert.setView(dialogLayout);
                    alert.show();

                    // The picture chooser is attached after the dialog is shown. It hangs on this
                    // dialog's image_tv, so the result lands in this dialog's image_up.
                    image_tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            select_Or_Take_Picture();
                        }

                    });
                }


            });

            return view;
        }

        /**
         * Offers the gallery or the camera, each started for a result that the activity's
         * onActivityResult tells apart by request code 2 or 7. The chooser cannot be dismissed by
         * tapping outside or by back; it closes only through one of its items.
         */
        public void select_Or_Take_Picture() {
            final CharSequence[] items = {"Choose Gallery","Take Snap", "Cancel"};
            AlertDialog.Builder alert = new AlertDialog.Builder(Pway_Inspection_Point_Details.this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);

            alert.setTitle("Choose Option");
            alert.setCancelable(false);

            alert.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {
                    if (items[item].equals("Choose Gallery")) {

                        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intent, 2);

                    } else if (items[item].equals("Take Snap")) {

                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        startActivityForResult(intent,7);

                    } else if (items[item].equals("Cancel")) {
                        dialog.dismiss();
                    }
                }
            });
            alert.show();
        }
        /**
         * Runs the same GPS step as the action buttons and then starts Pway_Save_Async. The fix is
         * written to the activity fields that the task sends.
         */
        public void getLocation_Save_Yes() {
            gpsTracker = new GpsTracker(Pway_Inspection_Point_Details.this);
            if (gpsTracker.canGetLocation()) {

                latitude = gpsTracker.getLatitude();
                longitude = gpsTracker.getLongitude();
                new Pway_Save_Async().execute();
                Log.d("loggng", String.valueOf(latitude));
            } else {
                gpsTracker.showSettingsAlert();
            }

        }
        /**
         * Caches a row's views so that a recycled row skips the findViewById lookups.
         */
        class ViewHolder {
            TextView sno_c,observation_tv,remarks_c;
            Button save_det;
            ImageView edit_spda;
        }


        /**
         * Posts the tapped row's value with Status Accept, the remarks from the last dialog and
         * whatever picture StrImage holds. On resultcode 200 it returns to the list screen;
         * otherwise it shows the server's message.
         */
        class Pway_Save_Async extends AsyncTask<String, String, String> {
            String iserror, message;
            ProgressDialog pd_PassUsr;


            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                pd_PassUsr = ProgressDialog.show(Pway_Inspection_Point_Details.this, "", "");

                pd_PassUsr.setContentView(R.layout.addprogressdialog);
                pd_PassUsr.setCancelable(false);
                pd_PassUsr.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                pd_PassUsr.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                pd_PassUsr.show();


            }

            @SuppressLint("WrongThread")
            @Override
            protected String doInBackground(String... args) {
                JSONParser jp = new JSONParser();
                List<NameValuePair> params1 = new ArrayList<>();
                params1.add(new BasicNameValuePair("inspection_observation_id", snt_Inspection_observation_pway_chi_show));
                params1.add(new BasicNameValuePair("pway_insp_user_id", session_inms_railway.getstaff_id()));
                params1.add(new BasicNameValuePair("pway_note_value_id", point_Note_point_value_PK_id));
                params1.add(new BasicNameValuePair("pway_note_value_name", point_Note_point_value_NAME_id));
                params1.add(new BasicNameValuePair("Status","Accept"));
                params1.add(new BasicNameValuePair("pway_remarks", remarks_et_pop.getText().toString()));
                // When no picture was chosen, fileName and base64textString go out as the empty
                // strings they started with. The extension is always jpg, for both gallery and
                // camera pictures.
                params1.add(new BasicNameValuePair("fileName",image_name_send));
                params1.add(new BasicNameValuePair("base64textString",StrImage));
                params1.add(new BasicNameValuePair("fileextension","jpg"));
                params1.add(new BasicNameValuePair("pway_latitude",String.valueOf(latitude)));
                params1.add(new BasicNameValuePair("pway_long_latitude",String.valueOf(longitude)));
                String result1 = String.valueOf(jp.makeHttpRequest(All_Api.Pway_Save_inspection_API, "POST", params1));
                Log.d("resultRes123",result1);
                Log.d("Pairs12",params1.toString());
                if (result1 == null || result1.isEmpty()) {

                } else {
                    try {

                        // iserror and message are read before the result array. A response that
                        // has a resultcode but a missing or empty result array therefore still
                        // reaches onPostExecute with both set. Any parse error is caught silently
                        // and leaves whatever was already assigned.
                        JSONObject jObj1 = new JSONObject(result1);
                        iserror = jObj1.getString("resultcode");
                        message = jObj1.getString("resultmessage");

                        JSONObject i;
                        JSONArray ar1 = new JSONArray(jObj1.getString("result"));
                        i = ar1.getJSONObject(0);


                    } catch (Exception ex) {

                    }
                }
                return null;
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                pd_PassUsr.dismiss();
                // Only the exact string 200 counts as success. For example, 500, or a response
                // that failed to parse, shows message instead and keeps the dialog and screen
                // open.
                if (iserror != null && !iserror.isEmpty() && iserror.equals("200")) {
                    Toast.makeText(getApplicationContext(), "Success", Toast.LENGTH_SHORT).show();
                    Intent intent1 = new Intent(Pway_Inspection_Point_Details.this, Pway_Load_Inspection_Point.class);
                    intent1.putExtra("return_inspection_point_key", point_Inspection_Primery_Note_k_e_y);
                    intent1.putExtra("return_station_sele_name_previous", station_sele_name_c_h_i_l_d);
                    intent1.putExtra("return_station_id_h_o_m_e", station_id_h_o_m_e);
                    startActivity(intent1);
                    finish();

                }
                else {

                    Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
    /**
     * Fetches the values of note_item_k_e_y with a GET request and turns them into Value_Form_B
     * rows for Note_Child_List_Adapter.
     */
    class Inspection_details_Aync extends AsyncTask<String, String, String> {
        String iserror, message;
        ProgressDialog progressDialog;
        String tab, periodnm, note_item_value_id_edit, is_remarks_edit, note_item_value_name_edit, seq_no_edit;
        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(Pway_Inspection_Point_Details.this, "", "");

            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            progressDialog.setContentView(R.layout.addprogressdialog);
            progressDialog.setCancelable(false);
            progressDialog.show();

        }

        @Override
        protected String doInBackground(String... arg0) {
            // A new list is created on every run, so rows from an earlier load are dropped and the
            // adapter built afterwards gets only this response.
            value_form_bs_lis = new ArrayList<>();
            JSONParser jParser = new JSONParser();
            value_form_bs_lis.clear();
            List<NameValuePair> params = new ArrayList<>();
            params.add(new BasicNameValuePair("note_item_id", note_item_k_e_y));
            Log.d("Logging_pariing12", params.toString());
            String json1 = jParser.makeHttpRequest(All_Api.Note_Item_Load_value_Api, "GET", params);
            Log.d("Logging_result12 ", String.valueOf(json1));

            if (json1 != null) {

                try {
                    JSONObject jObj = new JSONObject(json1);

                    iserror = jObj.getString("resultcode");
                    message = jObj.getString("resultmessage");

                    tab = jObj.getString("result");
                    Log.d("result22_log", tab);
                    JSONArray jarray = new JSONArray(tab);
                    // Each array element becomes one Value_Form_B, built from id, name, is_remarks
                    // and seq_no in that order. A missing key throws JSONException, which ends the
                    // loop but keeps the rows already added.
                    for (int i = 0; i < jarray.length(); i++) {

                        JSONObject jordobj = jarray.getJSONObject(i);
                        note_item_value_id_edit = jordobj.getString("note_item_value_id");
                        Log.d("note_item_value_id_obj", note_item_value_id_edit);
                        note_item_value_name_edit = jordobj.getString("note_item_value_name");
                        is_remarks_edit = jordobj.getString("is_remarks");
                        seq_no_edit = jordobj.getString("seq_no");

                        value_form_bs_lis.add(new Value_Form_B(note_item_value_id_edit, note_item_value_name_edit, is_remarks_edit, seq_no_edit));

                        Log.d("Arraylistof", value_form_bs_lis.toString());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
            return null;
        }


        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            progressDialog.dismiss();
            // The old adapter is removed first, so a failed or empty load leaves an empty list
            // rather than stale rows.
            note_child_list_details_pway.setAdapter(null);
            // A 200 response with no rows leaves the list empty without a toast. Any other code,
            // or a response that was never parsed, shows No record found.
            if ("200".equals(iserror)) {
                if (value_form_bs_lis.size() > 0) {


                    Note_Child_List_Adapter obj = new Note_Child_List_Adapter(getApplicationContext(), R.layout.note_items_value_child_screen_adapter, value_form_bs_lis);
                    note_child_list_details_pway.setAdapter(obj);

                }
            } else {
                Toast.makeText(Pway_Inspection_Point_Details.this, "No record found", Toast.LENGTH_SHORT).show();
            }
        }
    }



    /**
     * These lifecycle overrides only call through to AppCompatActivity and add no behaviour of
     * their own.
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
     * Posts the observation as it was passed in, with Status Return and empty picture fields. It
     * uses the GPS fix that Return_Button stored just before starting it.
     */
    class Return_Button_Async extends AsyncTask<String, String, String> {
        String iserror, message;
        ProgressDialog pd_PassUsr;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd_PassUsr = ProgressDialog.show(Pway_Inspection_Point_Details.this, "", "");

            pd_PassUsr.setContentView(R.layout.addprogressdialog);
            pd_PassUsr.setCancelable(false);
            pd_PassUsr.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            pd_PassUsr.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            pd_PassUsr.show();

        }

        @SuppressLint("WrongThread")
        @Override
        protected String doInBackground(String... args) {
            JSONParser jp = new JSONParser();
            List<NameValuePair> params1 = new ArrayList<>();
            params1.add(new BasicNameValuePair("inspection_observation_id", snt_Inspection_observation_pway_chi_show));
            params1.add(new BasicNameValuePair("pway_insp_user_id", session_inms_railway.getstaff_id()));
            // Unlike the per-row save, the value id, name and remarks sent here are the intent
            // copies, not values from a dialog.
            params1.add(new BasicNameValuePair("pway_note_value_id", note_item_value_id_pway_cchild_show));
            params1.add(new BasicNameValuePair("pway_note_value_name", snt_obs_show));
            params1.add(new BasicNameValuePair("Status","Return"));
            params1.add(new BasicNameValuePair("pway_remarks",snt_rmk_show));
            params1.add(new BasicNameValuePair("fileName",""));
            params1.add(new BasicNameValuePair("base64textString",""));
            params1.add(new BasicNameValuePair("fileextension",""));
            params1.add(new BasicNameValuePair("pway_latitude", String.valueOf(latitude)));
            params1.add(new BasicNameValuePair("pway_long_latitude",String.valueOf(longitude)));
            String result1 = String.valueOf(jp.makeHttpRequest(All_Api.Pway_Save_inspection_API, "POST", params1));
            Log.d("accpet",result1);
            Log.d("accpet_url",params1.toString());
            if (result1 == null || result1.isEmpty()) {

            } else {
                try {

                    // Parses the response the same way as the other save tasks: resultcode and
                    // message are read first, then the result array.
                    JSONObject jObj1 = new JSONObject(result1);
                    iserror = jObj1.getString("resultcode");
                    message = jObj1.getString("resultmessage");

                    JSONObject i;
                    JSONArray ar1 = new JSONArray(jObj1.getString("result"));
                    i = ar1.getJSONObject(0);


                } catch (Exception ex) {

                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            pd_PassUsr.dismiss();
            // On success, returns to the list screen with the same three extras as back
            // navigation, without FLAG_ACTIVITY_CLEAR_TOP.
            if (iserror != null && !iserror.isEmpty() && iserror.equals("200")) {
                Toast.makeText(getApplicationContext(), "Success", Toast.LENGTH_SHORT).show();
                Intent intent1 = new Intent(Pway_Inspection_Point_Details.this, Pway_Load_Inspection_Point.class);
                intent1.putExtra("return_inspection_point_key", point_Inspection_Primery_Note_k_e_y);
                intent1.putExtra("return_station_sele_name_previous", station_sele_name_c_h_i_l_d);
                intent1.putExtra("return_station_id_h_o_m_e", station_id_h_o_m_e);
                startActivity(intent1);
                finish();
            }
            else {
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            }
        }

    }
    /**
     * Sends the same request as Return_Button_Async except that Status is Completed. Its button is
     * shown only when the observation status is Re-Forward.
     */
    class Complete_Button_Async extends AsyncTask<String, String, String> {
        String iserror, message;
        ProgressDialog pd_PassUsr;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd_PassUsr = ProgressDialog.show(Pway_Inspection_Point_Details.this, "", "");

            pd_PassUsr.setContentView(R.layout.addprogressdialog);
            pd_PassUsr.setCancelable(false);
            pd_PassUsr.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            pd_PassUsr.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            pd_PassUsr.show();

        }

        @SuppressLint("WrongThread")
        @Override
        protected String doInBackground(String... args) {
            JSONParser jp = new JSONParser();
            List<NameValuePair> params1 = new ArrayList<>();
            params1.add(new BasicNameValuePair("inspection_observation_id", snt_Inspection_observation_pway_chi_show));
            params1.add(new BasicNameValuePair("pway_insp_user_id", session_inms_railway.getstaff_id()));
            params1.add(new BasicNameValuePair("pway_note_value_id", note_item_value_id_pway_cchild_show));
            params1.add(new BasicNameValuePair("pway_note_value_name", snt_obs_show));
            // Completed is also the status text that onCreate checks to hide the list header and
            // show the completed button.
            params1.add(new BasicNameValuePair("Status","Completed"));
            params1.add(new BasicNameValuePair("pway_remarks",snt_rmk_show));
            params1.add(new BasicNameValuePair("fileName",""));
            params1.add(new BasicNameValuePair("base64textString",""));
            params1.add(new BasicNameValuePair("fileextension",""));
            params1.add(new BasicNameValuePair("pway_latitude", String.valueOf(latitude)));
            params1.add(new BasicNameValuePair("pway_long_latitude",String.valueOf(longitude)));
            String result1 = String.valueOf(jp.makeHttpRequest(All_Api.Pway_Save_inspection_API, "POST", params1));
            Log.d("accpet",result1);
            Log.d("accpet_url",params1.toString());
            if (result1 == null || result1.isEmpty()) {

            } else {
                try {

                    JSONObject jObj1 = new JSONObject(result1);
                    iserror = jObj1.getString("resultcode");
                    message = jObj1.getString("resultmessage");

                    JSONObject i;
                    JSONArray ar1 = new JSONArray(jObj1.getString("result"));
                    i = ar1.getJSONObject(0);


                } catch (Exception ex) {

                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            pd_PassUsr.dismiss();
            if (iserror != null && !iserror.isEmpty() && iserror.equals("200")) {
                Toast.makeText(getApplicationContext(), "Success", Toast.LENGTH_SHORT).show();
                Intent intent1 = new Intent(Pway_Inspection_Point_Details.this, Pway_Load_Inspection_Point.class);
                intent1.putExtra("return_inspection_point_key", point_Inspection_Primery_Note_k_e_y);
                intent1.putExtra("return_station_sele_name_previous", station_sele_name_c_h_i_l_d);
                intent1.putExtra("return_station_id_h_o_m_e", station_id_h_o_m_e);
                startActivity(intent1);
                finish();
            }
            else {
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            }
        }

    }
    /**
     * Sends Status Accept for the observation as it was passed in. The per-row save also sends
     * Accept, but with the tapped row's value, the dialog's remarks and the picture.
     */
    class Accept_Button_Async extends AsyncTask<String, String, String> {
        String iserror, message;
        ProgressDialog pd_PassUsr;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd_PassUsr = ProgressDialog.show(Pway_Inspection_Point_Details.this, "", "");

            pd_PassUsr.setContentView(R.layout.addprogressdialog);
            pd_PassUsr.setCancelable(false);
            pd_PassUsr.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            pd_PassUsr.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            pd_PassUsr.show();

        }

        @SuppressLint("WrongThread")
        @Override
        protected String doInBackground(String... args) {
            JSONParser jp = new JSONParser();
            List<NameValuePair> params1 = new ArrayList<>();
            params1.add(new BasicNameValuePair("inspection_observation_id", snt_Inspection_observation_pway_chi_show));
              params1.add(new BasicNameValuePair("pway_insp_user_id", session_inms_railway.getstaff_id()));
            params1.add(new BasicNameValuePair("pway_note_value_id", note_item_value_id_pway_cchild_show));
            params1.add(new BasicNameValuePair("pway_note_value_name", snt_obs_show));
            params1.add(new BasicNameValuePair("Status","Accept"));
            params1.add(new BasicNameValuePair("pway_remarks",snt_rmk_show));
            params1.add(new BasicNameValuePair("fileName",""));
            params1.add(new BasicNameValuePair("base64textString",""));
            params1.add(new BasicNameValuePair("fileextension",""));
            params1.add(new BasicNameValuePair("pway_latitude", String.valueOf(latitude)));
            params1.add(new BasicNameValuePair("pway_long_latitude",String.valueOf(longitude)));
            // The latitude and longitude posted here are the ones Accept_Button stored just before
            // calling execute.
            String result1 = String.valueOf(jp.makeHttpRequest(All_Api.Pway_Save_inspection_API, "POST", params1));
            Log.d("accpet",result1);
            Log.d("accpet_url",params1.toString());
            if (result1 == null || result1.isEmpty()) {

            } else {
                try {

                    JSONObject jObj1 = new JSONObject(result1);
                    iserror = jObj1.getString("resultcode");
                    message = jObj1.getString("resultmessage");

                    JSONObject i;
                    JSONArray ar1 = new JSONArray(jObj1.getString("result"));
                    i = ar1.getJSONObject(0);


                } catch (Exception ex) {

                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The progress dialog is dismissed before the result is checked, so it closes on both
            // success and failure.
            pd_PassUsr.dismiss();
            if (iserror != null && !iserror.isEmpty() && iserror.equals("200")) {
                Toast.makeText(getApplicationContext(), "Success", Toast.LENGTH_SHORT).show();
                Intent intent1 = new Intent(Pway_Inspection_Point_Details.this, Pway_Load_Inspection_Point.class);
                intent1.putExtra("return_inspection_point_key", point_Inspection_Primery_Note_k_e_y);
                intent1.putExtra("return_station_sele_name_previous", station_sele_name_c_h_i_l_d);
                intent1.putExtra("return_station_id_h_o_m_e", station_id_h_o_m_e);
                startActivity(intent1);
                finish();
            }
            else {
          Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            }
        }

    }

}
