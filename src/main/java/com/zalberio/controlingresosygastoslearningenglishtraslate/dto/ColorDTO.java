/*
 * Mutable bean pairing two strings with an int id; setters store any string, including null,
 * without checking its format, and fields read null and 0 until set.
 */
package com.zalberio.controlingresosygastoslearningenglishtraslate.dto;

public class ColorDTO {
    String ColorBoton;
    String FondoColor;
    int id;

    public String getColorBoton() {
        return ColorBoton;
    }

    public void setColorBoton(String colorBoton) {
        ColorBoton = colorBoton;
    }

    public String getFondoColor() {
        return FondoColor;
    }

    public void setFondoColor(String fondoColor) {
        FondoColor = fondoColor;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
