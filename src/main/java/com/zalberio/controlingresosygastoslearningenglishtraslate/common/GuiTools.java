package com.zalberio.controlingresosygastoslearningenglishtraslate.common;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * Scales views drawn for a 320dp-wide screen to the width of the current one.
 */
public class GuiTools {
    private static final GuiTools current = new GuiTools();
    private static final float ANCHO_BASE = 320f;
    /**
     * Stays 1 until init runs, so scale leaves views unchanged before then.
     */
    private float factor = 1f;

    public static GuiTools getCurrent() {
        return current;
    }

    public void init(WindowManager windowManager) {
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        // Width in dp over 320. Example: 1080 px at density 3 is 360 dp, giving a factor of 1.125.
        factor = metrics.widthPixels / (metrics.density * ANCHO_BASE);
    }

    public void scale(View vista) {
        scale(vista, false);
    }

    /**
     * Fixed width and height are multiplied by the factor, and with texto=true the text size of a
     * TextView too; a null view is left alone.
     */
    public void scale(View vista, boolean texto) {
        if (vista == null) {
            return;
        }
        ViewGroup.LayoutParams params = vista.getLayoutParams();
        if (params != null) {
            // Only fixed sizes are scaled; MATCH_PARENT (-1) and WRAP_CONTENT (-2) stay as they
            // are.
            if (params.width > 0) {
                params.width = Math.round(params.width * factor);
            }
            if (params.height > 0) {
                params.height = Math.round(params.height * factor);
            }
            vista.setLayoutParams(params);
        }
        if (texto && vista instanceof TextView) {
            TextView textView = (TextView) vista;
            // getTextSize is in pixels, so it is set back in pixels to keep the sp conversion from
            // applying twice.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() * factor);
        }
    }
}
