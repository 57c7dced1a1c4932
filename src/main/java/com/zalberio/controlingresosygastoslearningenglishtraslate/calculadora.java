/*
 * Supplies a grid of calculator keys and keeps the calculator's state between clicks. getView
 * builds one Button per entry of teclas, and each click goes to clickBoton. clickBoton appends
 * digits to the display EditText, sends operator keys to selectOperation and sends the equals key
 * to runOperation. selectOperation stores the display as the left operand in number, shows the
 * pending expression in the previous TextView and clears the display. runOperation then combines
 * number with the display value under opActual and writes the result back. decimalClick and exE
 * record whether the display already holds a point or a scientific-notation value, and clear()
 * resets all of this.
 */
package com.zalberio.controlingresosygastoslearningenglishtraslate;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zalberio.controlingresosygastoslearningenglishtraslate.constantes.Constantes;

public class calculadora extends BaseAdapter {
    /**
     * Labels of the 16 keys. A key's index here is also its adapter position, and clickBoton
     * identifies keys by this text.
     */
    private static String[] teclas = {
            "7", "8", "9", "*", "4", "5", "6", "+", "1", "2", "3", "-", "0", ".", "=","/"
    };
    /**
     * number is the pending left operand and result the last computed value. variable is the
     * display value read when an operation starts, and resultado the value produced by square root
     * or sign change.
     */
    private double resultado = 0, variable = 0, number = 0, result = 0;
    /**
     * Pending binary operation, EMPTY when there is none; runOperation resets it to EMPTY after
     * computing.
     */
    private int opActual = Constantes.EMPTY;
    private String strNumber = "", strPrevious = "", actual = "";
    /**
     * Set once the display holds a decimal point, so a second point is refused.
     */
    private boolean decimalClick = false;
    private Context context;
    private EditText display;
    private TextView previous;
    /**
     * True while the display shows a result in scientific notation; digit keys are ignored in that
     * state.
     */
    private boolean exE;

    public calculadora(Context context, EditText display, TextView previous) {
        this.context = context;
        this.display = display;
        this.previous = previous;
        exE = false;
    }

    @Override
    public int getCount() {
        return teclas.length;
    }

    /**
     * Items are never looked up by position here; getView reads teclas directly.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int pos, View convertView, ViewGroup parent) {
        Button button;
        if (convertView == null) {
            button = new Button(context);
        } else {
            button = (Button) convertView;
        }
        button.setText(teclas[pos]);
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                clickBoton(pos);
            }
        });
        return button;
    }

    /**
     * Returns the display to 0, empties the pending expression and drops any pending operation.
     */
    public void clear() {
        display.setText("0");
        previous.setText("");
        number = 0;
        result = 0;
        opActual = Constantes.EMPTY;
        decimalClick = false;
        strNumber = "";
        exE = false;
    }

    /**
     * Strips trailing zeros after the point, and the point itself if nothing follows it: 12.300
     * becomes 12.3 and 7.00 becomes 7. Text without a point is returned unchanged. Callers skip
     * this for scientific notation because the exponent's zeros would be stripped too, turning
     * 1.0E10 into 1.0E1.
     */
    private String reduceZeros(String strn) {
        String reduce = strn;
        int pos = reduce.lastIndexOf(".");
        String aux;
        int i;
        if (pos != -1) {
            aux = reduce.substring(pos + 1);
            i = aux.length() - 1;
            while (i >= 0 && aux.charAt(i) == '0') {
                aux = aux.substring(0, i);
                i--;
            }
            reduce = reduce.substring(0, pos);
            if (aux.length() > 0) {
                reduce = reduce + "." + aux;
            }
        }
        return reduce;
    }

    /**
     * Deletes the last digit: a single character becomes 0, 45 becomes 4 and 3.25 becomes 3.2. 3.2
     * becomes 3, because the point is dropped together with its last fractional digit.
     */
    private String backStr(String strn) {
        String back;
        if (strn.length() == 1) {
            back = "0";
        } else {
            int pos = strn.lastIndexOf(".");
            if (pos != -1) {
                back = strn.substring(0, pos);
                String aux = strn.substring(pos + 1);
                if (aux.length() > 1) {
                    back = back + "." + aux.substring(0, aux.length() - 1);
                }
            } else {
                back = strn.substring(0, strn.length() - 1);
            }
        }
        return back;
    }

    /**
     * Deletes from a scientific-notation string whose E is at pos. With at most one character
     * after the E, the whole exponent goes, so 1.5E7 becomes 1.5. Otherwise only the last
     * character goes, so 1.5E12 becomes 1.5E1.
     */
    private String backStrE(String str, int pos) {
        int lle = str.substring(pos + 1).length();
        if (lle == 0 || lle == 1) {
            return str.substring(0, pos);
        } else {
            return str.substring(0, str.length() - 1);
        }
    }

    private void clickBoton(int position) {
        // números
        if (teclas[position].charAt(0) >= '0' && teclas[position].charAt(0) <= '9') {
            if (!exE) {
                String actual = display.getText().toString();
                // A 0 key on a display of exactly 0 is ignored, so leading zeros never build up.
                // Any other digit replaces the lone 0; in every other case digits are appended.
                if ((actual.compareTo("0") != 0) || (teclas[position].compareTo("0") != 0)) {
                    // operación actual
                    if (actual.compareTo("0") == 0 && teclas[position].compareTo("0") != 0) {
                        display.setText(teclas[position]);
                    } else {
                        display.setText(actual + teclas[position]);
                    }
                }
            }
        } else // operadores
        if (teclas[position].compareTo("+") == 0) {
            selectOperation(Constantes.PLUS);
        } else if (teclas[position].compareTo("-") == 0) {
            selectOperation(Constantes.MINUS);
        } else if (teclas[position].compareTo("*") == 0) {
            selectOperation(Constantes.MULT);
        } else if (teclas[position].compareTo("/") == 0) {
            selectOperation(Constantes.DIV);
        }
        else if (teclas[position].compareTo("√x") == 0) {
            selectOperation(Constantes.RAIZ);
        }
        else if (teclas[position].compareTo("y^x") == 0) {
            selectOperation(Constantes.POTENCIA);
        }
        else if (teclas[position].compareTo("+/-") == 0) {
            selectOperation(Constantes.CAMBIARSIGNO);
        }
        else if (teclas[position].compareTo("->") == 0) {
            selectOperation(Constantes.BACK);
        }
        else if (teclas[position].compareTo(".") == 0) { // Decimal
            // decimalClick blocks a second point; selectOperation and isDecimal reset it.
            if (!decimalClick) {
                decimalClick = true;
                display.setText(display.getText() + ".");
            }
        } else // operación es igual ()
        if (teclas[position].compareTo("=") == 0 || teclas[position].compareTo("+/-") == 0) {
            // With no pending operation, = only tidies the display (2.500 becomes 2.5) and leaves
            // scientific notation untouched. With a pending operation it computes it.
            if (opActual == Constantes.EMPTY) {
                String aux = display.getText().toString();
                if (aux.lastIndexOf("E") != -1) {
                    display.setText(aux);
                } else {
                    String aux2 = reduceZeros(aux);
                    display.setText(aux2);
                    isDecimal(aux2);
                }
            } else {
                runOperation();
            }
        }
    }

    /**
     * Deletes the last character of the display, treating scientific notation separately. exE is
     * cleared once the E is gone, and a lone minus left over from -5 becomes 0. decimalClick is
     * then recomputed from the new text.
     */
    public void back() {
        String disE = display.getText().toString();
        int pos = disE.lastIndexOf("E");
        if (pos != -1) {
            disE = backStrE(disE, pos);
            if (disE.lastIndexOf("E") == -1) {
                exE = false;
            }
        } else {
            disE = backStr(disE);
        }
        if (disE.compareTo("-") == 0) {
            disE = "0";
        }
        display.setText(disE);
        isDecimal(disE);
    }

    /**
     * Pressing a binary operator while one is pending evaluates the pending one first. So 2 + 3 +
     * shows 5, then 5 + becomes the new pending expression.
     */
    private void selectOperation(int op) {
        if (opActual != Constantes.EMPTY && (op < Constantes.RAIZ || op == Constantes.POTENCIA)) {
            runOperation();
        }
        // Runs when no operation is pending, including right after the chained runOperation above.
        // It captures the display as the left operand in number and strNumber, and as variable for
        // √x.
        if (opActual == Constantes.EMPTY) {
            String aux = display.getText().toString();
            if (aux.lastIndexOf("E") == -1) {
                aux = reduceZeros(aux);
            }
            // If the previous line holds a plain number, that number becomes the left operand
            // instead of the display. Any other text there, such as a pending expression, leaves
            // actual empty.
            actual = previous.getText().toString();
            try {
                Double.parseDouble(actual);
            } catch (NumberFormatException e) {
                actual = "";
            }
            strNumber = aux;
            number = Double.parseDouble(strNumber);
            variable=Double.parseDouble(display.getText().toString());
            decimalClick = false;
            exE = false;
        }
        // Read before the switch clears the display, so sign change negates the value that was
        // entered.
        double numeronegativo=Double.parseDouble(display.getText().toString());
        switch (op) {
            case Constantes.PLUS:
                display.setText("0");
                String strn = " + ";
                if (!actual.equals("")) {
                    strPrevious = actual + strn;
                    number = Double.parseDouble(actual);
                } else {
                    strPrevious = strNumber + strn;
                }
                break;
            case Constantes.MINUS:
                display.setText("0");
                String strb = " - ";
                if (!actual.equals("")) {
                    strPrevious = actual + strb;
                    number = Double.parseDouble(actual);
                } else {
                    strPrevious = strNumber + strb;
                }
                break;
            case Constantes.MULT:
                display.setText("0");
                String strc = " * ";

                if (!actual.equals("")) {
                    strPrevious = actual + strc;
                    number = Double.parseDouble(actual);
                } else {
                    strPrevious = strNumber + strc;
                }
                break;
            case Constantes.DIV:
                display.setText("0");
                String strd = " / ";

                if (!actual.equals("")) {
                    strPrevious = actual + strd;
                    number = Double.parseDouble(actual);
                } else {
                    strPrevious = strNumber + strd;
                }
                break;
            case Constantes.RAIZ:
                display.setText("0");
                strPrevious = "√x";

                break;
            case Constantes.POTENCIA:
                display.setText("0");
                String strf = " y^x ";

                if (!actual.equals("")) {
                    strPrevious = actual + strf;
                    number = Double.parseDouble(actual);
                } else {
                    strPrevious = strNumber + strf;
                }
                break;
            case Constantes.CAMBIARSIGNO:
                strPrevious = "+/-";
                break;
            case Constantes.BACK:
                strPrevious = "->";
                break;
        }

        // √x and +/- act at once on the display value, so they neither become opActual nor change
        // the previous line.
        if (strPrevious.equals("√x")||strPrevious.equals("+/-")){//Validacion raiz cuadrada
        }else{
        opActual = op;
        previous.setText(strPrevious);
        }
        if(strPrevious=="√x"){
            strPrevious = "";
            // variable is refreshed only when no operation was pending, so the root is taken of
            // the display value captured at that point.
            resultado = Math.sqrt(variable);
            display.setText(strPrevious +resultado);
            strNumber = strPrevious + resultado;
        }
        if(strPrevious=="+/-"){
            // The result is a double shown without formatting, so 5 becomes -5.0 and -5 becomes
            // 5.0.
            resultado=numeronegativo*(-1);
            display.setText(""+resultado);
        }
        // Removes the display's last character, or sets it to 0 when one character is left. Unlike
        // √x and +/-, this key is stored as opActual.
        if(strPrevious=="->"){
            String str= display.getText().toString();
            if (str.length() > 1) {
                str = str.substring(0, str.length() - 1);
                display.setText(str);
            }
        else if(str.length()<=1){
                display.setText("0");
            }
        }
    }

    public void runOperation() {
        // Computes number op display. For example, with number 8, opActual DIV and display 2, the
        // result is 4.0, shown as 4 after reduceZeros.
        double numberAux = Double.parseDouble(display.getText().toString());
        // Division by zero shows a message on the previous line and clears the pending operation
        // instead of computing.
        if (numberAux == 0 && opActual == Constantes.DIV) { // No se puede dividir entre 0
            previous.setText("No se puede divir entre 0");
            opActual = Constantes.EMPTY;
            display.setText("0");
            decimalClick = false;
            exE = false;
        } else {
            switch (opActual) { // Selecciona el caso elegido
                case Constantes.PLUS:
                    result = (number + numberAux); // Se almacena el resultado
                    break;
                case Constantes.MINUS:
                    result = (number - numberAux);
                    break;
                case Constantes.MULT:
                    result = (number * numberAux);
                    break;
                case Constantes.DIV:
                    result = (number / numberAux);
                    break;
                case Constantes.POTENCIA:
                    result = Math.pow(number, numberAux);
                    break;
            }
            previous.setText("");
            String strn = ""+result;
            // Only the text Infinity is treated as overflow, such as y^x going beyond double
            // range; the display then resets to 0.
            if(strn.compareTo("Infinity")==0){ // Operacion infinita
                previous.setText("Error numero infinito");
                display.setText("0");
                decimalClick = false;
                exE = false;
            }
            else{
                String aux = ""+result; // Se castea el resultado a cadena
                // Double-to-text conversion uses E notation for magnitudes of 10^7 and above or
                // below 10^-3, e.g. 1.0E7. Such results are shown unmodified, and exE blocks
                // further digit entry.
                if(aux.lastIndexOf("E")!=-1){ // Valor en notacion cientifica
                    exE = true;
                }else{
                    aux = reduceZeros(aux);
                }
                isDecimal(aux);
                display.setText(aux);
            }
            opActual = Constantes.EMPTY;
        }
    }

    /**
     * Keeps decimalClick in line with the shown text: true if it contains a point, false
     * otherwise.
     */
    private void isDecimal(String aux) {
        if (aux.lastIndexOf(".") != -1) {
            decimalClick = true;
        } else {
            decimalClick = false;
        }
    }
}
