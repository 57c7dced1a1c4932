/*
 * Plain holder for one category budget. The tests build it with a date, status "1", a category
 * name and an amount, and read monto back through ConsultarPttoDetalle.
 */
package com.zalberio.controlingresosygastoslearningenglishtraslate.dto;

/**
 * One per-category budget row of table pttodetalle; the status is a String ("1").
 */
public class PttoDetalleDTO {
    int id;
    /**
     * A yyyy-MM-dd text, as the tests write it.
     */
    String fechaAsignacion;
    String estatus;
    /**
     * Category name such as "Luz"; the tests look budgets up by it, and saving the same category
     * again updates that row instead of adding one.
     */
    String concepto;
    /**
     * Compared with spending; 150 budgeted against 180 spent shows -30.
     */
    double monto;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFechaAsignacion() {
        return fechaAsignacion;
    }

    public void setFechaAsignacion(String fechaAsignacion) {
        this.fechaAsignacion = fechaAsignacion;
    }

    public String getEstatus() {
        return estatus;
    }

    public void setEstatus(String estatus) {
        this.estatus = estatus;
    }

    public String getConcepto() {
        return concepto;
    }

    public void setConcepto(String concepto) {
        this.concepto = concepto;
    }

    public double getMonto() {
        return monto;
    }

    public void setMonto(double monto) {
        this.monto = monto;
    }
}
