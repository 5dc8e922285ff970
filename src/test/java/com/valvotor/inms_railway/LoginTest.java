package com.valvotor.inms_railway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.valvotor.inms_railway.Pway_Screens.Pway_Home;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Job 2: signing in, through the Login screen against the stand-in. */
public class LoginTest extends AppTest {

    @Test
    public void sntUserLandsOnHome() {
        assertTrue(signIn("snt", "snt123") instanceof Home);
    }

    @Test
    public void eachKindOfUserGetsItsOwnAnswer() {
        Login refused = type("clerk", "clerk123");
        waitForToast("You are not allowed to login");
        assertNull(shadowOf(refused).getNextStartedActivity());

        Login wrong = type("snt", "nope");
        waitForToast("Username or Password is incorrect");
        assertEquals("", ((EditText) wrong.findViewById(R.id.username_et)).getText().toString());
        assertNull(shadowOf(wrong).getNextStartedActivity());

        assertTrue(signIn("pway", "pway123") instanceof Pway_Home);
    }

    @Test
    public void emptyFieldsAreAskedForAndNothingIsSent() {
        Login login = type("", "snt123");
        assertEquals(" Enter your UserName ", ShadowToast.getTextOfLatestToast());
        login = type("snt", "");
        assertEquals(" Enter your password ", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void signedInUserGoesStraightHome() {
        signIn("pway", "pway123");
        Login again = Robolectric.buildActivity(Login.class).setup().get();
        assertEquals(Pway_Home.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
