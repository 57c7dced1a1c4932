package com.zalberio.controlingresosygastoslearningenglishtraslate.dto;

/**
 * One payment row of table pagos; credito maps to conceptoCredito. formaPago starts as "" because
 * the column is NOT NULL and a payment screen may leave it unset.
 */
public class PagosDTO {
    int id;
    /**
     * Id of the debt row this payment belongs to.
     */
    int idCredito;
    String fechaPago;
    String credito;
    /**
     * For a card expense, this holds the expense category instead of a payment method.
     */
    String formaPago = "";
    /**
     * A positive amount for a payment made, or a negated amount for a card expense.
     */
    double montoPago;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIdCredito() {
        return idCredito;
    }

    public void setIdCredito(int idCredito) {
        this.idCredito = idCredito;
    }

    public String getFechaPago() {
        return fechaPago;
    }

    public void setFechaPago(String fechaPago) {
        this.fechaPago = fechaPago;
    }

    public String getCredito() {
        return credito;
    }

    public void setCredito(String credito) {
        this.credito = credito;
    }

    public String getFormaPago() {
        return formaPago;
    }

    public void setFormaPago(String formaPago) {
        this.formaPago = formaPago;
    }

    public double getMontoPago() {
        return montoPago;
    }

    public void setMontoPago(double montoPago) {
        this.montoPago = montoPago;
    }
}
