/*
 * Read-only holder of an id and a card number. It has no setters, so only reflection-based filling
 * can set these fields.
 */
package com.sellerix.applications.entity;

import java.io.Serializable;

public class BankCardResponseDTO implements Serializable {
    private String id;
    private String cardno;

    public String getId() {
        return id;
    }

    public String getCardno() {
        return cardno;
    }
}
