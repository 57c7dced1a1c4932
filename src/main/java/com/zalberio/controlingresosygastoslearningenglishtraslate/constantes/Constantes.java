/*
 * Integer codes for arithmetic operations, sign change and back, with EMPTY as 0; each value is
 * distinct and no constant uses 2.
 */
package com.zalberio.controlingresosygastoslearningenglishtraslate.constantes;

public final class Constantes {

    // Constantes de las operaciones
    public static final int EMPTY = 0;
    public static final int PLUS = 1;
    public static final int MINUS = 3;
    public static final int MULT = 4;
    public static final int DIV = 5;
    public static final int RAIZ = 6;
    public static final int POTENCIA = 7;
    public static final int CAMBIARSIGNO = 8;
    public static final int BACK = 9;
}
