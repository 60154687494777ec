/*
 * Tests each entry of a track's popup menu, opened on row 0 of soundcloud playlist source "7".
 * Download goes to Android's DownloadManager. The alarm, ringtone and contact-ringtone entries
 * download through the app's download library from the stub server, then write to the media store
 * or contacts served by the fake provider P. The tests check the saved file, its timestamp name
 * and the resulting default or contact ringtone. Others cover share, permission requests, the
 * write-settings screen, retried failures and picker results fed straight to onActivityResult.
 */
package com.dravario.animenforadio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.Manifest.permission;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.DownloadManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Process;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import com.zaunz.animenforadio.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.function.LongSupplier;

import stubserver.StubServer;

public class TrackMenuTest extends AppTestBase {
    static final String STORAGE = permission.WRITE_EXTERNAL_STORAGE, READ = permission.READ_CONTACTS,
            WRITE = permission.WRITE_CONTACTS;
    RecyclerView list;

    // The device's media store and contacts: contacts 1..3 with one number each.
    public static class P extends ContentProvider {
        static final List<String> COLS = List.of("_id", "lookup", "display_name", "data1");
        static final String[][] ROWS = {{"1", "k1", "Ann", "111"}, {"2", "k2", "Bob", "222"}, {"3", "k3", "Cid", "333"}};

        /**
         * Filters by the first selection argument if there is one. Otherwise a contacts URI
         * returns every row, and any other URI filters by its last path segment. phone_lookup
         * matches against the number in data1, other URIs against _id: .../phone_lookup/222 and
         * Phone.CONTENT_URI with id 2 both give contact 2. Requested columns not in COLS come back
         * null.
         */
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            String seg = u.getPathSegments().get(0);
            String v = a != null ? a[0] : seg.equals("contacts") ? null : u.getLastPathSegment();
            MatrixCursor c = new MatrixCursor(p);
            for (String[] r : ROWS) {
                if (v != null && !v.equals(r[seg.equals("phone_lookup") ? 3 : 0])) continue;
                c.addRow(Arrays.stream(p).map(k -> COLS.contains(k) ? r[COLS.indexOf(k)] : null).toArray());
            }
            return c;
        }

        /**
         * Every insert gets id 9, which setsDefault expects in the default ringtone URI.
         */
        public Uri insert(Uri u, ContentValues v) { return ContentUris.withAppendedId(u, 9); }

        /**
         * Updates report one changed row without storing anything; the tests read them from
         * ShadowContentResolver.
         */
        public int update(Uri u, ContentValues v, String s, String[] a) { return 1; }

        public int delete(Uri u, String s, String[] a) { return 0; }

        public String getType(Uri u) { return null; }

        public boolean onCreate() { return true; }
    }

    // A picked number that no contact has: the phone lookup finds nothing.
    public static class Unlisted extends P {
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            return u.getPathSegments().get(0).equals("phone_lookup") ? new MatrixCursor(p) : super.query(u, p, s, a, o);
        }
    }

    @Before
    public void open() {
        // Registered before launch, so the app's resolver reaches P for both authorities.
        Robolectric.setupContentProvider(P.class, MediaStore.AUTHORITY);
        Robolectric.setupContentProvider(P.class, ContactsContract.AUTHORITY);
        list = launch("soundcloud", "7", "playlist");
    }

    private PopupMenu menu() {
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.track_menu).performClick();
        return ShadowPopupMenu.getLatestPopupMenu();
    }

    private void pick(int id) {
        PopupMenu m = menu();
        // Runs the popup's item listener directly with the chosen item, as a tap on that item
        // would.
        shadowOf(m).getOnMenuItemClickListener().onMenuItemClick(m.getMenu().findItem(id));
    }

    private ShadowContentResolver resolver() {
        return shadowOf(activity.getContentResolver());
    }

    private String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private Intent started() {
        // Takes the one activity started for result and checks that no second one was started.
        Intent i = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        return i;
    }

    // The app's download logger logs each download as it is queued.
    private static boolean notQueued() {
        return ShadowLog.getLogsForTag("TAG").isEmpty();
    }

    private static long now() {
        // Seconds, the unit of the saved files' names.
        return System.currentTimeMillis() / 1000;
    }

    private static void stamped(File f, long t0) {
        // Saved files are named <seconds>.mp3. The time must fall between the test's start and
        // now, and a non-numeric name fails in parseLong.
        long t = Long.parseLong(f.getName().replace(".mp3", ""));
        assertTrue(t >= t0 && t <= now());
    }

    private static void saved(String path, long t0) throws Exception {
        File f = new File(path);
        stamped(f, t0);
        assertEquals(Environment.getExternalStorageDirectory(), f.getParentFile());
        // The file must match the stub server's tone.wav byte for byte; this path is relative to
        // the working directory.
        assertArrayEquals(Files.readAllBytes(Path.of("stubs/server/tone.wav")), Files.readAllBytes(f.toPath()));
    }

    @Test
    public void downloadGoesToTheDownloadManager() {
        shadowOf(activity).grantPermissions(STORAGE);
        long t0 = now();
        pick(R.id.menu_download);
        DownloadManager.Request r = shadowOf(activity.getSystemService(DownloadManager.class)).getRequest(0);
        // The system manager gets the bare stream URL, with no client id, and a timestamped file
        // in the public Downloads folder.
        assertEquals(Uri.parse(server.url() + "/tracks/101/stream"), shadowOf(r).getUri());
        File f = new File(shadowOf(r).getDestination().getPath());
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), f.getParentFile());
        stamped(f, t0);
    }

    /**
     * Shared body of the alarm and ringtone tests. It waits for the spinner to show and then hide
     * around the download. It then checks that the media-store insert sets flag true and points at
     * the saved file. Finally it checks that the default ringtone of the given type is the
     * inserted row, with P's id 9 appended.
     */
    private void setsDefault(int item, int type, String flag, int done) throws Exception {
        shadowOf(activity).grantPermissions(STORAGE);
        long t0 = now();
        View pb = activity.findViewById(R.id.pbLoading);
        pick(item);
        // One main-thread task at a time: the start callback shows the spinner before success hides it.
        for (int i = 0; i < 2000 && pb.getVisibility() != View.VISIBLE; i++) {
            shadowMainLooper().runOneTask();
            // The sleep gives the download's worker thread time to post the start callback; 2000
            // rounds bound the wait.
            Thread.sleep(1);
        }
        assertEquals(View.VISIBLE, pb.getVisibility());
        waitFor(() -> toast() != null);
        assertEquals(activity.getString(done), toast());
        assertEquals(View.GONE, pb.getVisibility());
        ShadowContentResolver.InsertStatement s = resolver().getInsertStatements().get(0);
        assertEquals(MediaStore.AUTHORITY, s.getUri().getAuthority());
        assertTrue(s.getContentValues().getAsBoolean(flag));
        saved(s.getContentValues().getAsString(MediaStore.MediaColumns.DATA), t0);
        assertEquals(ContentUris.withAppendedId(s.getUri(), 9), RingtoneManager.getActualDefaultRingtoneUri(activity, type));
    }

    @Test
    public void setAsAlarm() throws Exception {
        setsDefault(R.id.menu_set_as_alarm, RingtoneManager.TYPE_ALARM, MediaStore.Audio.Media.IS_ALARM, R.string.alarm_changed);
    }

    @Test
    public void setAsRingtone() throws Exception {
        setsDefault(R.id.menu_set_as_ring_tone, RingtoneManager.TYPE_RINGTONE, MediaStore.Audio.Media.IS_RINGTONE, R.string.ringtone_changed);
    }

    @Test
    public void setAsContactRingtone() throws Exception {
        shadowOf(activity).grantPermissions(STORAGE, READ, WRITE);
        long t0 = now();
        pick(R.id.menu_set_as_contact_ringtone);
        IntentForResult f = shadowOf(activity).getNextStartedActivityForResult();
        // The picker uses request code 100 and asks for a phone number.
        assertEquals(100, f.requestCode);
        assertEquals(Intent.ACTION_PICK, f.intent.getAction());
        assertEquals(Phone.CONTENT_TYPE, f.intent.getType());
        // Returns phone row 2, which P resolves to contact 2 with lookup key k2.
        shadowOf(activity).receiveResult(f.intent, Activity.RESULT_OK,
                new Intent().setData(ContentUris.withAppendedId(Phone.CONTENT_URI, 2)));
        waitFor(() -> !resolver().getUpdateStatements().isEmpty());
        ShadowContentResolver.UpdateStatement u = resolver().getUpdateStatements().get(0);
        assertEquals(ContactsContract.Contacts.getLookupUri(2, "k2"), u.getUri());
        // The contact ringtone is stored as a URI whose path is the saved file.
        saved(Uri.parse(u.getContentValues().getAsString(ContactsContract.Contacts.CUSTOM_RINGTONE)).getPath(), t0);
    }

    @Test
    public void contactPickResultSetsTheMatchedContactsRingtone() throws Exception {
        long t0 = now();
        menu();
        // Result 3007 names the contact through extras. Unlike the pick by URI, the update goes to
        // the contact's id URI and stores a plain file path. No permissions are granted in this
        // test.
        shadowOf(activity).callOnActivityResult(3007, Activity.RESULT_OK, new Intent()
                .putExtra("contact_id", "1").putExtra("phone_number", "111").putExtra("contact_name", "Ann"));
        waitFor(() -> toast() != null);
        assertEquals("Ringtone assigned to: Ann", toast());
        ShadowContentResolver.UpdateStatement u = resolver().getUpdateStatements().get(0);
        assertEquals(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, 1), u.getUri());
        saved(u.getContentValues().getAsString(ContactsContract.Contacts.CUSTOM_RINGTONE), t0);
    }

    @Test
    public void aNumberWithoutContactAssignsNothing() {
        // Unlisted replaces P for contacts, so phone lookups find nothing. Both flows below still
        // download the tone, but no contact is updated and no toast is shown.
        Robolectric.setupContentProvider(Unlisted.class, ContactsContract.AUTHORITY);
        shadowOf(activity).grantPermissions(STORAGE, READ, WRITE);
        // Counts completed downloads, which AudioFragment logs as "onSuccess: " followed by the
        // file path.
        LongSupplier done = () -> ShadowLog.getLogsForTag("AudioFragment").stream().filter(l -> l.msg.startsWith("onSuccess: /")).count();
        pick(R.id.menu_set_as_contact_ringtone);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(ContentUris.withAppendedId(Phone.CONTENT_URI, 2)));
        waitFor(() -> done.getAsLong() == 1);
        shadowOf(activity).callOnActivityResult(3007, Activity.RESULT_OK, new Intent().putExtra("phone_number", "999"));
        waitFor(() -> done.getAsLong() == 2);
        assertTrue(resolver().getUpdateStatements().isEmpty());
        assertNull(toast());
    }

    @Test
    public void shareOffersThePermalink() {
        pick(R.id.menu_share);
        Intent c = shadowOf(activity).getNextStartedActivity();
        // The chooser wraps the send intent; this two-argument getParcelableExtra needs API 33.
        Intent i = c.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_CHOOSER, c.getAction());
        assertEquals(activity.getString(R.string.share_header), c.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        assertEquals(Intent.ACTION_SEND, i.getAction());
        assertEquals("text/plain", i.getType());
        assertEquals("https://soundcloud.com/u2/mix-1", i.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void withoutWriteSettingsItsScreenOpensAndNothingDownloads() {
        // MODE_ERRORED for WRITE_SETTINGS means the setting is not allowed, so each entry opens
        // the write-settings screen for this package instead.
        shadowOf(activity.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), activity.getPackageName(), AppOpsManager.MODE_ERRORED);
        shadowOf(activity).grantPermissions(STORAGE, READ, WRITE);
        for (int id : new int[]{R.id.menu_set_as_alarm, R.id.menu_set_as_ring_tone, R.id.menu_set_as_contact_ringtone}) {
            pick(id);
            Intent i = started();
            assertEquals("android.settings.action.MANAGE_WRITE_SETTINGS", i.getAction());
            assertEquals(Uri.parse("package:com.zaunz.animenforadio"), i.getData());
        }
        assertTrue(notQueued());
    }

    @Test
    public void optionsMenuIconsAreTinted() {
        Menu m = shadowOf(activity).getOptionsMenu();
        assertEquals(2, m.size());
        for (int i = 0; i < m.size(); i++) {
            // PorterDuffColorFilter equality compares colour and mode, so this checks that each
            // icon is tinted menu_icon with SRC_IN.
            assertEquals(new PorterDuffColorFilter(activity.getColor(R.color.menu_icon), PorterDuff.Mode.SRC_IN),
                    m.getItem(i).getIcon().getColorFilter());
        }
    }

    @Test
    public void failedDownloadRetriesThenReports() throws Exception {
        // With the stub server stopped, every download attempt fails to connect.
        server.stop();
        try {
            shadowOf(activity).grantPermissions(STORAGE);
            pick(R.id.menu_set_as_alarm);
            LongSupplier retries = () -> ShadowLog.getLogsForTag("AudioFragment").stream().filter(l -> l.msg.startsWith("onRetry")).count();
            // Split in two: five retries 2 s apart outlast one waitFor.
            waitFor(() -> retries.getAsLong() > 2);
            waitFor(() -> toast() != null);
            // Exactly five retries come before the failure toast, and nothing is inserted into the
            // media store.
            assertEquals(5, retries.getAsLong());
            assertEquals(activity.getString(R.string.failed_as_alarm_tone), toast());
            assertTrue(resolver().getInsertStatements().isEmpty());
        } finally {
            // Restarts the shared server and points the soundcloud.api property at its URL, which
            // may differ, so later tests reach a live server.
            server = StubServer.start();
            System.setProperty("soundcloud.api", server.url());
        }
    }

    /**
     * Picks the entry, expects one permission request naming only perm, then answers it as
     * cancelled.
     */
    private void refused(int id, String perm) {
        pick(id);
        Intent i = started();
        assertArrayEquals(new String[]{perm}, i.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES));
        shadowOf(activity).receiveResult(i, Activity.RESULT_CANCELED, null);
    }

    @Test
    public void refusedPermissionsAreRequestedAndNothingStarts() {
        for (int id : new int[]{R.id.menu_download, R.id.menu_set_as_alarm, R.id.menu_set_as_ring_tone}) {
            refused(id, STORAGE);
        }
        shadowOf(activity).grantPermissions(STORAGE);
        // After storage is granted, the contact entry asks for READ_CONTACTS and then, once that
        // is granted, WRITE_CONTACTS, one at a time.
        refused(R.id.menu_set_as_contact_ringtone, READ);
        shadowOf(activity).grantPermissions(READ);
        refused(R.id.menu_set_as_contact_ringtone, WRITE);
        assertEquals(0, shadowOf(activity.getSystemService(DownloadManager.class)).getRequestCount());
        assertTrue(notQueued());
    }

    @Test
    public void cancelledPicksDoNothingOrReportNoNumber() {
        menu();
        // Cancelling the picker (100) does nothing, while cancelling 3007 reports that no number
        // was found.
        shadowOf(activity).callOnActivityResult(100, Activity.RESULT_CANCELED, null);
        assertTrue(ShadowToast.shownToastCount() == 0 && notQueued());
        shadowOf(activity).callOnActivityResult(3007, Activity.RESULT_CANCELED, null);
        assertEquals(activity.getString(R.string.no_phone_number_found), toast());
    }
}
