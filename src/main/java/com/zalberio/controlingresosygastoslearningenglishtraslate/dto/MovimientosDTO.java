/*
 * Mutable bean for one record: an int id, several strings, a double amount and two ints, read and
 * written only through unvalidated accessors. Most fields start with a capital letter, so each
 * setter assigns the field directly, relying on Java treating the lowercase parameter as a
 * different name.
 */
package com.zalberio.controlingresosygastoslearningenglishtraslate.dto;

public class MovimientosDTO {
    int idMovimientos;
    String ConceptoMovimiento;
    String TipoMovimiento;
    /**
     * FechaInicio and Frecuencia are plain strings; nothing here parses a date or checks a
     * frequency value.
     */
    String FechaInicio;
    String Frecuencia;
    double MontoMovimiento;
    /**
     * Estatus is an int here, while PttoGlobalDTO and RecordatorioDTO keep their status as a
     * String, so callers must not mix the two.
     */
    int Estatus;
    String CategoriaMovimiento;
    String formaPago;
    /**
     * Image holds an int, defaulting to 0 until setImage is called.
     */
    int Image;

    public int getIdMovimientos() {
        return idMovimientos;
    }

    public void setIdMovimientos(int idMovimientos) {
        this.idMovimientos = idMovimientos;
    }

    public String getConceptoMovimiento() {
        return ConceptoMovimiento;
    }

    public void setConceptoMovimiento(String conceptoMovimiento) {
        ConceptoMovimiento = conceptoMovimiento;
    }

    public String getTipoMovimiento() {
        return TipoMovimiento;
    }

    public void setTipoMovimiento(String tipoMovimiento) {
        TipoMovimiento = tipoMovimiento;
    }

    public String getFechaInicio() {
        return FechaInicio;
    }

    public void setFechaInicio(String fechaInicio) {
        FechaInicio = fechaInicio;
    }

    public String getFrecuencia() {
        return Frecuencia;
    }

    public void setFrecuencia(String frecuencia) {
        Frecuencia = frecuencia;
    }

    public double getMontoMovimiento() {
        return MontoMovimiento;
    }

    public void setMontoMovimiento(double montoMovimiento) {
        MontoMovimiento = montoMovimiento;
    }

    public int getEstatus() {
        return Estatus;
    }

    public void setEstatus(int estatus) {
        Estatus = estatus;
    }

    public String getCategoriaMovimiento() {
        return CategoriaMovimiento;
    }

    public void setCategoriaMovimiento(String categoriaMovimiento) {
        CategoriaMovimiento = categoriaMovimiento;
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
}
