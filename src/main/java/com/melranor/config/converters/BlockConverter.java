/*
 * Gson deserializer that chooses the concrete block model class from the JSON's "block_type"
 * string. It then hands the same JSON to Gson to be parsed as that class. Type names that are not
 * BlockType constants make it return null instead of throwing.
 */
package com.melranor.config.converters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.melranor.config.block_models.BlockModel;
import com.melranor.config.block_models.BlockType;
import com.melranor.config.block_models.CatalogSearchModel;
import com.melranor.config.block_models.CollectionViewModel;
import com.melranor.config.block_models.ImagesPagerModel;
import com.melranor.config.block_models.LabelModel;
import com.melranor.config.block_models.Menu;

import java.lang.reflect.Type;

public class BlockConverter implements JsonDeserializer<BlockModel> {

    @Override
    public BlockModel deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        BlockModel blockModel = null;
        // The object must contain "block_type". Gson's get returns null for a missing member, so
        // getAsString would then throw.
        String typestr = json.getAsJsonObject().get("block_type").getAsString();
        BlockType type;
        try {
            // valueOf matches the exact constant name, so case differences count as unknown. The
            // exception is caught and turned into a null type.
            type  = BlockType.valueOf(typestr);
        } catch (IllegalArgumentException e){
            type = null;
        }
        if (type!=null){
            // Constants without a case here fall to default, leaving blockModel null just like an
            // unknown type string.
            switch (type) {
                case catalog_items:
                    // Passing the concrete class to the context lets Gson fill that subclass's
                    // fields from the same JSON element.
                    blockModel = context.deserialize(json, CollectionViewModel.class);
                    break;
                case image_pager:
                    blockModel = context.deserialize(json, ImagesPagerModel.class);
                    break;
                case label:
                    blockModel = context.deserialize(json, LabelModel.class);
                    break;
                case catalog_search:
                    blockModel = context.deserialize(json, CatalogSearchModel.class);
                    break;
                case menu:
                    blockModel = context.deserialize(json, Menu.class);
                    break;
                default:
                    break;
            }
        }
        return blockModel;
    }
}
