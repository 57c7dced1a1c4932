/*
 * Mutable bean holding three strings and an int id, each reached through a plain getter and setter
 * with no checks.
 */
package com.zalberio.controlingresosygastoslearningenglishtraslate.dto;

public class RecordatorioDTO {
    /**
     * The date is stored as unparsed text.
     */
    String fechaRecordatorio;
    String conceptoRecordatorio;
    /**
     * EstatusRecordatorio is a String, so status values are free text and compare correctly only
     * with equals, not ==.
     */
    String EstatusRecordatorio;
    int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFechaRecordatorio() {
        return fechaRecordatorio;
    }

    public void setFechaRecordatorio(String fechaRecordatorio) {
        this.fechaRecordatorio = fechaRecordatorio;
    }

    public String getConceptoRecordatorio() {
        return conceptoRecordatorio;
    }

    public void setConceptoRecordatorio(String conceptoRecordatorio) {
        this.conceptoRecordatorio = conceptoRecordatorio;
    }

    public String getEstatusRecordatorio() {
        return EstatusRecordatorio;
    }

    public void setEstatusRecordatorio(String estatusRecordatorio) {
        EstatusRecordatorio = estatusRecordatorio;
    }
}
