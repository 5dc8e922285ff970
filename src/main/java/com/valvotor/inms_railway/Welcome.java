/*
 * Shows a full-screen welcome layout whose one action is a button that opens the Login screen.
 * onCreate sets the layout and builds a Session_INMS_Railway from the application context. It then
 * looks up the connectivity service and the private INMS_Railway preferences, and wires the
 * button.
 */
package com.valvotor.inms_railway;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.valvotor.inms_railway.Others.Session_INMS_Railway;

public class Welcome extends AppCompatActivity {
    private ConnectivityManager cm;
    private boolean isNetConnected = false;
    private Session_INMS_Railway session_inms_railway;
    SharedPreferences sharedPreferences;
    Button click;
    private Toast toast;
    String sth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.welcome);
        session_inms_railway = new Session_INMS_Railway(getApplicationContext());

        cm = (ConnectivityManager) getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);
        sharedPreferences = getSharedPreferences("INMS_Railway", Context.MODE_PRIVATE);

        // The fullscreen flag hides the status bar while this screen is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        click = (Button)findViewById(R.id.click);

        click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Welcome.this,Login.class);
                // FLAG_ACTIVITY_CLEAR_TOP reuses a Login already in the task by clearing the
                // activities above it. finish then removes Welcome, so Back does not return here.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                // The slide animation applies to this transition because it runs straight after
                // startActivity.
                overridePendingTransition(R.anim.slide_in_left,
                        R.anim.slide_out_right);
                finish();
            }
        });
    }
}
