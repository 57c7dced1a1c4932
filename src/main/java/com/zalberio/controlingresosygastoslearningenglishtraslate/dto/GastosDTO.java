package com.zalberio.controlingresosygastoslearningenglishtraslate.dto;

/**
 * One expense row of table gastos. formaPago starts as "" because the column is NOT NULL and
 * an edit may leave it unset; periodo and exenta have no column and keep their defaults.
 */
public class GastosDTO {
    int id;
    String fecha;
    String concepto;
    String tipogasto;
    String formaPago = "";
    /**
     * Kept in step with tipogasto; InsertarGastosActivity takes both from the same spinner
     * position.
     */
    int Image;
    /**
     * Entered as a positive amount and negated only in the payment and savings rows.
     */
    double total;
    /**
     * There is no setter, so periodo stays null and exenta stays 0.0.
     */
    String periodo;
    double exenta;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getConcepto() {
        return concepto;
    }

    public void setConcepto(String concepto) {
        this.concepto = concepto;
    }

    public String getTipogasto() {
        return tipogasto;
    }

    public void setTipogasto(String tipogasto) {
        this.tipogasto = tipogasto;
    }

    public String getFormaPago() {
        return formaPago;
    }

    public void setFormaPago(String formaPago) {
        this.formaPago = formaPago;
    }

    public int getImage() {
        return Image;
    }

    public void setImage(int image) {
        Image = image;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public String getPeriodo() {
        return periodo;
    }

    public double getExenta() {
        return exenta;
    }
}
