/*
 * Mutable bean for two strings and two ints, set and read only through plain accessors with no
 * checks.
 */
package com.zalberio.controlingresosygastoslearningenglishtraslate.dto;

public class CateGastoDTO {
    String strTipoGasto;
    String strCategoria;
    int id;
    /**
     * Despite its prefix, strImagen holds an int, so callers pass and receive a number, not text.
     */
    int strImagen;

    public String getStrTipoGasto() {
        return strTipoGasto;
    }

    public void setStrTipoGasto(String strTipoGasto) {
        this.strTipoGasto = strTipoGasto;
    }

    public String getStrCategoria() {
        return strCategoria;
    }

    public void setStrCategoria(String strCategoria) {
        this.strCategoria = strCategoria;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStrImagen() {
        return strImagen;
    }

    public void setStrImagen(int strImagen) {
        this.strImagen = strImagen;
    }

}
