/*
 * Mutable bean holding three strings and an int id; all three settings are text, so even decimal
 * is a String and accepts any value without numeric parsing.
 */
package com.zalberio.controlingresosygastoslearningenglishtraslate.dto;

public class MonedaDTO {
    String formatoMoneda;
    String decimal;
    String posicion;
    int id;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFormatoMoneda() {
        return formatoMoneda;
    }

    public void setFormatoMoneda(String formatoMoneda) {
        this.formatoMoneda = formatoMoneda;
    }

    public String getDecimal() {
        return decimal;
    }

    public void setDecimal(String decimal) {
        this.decimal = decimal;
    }

    /**
     * posicion is free text; no set of allowed values is enforced.
     */
    public String getPosicion() {
        return posicion;
    }

    public void setPosicion(String posicion) {
        this.posicion = posicion;
    }
}
