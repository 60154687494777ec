// Stand-in for the multi-contact picker library's phone number, written for this project.
package com.wafflecopter.multicontactpicker.l;

public class c_2 {
    private final String number;

    public c_2(String number) {
        this.number = number;
    }

    public String a() {
        return number;
    }
}
