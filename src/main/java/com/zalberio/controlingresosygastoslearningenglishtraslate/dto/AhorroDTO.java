/*
 * Mutable bean carrying a concept, a date string, a double amount and an int id, with no
 * validation in any setter.
 */
package com.zalberio.controlingresosygastoslearningenglishtraslate.dto;

public class AhorroDTO {
    String conceptoAhorro;
    String fechaAhorro;
    double Ahorro;
    int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getConceptoAhorro() {
        return conceptoAhorro;
    }

    public void setConceptoAhorro(String conceptoAhorro) {
        this.conceptoAhorro = conceptoAhorro;
    }

    public String getFechaAhorro() {
        return fechaAhorro;
    }

    public void setFechaAhorro(String fechaAhorro) {
        this.fechaAhorro = fechaAhorro;
    }

    public double getAhorro() {
        return Ahorro;
    }

    /**
     * Assigns the field Ahorro; the lowercase parameter is a distinct name in Java, so no this is
     * needed.
     */
    public void setAhorro(double ahorro) {
        Ahorro = ahorro;
    }

}
