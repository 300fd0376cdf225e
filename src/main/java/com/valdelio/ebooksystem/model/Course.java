package com.valdelio.ebooksystem.model;

import java.io.Serializable;

/**
 * A course that a block page lists. Router hands a list of these on in a Bundle.
 */
public class Course implements Serializable {
    private String title;

    public Course(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
