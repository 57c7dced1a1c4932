/*
 * Plain holder for one debt row; setters store values as given. InsertarGastosActivity reads id
 * and restaDeuda from the latest card row, then builds a new object with only conceptoCredito and
 * restaDeuda for the balance update.
 */
package com.zalberio.controlingresosygastoslearningenglishtraslate.dto;

/**
 * One debt row of table deudas: fecha maps to fechaCredito, tipoDeuda to tipoCredito,
 * restaDeuda to totalRemanete and totalDeuda to totalCredito.
 */
public class DeudaDTO {
    /**
     * Copied by InsertarGastosActivity into the payment's idCredito.
     */
    int id;
    String fecha;
    String conceptoCredito;
    String tipoDeuda;
    /**
     * An expense on a card is added here; for example, 1000 plus 250 gives 1250.
     */
    double restaDeuda;
    double totalDeuda;
    int Image;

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

    public String getConceptoCredito() {
        return conceptoCredito;
    }

    public void setConceptoCredito(String conceptoCredito) {
        this.conceptoCredito = conceptoCredito;
    }

    public String getTipoDeuda() {
        return tipoDeuda;
    }

    public void setTipoDeuda(String tipoDeuda) {
        this.tipoDeuda = tipoDeuda;
    }

    public double getRestaDeuda() {
        return restaDeuda;
    }

    public void setRestaDeuda(double restaDeuda) {
        this.restaDeuda = restaDeuda;
    }

    public double getTotalDeuda() {
        return totalDeuda;
    }

    public void setTotalDeuda(double totalDeuda) {
        this.totalDeuda = totalDeuda;
    }

    public int getImage() {
        return Image;
    }

    /**
     * The capitalised field name differs from the parameter, so the assignment needs no this.
     */
    public void setImage(int image) {
        Image = image;
    }
}
