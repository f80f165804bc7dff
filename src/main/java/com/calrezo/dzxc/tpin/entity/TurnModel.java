/*
 * Pairs a display title with a b_2.b_3 value; both are final and set once in the constructor.
 */
package com.calrezo.dzxc.tpin.entity;

import f.f.a.b_2;

/**
 * One transition of the album maker.
 */
public class TurnModel {
    public final String title;
    public final b_2.b_3 type;

    public TurnModel(String title, b_2.b_3 type) {
        this.title = title;
        this.type = type;
    }
}
