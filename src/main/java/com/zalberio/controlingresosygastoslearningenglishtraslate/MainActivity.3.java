package com.zalberio.controlingresosygastoslearningenglishtraslate;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Calculator popup state. The whole expression is kept as one string in cantidad, and the string
 * "0" means the display is empty.
 */
public class MainActivity extends Activity implements View.OnClickListener {
    /**
     * Holds at most one binary operator (+, -, X or /) because each operator button refuses to
     * append when any operator is already present. For example, "12+3" is possible but "12+3X2" is
     * not.
     */
    String cantidad = "0";
    /**
     * Holds the operator chosen by the last button press. igual_calc and ok_calc overwrite it from
     * the expression text before evaluating.
     */
    String operacion = "";
    /**
     * reultadoFinal is nonzero only after "=" has produced a nonzero result. ok_calc uses it to
     * skip recomputing.
     */
    double resultado = 0, reultadoFinal = 0;
    private PopupWindow pwindoCalculadoraBotones;

    // ==============================================================================================
    // Este metodo establece las funciones para la calculadora
    // ==============================================================================================

    TextView txtPreviousOperacion;
    EditText txtDisplayNew;
    /**
     * Digit keys replace the "0" placeholder rather than appending to it, so "0" then "1" shows
     * "1", not "01". All digit listeners follow this pattern.
     */
    private View.OnClickListener uno_calc = new View.OnClickListener() {
        public void onClick(View v) {

            if (cantidad.equalsIgnoreCase("0")) {
                cantidad = "1";
            } else if (!cantidad.equalsIgnoreCase("0")) {
                cantidad = cantidad + "1";
            }
            txtDisplayNew.setText(cantidad);
        }
    };

    private View.OnClickListener dos_calc = new View.OnClickListener() {
        public void onClick(View v) {

            if (cantidad.equalsIgnoreCase("0")) {
                cantidad = "2";
            } else if (!cantidad.equalsIgnoreCase("0")) {
                cantidad = cantidad + "2";
            }
            txtDisplayNew.setText(cantidad);
        }
    };

    private View.OnClickListener tres_calc = new View.OnClickListener() {
        public void onClick(View v) {

            Log.e("cantidadInicial", cantidad);
            if (cantidad.equalsIgnoreCase("0")) {
                cantidad = "3";
                Log.e("cantidadInicialCero", cantidad);
            } else if (!cantidad.equalsIgnoreCase("0")) {
                cantidad = cantidad + "3";
                Log.e("cantidadInicialAgrega", cantidad);
            }
            txtDisplayNew.setText(cantidad);
        }
    };

    private View.OnClickListener cuatro_calc = new View.OnClickListener() {
        public void onClick(View v) {

            if (cantidad.equalsIgnoreCase("0")) {
                cantidad = "4";
            } else if (!cantidad.equalsIgnoreCase("0")) {
                cantidad = cantidad + "4";
            }
            txtDisplayNew.setText(cantidad);
        }


    };

    private View.OnClickListener cinco_calc = new View.OnClickListener() {
        public void onClick(View v) {

            if (cantidad.equalsIgnoreCase("0")) {
                cantidad = "5";
            } else if (!cantidad.equalsIgnoreCase("0")) {
                cantidad = cantidad + "5";
            }
            txtDisplayNew.setText(cantidad);
        }
    };

    private View.OnClickListener seis_calc = new View.OnClickListener() {
        public void onClick(View v) {

            if (cantidad.equalsIgnoreCase("0")) {
                cantidad = "6";
            } else if (!cantidad.equalsIgnoreCase("0")) {
                cantidad = cantidad + "6";
            }
            txtDisplayNew.setText(cantidad);
        }
    };

    /**
     * Pressing zero on an empty display keeps a single "0", so leading zeros never build up.
     */
    private View.OnClickListener cero_calc = new View.OnClickListener() {
        public void onClick(View v) {

            if (cantidad.equalsIgnoreCase("0")) {
                cantidad = "0";
            } else if (!cantidad.equalsIgnoreCase("0")) {
                cantidad = cantidad + "0";
            }
            txtDisplayNew.setText(cantidad);
        }
    };


    /**
     * A point is accepted only once and only before any operator is typed. On the empty display it
     * yields "0.".
     */
    private View.OnClickListener punto_calc = new View.OnClickListener() {
        public void onClick(View v) {

            // After this branch cantidad is "0.", so the second check below also runs. It does not
            // add a second point because "0." already contains one.
            if (cantidad.equalsIgnoreCase("0")) {
                cantidad = "0" + ".";
                txtDisplayNew.setText(cantidad);
            }

            if (!cantidad.equalsIgnoreCase("0")) {

                if (!cantidad.contains(".")) {
                    if (!cantidad.contains("X") && !cantidad.contains("/") && !cantidad.contains("+") && !cantidad.contains("-")) {
                        cantidad = cantidad + ".";
                        txtDisplayNew.setText(cantidad);
                    }
                }
            }
        }
    };

    /**
     * The operator is set first so that a press is still recorded when the guard below refuses to
     * append.
     */
    private View.OnClickListener suma_calc = new View.OnClickListener() {
        public void onClick(View v) {
            operacion = "suma";
            // On the empty display cantidad becomes "", and the next block then appends the
            // operator. Pressing + first gives "+".
            if (cantidad.equalsIgnoreCase("0")) {
                cantidad = "";
                txtDisplayNew.setText(cantidad);
                txtPreviousOperacion.setText("+");
            }


            if (!cantidad.equalsIgnoreCase("0")) {
                // Only an existing hyphen or another operator blocks the append. The em dash sign
                // does not, so "—5+3" can be built.
                if (!cantidad.contains("-")) {
                    if (!cantidad.contains("X") && !cantidad.contains("/") && !cantidad.contains("+")) {
                        cantidad = cantidad + "+";
                        txtDisplayNew.setText(cantidad);
                        txtPreviousOperacion.setText("+");
                    }
                }
            }
        }
    };

    private View.OnClickListener menos_calc = new View.OnClickListener() {
        public void onClick(View v) {
            operacion = "resta";
            if (cantidad.equalsIgnoreCase("0")) {
                cantidad = "";
                txtDisplayNew.setText(cantidad);
                txtPreviousOperacion.setText("-");
            }


            if (!cantidad.equalsIgnoreCase("0")) {
                if (!cantidad.contains("-")) {
                    if (!cantidad.contains("X") && !cantidad.contains("/") && !cantidad.contains("+")) {
                        cantidad = cantidad + "-";
                        txtDisplayNew.setText(cantidad);
                        txtPreviousOperacion.setText("-");
                    }
                }
            }
        }
    };

    // The sign of a number is marked with an em dash so it is not mistaken for the minus operator
    private View.OnClickListener masmenos_calc = new View.OnClickListener() {
        public void onClick(View v) {

            if (cantidad.equalsIgnoreCase("0")) {
                cantidad = "";
                txtDisplayNew.setText(cantidad);
                txtPreviousOperacion.setText("—");
            }


            if (!cantidad.equalsIgnoreCase("0")) {

                // The sign is prepended only while no "+" and no sign are present.
                if (!cantidad.contains("+") && !cantidad.contains("—")) {
                    cantidad = "—" + cantidad;

                    txtDisplayNew.setText(cantidad);
                    txtPreviousOperacion.setText("—");
                } else if (!cantidad.equalsIgnoreCase("0")) {
                    if (cantidad.contains("—")) {
                        cantidad = "" + cantidad;
                        txtDisplayNew.setText(cantidad);
                        txtPreviousOperacion.setText("");

                    }
                }

            }
        }
    };

    private View.OnClickListener multi_calc = new View.OnClickListener() {
        public void onClick(View v) {
            operacion = "multi";
            if (cantidad.equalsIgnoreCase("0")) {
                cantidad = "";
                txtDisplayNew.setText(cantidad);
                txtPreviousOperacion.setText("X");
            }


            if (!cantidad.equalsIgnoreCase("0")) {
                if (!cantidad.contains("X")) {
                    if (!cantidad.contains("/") && !cantidad.contains("+") && !cantidad.contains("-")) {
                        cantidad = cantidad + "X";
                        txtDisplayNew.setText(cantidad);
                        txtPreviousOperacion.setText("X");
                    }
                }
            }
        }
    };

    private View.OnClickListener entre_calc = new View.OnClickListener() {
        public void onClick(View v) {
            operacion = "division";
            if (cantidad.equalsIgnoreCase("0")) {
                cantidad = "";
                txtDisplayNew.setText(cantidad);
                txtPreviousOperacion.setText("/");
            }


            if (!cantidad.equalsIgnoreCase("0")) {
                if (!cantidad.contains("/")) {
                    if (!cantidad.contains("X") && !cantidad.contains("+") && !cantidad.contains("-")) {
                        cantidad = cantidad + "/";
                        txtDisplayNew.setText(cantidad);
                        txtPreviousOperacion.setText("/");
                    }
                }
            }
        }
    };

    private View.OnClickListener limpiarcalc_calc = new View.OnClickListener() {
        public void onClick(View v) {

            txtDisplayNew.setText("0");
            cantidad = "0";
        }
    };

    /**
     * Evaluates "a op b" and keeps the result in cantidad, so a further operator continues from
     * it. For example, "5X2" gives "10.0", then "+" gives "10.0+".
     */
    private View.OnClickListener igual_calc = new View.OnClickListener() {
        public void onClick(View v) {
            try {

                txtPreviousOperacion.setText("=");

                String primeraCantidad = "";
                String segundaCantidad = "";
                // This local shadows the resultado field. Only reultadoFinal carries the value
                // out.
                double resultado = 0;

                // String.split drops trailing empty strings, so "5+" splits into a single element
                // and does not match here. In that case operacion keeps the value from the last
                // button press.
                if (cantidad.split("\\+").length > 1) {
                    operacion = "suma";

                }

                if (cantidad.split("\\-").length > 1) {
                    operacion = "resta";
                }

                if (cantidad.split("X").length > 1) {
                    operacion = "multi";
                }


                // These checks run in order, and a later match overrides an earlier one. Because
                // only one operator can be present, at most one of them matches.
                String[] Split = cantidad.split("\\/");

                if (Split.length > 1) {
                    operacion = "division";

                }

                Log.e("Split", "" + Split.length);
                Log.e("operacion", operacion);
                Log.e("cantidad", cantidad);

                if (operacion.equalsIgnoreCase("suma")) {   // ======================== S U M A ===========================================================================
                    Split = cantidad.split("\\+");
                    primeraCantidad = Split[0];
                    // With nothing after the operator, Split has one element and this index
                    // throws. The catch below then closes the popup.
                    segundaCantidad = Split[1];

                    Log.e("primeraCantidad", primeraCantidad);
                    Log.e("segundaCantidad", segundaCantidad);

                    // The em dash marks a negative first operand. It is stripped and the value is
                    // negated, so "—5+3" gives -2.0. Splitting on the hyphen never breaks at the
                    // em dash.
                    if (primeraCantidad.substring(0, 1).equalsIgnoreCase("—")) {
                        resultado = (-1 * Double.parseDouble(primeraCantidad.replace("—", ""))) + Double.parseDouble(segundaCantidad);
                    } else {
                        resultado = Double.parseDouble(primeraCantidad) + Double.parseDouble(segundaCantidad);
                    }


                    txtDisplayNew.setText("" + resultado);
                }


                if (operacion.equalsIgnoreCase("resta")) {    // ==================================RESTA=================================================
                    Split = cantidad.split("\\-");
                    primeraCantidad = Split[0];
                    segundaCantidad = Split[1];

                    Log.e("primeraCantidad", primeraCantidad);
                    Log.e("segundaCantidad", segundaCantidad);

                    if (primeraCantidad.substring(0, 1).equalsIgnoreCase("—")) {
                        resultado = (-1 * Double.parseDouble(primeraCantidad.replace("—", ""))) - Double.parseDouble(segundaCantidad);
                    } else {
                        resultado = Double.parseDouble(primeraCantidad) - Double.parseDouble(segundaCantidad);
                    }
                    txtDisplayNew.setText("" + resultado);
                }


                if (operacion.equalsIgnoreCase("multi")) {        // ================================MULTIPLICACION===============================================
                    Split = cantidad.split("X");
                    primeraCantidad = Split[0];
                    segundaCantidad = Split[1];

                    Log.e("primeraCantidad", primeraCantidad);
                    Log.e("segundaCantidad", segundaCantidad);

                    if (primeraCantidad.substring(0, 1).equalsIgnoreCase("—")) {
                        resultado = (-1 * Double.parseDouble(primeraCantidad.replace("—", ""))) * Double.parseDouble(segundaCantidad);
                    } else {
                        resultado = Double.parseDouble(primeraCantidad) * Double.parseDouble(segundaCantidad);
                    }


                    txtDisplayNew.setText("" + resultado);
                }

                if (operacion.equalsIgnoreCase("division")) {        // ==================================DIVISION==========================================
                    // The slash is escaped in the regex, and a single "/" separates the operands.
                    Split = cantidad.split("\\/"); // Cuando se realiza una Division se coloca doble diagonal el (/)
                    primeraCantidad = Split[0];
                    segundaCantidad = Split[1];

                    Log.e("primeraCantidad", primeraCantidad);
                    Log.e("segundaCantidad", segundaCantidad);

                    if (primeraCantidad.substring(0, 1).equalsIgnoreCase("—")) {
                        resultado = (-1 * Double.parseDouble(primeraCantidad.replace("—", ""))) / Double.parseDouble(segundaCantidad);
                    } else {
                        // Division of doubles by zero gives Infinity or NaN rather than throwing.
                        resultado = Double.parseDouble(primeraCantidad) / Double.parseDouble(segundaCantidad);
                    }
                    txtDisplayNew.setText("" + resultado);
                }

                // Results are stored as Java's double text, for example "8.0". A negative result
                // is written with a hyphen, not the em dash.
                cantidad = "" + resultado;

                // Recording the result lets ok_calc know "=" was already pressed.
                reultadoFinal = resultado;

            } catch (Exception e) {
                e.printStackTrace();
                pwindoCalculadoraBotones.dismiss();
            }
        }
    };

    /**
     * Confirms the calculator. It evaluates only if "=" has not already produced a nonzero result,
     * then resets the display to "0" and closes the popup.
     */
    private View.OnClickListener ok_calc = new View.OnClickListener() {
        public void onClick(View v) {
            try {

                txtPreviousOperacion.setText("=");

                String primeraCantidad = "";
                String segundaCantidad = "";
                double resultado = 0;
                Log.e("reultadoFinal", "" + reultadoFinal);


                if (cantidad.split("\\+").length > 1) {
                    operacion = "suma";

                }

                if (cantidad.split("\\-").length > 1) {
                    operacion = "resta";
                }

                if (cantidad.split("X").length > 1) {
                    operacion = "multi";
                }


                String[] Split = cantidad.split("\\/");

                if (Split.length > 1) {
                    operacion = "division";

                }

                Log.e("Split", "" + Split.length);
                Log.e("operacion", operacion);
                Log.e("cantidad", cantidad);

                // The reultadoFinal == 0 condition prevents re-evaluating a result that "="
                // already computed. A zero result from "=" is evaluated again.
                if (operacion.equalsIgnoreCase("suma") && reultadoFinal == 0) {   // ======================== S U M A ===========================================================================
                    Split = cantidad.split("\\+");
                    primeraCantidad = Split[0];
                    segundaCantidad = Split[1];

                    Log.e("primeraCantidad", primeraCantidad);
                    Log.e("segundaCantidad", segundaCantidad);

                    if (primeraCantidad.substring(0, 1).equalsIgnoreCase("—")) {
                        resultado = (-1 * Double.parseDouble(primeraCantidad.replace("—", ""))) + Double.parseDouble(segundaCantidad);
                    } else {
                        resultado = Double.parseDouble(primeraCantidad) + Double.parseDouble(segundaCantidad);
                    }


                    txtDisplayNew.setText("" + resultado);
                }


                if (operacion.equalsIgnoreCase("resta") && reultadoFinal == 0) {    // ==================================RESTA=================================================
                    Split = cantidad.split("\\-");
                    primeraCantidad = Split[0];
                    segundaCantidad = Split[1];

                    Log.e("primeraCantidad", primeraCantidad);
                    Log.e("segundaCantidad", segundaCantidad);

                    if (primeraCantidad.substring(0, 1).equalsIgnoreCase("—")) {
                        resultado = (-1 * Double.parseDouble(primeraCantidad.replace("—", ""))) - Double.parseDouble(segundaCantidad);
                    } else {
                        resultado = Double.parseDouble(primeraCantidad) - Double.parseDouble(segundaCantidad);
                    }
                    txtDisplayNew.setText("" + resultado);
                }


                if (operacion.equalsIgnoreCase("multi") && reultadoFinal == 0) {        // ================================MULTIPLICACION===============================================
                    Split = cantidad.split("X");
                    primeraCantidad = Split[0];
                    segundaCantidad = Split[1];

                    Log.e("primeraCantidad", primeraCantidad);
                    Log.e("segundaCantidad", segundaCantidad);

                    if (primeraCantidad.substring(0, 1).equalsIgnoreCase("—")) {
                        resultado = (-1 * Double.parseDouble(primeraCantidad.replace("—", ""))) * Double.parseDouble(segundaCantidad);
                    } else {
                        resultado = Double.parseDouble(primeraCantidad) * Double.parseDouble(segundaCantidad);
                    }


                    txtDisplayNew.setText("" + resultado);
                }

                if (operacion.equalsIgnoreCase("division") && reultadoFinal == 0) {        // ==================================DIVISION==========================================
                    Split = cantidad.split("\\/"); // Cuando se realiza una Division se coloca doble diagonal el (/)
                    primeraCantidad = Split[0];
                    segundaCantidad = Split[1];

                    Log.e("primeraCantidad", primeraCantidad);
                    Log.e("segundaCantidad", segundaCantidad);

                    if (primeraCantidad.substring(0, 1).equalsIgnoreCase("—")) {
                        resultado = (-1 * Double.parseDouble(primeraCantidad.replace("—", ""))) / Double.parseDouble(segundaCantidad);
                    } else {
                        resultado = Double.parseDouble(primeraCantidad) / Double.parseDouble(segundaCantidad);
                    }
                    txtDisplayNew.setText("" + resultado);
                }

                // This value is overwritten by the reset just below, so the computed result is not
                // kept in cantidad.
                cantidad = "" + resultado;

                // Resetting here means the next opening of the calculator starts with a fresh "="
                // state.
                reultadoFinal = 0;

                txtDisplayNew.setText("0");
                cantidad = "0";

                pwindoCalculadoraBotones.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
                pwindoCalculadoraBotones.dismiss();
            }
        }
    };


    /**
     * Closes the popup without clearing cantidad, so the unfinished expression remains when the
     * calculator is shown again.
     */
    private View.OnClickListener cancel_calc = new View.OnClickListener() {
        public void onClick(View v) {
            pwindoCalculadoraBotones.dismiss();
        }
    };

    private View.OnClickListener nueve_calc = new View.OnClickListener() {
        public void onClick(View v) {

            if (cantidad.equalsIgnoreCase("0")) {
                cantidad = "9";
            } else if (!cantidad.equalsIgnoreCase("0")) {
                cantidad = cantidad + "9";
            }
            txtDisplayNew.setText(cantidad);
        }
    };


}
