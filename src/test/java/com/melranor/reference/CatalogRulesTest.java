/*
 * Checks config rules without going through the screens: parsing blocks, formatting currency,
 * looking up colours and naming sorting types. Config data, the ConfigUtils formatter and the
 * SortingType translator are all static. The tests that change them restore them afterwards, so
 * other tests see the original values.
 */
package com.melranor.reference;

import static org.junit.Assert.*;
import static org.robolectric.util.ReflectionHelpers.*;

import com.google.gson.GsonBuilder;
import com.melranor.client.models.SortingType;
import com.melranor.config.block_models.*;
import com.melranor.config.common.*;
import com.melranor.config.converters.BlockConverter;
import com.melranor.config.prototype_models.ColorsModel;

import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class CatalogRulesTest {

    @Test
    public void unknownBlockTypeGivesNoBlock() {
        // BlockConverter gives null for an unknown block_type, so the array keeps a null in that
        // position and later blocks still parse.
        BlockModel[] b = new GsonBuilder().registerTypeAdapter(BlockModel.class, new BlockConverter()).create()
                .fromJson("[{'block_type':'video'},{'block_type':'label','text':'t'}]", BlockModel[].class);
        assertNull(b[0]);
        assertEquals("t", ((LabelModel) b[1]).text);
    }

    @Test
    public void formatCurrencyWithHryvniaAndHiddenPrices() {
        Object data = Config.get().getApplicationData();
        // The fields are read and written by reflection, and the finally block restores them even
        // if an assert fails.
        Object cur = getField(data, "currency"), shown = getField(data, "showPrices");
        try {
            setField(data, "currency", "UAH");
            // UAH puts the hryvnia suffix after the amount and separates thousands with a space.
            assertEquals("1 250 грн.", price(1250));
            setField(data, "showPrices", false);
            // With showPrices off every price formats as empty.
            assertEquals("", price(1250));
        } finally {
            setField(data, "currency", cur);
            setField(data, "showPrices", shown);
            // Rebuilds the cached formatter from the restored config, so later callers get the
            // original format.
            price(0);
        }
    }

    @Test
    public void colorsByNameOrHash() {
        android.content.Context c = RuntimeEnvironment.getApplication();
        ColorsModel colors = new ColorsModel(new HashMap<>(Collections.singletonMap("accent", "#C62828")));
        // A name is trimmed before the lookup, a value starting with # is parsed as a colour, and
        // an unknown name gives null.
        assertEquals(0xFFC62828, (int) colors.getColorForName(c, " accent "));
        assertEquals(0xFF00FF00, (int) colors.getColorForName(c, "#00FF00"));
        assertNull(colors.getColorForName(c, "nope"));
    }

    @Test
    public void sortingTypeTranslator() {
        SortingType.setTranslator((type, locale) -> locale.getLanguage() + ":" + type.name());
        // The translator gets the type and locale; after it is reset to null, toString gives the
        // spaced and capitalised default name.
        assertEquals("ru:byCostAsc", SortingType.byCostAsc.translate(new Locale("ru")));
        SortingType.setTranslator(null);
        assertEquals("By Cost Asc", SortingType.byCostAsc.toString());
    }

    // the formatter is kept once built; dropped, it reads the changed config
    private static String price(double amount) {
        setStaticField(ConfigUtils.class, "formatter", null);
        return ConfigUtils.formatCurrency(amount);
    }
}
