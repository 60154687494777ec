// Stand-in for the multi-contact picker library's picked contact, written for this project.
package com.wafflecopter.multicontactpicker;

import com.wafflecopter.multicontactpicker.RxContacts.PhoneNumber;

import java.util.List;

/**
 * Keeps only a name and phone numbers.
 */
public class ContactResult {
    private final String name;
    private final List<PhoneNumber> numbers;

    ContactResult(String name, List<PhoneNumber> numbers) {
        this.name = name;
        this.numbers = numbers;
    }

    public String getDisplayName() {
        return name;
    }

    public List<PhoneNumber> getPhoneNumbers() {
        return numbers;
    }
}
