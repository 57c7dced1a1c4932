/*
 * Plain holder for one income row. Its getters and setters pass values through unchanged. iva,
 * retisr, retiva and total can be set, but this class offers no getter for any of them. importe
 * and total are separate fields, and neither setter derives one from the other.
 */
package com.zalberio.controlingresosygastoslearningenglishtraslate.dto;

/**
 * One income row of table ingresos: norecibo maps to conceptoIngreso and rfc to tipoIngreso.
 * periodo and the tax amounts have no column.
 */
public class IngresosDTO {
    int id;
    String norecibo;
    String rfc;
    String fecha;
    int Image;
    double importe;
    String periodo;
    double iva;
    double retisr;
    double retiva;
    double total;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNorecibo() {
        return norecibo;
    }

    public void setNorecibo(String norecibo) {
        this.norecibo = norecibo;
    }

    public String getRfc() {
        return rfc;
    }

    public void setRfc(String rfc) {
        this.rfc = rfc;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public int getImage() {
        return Image;
    }

    public void setImage(int image) {
        Image = image;
    }

    public double getImporte() {
        return importe;
    }

    public void setImporte(double importe) {
        this.importe = importe;
    }

    public String getPeriodo() {
        return periodo;
    }

    public void setPeriodo(String periodo) {
        this.periodo = periodo;
    }

    /**
     * Stored only; no method of this class reads iva back, and the same holds for the three
     * setters below.
     */
    public void setIva(double iva) {
        this.iva = iva;
    }

    public void setRetisr(double retisr) {
        this.retisr = retisr;
    }

    public void setRetiva(double retiva) {
        this.retiva = retiva;
    }

    public void setTotal(double total) {
        this.total = total;
    }
}
