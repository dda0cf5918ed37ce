package com.norvotia.dehli_satta.Utility;

import com.norvotia.dehli_satta.Model.Jodi;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the initial list of all two-digit numbers as a JSON string.
 */
public class JodiDataGenerator {
    public static String generateJodiData() {
        List<Jodi> jodiList = new ArrayList<>();
        int counter = 1; // Counter for "id" values

        // Covers 00 through 99, giving 100 entries. Each entry's id is i + 1, so "00" has id 1 and
        // "99" has id 100.
        for (int i = 0; i <= 99; i++) {
            // Format the number with leading zero if needed
            String formattedNumber = String.format("%02d", i);

            // Create a new Jodi object with a unique id
            Jodi jodi = new Jodi(counter, formattedNumber, formattedNumber, "0"); // Start with coins value as 0

            // Add the Jodi object to the list
            jodiList.add(jodi);

            // Increment the counter for each object
            counter++;
        }

        // Convert the jodiList to a JSON string
        return convertListToJson(jodiList);
    }

    /**
     * Output shape: {"jodi_data":[{"id":1,"jodi_num":"00","jodi_id":"00","coins":"0"},...]}. It
     * returns null if a JSONException occurs, so callers must handle null.
     */
    private static String convertListToJson(List<Jodi> list) {
        try {
            JSONArray jsonArray = new JSONArray();

            for (Jodi jodi : list) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("id", jodi.getId());
                jsonObject.put("jodi_num", jodi.getJodi_num());
                jsonObject.put("jodi_id", jodi.getJodi_id());
                jsonObject.put("coins", jodi.getCoins());
                jsonArray.put(jsonObject);
            }

            JSONObject jsonData = new JSONObject();
            jsonData.put("jodi_data", jsonArray);

            return jsonData.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
