// Stand-in for the multi-contact picker library's phone number, written for this project.
package com.wafflecopter.multicontactpicker.RxContacts;

public class PhoneNumber {
    private final String number;

    public PhoneNumber(String number) {
        this.number = number;
    }

    public String getNumber() {
        return number;
    }
}
