/*
 * Plain holder for one status row; the status stays a String, so it must be compared as text with
 * equals rather than as a number.
 */
package com.zalberio.controlingresosygastoslearningenglishtraslate.dto;

/**
 * One login status row of table usuariologueo ("0", "1" or "2").
 */
public class EstatusDTO {
    int id;
    String estatus;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getEstatus() {
        return estatus;
    }

    public void setEstatus(String estatus) {
        this.estatus = estatus;
    }
}
