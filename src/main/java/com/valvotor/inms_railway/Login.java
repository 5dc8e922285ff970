/*
 * Signs a staff user in and sends them to one of two home screens. In onCreate, a saved session
 * whose check status is "1" skips the form: stock holder status "Yes" opens Home and "No" opens
 * Pway_Home. Otherwise the button handler copies the two fields into st_name and st_pass, checks
 * connectivity and emptiness, then starts Login_Async. Login_Async reads those fields on a worker
 * thread, stores each returned staff record through Session_INMS_Railway, and leaves is_error and
 * stock_holder_status_obj for onPostExecute. On code "200", onPostExecute picks the screen from
 * the status and records check status "1".
 */
package com.valvotor.inms_railway;

import android.Manifest;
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
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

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

public class  Login extends AppCompatActivity {

    Button login_signin;
    EditText username_et,pass_id;
    private Session_INMS_Railway session_inms_railway;
    private Toast toast;
    /**
     * Written by the click handler on the UI thread and read later by Login_Async.doInBackground,
     * so each task sends the values captured at the last click.
     */
    String st_name,st_pass;
    private boolean isNetConnected;
    private ConnectivityManager cm;
    String sth;
    /**
     * Set in doInBackground for each parsed record and read in onPostExecute; it stays null until
     * a response with at least one record is parsed.
     */
    String stock_holder_status_obj;
    SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
        login_signin = findViewById(R.id.login_signin);
        username_et = findViewById(R.id.username_et);
        pass_id = findViewById(R.id.pass_id);

        // Hides the status bar so the login layout fills the whole screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        session_inms_railway = new Session_INMS_Railway(getApplicationContext());

        cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        sharedPreferences = getSharedPreferences("INMS_Railway", Context.MODE_PRIVATE);

        // Asks once per launch while read access is missing; request code 0 is what
        // onRequestPermissionsResult checks for.
        if (ContextCompat
                .checkSelfPermission(Login.this,
                        Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ){

            ActivityCompat
                    .requestPermissions(
                            this,
                            new String[] { Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE },
                            0);
        }

        // Already logged in: go straight to the home screen matching the stock holder status
        if (session_inms_railway.getChkstatus()!=null && !session_inms_railway.getChkstatus().isEmpty() && session_inms_railway.getChkstatus().equals("1")){
            if (session_inms_railway.getstock_holder_status()!=null && !session_inms_railway.getstock_holder_status().isEmpty() && session_inms_railway.getstock_holder_status().equals("Yes")) {
                Intent intent = new Intent(Login.this, Home.class);
                // NEW_TASK plus CLEAR_TOP, then finish(), so Back from the home screen does not
                // return to this form.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        }
        // Same session test as above for status "No". At most one of the two blocks can start an
        // activity, because the status cannot equal both values.
        if (session_inms_railway.getChkstatus()!=null && !session_inms_railway.getChkstatus().isEmpty() && session_inms_railway.getChkstatus().equals("1")){
            if (session_inms_railway.getstock_holder_status()!=null && !session_inms_railway.getstock_holder_status().isEmpty() && session_inms_railway.getstock_holder_status().equals("No")) {
                Intent intent = new Intent(Login.this, com.valvotor.inms_railway.Pway_Screens.Pway_Home.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        }

        // Runs on the UI thread, which myCustomtoastM relies on to build its toast immediately.
        login_signin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                st_name = username_et.getText().toString();
                st_pass = pass_id.getText().toString();
                isNetConnected = checkNetConnection();
                if (!isNetConnected) {
                    myCustomtoastM("No Internet Connection Available...");
                }else {
                    // A null or empty username stops here with a plain toast, before the password
                    // is checked; the username is validated first.
                    if (st_name != null && !st_name.equals("")) {
                        if (st_pass != null && !st_pass.equals("")) {
                            // Connectivity is checked again just before the request is started.
                            isNetConnected = checkNetConnection();
                            if (!isNetConnected) {
                                myCustomtoastM("No Internet Connection Available...");
                            }
                            else {
                                // A new task object is needed for every attempt, because an
                                // AsyncTask instance can be executed only once.
                                new Login_Async().execute();
                            }
                        }
                        else {
                            Toast.makeText(getApplicationContext()," Enter your password ",Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getApplicationContext()," Enter your UserName ",Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Returns true at the first connected network. It tries Wi-Fi, then mobile, then whatever the
     * system reports as active. It returns false only when all three are absent or disconnected.
     */
    private boolean checkNetConnection() {
        ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo info = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        if (info != null) {
            if (info.isConnected()) {
                return true;
            }
        }
        info = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (info != null) {
            if (info.isConnected()) {
                return true;
            }
        }
        info = cm.getActiveNetworkInfo();
        if (info != null) {
            if (info.isConnected()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shows a centred toast with the custom_toast background and white text. It cancels any toast
     * this method showed earlier, so repeated messages do not queue.
     */
    private void myCustomtoastM(final String message) {

        if (toast != null) {
            toast.cancel();
        }
        // When called from the UI thread, runOnUiThread runs the Runnable at once, so toast is
        // assigned before getView() below uses it.
        this.runOnUiThread(new Runnable() {
            public void run() {
                toast = Toast.makeText(getApplicationContext(), " " + message,
                        Toast.LENGTH_SHORT);
            }
        });

        View view = toast.getView();
        view.setBackgroundResource(R.drawable.custom_toast);
        TextView text = (TextView) toast.getView().findViewById(
                android.R.id.message);
        text.setTextColor(Color.WHITE);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.show();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Matches the code 0 passed to requestPermissions in onCreate. The grant result is read,
        // but no branch acts on it.
        if (requestCode == 0) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {


                int per2 = grantResults[1];
            }

        }

    }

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
     * Holds the server's result code, message and raw result between doInBackground and
     * onPostExecute in its own fields, which onPostExecute reads. The String result passed from
     * doInBackground to onPostExecute is not used.
     */
    class Login_Async extends AsyncTask<String, String, String> {
        String message;
        String is_error,result;
        ProgressDialog p_dialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog gets the custom addprogressdialog layout and a transparent window, and
            // cannot be cancelled. Input is blocked until onPostExecute dismisses it.
            p_dialog = ProgressDialog.show(Login.this, "", "");
            p_dialog.setContentView(R.layout.addprogressdialog);
            p_dialog.setCancelable(false);
            p_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            p_dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            p_dialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            JSONParser jParser = new JSONParser();
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

            // The parameter names "username" and "password" are what the login API is sent. The
            // values are the trimmed-free field text captured at click time.
            nameValuePairs.add(new BasicNameValuePair("username", st_name));
            nameValuePairs.add(new BasicNameValuePair("password", st_pass));

            // A null response skips parsing, so is_error keeps its initial null and onPostExecute
            // reports bad credentials.
            String login_result = jParser.makeHttpRequest(All_Api.Login_Api, "GET", nameValuePairs);
            Log.d("pending_link_res44: ", "" + login_result);
            Log.d("pending_link_res122: ", "" + st_name);


            if (login_result != null) {
                try {
                    JSONObject jsono = new JSONObject(login_result);
                    // org.json getString throws JSONException when a key is missing, so a reply
                    // without resultcode, resultmessage or result lands in the catch below.
                    is_error = jsono.getString("resultcode");
                    message = jsono.getString("resultmessage");
                    result = jsono.getString("result");

                    // result is itself a string holding a JSON array of staff records. Each record
                    // must carry all sixteen keys read below, or parsing stops with JSONException.
                    JSONArray dataArray = new JSONArray(result);
                    for (int t = 0; t < dataArray.length(); t++) {
                        JSONObject dataobj = dataArray.getJSONObject(t);

                        String staff_id = dataobj.getString("staff_id");
                        String staff_code = dataobj.getString("staff_code");
                        String first_name = dataobj.getString("first_name");
                        String last_name = dataobj.getString("last_name");
                        String gender = dataobj.getString("gender");
                        String department_id = dataobj.getString("department_id");
                        String designation_id = dataobj.getString("designation_id");
                        String reporting_to = dataobj.getString("reporting_to");
                        String role_id = dataobj.getString("role_id");
                        String section_id = dataobj.getString("section_id");
                        String section_station_id = dataobj.getString("section_station_id");
                        String station_id = dataobj.getString("station_id");
                        String parent_designation_id = dataobj.getString("parent_designation_id");
                        String designation = dataobj.getString("designation");
                        stock_holder_status_obj = dataobj.getString("stock_holder_status");
                        String stock_holder_id = dataobj.getString("stock_holder_id");

                        // Called once per array element. With two records, stock_holder_status_obj
                        // ends up holding the second record's status, and that value decides the
                        // screen.
                        session_inms_railway.createLoginSession(staff_id,staff_code,first_name,last_name,
                                gender,department_id,designation_id,reporting_to,role_id,section_id,section_station_id,
                                station_id,parent_designation_id,designation,stock_holder_status_obj,stock_holder_id);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Clearing is_error turns any parse failure into the failure branch. For
                    // example, resultcode "200" with a result that is not an array still shows
                    // "Username or Password is incorrect".
                    is_error = null;
                }

            }

            // The return value is ignored; onPostExecute reads the task's fields instead.
            return null;
        }

        @Override
        protected void onPostExecute(String file_url) {
            super.onPostExecute(file_url);
            p_dialog.dismiss();

            // Any code other than "200", including a null from a failed request or parse, clears
            // both fields so the user retypes them.
            if (is_error == null || !is_error.equals("200")) {
                username_et.setText("");
                pass_id.setText("");
                Toast.makeText(getApplication(), "Username or Password is incorrect", Toast.LENGTH_LONG).show();
            } else {
                // Only "Yes" and "No" set check status "1" and open a screen. The next launch then
                // skips this form through the checks in onCreate.
                if (stock_holder_status_obj!=null && stock_holder_status_obj.equals("Yes")) {
                    if (stock_holder_status_obj.equalsIgnoreCase("Yes")){
                        session_inms_railway.checkStatus("1");
                        Intent i = new Intent(Login.this, Home.class);
                        startActivity(i);
                        finish();
                    }
                } else if (stock_holder_status_obj!=null && stock_holder_status_obj.equals("No")){
                    if (stock_holder_status_obj.equalsIgnoreCase("No")) {
                        session_inms_railway.checkStatus("1");
                        Intent i = new Intent(Login.this, com.valvotor.inms_railway.Pway_Screens.Pway_Home.class);
                        startActivity(i);
                        finish();
                    }
                } else if (stock_holder_status_obj!=null && stock_holder_status_obj.equals("NA")){
                    if (stock_holder_status_obj.equalsIgnoreCase("NA")){
                        Toast.makeText(getApplication(),"You are not allowed to login",Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }
}
