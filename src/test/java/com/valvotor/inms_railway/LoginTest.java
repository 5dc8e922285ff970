/*
 * Drives the Login screen against the stub server that AppTest starts, through type() and
 * signIn(), then waits for the toast or started screen that each answer leads to. The seed data
 * supplies the users snt, pway and clerk. A session stored by one sign-in carries over to later
 * Login screens unless logoutUser clears it. One test skips the screen and calls
 * JSONParser.makeHttpRequest against a local JDK HttpServer instead.
 */
package com.valvotor.inms_railway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;
import com.valvotor.inms_railway.Others.All_Api;
import com.valvotor.inms_railway.Others.JSONParser;
import com.valvotor.inms_railway.Others.Session_INMS_Railway;
import com.valvotor.inms_railway.Pway_Screens.Pway_Home;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

/** Signing in, through the Login screen against the stand-in, and the request helper. */
public class LoginTest extends AppTest {

    @Test
    public void sntUserLandsOnHome() {
        assertTrue(signIn("snt", "snt123") instanceof Home);
    }

    @Test
    public void eachKindOfUserGetsItsOwnAnswer() {
        // The clerk account is answered by the server but refused by the app, so only a toast
        // shows and no screen starts.
        Login refused = type("clerk", "clerk123");
        waitForToast("You are not allowed to login");
        assertNull(shadowOf(refused).getNextStartedActivity());

        Login wrong = type("snt", "nope");
        waitForToast("Username or Password is incorrect");
        // A wrong password is expected to clear the username field as well as show the toast.
        assertEquals("", ((EditText) wrong.findViewById(R.id.username_et)).getText().toString());
        assertNull(shadowOf(wrong).getNextStartedActivity());

        assertTrue(signIn("pway", "pway123") instanceof Pway_Home);
    }

    @Test
    public void emptyFieldsAreAskedForAndNothingIsSent() {
        // Blank fields are caught before any request is made, so the toast is already there and no
        // waitFor is needed.
        Login login = type("", "snt123");
        assertEquals(" Enter your UserName ", ShadowToast.getTextOfLatestToast());
        login = type("snt", "");
        assertEquals(" Enter your password ", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void unreachableServerDoesNotSignInWithTheLastReply() throws Exception {
        // A first sign-in that succeeds leaves a reply behind; the session is then cleared so the
        // next Login screen does not go straight to the PWAY home.
        next(type("pway", "pway123"));
        new Session_INMS_Railway(context).logoutUser();
        // Only the login URL is pointed at a closed port; startFromSeed puts every URL back before
        // the next test.
        All_Api.Login_Api = unreachable(All_Api.Login_Api);
        Login login = type("snt", "snt123");
        waitForToast("Username or Password is incorrect");
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void replyWithoutADeclaredLengthIsRead() throws Exception {
        HttpServer chunked = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        chunked.createContext("/", exchange -> {
            byte[] form = exchange.getRequestBody().readAllBytes();
            exchange.sendResponseHeaders(200, 0); // no Content-Length: the body goes chunked
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(form);
            }
        });
        chunked.start();
        try {
            List<NameValuePair> form = new ArrayList<>();
            form.add(new BasicNameValuePair("station_id", "2"));
            String url = "http://127.0.0.1:" + chunked.getAddress().getPort() + "/";
            // The handler echoes the posted body, so the reply read back must equal the form
            // encoded from its single pair.
            assertEquals("station_id=2", new JSONParser().makeHttpRequest(url, "POST", form));
        } finally {
            chunked.stop(0);
        }
    }

    @Test
    public void signedInUserGoesStraightHome() {
        signIn("pway", "pway123");
        Login again = Robolectric.buildActivity(Login.class).setup().get();
        // The session stored by signIn makes a new Login screen start Pway_Home at once, with
        // nothing typed.
        assertEquals(Pway_Home.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
