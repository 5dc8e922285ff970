/*
 * Drives the S&T inspector's flow under Robolectric. A signed-in Home lists the section's
 * stations, and a station opens Point_Home_SNT's grid of points. A point opens
 * Statation_Point_Details' list of note items, and an item opens Note_Items_Value_Child_Screen,
 * whose value popups record observations. Each private helper takes one step of that chain: it
 * clicks a row, picked by its adapter position, and passes the clicked screen and the next
 * screen's class to follow. Tests build their starting screen by nesting the helpers, as
 * details(points(home(), 0), 0). Some tests first change server state through post, or point an
 * All_Api URL at unreachable, and then check what the screens show.
 */
package com.valvotor.inms_railway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.android.material.navigation.NavigationView;
import com.valvotor.inms_railway.Others.All_Api;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The S&T inspector's screens, from sign-in on, against the stand-in. */
public class SntInspectionTest extends AppTest {

    /**
     * Signs in as the snt account; the cast throws ClassCastException if signIn returns anything
     * other than a Home.
     */
    private Home home() {
        return (Home) signIn("snt", "snt123");
    }

    /**
     * Clicks the station name view inside the row, not the row itself, and hands Home with
     * Point_Home_SNT to follow.
     */
    private static Point_Home_SNT points(Home home, int station) {
        row(home.findViewById(R.id.listviiew_station), station).findViewById(R.id.stat_tv_h).performClick();
        return follow(home, Point_Home_SNT.class);
    }

    private static Statation_Point_Details details(Point_Home_SNT points, int point) {
        cell(points, point).performClick();
        return follow(points, Statation_Point_Details.class);
    }

    /**
     * The cell's backgr_color view serves twice: it is what gets clicked to open a point, and its
     * background drawable is what the colour checks read.
     */
    private static View cell(Point_Home_SNT points, int point) {
        return row(points.findViewById(R.id.station_grid), point).findViewById(R.id.backgr_color);
    }

    /** Opens a note item through whichever of its two icons the row shows. */
    private static Note_Items_Value_Child_Screen item(Statation_Point_Details details, int item) {
        View row = row(details.findViewById(R.id.station_list_details), item);
        View icon = row.findViewById(R.id.edit_spda).getVisibility() == View.VISIBLE
                ? row.findViewById(R.id.edit_spda) : row.findViewById(R.id.view_spda);
        icon.performClick();
        return follow(details, Note_Items_Value_Child_Screen.class);
    }

    /**
     * Value rows reuse the edit_spda id, so the same lookup as in the details list opens the
     * value's popup, which dialog() then returns.
     */
    private static Dialog valuePopup(Note_Items_Value_Child_Screen screen, int value) {
        row(screen.findViewById(R.id.note_child_list_details), value).findViewById(R.id.edit_spda).performClick();
        return dialog();
    }

    @Test
    public void homeShowsUserSectionAndStations() {
        Home home = home();
        // The header joins the user's name and designation with " - ".
        assertEquals("Ravi - SSE S&T", text(home, R.id.name_des));
        View first = row(home.findViewById(R.id.listviiew_station), 0);
        assertEquals("Chennai - Arakkonam", text(home, R.id.secti_name));
        assertEquals("Perambur", text(first, R.id.stat_tv_h));
        // Only the two stations listed for the user's section appear.
        assertEquals(2, ((ListView) home.findViewById(R.id.listviiew_station)).getAdapter().getCount());
        // A station with no saved location shows the unlock icon and hides the lock icon.
        assertEquals(View.VISIBLE, first.findViewById(R.id.unlock_loc).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.locked_loc).getVisibility());
    }

    @Test
    public void stationLocationIsSentAndLocksTheStation() {
        Home home = home();
        ListView list = home.findViewById(R.id.listviiew_station);
        // Tapping unlock sends the location straight away, with no confirmation.
        row(list, 0).findViewById(R.id.unlock_loc).performClick();
        waitForToast("Location has been sent");
        View locked = row(list, 0);
        assertEquals(View.VISIBLE, locked.findViewById(R.id.locked_loc).getVisibility());
        assertEquals(View.GONE, locked.findViewById(R.id.unlock_loc).getVisibility());
        // Only the tapped station locks; the second row keeps its unlock icon.
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.unlock_loc).getVisibility());
    }

    @Test
    public void lockedStationAsksFirstAndNoLocationSendsNothing() throws Exception {
        // Saves a location for station 1 before sign-in, so the first row starts out locked.
        post("InspectionOfPoint/updateStationLongLat", "station_id", "1", "station_lat", "13.1", "station_long", "80.2", "updated_id", "1");
        Home home = home();
        ListView list = home.findViewById(R.id.listviiew_station);
        row(list, 0).findViewById(R.id.locked_loc).performClick();
        // Answering no to the confirmation sends nothing, so no toast has appeared.
        click(dialog(), R.id.no);
        assertNull(ShadowToast.getTextOfLatestToast());
        row(list, 0).findViewById(R.id.locked_loc).performClick();
        // On a locked station, a location is sent again only after yes.
        click(dialog(), R.id.yes);
        waitForToast("Location has been sent");

        // Clears the toast so that the null check further down sees only what happens after this
        // point.
        ShadowToast.reset();
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // With both the GPS and network providers off, tapping unlock opens an AlertDialog about
        // location settings instead of sending, and the station stays unlocked.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        row(list, 1).findViewById(R.id.unlock_loc).performClick();
        Dialog settings = dialog();
        assertTrue(shadowOf((android.app.AlertDialog) settings).getMessage().toString().contains("location settings"));
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.unlock_loc).getVisibility());
    }

    @Test
    public void logoutClearsTheSessionUnlessCancelled() {
        Home home = home();
        NavigationView nav = home.findViewById(R.id.nav_view);
        // The nav_gallery menu entry opens the logout confirmation.
        nav.getMenu().performIdentifierAction(R.id.nav_gallery, 0);
        // Cancelling starts no activity.
        click(dialog(), R.id.btn_not_can);
        assertNull(shadowOf(home).getNextStartedActivity());

        nav.getMenu().performIdentifierAction(R.id.nav_gallery, 0);
        click(dialog(), R.id.btn_not_ok);
        follow(home, Login.class);
        // After confirming, the session's staff id reads null.
        assertNull(new com.valvotor.inms_railway.Others.Session_INMS_Railway(context).getstaff_id());
        // A freshly built Login then starts no further screen, so the cleared session does not
        // carry the user past sign-in.
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void pointsOfAStationAreColouredByDueDate() {
        Point_Home_SNT points = points(home(), 0);
        View overdue = row(points.findViewById(R.id.station_grid), 0);
        assertEquals(2, ((GridView) points.findViewById(R.id.station_grid)).getAdapter().getCount());
        assertEquals("P101", text(overdue, R.id.station_name_list));
        // Colours are compared by the drawable resource each background was created from: red for
        // point 0 (P101), orange for point 1.
        assertEquals(R.drawable.red, shadowOf(overdue.findViewById(R.id.backgr_color).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.orange, shadowOf(cell(points, 1).getBackground()).getCreatedFromResId());
        // Opening the red point must also reach its details screen.
        details(points, 0);
    }

    @Test
    public void pointDetailsListItemsTabsOverallViewAndPosition() {
        Statation_Point_Details details = details(points(home(), 0), 0);
        ListView list = details.findViewById(R.id.station_list_details);
        View first = row(list, 0);
        assertEquals("Throw of switch", text(first, R.id.inspection_tv));
        // NA stands where an item has no previous observation, and the date label says NA too.
        assertEquals("NA", text(first, R.id.snt_pervious));
        assertEquals("Last observation made on NA", text(details, R.id.label_pre_date));

        // Clicking oncomplete_bt turns its background opaque white (0xFFFFFFFF); once the reload
        // settles, the list still holds both items.
        details.findViewById(R.id.oncomplete_bt).performClick();
        assertEquals(0xFFFFFFFF, ((android.graphics.drawable.ColorDrawable) details.findViewById(R.id.oncomplete_bt).getBackground()).getColor());
        settled();
        assertEquals(2, list.getAdapter().getCount());

        // view_overall opens a dialog with the point's station, machine serial number and
        // opening_RH value.
        details.findViewById(R.id.view_overall).performClick();
        Dialog overall = dialog();
        assertEquals("Perambur", text(overall, R.id.stat_pop));
        assertEquals("PM-7781", text(overall, R.id.pnt_mc_slno_pop));
        assertEquals("115", text(overall, R.id.opening_RH));
        overall.dismiss();

        // The first tap sends the point's location at once. After settled, the point is locked, so
        // the second tap asks first and sends only on yes.
        details.findViewById(R.id.station_point_tv).performClick();
        waitForToast("Location has been sent");
        ShadowToast.reset();
        settled();
        details.findViewById(R.id.station_point_tv).performClick();
        click(dialog(), R.id.yes);
        waitForToast("Location has been sent");
    }

    /** The record screen's header names the station and the point, however it was opened. */
    private static void assertNames(Note_Items_Value_Child_Screen screen) {
        assertEquals("Perambur", text(screen, R.id.station_name_child_tv));
        assertEquals("P101", text(screen, R.id.station_point_child_tv));
    }

    @Test
    public void recordedObservationShowsWithItsPicture() {
        Statation_Point_Details details = details(points(home(), 0), 0);
        Note_Items_Value_Child_Screen item = item(details, 0);
        assertNames(item);
        // Value 1 takes remarks, so its popup shows the remarks area. The remark mixes ASCII and
        // Devanagari text, and the check further down expects it back unchanged.
        Dialog popup = valuePopup(item, 1);
        assertEquals(View.VISIBLE, popup.findViewById(R.id.remarks_layout).getVisibility());
        ((EditText) popup.findViewById(R.id.remarks_et_pop)).setText("Gap of 3 mm (अंतर)");
        // image_tv starts picking a picture, and pickPicture supplies one to the item screen. The
        // preview then holds a bitmap.
        popup.findViewById(R.id.image_tv).performClick();
        pickPicture(item);
        assertTrue(((ImageView) popup.findViewById(R.id.image_up)).getDrawable() instanceof BitmapDrawable);
        // save_yes saves and returns to the details screen. There, the first item shows the saved
        // value name as its previous observation.
        popup.findViewById(R.id.save_yes).performClick();

        details = follow(item, Statation_Point_Details.class);
        View first = row(details.findViewById(R.id.station_list_details), 0);
        assertEquals("Needs adjustment", text(first, R.id.snt_pervious));
        Note_Items_Value_Child_Screen second = item(details, 1);
        assertNames(second);
        // Item 1 is saved through save_no on value 0; back on the details screen, item 0 is opened
        // again.
        valuePopup(second, 0).findViewById(R.id.save_no).performClick();
        details = follow(second, Statation_Point_Details.class);
        Note_Items_Value_Child_Screen again = item(details, 0);
        assertNames(again);
        // The reopened item shows the earlier remark. Its picture loads later, so waitFor polls
        // until the ImageView holds a bitmap.
        assertEquals("Gap of 3 mm (अंतर)", text(again, R.id.snt_rem_prev));
        ImageView picture = again.findViewById(R.id.snt_img);
        waitFor(() -> picture.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void valuesWithoutRemarksAndReturnedItems() throws Exception {
        Statation_Point_Details details = details(points(home(), 0), 0);
        Note_Items_Value_Child_Screen item = item(details, 0);
        Dialog popup = valuePopup(item, 0);
        // Value 0 takes no remarks: the remarks area is INVISIBLE (still taking space), and both
        // save_yes and reforward are GONE, leaving save_no to save.
        assertEquals(View.INVISIBLE, popup.findViewById(R.id.remarks_layout).getVisibility());
        assertEquals(View.GONE, popup.findViewById(R.id.save_yes).getVisibility());
        assertEquals(View.GONE, popup.findViewById(R.id.reforward).getVisibility());
        popup.findViewById(R.id.save_no).performClick();
        details = follow(item, Statation_Point_Details.class);
        assertEquals("Correct", text(row(details.findViewById(R.id.station_list_details), 0), R.id.snt_pervious));

        // Forwards note 1, then, as PWAY user 2, returns observation 1 with a remark, all through
        // the API rather than the screens.
        post("InspectionOfPoint/addSNTForwardAllNew", "inspection_notes_id", "1", "created_id", "1");
        post("InspectionOfPoint/addInspectionOfPointComplete", "inspection_observation_id", "1", "pway_insp_user_id", "2",
                "Status", "Return", "pway_remarks", "Check again");
        // A new Home is built so that the stations, points and items load after these server
        // changes.
        details = details(points(Robolectric.buildActivity(Home.class).setup().get(), 0), 0);
        item = item(details, 0);
        popup = valuePopup(item, 0);
        // Only a returned item's popup shows reforward. Using it stores the observation's status
        // as Re-Forward, read back here through the complete-load path.
        assertEquals(View.VISIBLE, popup.findViewById(R.id.reforward).getVisibility());
        popup.findViewById(R.id.reforward).performClick();
        follow(item, Statation_Point_Details.class);
        assertTrue(post("InspectionOfPoint/loadInspectionObservationCompleteAndroidNew", "inspection_notes_id", "1")
                .contains("\"inspection_observation_status\":\"Re-Forward\""));
    }

    @Test
    public void failedLoadsOfDetailsAndValuesAreReported() throws Exception {
        Point_Home_SNT points = points(home(), 0);
        // Keeps the working URL so that it can be put back before the next stage.
        String list = All_Api.Station_Point_Details_Api;
        // With the point details URL unreachable, both opening the point and pressing
        // oncomplete_bt end in a Please wait toast.
        All_Api.Station_Point_Details_Api = unreachable(list);
        Statation_Point_Details details = details(points, 0);
        waitForToast("Please wait");
        settled();
        ShadowToast.reset();
        details.findViewById(R.id.oncomplete_bt).performClick();
        waitForToast("Please wait");

        ShadowToast.reset();
        All_Api.Station_Point_Details_Api = list;
        // Details load again, but the overall-view URL now fails, again with Please wait.
        All_Api.view_SNT_Station_Details_Api = unreachable(All_Api.view_SNT_Station_Details_Api);
        details = details(points, 0);
        waitForToast("Please wait");
        // A failed value load on opening an item reports No record found.
        All_Api.Note_Item_Load_value_Api = unreachable(All_Api.Note_Item_Load_value_Api);
        item(details, 0);
        waitForToast("No record found");
    }

    @Test
    public void forwardedInspectionShowsAsForwarded() {
        Point_Home_SNT points = points(home(), 0);
        Statation_Point_Details details = details(points, 0);
        // The forward button names its target. Confirming with yes leads back to Point_Home_SNT,
        // where the forwarded point's cell uses drak_green.
        assertEquals("Forward to SSE/PWAY", text(details, R.id.forward_bt));
        details.findViewById(R.id.forward_bt).performClick();
        click(dialog(), R.id.yes);
        points = follow(details, Point_Home_SNT.class);
        View forwarded = cell(points, 0);
        assertEquals(R.drawable.drak_green, shadowOf(forwarded.getBackground()).getCreatedFromResId());
        // Tapping a forwarded point shows a notice dialog and starts no screen.
        forwarded.performClick();
        assertEquals("Inspection Forwarded to SSE/PWAY", text(dialog(), R.id.tv_popup));
        assertFalse(shadowOf(points).peekNextStartedActivity() != null);
    }
}
