/*
 * Mutable bean for one dated assignment: an int id, seven double amounts, a date string and a
 * status string. The accessors appear in the reverse order of the field declarations, and none of
 * them validates or derives anything.
 */
package com.zalberio.controlingresosygastoslearningenglishtraslate.dto;

public class PttoGlobalDTO {
    /**
     * Id is capitalized; setId assigns it directly since the parameter id is a separate name.
     */
    int Id;
    String FechaAsignacion;
    /**
     * The seven Gastos fields are independent and the class keeps no total, so any sum must be
     * built by the caller; with 100.0 in each field that sum is 700.0.
     */
    double GastosEducacion;
    double GastosVestimenta;
    double GastosViajes;
    double GastosPrimordiales;
    double GastosEntretenimientos;
    double  GastosServicios;
    double GastosFinancieros;
    /**
     * Estatus is a String here, unlike the int Estatus in MovimientosDTO, so comparisons must use
     * equals rather than ==.
     */
    String Estatus;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public double getGastosFinancieros() {
        return GastosFinancieros;
    }

    public void setGastosFinancieros(double gastosFinancieros) {
        GastosFinancieros = gastosFinancieros;
    }

    public double getGastosServicios() {
        return GastosServicios;
    }

    public void setGastosServicios(double gastosServicios) {
        GastosServicios = gastosServicios;
    }

    public double getGastosEntretenimientos() {
        return GastosEntretenimientos;
    }

    public void setGastosEntretenimientos(double gastosEntretenimientos) {
        GastosEntretenimientos = gastosEntretenimientos;
    }

    public double getGastosPrimordiales() {
        return GastosPrimordiales;
    }

    public void setGastosPrimordiales(double gastosPrimordiales) {
        GastosPrimordiales = gastosPrimordiales;
    }

    public double getGastosViajes() {
        return GastosViajes;
    }

    public void setGastosViajes(double gastosViajes) {
        GastosViajes = gastosViajes;
    }

    public double getGastosVestimenta() {
        return GastosVestimenta;
    }

    public void setGastosVestimenta(double gastosVestimenta) {
        GastosVestimenta = gastosVestimenta;
    }

    public double getGastosEducacion() {
        return GastosEducacion;
    }

    public void setGastosEducacion(double gastosEducacion) {
        GastosEducacion = gastosEducacion;
    }

    public String getFechaAsignacion() {
        return FechaAsignacion;
    }

    public void setFechaAsignacion(String fechaAsignacion) {
        FechaAsignacion = fechaAsignacion;
    }

    public String getEstatus() {
        return Estatus;
    }

    public void setEstatus(String estatus) {
        Estatus = estatus;
    }
}
