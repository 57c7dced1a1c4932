package com.zalberio.controlingresosygastoslearningenglishtraslate.dto;

/**
 * One help flag of table ayuda: a module key and its status, "1" to show the help, "2" not to.
 */
public class AyudaDTO {
    String modulo;
    /**
     * Kept as text, so compare it with equals, never as a number.
     */
    String estatus;

    public String getModulo() {
        return modulo;
    }

    public void setModulo(String modulo) {
        this.modulo = modulo;
    }

    public String getEstatus() {
        return estatus;
    }

    public void setEstatus(String estatus) {
        this.estatus = estatus;
    }
}
