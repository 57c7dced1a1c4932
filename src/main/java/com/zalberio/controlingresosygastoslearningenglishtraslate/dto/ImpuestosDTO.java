/*
 * Plain mutable container for one dated set of nineteen double amounts plus an int id, each
 * exposed by a getter and setter pair. Nothing in the class computes one field from another, so
 * values such as totalPagar or impuestoPorPagar stay whatever the caller last set, and keeping
 * them consistent with the other amounts falls to the code that fills the object. Until set, each
 * double reads 0.0, fecha reads null and id reads 0.
 */
package com.zalberio.controlingresosygastoslearningenglishtraslate.dto;

public class ImpuestosDTO {
    int id;
    /**
     * The date is a plain String with no parsing or format check, so any text, including null, is
     * accepted.
     */
    String fecha;
    /**
     * Amounts are binary doubles, so decimal sums can pick up rounding error; for example 0.1 +
     * 0.2 gives 0.30000000000000004 rather than 0.3.
     */
    double ivacobrado;
    double ivaacreditable;
    double retencionisr;
    double retencioniva;
    double ingresosperiodo;
    double ingresosacumulados;
    double deduccionesdelmes;
    double deduccionesacumuladas;
    double baseImpuestos;
    double limiteInferior;
    double excedenteLimInf;
    double tasa;
    double impuestoMArginal;
    double cuotaFija;
    double impuesto;
    double pagosProvEfectuados;
    double retenciones10;
    double impuestoPorPagar;
    double totalPagar;

    public int getId() {
        return id;
    }

    /**
     * The id is an int with no uniqueness check here; two objects may carry the same id.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public double getIvacobrado() {
        return ivacobrado;
    }

    /**
     * Like every setter here, stores the value as passed with no sign, range or NaN check.
     */
    public void setIvacobrado(double ivacobrado) {
        this.ivacobrado = ivacobrado;
    }

    public double getIvaacreditable() {
        return ivaacreditable;
    }

    public void setIvaacreditable(double ivaacreditable) {
        this.ivaacreditable = ivaacreditable;
    }

    public double getRetencionisr() {
        return retencionisr;
    }

    public void setRetencionisr(double retencionisr) {
        this.retencionisr = retencionisr;
    }

    public double getRetencioniva() {
        return retencioniva;
    }

    public void setRetencioniva(double retencioniva) {
        this.retencioniva = retencioniva;
    }

    public double getIngresosperiodo() {
        return ingresosperiodo;
    }

    public void setIngresosperiodo(double ingresosperiodo) {
        this.ingresosperiodo = ingresosperiodo;
    }

    public double getIngresosacumulados() {
        return ingresosacumulados;
    }

    public void setIngresosacumulados(double ingresosacumulados) {
        this.ingresosacumulados = ingresosacumulados;
    }

    public double getDeduccionesdelmes() {
        return deduccionesdelmes;
    }

    public void setDeduccionesdelmes(double deduccionesdelmes) {
        this.deduccionesdelmes = deduccionesdelmes;
    }

    public double getDeduccionesacumuladas() {
        return deduccionesacumuladas;
    }

    public void setDeduccionesacumuladas(double deduccionesacumuladas) {
        this.deduccionesacumuladas = deduccionesacumuladas;
    }

    public double getBaseImpuestos() {
        return baseImpuestos;
    }

    public void setBaseImpuestos(double baseImpuestos) {
        this.baseImpuestos = baseImpuestos;
    }

    public double getLimiteInferior() {
        return limiteInferior;
    }

    public void setLimiteInferior(double limiteInferior) {
        this.limiteInferior = limiteInferior;
    }

    public double getExcedenteLimInf() {
        return excedenteLimInf;
    }

    public void setExcedenteLimInf(double excedenteLimInf) {
        this.excedenteLimInf = excedenteLimInf;
    }

    public double getTasa() {
        return tasa;
    }

    public void setTasa(double tasa) {
        this.tasa = tasa;
    }

    /**
     * Method names are case-sensitive, so callers must spell getImpuestoMArginal and
     * setImpuestoMArginal with the capital A as declared.
     */
    public double getImpuestoMArginal() {
        return impuestoMArginal;
    }

    public void setImpuestoMArginal(double impuestoMArginal) {
        this.impuestoMArginal = impuestoMArginal;
    }

    public double getCuotaFija() {
        return cuotaFija;
    }

    public void setCuotaFija(double cuotaFija) {
        this.cuotaFija = cuotaFija;
    }

    public double getImpuesto() {
        return impuesto;
    }

    public void setImpuesto(double impuesto) {
        this.impuesto = impuesto;
    }

    public double getPagosProvEfectuados() {
        return pagosProvEfectuados;
    }

    public void setPagosProvEfectuados(double pagosProvEfectuados) {
        this.pagosProvEfectuados = pagosProvEfectuados;
    }

    public double getRetenciones10() {
        return retenciones10;
    }

    public void setRetenciones10(double retenciones10) {
        this.retenciones10 = retenciones10;
    }

    public double getImpuestoPorPagar() {
        return impuestoPorPagar;
    }

    public void setImpuestoPorPagar(double impuestoPorPagar) {
        this.impuestoPorPagar = impuestoPorPagar;
    }

    /**
     * Returns the stored total as set; it is not recomputed from impuestoPorPagar or any other
     * field.
     */
    public double getTotalPagar() {
        return totalPagar;
    }

    public void setTotalPagar(double totalPagar) {
        this.totalPagar = totalPagar;
    }
}
