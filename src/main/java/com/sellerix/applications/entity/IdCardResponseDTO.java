/*
 * Read-only holder for id, cardno, name and valid_period strings. With no setters, its fields can
 * be filled only by reflection on the fields, as Gson does.
 */
package com.sellerix.applications.entity;

import java.io.Serializable;

public class IdCardResponseDTO implements Serializable {
    private String id;
    private String cardno;
    private String name;
    private String valid_period;

    public String getId() {
        return id;
    }

    public String getCardno() {
        return cardno;
    }

    public String getName() {
        return name;
    }

    public String getValid_period() {
        return valid_period;
    }
}
