// Stand-in for the multi-contact picker library, written for this project; the system picker does the picking.
package com.wafflecopter.multicontactpicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import com.wafflecopter.multicontactpicker.l.c_2;

import java.util.Collections;
import java.util.List;

public class d_2 {
    // b(Intent) gets no Context, so the builder leaves one here.
    private static Context context;

    /** Reads the phone row picked by the system picker. */
    public static List<b_2> b(Intent data) {
        String[] cols = {Phone.DISPLAY_NAME, Phone.NUMBER};
        try (Cursor c = context.getContentResolver().query(data.getData(), cols, null, null, null)) {
            c.moveToFirst();
            c_2 number = new c_2(c.getString(1));
            return Collections.singletonList(new b_2(c.getString(0), Collections.singletonList(number)));
        }
    }

    public static class a {
        private final Activity activity;

        public a(Activity activity) {
            this.activity = activity;
            context = activity.getApplicationContext();
        }

        // The options below are accepted but the system picker has no use for them.
        public void b(boolean value) {
        }

        public void h(boolean value) {
        }

        public void d(int value) {
        }

        public void a(int value) {
        }

        public void f(String title) {
        }

        public void e(int value) {
        }

        public void c(int enter, int exit, int popEnter, int popExit) {
        }

        public void g(int requestCode) {
            Intent intent = new Intent(Intent.ACTION_PICK).setType(Phone.CONTENT_TYPE);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
