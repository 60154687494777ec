// Stand-in for the multi-contact picker library, written for this project; the system picker does the picking.
package com.wafflecopter.multicontactpicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import com.wafflecopter.multicontactpicker.RxContacts.PhoneNumber;

import java.util.Collections;
import java.util.List;

public class MultiContactPicker {
    public static final int CHOICE_MODE_MULTIPLE = 0;
    public static final int LOAD_ASYNC = 0;

    // obtainResult(Intent) gets no Context, so the builder leaves one here.
    private static Context context;

    /** Reads the phone row picked by the system picker. */
    public static List<ContactResult> obtainResult(Intent data) {
        String[] cols = {Phone.DISPLAY_NAME, Phone.NUMBER};
        // Unlike the library, which returns every chosen contact, this reads the one picked phone
        // row; it needs a Builder made first to store the context.
        try (Cursor c = context.getContentResolver().query(data.getData(), cols, null, null, null)) {
            c.moveToFirst();
            PhoneNumber number = new PhoneNumber(c.getString(1));
            return Collections.singletonList(new ContactResult(c.getString(0), Collections.singletonList(number)));
        }
    }

    /**
     * These setters return void, so they cannot be chained as with the library's Builder.
     */
    public static class Builder {
        private final Activity activity;

        public Builder(Activity activity) {
            this.activity = activity;
            context = activity.getApplicationContext();
        }

        // The options below are accepted but the system picker has no use for them.
        public void hideScrollbar(boolean hideScrollbar) {
        }

        public void showTrack(boolean showTrack) {
        }

        public void setChoiceMode(int choiceMode) {
        }

        public void bubbleTextColor(int color) {
        }

        public void setTitleText(String title) {
        }

        public void setLoadingType(int loadingType) {
        }

        public void setActivityAnimations(int enter, int exit, int popEnter, int popExit) {
        }

        public void showPickerForResult(int requestCode) {
            Intent intent = new Intent(Intent.ACTION_PICK).setType(Phone.CONTENT_TYPE);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
