package com.obralix.qrcode.data.network;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Blocking GET helper; must not run on the main thread.
 */
public class HttpClient {

    public String download(String webAddress) {
        InputStream input = null;
        HttpURLConnection conn = null;
        String response = null;
        try {
            URL url = new URL(webAddress);//Make a URL for the Api Call
            conn = (HttpURLConnection) url.openConnection();//Open a Connection to that Api
            conn.setRequestMethod("GET"); // use a GET request
            conn.connect(); // connect to the Api

            input = conn.getInputStream();//Now get the data along that Api
            // Returns null when the connection or read throws, since response keeps its initial value.
            response = readStream(input); //Read the entire stream into a string via a custom function
            Log.d("response", response);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                try {
                    conn.disconnect();
                    if (input != null) input.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        return response;
    }

    /**
     * Line breaks are dropped because readLine strips them and nothing re-adds them.
     */
    private String readStream(InputStream input) throws Exception {

        // available() is only a capacity hint; the builder grows as needed.
        int bufferSize = input.available();

        StringBuilder sb = new StringBuilder(bufferSize);

        BufferedReader reader = null;

        try {
            reader = new BufferedReader(new InputStreamReader(input));
            String line;


            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }

        } catch (Exception e) {
            // A read that breaks off is an error, not a shorter body.
            throw e;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return sb.toString();

    }
}
