/*
 * Walks the app from the launcher through Login and, optionally, sign-in, printing a text outline
 * of each screen; it asserts nothing. Each step clicks in the current activity, and follow, or
 * next and open, supply the activity that the click started. show then prints the class name and
 * walks the window's decor view with print.
 */
package com.valvotor.inms_railway;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app under Robolectric, its host here, against the web API stand-in, and prints each
 * screen that it shows: the launcher, the Login screen that its button opens, and, given
 * -Dinms.username and -Dinms.password, the home screen that signing in opens.
 * Run by the README's start command; the test run leaves it out.
 */
public class StartApp extends AppTest {

    @Test
    public void start() {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity screen = Robolectric.buildActivity(Welcome.class, launch).setup().get();
        show(screen);
        screen.findViewById(R.id.click).performClick();
        screen = follow(screen, Login.class);
        show(screen);
        String username = System.getProperty("inms.username");
        if (username != null) {
            ((EditText) screen.findViewById(R.id.username_et)).setText(username);
            ((EditText) screen.findViewById(R.id.pass_id)).setText(System.getProperty("inms.password", ""));
            screen.findViewById(R.id.login_signin).performClick();
            // login is an effectively final copy for the lambda to read, since screen is
            // reassigned below.
            Activity login = screen;
            // Waits for either outcome of the click: a toast or a started activity. A toast ends
            // the run after it is printed.
            waitFor(() -> ShadowToast.getLatestToast() != null || shadowOf(login).peekNextStartedActivity() != null);
            if (ShadowToast.getLatestToast() != null) {
                System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
                return;
            }
            screen = open(next(login));
            settled();
            show(screen);
        }
    }

    private static void show(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
    }

    /**
     * A hidden view is skipped with all its children. An EditText prints as [hint: text]. A
     * TextView with text prints that text, in parentheses when clickable, and an ImageView with a
     * content description prints it in angle brackets. Only groups matching none of these are
     * descended into; an empty TextView or an ImageView without a description prints nothing.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof EditText) {
            System.out.println("[" + ((EditText) view).getHint() + ": " + ((EditText) view).getText() + "]");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println((view.isClickable() ? "(" : "") + ((TextView) view).getText() + (view.isClickable() ? ")" : ""));
        } else if (view instanceof ImageView && view.getContentDescription() != null) {
            System.out.println("<" + view.getContentDescription() + ">");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
