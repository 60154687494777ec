/*
 * Keeps thirty-one fixed int arrays of attribute ids, along with named int constants that each
 * give one entry's position inside its own array, so a reader can write ATTRS_4[ATTRS_4_INDEX_5]
 * instead of a bare 5. The class computes nothing and has no methods, so callers only read its
 * public static fields. Two static initializer blocks fill every field when the class is first
 * initialized. The first block stores the positions and the second builds the arrays, and neither
 * block reads a field the other sets. Each array and its position constants must change together,
 * because a constant matches only its own array's current order.
 */
package app.resource.ids;

/*
 * Attribute id arrays, and for each array the position of its attributes within it.
 */
public final class ResourceIds {
    /**
     * These array fields are blank finals that the second static block assigns. Their order of
     * declaration follows neither their numbers nor their contents and has no effect, because Java
     * only requires that each is assigned exactly once before initialization ends. The final
     * modifier fixes the reference, not the elements. Every reader shares the same array object,
     * so writing to an element changes what all readers, and every position constant, see.
     */
    public static final int[] ATTRS_1;
    public static final int[] ATTRS_5;
    public static final int[] ATTRS_7;
    public static final int[] ATTRS_15;
    public static final int[] ATTRS_8;
    public static final int[] ATTRS_28;
    public static final int[] ATTRS_6;
    public static final int[] ATTRS_9;
    public static final int[] ATTRS_23;
    /**
     * ATTRS_24 and ATTRS_25 sit between ATTRS_23 and ATTRS_16 here. Look a field up by its name,
     * since neither the field's place in this list nor its number tells anything about its
     * contents.
     */
    public static final int[] ATTRS_24;
    public static final int[] ATTRS_16;
    public static final int[] ATTRS_25;
    public static final int[] ATTRS_29;
    public static final int[] ATTRS_2;
    public static final int[] ATTRS_17;
    public static final int[] ATTRS_30;
    public static final int[] ATTRS_10;
    public static final int[] ATTRS_26;
    public static final int[] ATTRS_3;
    public static final int[] ATTRS_11;
    public static final int[] ATTRS_18;
    public static final int[] ATTRS_12;
    public static final int[] ATTRS_19;
    public static final int[] ATTRS_20;
    public static final int[] ATTRS_31;
    public static final int[] ATTRS_13;
    public static final int[] ATTRS_27;
    public static final int[] ATTRS_4;
    public static final int[] ATTRS_14;
    public static final int[] ATTRS_21;
    public static final int[] ATTRS_22;

    /**
     * Each position constant holds the number written after INDEX_ in its name, so
     * ATTRS_6_INDEX_31 is 31. The value is set in a static block and not on the declaration, so it
     * is not a compile-time constant. Other classes read it at run time instead of copying the
     * number into their own code, and it cannot be used as a case label in a switch.
     */
    public static final int ATTRS_4_INDEX_5;
    public static final int ATTRS_6_INDEX_31;
    public static final int ATTRS_14_INDEX_4;
    public static final int ATTRS_22_INDEX_0;
    public static final int ATTRS_27_INDEX_6;
    public static final int ATTRS_30_INDEX_16;
    public static final int ATTRS_4_INDEX_6;
    public static final int ATTRS_6_INDEX_32;
    public static final int ATTRS_14_INDEX_5;
    public static final int ATTRS_22_INDEX_1;
    public static final int ATTRS_27_INDEX_7;
    public static final int ATTRS_30_INDEX_17;
    public static final int ATTRS_4_INDEX_7;
    public static final int ATTRS_6_INDEX_33;
    public static final int ATTRS_14_INDEX_6;
    public static final int ATTRS_22_INDEX_2;
    public static final int ATTRS_27_INDEX_8;
    public static final int ATTRS_30_INDEX_18;
    public static final int ATTRS_4_INDEX_8;
    public static final int ATTRS_6_INDEX_34;
    public static final int ATTRS_14_INDEX_7;
    public static final int ATTRS_22_INDEX_3;
    public static final int ATTRS_27_INDEX_9;
    public static final int ATTRS_30_INDEX_19;
    public static final int ATTRS_4_INDEX_9;
    public static final int ATTRS_6_INDEX_35;
    public static final int ATTRS_14_INDEX_8;
    public static final int ATTRS_22_INDEX_4;
    public static final int ATTRS_27_INDEX_10;
    public static final int ATTRS_30_INDEX_20;
    public static final int ATTRS_4_INDEX_10;
    public static final int ATTRS_6_INDEX_36;
    public static final int ATTRS_14_INDEX_9;
    public static final int ATTRS_22_INDEX_5;
    public static final int ATTRS_27_INDEX_11;
    public static final int ATTRS_30_INDEX_21;
    public static final int ATTRS_4_INDEX_11;
    public static final int ATTRS_6_INDEX_38;
    public static final int ATTRS_14_INDEX_10;
    public static final int ATTRS_22_INDEX_6;
    public static final int ATTRS_27_INDEX_12;
    public static final int ATTRS_30_INDEX_22;
    public static final int ATTRS_6_INDEX_39;
    public static final int ATTRS_14_INDEX_11;
    public static final int ATTRS_22_INDEX_7;
    public static final int ATTRS_27_INDEX_13;
    public static final int ATTRS_30_INDEX_23;
    /**
     * ATTRS_5 has 13 entries, at positions 0 to 12. A constant lets code name a position without
     * counting through the array by hand, and this one stands for position 0, which holds
     * 16843840.
     */
    public static final int ATTRS_5_INDEX_0;
    public static final int ATTRS_6_INDEX_40;
    public static final int ATTRS_14_INDEX_12;
    public static final int ATTRS_22_INDEX_8;
    public static final int ATTRS_27_INDEX_14;
    public static final int ATTRS_30_INDEX_24;
    public static final int ATTRS_5_INDEX_1;
    public static final int ATTRS_14_INDEX_13;
    public static final int ATTRS_22_INDEX_9;
    public static final int ATTRS_27_INDEX_15;
    public static final int ATTRS_30_INDEX_25;
    public static final int ATTRS_5_INDEX_2;
    public static final int ATTRS_7_INDEX_0;
    public static final int ATTRS_14_INDEX_14;
    public static final int ATTRS_22_INDEX_10;
    public static final int ATTRS_27_INDEX_16;
    public static final int ATTRS_30_INDEX_26;
    public static final int ATTRS_5_INDEX_3;
    public static final int ATTRS_7_INDEX_1;
    public static final int ATTRS_14_INDEX_15;
    public static final int ATTRS_22_INDEX_11;
    public static final int ATTRS_27_INDEX_17;
    public static final int ATTRS_30_INDEX_27;
    public static final int ATTRS_5_INDEX_4;
    public static final int ATTRS_7_INDEX_2;
    public static final int ATTRS_14_INDEX_16;
    public static final int ATTRS_22_INDEX_12;
    public static final int ATTRS_27_INDEX_18;
    public static final int ATTRS_30_INDEX_28;
    public static final int ATTRS_5_INDEX_5;
    public static final int ATTRS_7_INDEX_3;
    public static final int ATTRS_14_INDEX_19;
    public static final int ATTRS_22_INDEX_13;
    public static final int ATTRS_27_INDEX_19;
    public static final int ATTRS_30_INDEX_29;
    public static final int ATTRS_5_INDEX_6;
    public static final int ATTRS_7_INDEX_4;
    public static final int ATTRS_14_INDEX_20;
    public static final int ATTRS_22_INDEX_14;
    public static final int ATTRS_27_INDEX_20;
    public static final int ATTRS_30_INDEX_30;
    public static final int ATTRS_5_INDEX_7;
    public static final int ATTRS_7_INDEX_5;
    public static final int ATTRS_22_INDEX_15;
    public static final int ATTRS_27_INDEX_21;
    public static final int ATTRS_30_INDEX_31;
    public static final int ATTRS_5_INDEX_8;
    public static final int ATTRS_7_INDEX_6;
    public static final int ATTRS_15_INDEX_1;
    public static final int ATTRS_22_INDEX_16;
    public static final int ATTRS_27_INDEX_22;
    public static final int ATTRS_30_INDEX_32;
    public static final int ATTRS_5_INDEX_9;
    public static final int ATTRS_15_INDEX_2;
    public static final int ATTRS_22_INDEX_17;
    public static final int ATTRS_27_INDEX_23;
    public static final int ATTRS_30_INDEX_33;
    public static final int ATTRS_5_INDEX_10;
    public static final int ATTRS_8_INDEX_0;
    public static final int ATTRS_15_INDEX_3;
    public static final int ATTRS_22_INDEX_18;
    public static final int ATTRS_27_INDEX_24;
    public static final int ATTRS_30_INDEX_34;
    /**
     * ATTRS_5_INDEX_11 reads 2130969307 from ATTRS_5. That same id sits at position 36 in ATTRS_6,
     * 13 in ATTRS_9, 17 in ATTRS_14, 0 in ATTRS_19 and 52 in ATTRS_30. A position therefore
     * belongs to one array only, and using it on another array reads a different id or throws.
     */
    public static final int ATTRS_5_INDEX_11;
    public static final int ATTRS_8_INDEX_1;
    public static final int ATTRS_15_INDEX_4;
    public static final int ATTRS_22_INDEX_19;
    public static final int ATTRS_30_INDEX_35;
    public static final int ATTRS_15_INDEX_5;
    public static final int ATTRS_22_INDEX_20;
    public static final int ATTRS_28_INDEX_0;
    public static final int ATTRS_30_INDEX_36;
    public static final int ATTRS_6_INDEX_0;
    public static final int ATTRS_9_INDEX_0;
    public static final int ATTRS_15_INDEX_6;
    public static final int ATTRS_28_INDEX_1;
    public static final int ATTRS_30_INDEX_37;
    public static final int ATTRS_6_INDEX_1;
    public static final int ATTRS_9_INDEX_1;
    public static final int ATTRS_15_INDEX_7;
    public static final int ATTRS_23_INDEX_0;
    public static final int ATTRS_28_INDEX_2;
    public static final int ATTRS_30_INDEX_38;
    public static final int ATTRS_6_INDEX_2;
    public static final int ATTRS_9_INDEX_2;
    public static final int ATTRS_15_INDEX_8;
    public static final int ATTRS_28_INDEX_3;
    public static final int ATTRS_30_INDEX_39;
    public static final int ATTRS_6_INDEX_3;
    public static final int ATTRS_9_INDEX_3;
    public static final int ATTRS_24_INDEX_0;
    public static final int ATTRS_28_INDEX_4;
    public static final int ATTRS_30_INDEX_40;
    public static final int ATTRS_6_INDEX_4;
    public static final int ATTRS_9_INDEX_4;
    public static final int ATTRS_16_INDEX_0;
    public static final int ATTRS_28_INDEX_5;
    public static final int ATTRS_30_INDEX_41;
    public static final int ATTRS_6_INDEX_5;
    public static final int ATTRS_9_INDEX_5;
    public static final int ATTRS_16_INDEX_1;
    public static final int ATTRS_25_INDEX_0;
    public static final int ATTRS_28_INDEX_6;
    public static final int ATTRS_30_INDEX_42;
    public static final int ATTRS_1_INDEX_0;
    public static final int ATTRS_6_INDEX_6;
    public static final int ATTRS_9_INDEX_6;
    public static final int ATTRS_16_INDEX_2;
    public static final int ATTRS_25_INDEX_1;
    public static final int ATTRS_28_INDEX_7;
    public static final int ATTRS_30_INDEX_43;
    public static final int ATTRS_1_INDEX_1;
    public static final int ATTRS_6_INDEX_7;
    public static final int ATTRS_9_INDEX_7;
    public static final int ATTRS_16_INDEX_3;
    public static final int ATTRS_25_INDEX_2;
    public static final int ATTRS_28_INDEX_8;
    public static final int ATTRS_30_INDEX_44;
    public static final int ATTRS_1_INDEX_2;
    public static final int ATTRS_6_INDEX_8;
    public static final int ATTRS_9_INDEX_8;
    public static final int ATTRS_16_INDEX_4;
    public static final int ATTRS_25_INDEX_3;
    public static final int ATTRS_28_INDEX_9;
    public static final int ATTRS_30_INDEX_45;
    public static final int ATTRS_1_INDEX_3;
    public static final int ATTRS_6_INDEX_9;
    public static final int ATTRS_9_INDEX_9;
    public static final int ATTRS_16_INDEX_5;
    public static final int ATTRS_25_INDEX_4;
    public static final int ATTRS_28_INDEX_10;
    public static final int ATTRS_30_INDEX_46;
    public static final int ATTRS_1_INDEX_4;
    public static final int ATTRS_6_INDEX_10;
    public static final int ATTRS_9_INDEX_10;
    public static final int ATTRS_16_INDEX_6;
    public static final int ATTRS_25_INDEX_5;
    public static final int ATTRS_28_INDEX_12;
    public static final int ATTRS_30_INDEX_47;
    public static final int ATTRS_1_INDEX_5;
    public static final int ATTRS_6_INDEX_11;
    public static final int ATTRS_9_INDEX_11;
    public static final int ATTRS_16_INDEX_7;
    public static final int ATTRS_25_INDEX_6;
    public static final int ATTRS_28_INDEX_14;
    public static final int ATTRS_30_INDEX_48;
    public static final int ATTRS_1_INDEX_6;
    public static final int ATTRS_6_INDEX_12;
    public static final int ATTRS_9_INDEX_12;
    public static final int ATTRS_16_INDEX_8;
    public static final int ATTRS_25_INDEX_7;
    public static final int ATTRS_30_INDEX_49;
    public static final int ATTRS_1_INDEX_7;
    public static final int ATTRS_6_INDEX_13;
    public static final int ATTRS_9_INDEX_15;
    public static final int ATTRS_16_INDEX_9;
    public static final int ATTRS_25_INDEX_8;
    public static final int ATTRS_29_INDEX_0;
    public static final int ATTRS_30_INDEX_50;
    public static final int ATTRS_6_INDEX_14;
    public static final int ATTRS_9_INDEX_16;
    public static final int ATTRS_25_INDEX_9;
    public static final int ATTRS_30_INDEX_51;
    public static final int ATTRS_2_INDEX_0;
    public static final int ATTRS_6_INDEX_15;
    public static final int ATTRS_17_INDEX_0;
    /**
     * ATTRS_30_INDEX_0 is declared beside ATTRS_30_INDEX_54, not ahead of ATTRS_30_INDEX_1. The
     * index fields follow no ordering by array or position.
     */
    public static final int ATTRS_30_INDEX_0;
    public static final int ATTRS_30_INDEX_54;
    public static final int ATTRS_2_INDEX_1;
    public static final int ATTRS_6_INDEX_16;
    public static final int ATTRS_10_INDEX_0;
    public static final int ATTRS_17_INDEX_1;
    public static final int ATTRS_26_INDEX_0;
    public static final int ATTRS_30_INDEX_1;
    public static final int ATTRS_30_INDEX_55;
    public static final int ATTRS_6_INDEX_17;
    public static final int ATTRS_26_INDEX_1;
    public static final int ATTRS_30_INDEX_2;
    public static final int ATTRS_30_INDEX_56;
    public static final int ATTRS_3_INDEX_0;
    public static final int ATTRS_6_INDEX_18;
    public static final int ATTRS_11_INDEX_0;
    public static final int ATTRS_18_INDEX_0;
    public static final int ATTRS_26_INDEX_2;
    public static final int ATTRS_30_INDEX_3;
    public static final int ATTRS_30_INDEX_57;
    public static final int ATTRS_3_INDEX_1;
    public static final int ATTRS_6_INDEX_19;
    public static final int ATTRS_11_INDEX_1;
    public static final int ATTRS_18_INDEX_1;
    public static final int ATTRS_26_INDEX_3;
    public static final int ATTRS_30_INDEX_4;
    public static final int ATTRS_30_INDEX_58;
    public static final int ATTRS_3_INDEX_2;
    public static final int ATTRS_6_INDEX_20;
    public static final int ATTRS_26_INDEX_4;
    public static final int ATTRS_30_INDEX_5;
    public static final int ATTRS_30_INDEX_59;
    public static final int ATTRS_3_INDEX_3;
    public static final int ATTRS_6_INDEX_21;
    public static final int ATTRS_12_INDEX_0;
    public static final int ATTRS_19_INDEX_0;
    public static final int ATTRS_26_INDEX_5;
    public static final int ATTRS_30_INDEX_6;
    public static final int ATTRS_30_INDEX_60;
    public static final int ATTRS_3_INDEX_4;
    public static final int ATTRS_6_INDEX_22;
    public static final int ATTRS_12_INDEX_1;
    public static final int ATTRS_19_INDEX_1;
    public static final int ATTRS_26_INDEX_6;
    public static final int ATTRS_30_INDEX_7;
    public static final int ATTRS_30_INDEX_61;
    public static final int ATTRS_3_INDEX_5;
    public static final int ATTRS_6_INDEX_23;
    public static final int ATTRS_12_INDEX_2;
    public static final int ATTRS_26_INDEX_7;
    public static final int ATTRS_30_INDEX_8;
    public static final int ATTRS_3_INDEX_6;
    public static final int ATTRS_6_INDEX_24;
    public static final int ATTRS_20_INDEX_0;
    public static final int ATTRS_30_INDEX_9;
    public static final int ATTRS_31_INDEX_0;
    public static final int ATTRS_6_INDEX_25;
    public static final int ATTRS_13_INDEX_0;
    public static final int ATTRS_20_INDEX_1;
    public static final int ATTRS_27_INDEX_0;
    public static final int ATTRS_30_INDEX_10;
    public static final int ATTRS_31_INDEX_1;
    public static final int ATTRS_4_INDEX_0;
    public static final int ATTRS_6_INDEX_26;
    public static final int ATTRS_27_INDEX_1;
    public static final int ATTRS_30_INDEX_11;
    public static final int ATTRS_31_INDEX_2;
    public static final int ATTRS_4_INDEX_1;
    public static final int ATTRS_6_INDEX_27;
    public static final int ATTRS_14_INDEX_0;
    public static final int ATTRS_21_INDEX_0;
    public static final int ATTRS_27_INDEX_2;
    public static final int ATTRS_30_INDEX_12;
    public static final int ATTRS_4_INDEX_2;
    public static final int ATTRS_6_INDEX_28;
    public static final int ATTRS_14_INDEX_1;
    public static final int ATTRS_21_INDEX_1;
    public static final int ATTRS_27_INDEX_3;
    public static final int ATTRS_30_INDEX_13;
    public static final int ATTRS_4_INDEX_3;
    public static final int ATTRS_6_INDEX_29;
    public static final int ATTRS_14_INDEX_2;
    public static final int ATTRS_21_INDEX_2;
    public static final int ATTRS_27_INDEX_4;
    public static final int ATTRS_30_INDEX_14;
    public static final int ATTRS_4_INDEX_4;
    public static final int ATTRS_6_INDEX_30;
    public static final int ATTRS_14_INDEX_3;
    public static final int ATTRS_27_INDEX_5;
    public static final int ATTRS_30_INDEX_15;

    static {
        // The first static block stores only integer literals and reads no other field, so its
        // statements can run in any order and its grouping into rows has no meaning. Every
        // constant set here is less than the length of the array it names. For example,
        // ATTRS_30_INDEX_61 is the last slot of the 62-entry ATTRS_30, and ATTRS_6_INDEX_40 is the
        // last slot of the 41-entry ATTRS_6.
        ATTRS_4_INDEX_5 = 5; ATTRS_6_INDEX_31 = 31; ATTRS_14_INDEX_4 = 4; ATTRS_22_INDEX_0 = 0; ATTRS_27_INDEX_6 = 6; ATTRS_30_INDEX_16 = 16;
        ATTRS_4_INDEX_6 = 6; ATTRS_6_INDEX_32 = 32; ATTRS_14_INDEX_5 = 5; ATTRS_22_INDEX_1 = 1; ATTRS_27_INDEX_7 = 7; ATTRS_30_INDEX_17 = 17;
        ATTRS_4_INDEX_7 = 7; ATTRS_6_INDEX_33 = 33; ATTRS_14_INDEX_6 = 6; ATTRS_22_INDEX_2 = 2; ATTRS_27_INDEX_8 = 8; ATTRS_30_INDEX_18 = 18;
        ATTRS_4_INDEX_8 = 8; ATTRS_6_INDEX_34 = 34; ATTRS_14_INDEX_7 = 7; ATTRS_22_INDEX_3 = 3; ATTRS_27_INDEX_9 = 9; ATTRS_30_INDEX_19 = 19;
        ATTRS_4_INDEX_9 = 9; ATTRS_6_INDEX_35 = 35; ATTRS_14_INDEX_8 = 8; ATTRS_22_INDEX_4 = 4; ATTRS_27_INDEX_10 = 10; ATTRS_30_INDEX_20 = 20;
        ATTRS_4_INDEX_10 = 10; ATTRS_6_INDEX_36 = 36; ATTRS_14_INDEX_9 = 9; ATTRS_22_INDEX_5 = 5; ATTRS_27_INDEX_11 = 11; ATTRS_30_INDEX_21 = 21;
        ATTRS_4_INDEX_11 = 11; ATTRS_6_INDEX_38 = 38; ATTRS_14_INDEX_10 = 10; ATTRS_22_INDEX_6 = 6; ATTRS_27_INDEX_12 = 12; ATTRS_30_INDEX_22 = 22;
        ATTRS_6_INDEX_39 = 39; ATTRS_14_INDEX_11 = 11; ATTRS_22_INDEX_7 = 7; ATTRS_27_INDEX_13 = 13; ATTRS_30_INDEX_23 = 23;
        ATTRS_5_INDEX_0 = 0; ATTRS_6_INDEX_40 = 40; ATTRS_14_INDEX_12 = 12; ATTRS_22_INDEX_8 = 8; ATTRS_27_INDEX_14 = 14; ATTRS_30_INDEX_24 = 24;
        ATTRS_5_INDEX_1 = 1; ATTRS_14_INDEX_13 = 13; ATTRS_22_INDEX_9 = 9; ATTRS_27_INDEX_15 = 15; ATTRS_30_INDEX_25 = 25;
        ATTRS_5_INDEX_2 = 2; ATTRS_7_INDEX_0 = 0; ATTRS_14_INDEX_14 = 14; ATTRS_22_INDEX_10 = 10; ATTRS_27_INDEX_16 = 16; ATTRS_30_INDEX_26 = 26;
        ATTRS_5_INDEX_3 = 3; ATTRS_7_INDEX_1 = 1; ATTRS_14_INDEX_15 = 15; ATTRS_22_INDEX_11 = 11; ATTRS_27_INDEX_17 = 17; ATTRS_30_INDEX_27 = 27;
        ATTRS_5_INDEX_4 = 4; ATTRS_7_INDEX_2 = 2; ATTRS_14_INDEX_16 = 16; ATTRS_22_INDEX_12 = 12; ATTRS_27_INDEX_18 = 18; ATTRS_30_INDEX_28 = 28;
        ATTRS_5_INDEX_5 = 5; ATTRS_7_INDEX_3 = 3; ATTRS_14_INDEX_19 = 19; ATTRS_22_INDEX_13 = 13; ATTRS_27_INDEX_19 = 19; ATTRS_30_INDEX_29 = 29;
        ATTRS_5_INDEX_6 = 6; ATTRS_7_INDEX_4 = 4; ATTRS_14_INDEX_20 = 20; ATTRS_22_INDEX_14 = 14; ATTRS_27_INDEX_20 = 20; ATTRS_30_INDEX_30 = 30;
        ATTRS_5_INDEX_7 = 7; ATTRS_7_INDEX_5 = 5; ATTRS_22_INDEX_15 = 15; ATTRS_27_INDEX_21 = 21; ATTRS_30_INDEX_31 = 31;
        ATTRS_5_INDEX_8 = 8; ATTRS_7_INDEX_6 = 6; ATTRS_15_INDEX_1 = 1; ATTRS_22_INDEX_16 = 16; ATTRS_27_INDEX_22 = 22; ATTRS_30_INDEX_32 = 32;
        ATTRS_5_INDEX_9 = 9; ATTRS_15_INDEX_2 = 2; ATTRS_22_INDEX_17 = 17; ATTRS_27_INDEX_23 = 23; ATTRS_30_INDEX_33 = 33;
        ATTRS_5_INDEX_10 = 10; ATTRS_8_INDEX_0 = 0; ATTRS_15_INDEX_3 = 3; ATTRS_22_INDEX_18 = 18; ATTRS_27_INDEX_24 = 24; ATTRS_30_INDEX_34 = 34;
        ATTRS_5_INDEX_11 = 11; ATTRS_8_INDEX_1 = 1; ATTRS_15_INDEX_4 = 4; ATTRS_22_INDEX_19 = 19; ATTRS_30_INDEX_35 = 35;
        // This row sets nine constants where other rows set five to seven. Each assignment is an
        // independent statement, so the row can be split or joined without effect.
        ATTRS_15_INDEX_5 = 5; ATTRS_22_INDEX_20 = 20; ATTRS_28_INDEX_0 = 0; ATTRS_30_INDEX_36 = 36; ATTRS_6_INDEX_0 = 0; ATTRS_9_INDEX_0 = 0; ATTRS_15_INDEX_6 = 6; ATTRS_28_INDEX_1 = 1; ATTRS_30_INDEX_37 = 37;
        ATTRS_6_INDEX_1 = 1; ATTRS_9_INDEX_1 = 1; ATTRS_15_INDEX_7 = 7; ATTRS_23_INDEX_0 = 0; ATTRS_28_INDEX_2 = 2; ATTRS_30_INDEX_38 = 38;
        ATTRS_6_INDEX_2 = 2; ATTRS_9_INDEX_2 = 2; ATTRS_15_INDEX_8 = 8; ATTRS_28_INDEX_3 = 3; ATTRS_30_INDEX_39 = 39;
        ATTRS_6_INDEX_3 = 3; ATTRS_9_INDEX_3 = 3; ATTRS_24_INDEX_0 = 0; ATTRS_28_INDEX_4 = 4; ATTRS_30_INDEX_40 = 40;
        ATTRS_6_INDEX_4 = 4; ATTRS_9_INDEX_4 = 4; ATTRS_16_INDEX_0 = 0; ATTRS_28_INDEX_5 = 5; ATTRS_30_INDEX_41 = 41;
        ATTRS_6_INDEX_5 = 5; ATTRS_9_INDEX_5 = 5; ATTRS_16_INDEX_1 = 1; ATTRS_25_INDEX_0 = 0; ATTRS_28_INDEX_6 = 6; ATTRS_30_INDEX_42 = 42;
        ATTRS_1_INDEX_0 = 0; ATTRS_6_INDEX_6 = 6; ATTRS_9_INDEX_6 = 6; ATTRS_16_INDEX_2 = 2; ATTRS_25_INDEX_1 = 1; ATTRS_28_INDEX_7 = 7; ATTRS_30_INDEX_43 = 43;
        ATTRS_1_INDEX_1 = 1; ATTRS_6_INDEX_7 = 7; ATTRS_9_INDEX_7 = 7; ATTRS_16_INDEX_3 = 3; ATTRS_25_INDEX_2 = 2; ATTRS_28_INDEX_8 = 8; ATTRS_30_INDEX_44 = 44;
        ATTRS_1_INDEX_2 = 2; ATTRS_6_INDEX_8 = 8; ATTRS_9_INDEX_8 = 8; ATTRS_16_INDEX_4 = 4; ATTRS_25_INDEX_3 = 3; ATTRS_28_INDEX_9 = 9; ATTRS_30_INDEX_45 = 45;
        ATTRS_1_INDEX_3 = 3; ATTRS_6_INDEX_9 = 9; ATTRS_9_INDEX_9 = 9; ATTRS_16_INDEX_5 = 5; ATTRS_25_INDEX_4 = 4; ATTRS_28_INDEX_10 = 10; ATTRS_30_INDEX_46 = 46;
        ATTRS_1_INDEX_4 = 4; ATTRS_6_INDEX_10 = 10; ATTRS_9_INDEX_10 = 10; ATTRS_16_INDEX_6 = 6; ATTRS_25_INDEX_5 = 5; ATTRS_28_INDEX_12 = 12; ATTRS_30_INDEX_47 = 47;
        ATTRS_1_INDEX_5 = 5; ATTRS_6_INDEX_11 = 11; ATTRS_9_INDEX_11 = 11; ATTRS_16_INDEX_7 = 7; ATTRS_25_INDEX_6 = 6; ATTRS_28_INDEX_14 = 14; ATTRS_30_INDEX_48 = 48;
        ATTRS_1_INDEX_6 = 6; ATTRS_6_INDEX_12 = 12; ATTRS_9_INDEX_12 = 12; ATTRS_16_INDEX_8 = 8; ATTRS_25_INDEX_7 = 7; ATTRS_30_INDEX_49 = 49;
        ATTRS_1_INDEX_7 = 7; ATTRS_6_INDEX_13 = 13; ATTRS_9_INDEX_15 = 15; ATTRS_16_INDEX_9 = 9; ATTRS_25_INDEX_8 = 8; ATTRS_29_INDEX_0 = 0; ATTRS_30_INDEX_50 = 50;
        ATTRS_6_INDEX_14 = 14; ATTRS_9_INDEX_16 = 16; ATTRS_25_INDEX_9 = 9; ATTRS_30_INDEX_51 = 51;
        // ATTRS_30_INDEX_0 and ATTRS_30_INDEX_54 are set on the same row. Positions of one array
        // are spread across many rows, so to find every constant for an array, search by its name
        // prefix.
        ATTRS_2_INDEX_0 = 0; ATTRS_6_INDEX_15 = 15; ATTRS_17_INDEX_0 = 0; ATTRS_30_INDEX_0 = 0; ATTRS_30_INDEX_54 = 54;
        ATTRS_2_INDEX_1 = 1; ATTRS_6_INDEX_16 = 16; ATTRS_10_INDEX_0 = 0; ATTRS_17_INDEX_1 = 1; ATTRS_26_INDEX_0 = 0; ATTRS_30_INDEX_1 = 1; ATTRS_30_INDEX_55 = 55;
        ATTRS_6_INDEX_17 = 17; ATTRS_26_INDEX_1 = 1; ATTRS_30_INDEX_2 = 2; ATTRS_30_INDEX_56 = 56;
        ATTRS_3_INDEX_0 = 0; ATTRS_6_INDEX_18 = 18; ATTRS_11_INDEX_0 = 0; ATTRS_18_INDEX_0 = 0; ATTRS_26_INDEX_2 = 2; ATTRS_30_INDEX_3 = 3; ATTRS_30_INDEX_57 = 57;
        ATTRS_3_INDEX_1 = 1; ATTRS_6_INDEX_19 = 19; ATTRS_11_INDEX_1 = 1; ATTRS_18_INDEX_1 = 1; ATTRS_26_INDEX_3 = 3; ATTRS_30_INDEX_4 = 4; ATTRS_30_INDEX_58 = 58;
        ATTRS_3_INDEX_2 = 2; ATTRS_6_INDEX_20 = 20; ATTRS_26_INDEX_4 = 4; ATTRS_30_INDEX_5 = 5; ATTRS_30_INDEX_59 = 59;
        ATTRS_3_INDEX_3 = 3; ATTRS_6_INDEX_21 = 21; ATTRS_12_INDEX_0 = 0; ATTRS_19_INDEX_0 = 0; ATTRS_26_INDEX_5 = 5; ATTRS_30_INDEX_6 = 6; ATTRS_30_INDEX_60 = 60;
        ATTRS_3_INDEX_4 = 4; ATTRS_6_INDEX_22 = 22; ATTRS_12_INDEX_1 = 1; ATTRS_19_INDEX_1 = 1; ATTRS_26_INDEX_6 = 6; ATTRS_30_INDEX_7 = 7; ATTRS_30_INDEX_61 = 61;
        ATTRS_3_INDEX_5 = 5; ATTRS_6_INDEX_23 = 23; ATTRS_12_INDEX_2 = 2; ATTRS_26_INDEX_7 = 7; ATTRS_30_INDEX_8 = 8;
        ATTRS_3_INDEX_6 = 6; ATTRS_6_INDEX_24 = 24; ATTRS_20_INDEX_0 = 0; ATTRS_30_INDEX_9 = 9; ATTRS_31_INDEX_0 = 0;
        ATTRS_6_INDEX_25 = 25; ATTRS_13_INDEX_0 = 0; ATTRS_20_INDEX_1 = 1; ATTRS_27_INDEX_0 = 0; ATTRS_30_INDEX_10 = 10; ATTRS_31_INDEX_1 = 1;
        ATTRS_4_INDEX_0 = 0; ATTRS_6_INDEX_26 = 26; ATTRS_27_INDEX_1 = 1; ATTRS_30_INDEX_11 = 11; ATTRS_31_INDEX_2 = 2;
        ATTRS_4_INDEX_1 = 1; ATTRS_6_INDEX_27 = 27; ATTRS_14_INDEX_0 = 0; ATTRS_21_INDEX_0 = 0; ATTRS_27_INDEX_2 = 2; ATTRS_30_INDEX_12 = 12;
        ATTRS_4_INDEX_2 = 2; ATTRS_6_INDEX_28 = 28; ATTRS_14_INDEX_1 = 1; ATTRS_21_INDEX_1 = 1; ATTRS_27_INDEX_3 = 3; ATTRS_30_INDEX_13 = 13;
        ATTRS_4_INDEX_3 = 3; ATTRS_6_INDEX_29 = 29; ATTRS_14_INDEX_2 = 2; ATTRS_21_INDEX_2 = 2; ATTRS_27_INDEX_4 = 4; ATTRS_30_INDEX_14 = 14;
        ATTRS_4_INDEX_4 = 4; ATTRS_6_INDEX_30 = 30; ATTRS_14_INDEX_3 = 3; ATTRS_27_INDEX_5 = 5; ATTRS_30_INDEX_15 = 15;
    }

    static {
        // The second block gives each field a new array object built from literals. Every array
        // with more than one entry is in strictly ascending order. To add an id, keep that order
        // and raise by one each position constant of that array that sits at or after the
        // insertion point. Otherwise those constants point one entry too early. ATTRS_1 has 8
        // entries, and ATTRS_1_INDEX_7 reads 2130969353.
        ATTRS_1 = new int[]{16842964, 16843919, 16844096, 2130968890, 2130968910, 2130969111, 2130969112, 2130969353};
        ATTRS_2 = new int[]{2130969109, 2130969110};
        ATTRS_3 = new int[]{2130968651, 2130968661, 2130968663, 2130968992, 2130969175, 2130969210, 2130969506};
        // ATTRS_4 has 12 entries. As a trace, ATTRS_4_INDEX_5 is 5, and ATTRS_4[5] is 2130969017,
        // the sixth literal. ATTRS_4_INDEX_11 reads the last entry, 2130969185.
        ATTRS_4 = new int[]{2130968659, 2130968890, 2130969011, 2130969014, 2130969016, 2130969017, 2130969020, 2130969032, 2130969033, 2130969034, 2130969040, 2130969185};
        ATTRS_5 = new int[]{16843840, 2130968659, 2130968671, 2130968672, 2130968673, 2130968674, 2130968675, 2130968677, 2130968678, 2130968679, 2130968968, 2130969307, 2130969310};
        // ATTRS_6 holds 41 entries, and ATTRS_6_INDEX_31 reads 2130968901. ATTRS_9 holds that same
        // id at position 5. Indexing ATTRS_9 with ATTRS_6_INDEX_31 throws
        // ArrayIndexOutOfBoundsException, because ATTRS_9 has only 17 entries.
        ATTRS_6 = new int[]{16842804, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968734, 2130968735, 2130968736, 2130968737, 2130968739, 2130968740, 2130968741, 2130968743, 2130968744, 2130968745, 2130968746, 2130968747, 2130968748, 2130968749, 2130968754, 2130968755, 2130968756, 2130968758, 2130968762, 2130968763, 2130968764, 2130968765, 2130968766, 2130968767, 2130968768, 2130968901, 2130968980, 2130968995, 2130968999, 2130969277, 2130969307, 2130969310, 2130969315, 2130969427, 2130969431};
        ATTRS_7 = new int[]{2130968733, 2130968750, 2130968751, 2130968752, 2130969306, 2130969326, 2130969327};
        ATTRS_8 = new int[]{2130968669, 2130968670};
        // ATTRS_9 has 17 entries. ATTRS_9_INDEX_0 reads 16842766 and ATTRS_9_INDEX_16 reads the
        // last one, 2130969498.
        ATTRS_9 = new int[]{16842766, 2130968659, 2130968660, 2130968680, 2130968890, 2130968901, 2130968925, 2130968926, 2130968980, 2130968993, 2130969177, 2130969258, 2130969277, 2130969307, 2130969310, 2130969315, 2130969498};
        // ATTRS_10, ATTRS_13, ATTRS_23, ATTRS_24 and ATTRS_29 each hold a single id, and each of
        // them has only an INDEX_0 constant, equal to 0. The id 2130968669 sits at position 0 both
        // here and in ATTRS_8.
        ATTRS_10 = new int[]{2130968669};
        ATTRS_11 = new int[]{2130969028, 2130969115};
        ATTRS_12 = new int[]{16843017, 16843264, 2130968965};
        ATTRS_13 = new int[]{16843296};
        // ATTRS_14 and ATTRS_16 share the run 16843191 to 16843194. In ATTRS_14 that run fills
        // positions 1 to 4, but in ATTRS_16 it fills positions 0 to 3, so ATTRS_14_INDEX_1 and
        // ATTRS_16_INDEX_0 name the same id.
        ATTRS_14 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968659, 2130968660, 2130968827, 2130968890, 2130968994, 2130968996, 2130968997, 2130968998, 2130969000, 2130969001, 2130969277, 2130969307, 2130969310, 2130969355, 2130969356};
        ATTRS_15 = new int[]{16843277, 2130968851, 2130968852, 2130968853, 2130968854, 2130969264, 2130969529, 2130969530, 2130969531};
        ATTRS_16 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969012, 2130969021, 2130969022, 2130969029, 2130969030, 2130969034};
        ATTRS_17 = new int[]{2130968713, 2130969500};
        // ATTRS_17 and ATTRS_18 have equal contents, but each comes from its own creation
        // expression, so they are two separate objects. Comparing them with == gives false, while
        // Arrays.equals gives true, and a write to one leaves the other unchanged.
        ATTRS_18 = new int[]{2130968713, 2130969500};
        ATTRS_19 = new int[]{2130969307, 2130969310};
        ATTRS_20 = new int[]{16844159, 2130969114};
        // ATTRS_21 is ATTRS_20 with one extra leading entry, so every shared id sits one position
        // later here. For example, 2130969114 is at ATTRS_20_INDEX_1 but at ATTRS_21_INDEX_2.
        ATTRS_21 = new int[]{16842804, 16844159, 2130969114};
        ATTRS_22 = new int[]{16842964, 16842973, 16843039, 2130968890, 2130968974, 2130969011, 2130969013, 2130969015, 2130969016, 2130969017, 2130969018, 2130969021, 2130969022, 2130969023, 2130969024, 2130969025, 2130969026, 2130969027, 2130969031, 2130969034, 2130969185};
        ATTRS_23 = new int[]{2130969008};
        ATTRS_24 = new int[]{2130968676};
        ATTRS_25 = new int[]{2130968822, 2130968823, 2130968824, 2130968825, 2130968826, 2130968828, 2130968829, 2130968830, 2130968831, 2130968832};
        ATTRS_26 = new int[]{16843039, 2130968608, 2130968626, 2130968656, 2130968659, 2130968660, 2130968890, 2130969173};
        // ATTRS_27 has 25 entries that rise by one from 2130969372 up to 2130969393 at position
        // 21. The next entry, 2130969395, is at position 22, a step of two. As a result, an id
        // minus 2130969372 equals its position only up to 21, and positions must be read from the
        // constants, not worked out from the values.
        ATTRS_27 = new int[]{2130969372, 2130969373, 2130969374, 2130969375, 2130969376, 2130969377, 2130969378, 2130969379, 2130969380, 2130969381, 2130969382, 2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969393, 2130969395, 2130969396, 2130969397};
        // ATTRS_28 has 16 entries, at positions 0 to 15. Its highest constant, ATTRS_28_INDEX_14,
        // reads 2130969402.
        ATTRS_28 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130968955, 2130968963, 2130969402, 2130969430};
        ATTRS_29 = new int[]{2130969428};
        // ATTRS_30 is the largest array, with 62 entries. ATTRS_30_INDEX_0 reads 16842766 and
        // ATTRS_30_INDEX_61 reads 2130969365. Any insertion here shifts up to 61 constants, so
        // those constants need checking after every edit.
        ATTRS_30 = new int[]{16842766, 16842906, 16843088, 2130968686, 2130968687, 2130968688, 2130968689, 2130968690, 2130968691, 2130968692, 2130968693, 2130968694, 2130968695, 2130968696, 2130968833, 2130968834, 2130968835, 2130968836, 2130968837, 2130968838, 2130968893, 2130968894, 2130968895, 2130968896, 2130968897, 2130968898, 2130968902, 2130968903, 2130968904, 2130968905, 2130968906, 2130968907, 2130968908, 2130968976, 2130968977, 2130968978, 2130968979, 2130968986, 2130968987, 2130968988, 2130968989, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969243, 2130969244, 2130969245, 2130969254, 2130969255, 2130969256, 2130969307, 2130969310, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969363, 2130969364, 2130969365};
        // ATTRS_31 has three entries. Its first id, 16842804, is also at position 0 in ATTRS_6 and
        // ATTRS_21, so ATTRS_31_INDEX_0, ATTRS_6_INDEX_0 and ATTRS_21_INDEX_0 all read that id
        // from their own arrays.
        ATTRS_31 = new int[]{16842804, 2130968899, 2130968900};
    }
}
