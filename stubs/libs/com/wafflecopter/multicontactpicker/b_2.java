// Stand-in for the multi-contact picker library's picked contact, written for this project.
package com.wafflecopter.multicontactpicker;

import com.wafflecopter.multicontactpicker.l.c_2;

import java.util.List;

public class b_2 {
    private final String name;
    private final List<c_2> numbers;

    b_2(String name, List<c_2> numbers) {
        this.name = name;
        this.numbers = numbers;
    }

    public String a() {
        return name;
    }

    public List<c_2> b() {
        return numbers;
    }
}
