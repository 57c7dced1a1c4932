/*
 * Plain holder for one taxpayer record; each setter stores its value as given, with no checks or
 * conversions.
 */
package com.zalberio.controlingresosygastoslearningenglishtraslate.dto;

/**
 * Taxpayer data of table info: name, RFC and tax regime.
 */
public class DatosDTO {
    /**
     * Row id; zero until set, since Java defaults an int field to 0.
     */
    int id;
    String nombre;
    String rfc;
    String regimen;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getRfc() {
        return rfc;
    }

    public void setRfc(String rfc) {
        this.rfc = rfc;
    }

    public String getRegimen() {
        return regimen;
    }

    public void setRegimen(String regimen) {
        this.regimen = regimen;
    }
}
