/*
 * Sends form-encoded parameters to an HTTP endpoint and returns the reply parsed as one JSON
 * object. makeHttpRequest first builds the encoded parameter string. It may then swap the server
 * part of the URL. It then either appends the string to the URL for GET or writes it as the POST
 * body, and finally reads the whole reply into a single string for parsing.
 */
package com.zalberio.controlingresosygastoslearningenglishtraslate.utilerias;

import android.util.Log;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Has no fields; each call opens its own connection.
 */
public class JSONParser {

    /**
     * Sends params form-encoded (POST body, or query string for GET) and parses the reply. Any
     * failure gives an empty JSONObject. The system property sync.server (e.g.
     * http://127.0.0.1:8089) replaces scheme, host and port of the url.
     */
    public JSONObject makeHttpRequest(String url, String method, HashMap<String, String> params) {
        try {
            StringBuilder datos = new StringBuilder();
            // Pairs follow HashMap iteration order, so their order in the encoded string is not
            // fixed.
            for (Map.Entry<String, String> param : params.entrySet()) {
                if (datos.length() > 0) {
                    datos.append('&');
                }
                // A null value is sent as an empty value, for example "key=".
                String valor = param.getValue() == null ? "" : param.getValue();
                datos.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(valor, "UTF-8"));
            }
            String servidor = System.getProperty("sync.server");
            if (servidor != null && !servidor.equals("")) {
                // Trailing slashes are removed from the property because getFile starts with "/"
                // and keeps the path and query, so joining gives one slash between server and
                // path.
                url = servidor.replaceAll("/+$", "") + new URL(url).getFile();
            }
            if (method.equals("GET") && datos.length() > 0) {
                // Uses "&" when the URL already has a query, so existing parameters are kept.
                url += (url.contains("?") ? "&" : "?") + datos;
            }
            HttpURLConnection conexion = (HttpURLConnection) new URL(url).openConnection();
            // Only POST writes a body; any other method string sends no parameters in a body and
            // uses HttpURLConnection's default GET.
            if (method.equals("POST")) {
                conexion.setDoOutput(true);
                conexion.setRequestMethod("POST");
                conexion.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                OutputStream salida = conexion.getOutputStream();
                salida.write(datos.toString().getBytes("UTF-8"));
                salida.close();
            }
            // An HTTP error status makes getInputStream throw, which ends in the empty object from
            // the catch.
            BufferedReader lector = new BufferedReader(new InputStreamReader(conexion.getInputStream(), "UTF-8"));
            StringBuilder cuerpo = new StringBuilder();
            String linea;
            while ((linea = lector.readLine()) != null) {
                cuerpo.append(linea).append('\n');
            }
            lector.close();
            // A reply that is not a JSON object throws JSONException here and also yields the
            // empty object.
            return new JSONObject(cuerpo.toString());
        } catch (Exception e) {
            Log.e("JSONParser", "" + e);
            return new JSONObject();
        }
    }
}
