package com.renvito.slingPlayer.epg.model.franchiseinfo;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.renvito.slingPlayer.epg.model.SlingThumbnail;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.JsonToken;

/**
 * Maps FranchiseInfo. The model's fields are package-private, so this mapper must stay in the same
 * package.
 */
public final class FranchiseInfo$$JsonObjectMapper extends JsonMapper<FranchiseInfo> {
    /**
     * Both nested mappers are looked up once and shared by every parse and serialize call.
     */
    private static final JsonMapper<Season> COM_RENVITO_SLINGPLAYER_EPG_MODEL_FRANCHISEINFO_SEASON__JSONOBJECTMAPPER = LoganSquare.mapperFor(Season.class);
    private static final JsonMapper<SlingThumbnail> COM_RENVITO_SLINGPLAYER_EPG_MODEL_SLINGTHUMBNAIL__JSONOBJECTMAPPER = LoganSquare.mapperFor(SlingThumbnail.class);

    @Override
    public FranchiseInfo parse(JsonParser parser) throws IOException {
        FranchiseInfo instance = new FranchiseInfo();
        if (parser.e() == null) {
            parser.v();
        }
        if (parser.e() != JsonToken.START_OBJECT) {
            parser.w();
            return null;
        }
        while (parser.v() != JsonToken.END_OBJECT) {
            String fieldName = parser.d();
            parser.v();
            parseField(instance, fieldName, parser);
            parser.w();
        }
        return instance;
    }

    @Override
    public void parseField(FranchiseInfo instance, String fieldName, JsonParser parser) throws IOException {
        if ("description".equals(fieldName)) {
            instance.description = parser.t(null);
        } else if ("guid".equals(fieldName)) {
            instance.guid = parser.t(null);
        } else if ("_href".equals(fieldName)) {
            instance.href = parser.t(null);
        } else if ("id".equals(fieldName)) {
            // id is a primitive, so unlike the boxed Long fields there is no VALUE_NULL check; the
            // value from r() is stored directly.
            instance.id = parser.r();
        } else if ("image".equals(fieldName)) {
            // The SlingThumbnail mapper reads from the value token that is current at this point.
            instance.image = COM_RENVITO_SLINGPLAYER_EPG_MODEL_SLINGTHUMBNAIL__JSONOBJECTMAPPER.parse(parser);
        } else if ("_last_modified".equals(fieldName)) {
            instance.last_modified = parser.t(null);
        } else if ("seasons".equals(fieldName)) {
            // JSON null or any non-array sets seasons to null. An empty array gives an empty list.
            if (parser.e() == JsonToken.START_ARRAY) {
                ArrayList<Season> list = new ArrayList();
                while (parser.v() != JsonToken.END_ARRAY) {
                    list.add(COM_RENVITO_SLINGPLAYER_EPG_MODEL_FRANCHISEINFO_SEASON__JSONOBJECTMAPPER.parse(parser));
                }
                instance.seasons = list;
            } else {
                instance.seasons = null;
            }
        } else if ("title".equals(fieldName)) {
            instance.title = parser.t(null);
        }
    }

    @Override
    public void serialize(FranchiseInfo object, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            generator.r();
        }
        if (object.description != null) {
            generator.t("description", object.description);
        }
        if (object.guid != null) {
            generator.t("guid", object.guid);
        }
        if (object.href != null) {
            generator.t("_href", object.href);
        }
        // id is always written, including the default 0, because a primitive cannot be null. A
        // record without an id therefore comes back out with id 0.
        generator.p("id", object.id);
        if (object.image != null) {
            // The key is written first, then the nested mapper is called with true to write its
            // own object start and end.
            generator.g("image");
            COM_RENVITO_SLINGPLAYER_EPG_MODEL_SLINGTHUMBNAIL__JSONOBJECTMAPPER.serialize(object.image, generator, true);
        }
        if (object.last_modified != null) {
            generator.t("_last_modified", object.last_modified);
        }
        List<Season> seasonList = object.getSeasons();
        if (seasonList != null) {
            generator.g("seasons");
            generator.q();
            for (Season season : seasonList) {
                // Null seasons are skipped on output.
                if (season != null) {
                    COM_RENVITO_SLINGPLAYER_EPG_MODEL_FRANCHISEINFO_SEASON__JSONOBJECTMAPPER.serialize(season, generator, true);
                }
            }
            generator.e();
        }
        if (object.title != null) {
            generator.t("title", object.title);
        }
        if (writeStartAndEnd) {
            generator.f();
        }
    }
}
