// Stand-in for the app's backend: the experts and categories of backend.BackendServer, read from
// stubs/backend/experts.json, and the JSON shapes the app's models expect for them.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Experts {

    /** One expert as written in experts.json. */
    public static final class Expert {
        public int id;
        public String name;
        public String slug;
        public String picture;
        public int category;
        public int[] otherCategories = new int[0];
        public String languages;
        public int experienceYears;
        public double rating;
        public int reviews;
        public double chatUsd;
        public double callUsd;
        public double chatInr;
        public double callInr;
        public int onlineStatus;
        public int freeMinutes;
        public int gender;
        public long joined;
        public String shortDesc;
        public String longDesc;
        /** Takes calls from outside India (the card's "use"; the call list outside IN shows only these). */
        public boolean callsAbroad;
        /** An AI expert (the card's "iaie"): its chats open the AI chat, which the backend answers. */
        public boolean ai;
        /** The profile's gallery (none unless written). */
        public GalleryItem[] gallery = new GalleryItem[0];
        /** The OR of the ids of the languages named in the languages text (set on load). */
        transient int languageBits;

        public double chatRate(int currencyId) {
            return currencyId == 1 ? chatInr : chatUsd;
        }

        public double callRate(int currencyId) {
            return currencyId == 1 ? callInr : callUsd;
        }

        /** The expert's categories as one mask (category ids are bit values). */
        public int categoryBits() {
            int bits = category;
            for (int c : otherCategories) bits |= c;
            return bits;
        }

        public boolean inCategory(int categoryId) {
            if (category == categoryId) return true;
            for (int c : otherCategories) if (c == categoryId) return true;
            return false;
        }
    }

    /** A gallery entry: type 1 picture, 2 video, 3 YouTube link; path under the config's egpx/evpx prefix and the expert id. */
    public static final class GalleryItem {
        public int type;
        public String path;
        /** The profile's play button plays the featured video. */
        public boolean featured;
    }

    /** A language of the master config (id: a bit value, as the app's language filter expects). */
    public static final class Language {
        public int id;
        public String name;
    }

    public static final class Category {
        public int id;
        public String name;
        public int order;
    }

    /** A live session on the schedule: startMin minutes after the data was loaded, lasting minutes. */
    public static final class LiveSession {
        public int channel;
        public int expert;
        public String title;
        public int startMin;
        public int minutes;
        public boolean video;

        public long from(long loadedAt) {
            return loadedAt + startMin * 60_000L;
        }

        public long to(long loadedAt) {
            return from(loadedAt) + minutes * 60_000L;
        }
    }

    private static final class FileData {
        List<Category> categories;
        List<Expert> experts;
        List<LiveSession> liveSessions;
        List<Language> languages;
    }

    public static final String FILE = "stubs/backend/experts.json";
    public static final String IMAGE_PREFIX = "https://cdn.example/images/psychics/";
    public static final String GALLERY_IMAGE_PREFIX = "https://cdn.example/gallery/images/";
    public static final String GALLERY_VIDEO_PREFIX = "https://cdn.example/gallery/videos/";

    public final List<Expert> experts;
    public final List<Category> categories;
    public final List<LiveSession> liveSessions;
    public final List<Language> languages;
    /** When the data was loaded: the live schedule counts from here. */
    public final long loadedAt = System.currentTimeMillis();

    private Experts(List<Expert> experts, List<Category> categories, List<LiveSession> liveSessions,
                    List<Language> languages) {
        this.experts = Collections.unmodifiableList(experts);
        this.categories = Collections.unmodifiableList(categories);
        this.liveSessions = Collections.unmodifiableList(liveSessions);
        this.languages = Collections.unmodifiableList(languages);
        for (Expert e : experts) {
            for (String name : e.languages.split(",")) {
                for (Language l : languages) if (l.name.equalsIgnoreCase(name.trim())) e.languageBits |= l.id;
            }
        }
    }

    /**
     * Reads the data file: -Dbackend.experts=PATH, else stubs/backend/experts.json looked up from the
     * working directory and from the folder the classes were loaded from, and their parents (stubs/
     * is a Maven source root, so the file is not on the class path).
     */
    public static Experts load() {
        File file = find();
        try {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            FileData data = new Gson().fromJson(text, FileData.class);
            return new Experts(new ArrayList<>(data.experts), new ArrayList<>(data.categories),
                    data.liveSessions == null ? new ArrayList<>() : new ArrayList<>(data.liveSessions),
                    data.languages == null ? new ArrayList<>() : new ArrayList<>(data.languages));
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + file, e);
        }
    }

    private static File find() {
        String prop = System.getProperty("backend.experts");
        if (prop != null && !prop.isEmpty()) return new File(prop);
        List<File> starts = new ArrayList<>();
        starts.add(new File(System.getProperty("user.dir")).getAbsoluteFile());
        try {
            starts.add(new File(Experts.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
        } catch (Exception ignored) {
            // no code source: the working directory is searched only
        }
        for (File start : starts) {
            for (File dir = start; dir != null; dir = dir.getParentFile()) {
                File f = new File(dir, FILE);
                if (f.isFile()) return f;
            }
        }
        throw new IllegalStateException(FILE + " not found from " + starts + " (set -Dbackend.experts=PATH)");
    }

    public Expert byId(int id) {
        for (Expert e : experts) if (e.id == id) return e;
        return null;
    }

    // ---- shapes ----

    /** CategoryViewModel (both the short keys of model.response.CategoryViewModel and the long ones). */
    public static JsonObject categoryJson(Category c) {
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("isSelected", false);
        o.addProperty("nm", c.name);
        o.addProperty("odr", c.order);
        o.addProperty("bimg", "");
        o.addProperty("icn", "");
        o.addProperty("bt", "");
        o.addProperty("fctid", c.id);
        o.addProperty("name", c.name);
        o.addProperty("displayOrder", c.order);
        o.addProperty("status", 1);
        o.addProperty("description", "");
        o.addProperty("additionalDescription", "");
        o.addProperty("image", "");
        o.addProperty("isSessionCategory", false);
        return o;
    }

    public JsonArray categoriesJson() {
        JsonArray a = new JsonArray();
        for (Category c : categories) a.add(categoryJson(c));
        return a;
    }

    private Category category(int id) {
        for (Category c : categories) if (c.id == id) return c;
        Category none = new Category();
        none.name = "";
        return none;
    }

    /** The expert-list card (model.response.Items, short keys). */
    public static JsonObject cardJson(Expert e, int currencyId, boolean favorite) {
        double chat = e.chatRate(currencyId);
        double call = e.callRate(currencyId);
        JsonObject o = new JsonObject();
        o.addProperty("ait", 0);
        o.addProperty("eid", e.id);
        o.addProperty("edn", e.name);
        o.addProperty("ep", e.picture);
        o.addProperty("lng", e.languageBits);
        o.addProperty("slng", e.languages);
        o.addProperty("exp", e.experienceYears);
        o.addProperty("rnk", 300);
        o.addProperty("frnk", 300);
        o.addProperty("lpornk", 300);
        o.addProperty("chchr", chat);
        o.addProperty("ctid", e.category);
        o.addProperty("rt", e.rating);
        o.addProperty("iact", true);
        o.addProperty("rcnt", e.reviews);
        o.addProperty("ost", e.onlineStatus);
        o.addProperty("ifv", favorite);
        o.addProperty("ibc", false);
        o.addProperty("dcht", false);
        o.addProperty("slg", e.slug);
        o.addProperty("pcst", 0);
        o.addProperty("rfcd", "");
        o.addProperty("clchr", call);
        o.addProperty("vclchr", call);
        o.addProperty("aclchr", call);
        o.addProperty("fm", 1);
        o.addProperty("ice", 1);
        o.addProperty("iche", 1);
        o.addProperty("iace", 1);
        o.addProperty("ite", 0);
        o.addProperty("ivce", 0);
        o.addProperty("tgl", e.shortDesc);
        o.addProperty("fme", e.freeMinutes > 0 ? 1 : 0);
        o.addProperty("ifree", e.freeMinutes > 0 ? 1 : 0);
        o.addProperty("gndr", e.gender);
        o.addProperty("isblk", false);
        o.addProperty("podr", 0);
        o.addProperty("brt", chat);
        o.addProperty("crt", chat);
        o.addProperty("chbrt", chat);
        o.addProperty("chrt", chat);
        o.addProperty("clbrt", call);
        o.addProperty("clrt", call);
        o.addProperty("vclbrt", call);
        o.addProperty("vclrt", call);
        o.addProperty("aclbrt", call);
        o.addProperty("aclrt", call);
        o.addProperty("vcfm", 1);
        o.addProperty("acfm", 1);
        o.addProperty("ischovr", false);
        o.addProperty("hasdeal", false);
        o.addProperty("ratechanged", false);
        o.addProperty("isfac", false);
        o.addProperty("lprc", 0);
        o.addProperty("use", e.callsAbroad);
        o.addProperty("iaie", e.ai);
        o.addProperty("edlnk", "");
        o.addProperty("wt", 0);
        o.addProperty("startChatTime", 0);
        o.addProperty("newFactor", 1.0);
        o.addProperty("isArchivedExpert", false);
        o.addProperty("dftmp", "");
        o.addProperty("fctid", e.categoryBits());
        o.addProperty("echatfact", 1.0);
        return o;
    }

    /** PsychicSummaryViewModel (the older list and detail calls). */
    public JsonObject summaryJson(Expert e, int currencyId, boolean favorite) {
        JsonObject o = new JsonObject();
        o.addProperty("psychicId", e.id);
        o.addProperty("displayName", e.name);
        o.addProperty("picture", IMAGE_PREFIX + e.picture);
        o.addProperty("charge", e.chatRate(currencyId));
        o.addProperty("rating", e.rating);
        o.addProperty("reviewCount", e.reviews);
        o.addProperty("onlineStatus", e.onlineStatus);
        o.add("category", categoryJson(category(e.category)));
        o.addProperty("isFavorite", favorite);
        o.addProperty("isBlockedCustomer", false);
        o.addProperty("isActive", true);
        o.addProperty("freeMinutes", e.freeMinutes);
        o.addProperty("experience", e.experienceYears);
        o.addProperty("currencyId", currencyId);
        o.addProperty("language", e.languages);
        o.addProperty("isShowCallNow", true);
        o.addProperty("isTestPsychic", false);
        o.addProperty("callCharge", e.callRate(currencyId));
        o.addProperty("clfm", 1);
        o.addProperty("lprc", 0);
        o.addProperty("tmpOfferPrice", 0.0);
        o.addProperty("isEmergencyChat", false);
        o.addProperty("emergencyChatFactor", 1.0);
        o.addProperty("isAiEnabled", e.ai);
        o.addProperty("shortDesc", e.shortDesc);
        o.addProperty("longDesc", e.longDesc);
        o.addProperty("workExp", e.experienceYears + " years");
        return o;
    }

    /** The "extended" part of GetPsychicDetailsByIdResponse. */
    public static JsonObject extendedJson(Expert e) {
        JsonObject o = new JsonObject();
        o.addProperty("sds", e.shortDesc);
        o.addProperty("lds", e.longDesc);
        o.addProperty("exp", e.experienceYears + " years");
        JsonArray cats = new JsonArray();
        StringBuilder comma = new StringBuilder();
        for (int c : e.otherCategories) {
            cats.add(c);
            if (comma.length() > 0) comma.append(',');
            comma.append(c);
        }
        o.add("ocat", cats);
        o.addProperty("_ocat", comma.toString());
        return o;
    }

    /** The "psyglry" list of GetPsychicDetailsByIdResponse (PsyGlry). */
    public static JsonArray galleryJson(Expert e) {
        JsonArray a = new JsonArray();
        for (GalleryItem g : e.gallery) {
            JsonObject o = new JsonObject();
            o.addProperty("eid", e.id);
            o.addProperty("idf", g.featured);
            o.addProperty("mdt", g.type);
            o.addProperty("mdp", g.path);
            o.addProperty("medtmb", "");
            a.add(o);
        }
        return a;
    }
}
