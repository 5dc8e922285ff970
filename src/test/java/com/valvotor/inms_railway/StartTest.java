/*
 * Resolves the launch intent through the package manager, so the check rests on the manifest's
 * launcher entry. It then builds Welcome from that same intent before clicking its button.
 */
package com.valvotor.inms_railway;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.Button;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The launcher that the manifest names shows its button, which opens Login. */
public class StartTest extends AppTest {

    @Test
    public void launcherOpensLogin() {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(Welcome.class.getName(), launch.getComponent().getClassName());
        Welcome welcome = Robolectric.buildActivity(Welcome.class, launch).setup().get();
        Button start = welcome.findViewById(R.id.click);
        start.performClick();
        follow(welcome, Login.class);
    }
}
