/*
 * Checks how GeocodeAdapter, registered on Gson for GeocodeResult, picks a region from the
 * results' types. A locality wins over administrative areas and country, and the first locality is
 * kept. Without a locality, the second-level area beats the first level and the country. A non-OK
 * status, or no listed type, gives a null region.
 */
package com.melranor.reference;

import static org.junit.Assert.*;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.melranor.google_places_api.GeocodeAdapter;
import com.melranor.google_places_api.models.GeocodeResult;

import org.junit.Test;

public class GeocodeAdapterTest {
    final Gson gson = new GsonBuilder().registerTypeAdapter(GeocodeResult.class, new GeocodeAdapter()).create();

    static String r(String type, String name) {
        // Single quotes are accepted because Gson parses strings leniently; each result also
        // carries "political" beside its main type.
        return "{'types':['" + type + "','political'],'formatted_address':'" + name + "','place_id':'id-" + name + "'}";
    }

    GeocodeResult parse(String... results) {
        return gson.fromJson("{'status':'OK','results':[" + String.join(",", results) + "]}", GeocodeResult.class);
    }

    @Test
    public void localityBeatsAdministrativeAreasAndCountry() {
        GeocodeResult all = parse(r("country", "Russia"), r("administrative_area_level_1", "Tatarstan"),
                r("administrative_area_level_2", "Okrug"), r("locality", "Kazan"), r("locality", "Other"));
        // The first locality is chosen, even though "Other" is also a locality.
        assertEquals("Kazan", all.region.formatName);
        assertEquals("id-Kazan", all.region.place_id);
        GeocodeResult noCity = parse(r("country", "Russia"), r("administrative_area_level_1", "Tver"), r("administrative_area_level_2", "Kalininsky"));
        assertEquals("Kalininsky", noCity.region.formatName);
        assertNull(noCity.region.place_id); // only a locality carries its place id
    }

    @Test
    public void nonOkStatusOrNoListedTypeHasNoRegion() {
        GeocodeResult none = gson.fromJson("{'status':'ZERO_RESULTS','results':[]}", GeocodeResult.class);
        assertEquals("ZERO_RESULTS", none.status);
        assertNull(none.region);
        // A route is not a region type, so an OK status alone does not produce a region.
        GeocodeResult street = parse("{'types':['route'],'formatted_address':'Tverskaya st.'}");
        assertEquals("OK", street.status);
        assertNull(street.region);
    }
}
