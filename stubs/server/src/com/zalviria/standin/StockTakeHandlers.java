package com.zalviria.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalviria.networklib.ApiPaths;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Stock take: stock takes created per location (seed option "stocktake_locations"), items looked up
 * by barcode in the seeded catalogue ("stocktake_catalogue"), counted items posted and stored per
 * stock take, completion. Also the form settings of a permission (seed option
 * "formsettings-" + permission id (served by LeaveHandlers)). Replies in the shape of WWWStockTake, WWWStockTakeItem and
 * WWWGenericMapResponse (result, error[], notice[], data).
 */
public class StockTakeHandlers {

    /** The stored stock takes (WWWStockTake keys) and their counted items (WWWStockTakeItem keys). */
    public static class Store {
        public final List<Map<String, String>> stockTakes = new ArrayList<>();
        public final List<Map<String, String>> items = new ArrayList<>();

        public Map<String, String> stockTake(String recId) {
            return find(stockTakes, "recid", recId);
        }

        public List<Map<String, String>> items(String refId) {
            List<Map<String, String>> list = new ArrayList<>();
            for (Map<String, String> item : items) {
                if (item.get("refid").equals(refId)) list.add(item);
            }
            return list;
        }
    }

    private static final String[] ITEM_KEYS = {"itemid", "itemno", "itemname", "unit", "batchno", "qty", "storageplace",
            "unitprice", "productdate", "expirydate", "notes", "barcode", "syncneeded"};

    private final State state;

    StockTakeHandlers(State state) {
        this.state = state;
    }

    void register(Router router) {
        router.on(ApiPaths.GET_STOCK_TAKE_LIST, call -> reversed(state.stockTakes.stockTakes));
        router.on(ApiPaths.GET_STOCK_TAKE_LOCATIONS, call -> state.options("stocktake_locations"));
        router.on(ApiPaths.CREATE_STOCK_TAKE, this::create);
        router.on(ApiPaths.GET_ITEM_DETAIL, this::itemByBarcode);
        router.on(ApiPaths.POST_STOCK_TAKE_DETAIL, this::postItem);
        router.on(ApiPaths.GET_ITEM_DETAIL_LIST, call -> state.stockTakes.items(call.param("recid")));
        router.on(ApiPaths.GET_STOCK_TAKE_DETAIL_INFO, this::item);
        router.on(ApiPaths.SET_STOCK_TAKE_COMPLETED, this::complete);
    }

    /** Fields checkdate, rangeid (a seeded location), notes. */
    private Object create(Call call) {
        JsonObject location = null;
        for (JsonElement element : state.options("stocktake_locations")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(call.param("rangeid"))) location = element.getAsJsonObject();
        }
        if (location == null) return reply(false, "There is no such location.", null);
        Store store = state.stockTakes;
        Map<String, String> stockTake = new LinkedHashMap<>();
        stockTake.put("rowid", String.valueOf(store.stockTakes.size() + 1));
        stockTake.put("recid", UUID.randomUUID().toString());
        stockTake.put("stocktakesn", String.format(Locale.ROOT, "ST%06d", store.stockTakes.size() + 1));
        stockTake.put("checkdate", call.param("checkdate"));
        stockTake.put("createddate", state.now());
        stockTake.put("createuser", state.user(call.account()).name);
        stockTake.put("rangename", location.get("name").getAsString());
        stockTake.put("checkstatus", "0");
        stockTake.put("rangeid", location.get("id").getAsString());
        stockTake.put("userid", call.account());
        stockTake.put("notes", call.param("notes"));
        store.stockTakes.add(stockTake);
        return reply(true, stockTake.get("stocktakesn") + " has been created.", stockTake);
    }

    /** Fields barcode, recid (the stock take); data = the catalogue item with that barcode. */
    private Object itemByBarcode(Call call) {
        if (state.stockTakes.stockTake(call.param("recid")) == null) return reply(false, "There is no such stock take.", null);
        for (JsonElement element : state.options("stocktake_catalogue")) {
            if (element.getAsJsonObject().get("barcode").getAsString().equals(call.param("barcode"))) {
                return reply(true, null, element);
            }
        }
        return reply(false, "No item has the barcode " + call.param("barcode") + ".", null);
    }

    /**
     * Field json: one counted item (WWWStockTakeItem keys; refid = its stock take); an empty recid
     * adds it, a known one updates that item.
     */
    private Object postItem(Call call) {
        JsonObject posted = JsonParser.parseString(call.param("json")).getAsJsonObject();
        Map<String, String> stockTake = state.stockTakes.stockTake(string(posted, "refid"));
        if (stockTake == null) return reply(false, "There is no such stock take.", null);
        if ("1".equals(stockTake.get("checkstatus"))) return reply(false, stockTake.get("stocktakesn") + " is completed.", null);
        Map<String, String> item = find(state.stockTakes.items, "recid", string(posted, "recid"));
        if (item == null) {
            item = new LinkedHashMap<>();
            item.put("recid", UUID.randomUUID().toString());
            item.put("refid", stockTake.get("recid"));
            item.put("required", "");
            state.stockTakes.items.add(item);
        }
        for (String key : ITEM_KEYS) {
            item.put(key, string(posted, key));
        }
        return reply(true, "Item " + item.get("itemname") + " has been saved.", null);
    }

    /** Field recid (an item's); data = the stored item. */
    private Object item(Call call) {
        Map<String, String> item = find(state.stockTakes.items, "recid", call.param("recid"));
        return item == null ? reply(false, "There is no such item.", null) : reply(true, null, item);
    }

    /** Field recid (the stock take). */
    private Object complete(Call call) {
        Map<String, String> stockTake = state.stockTakes.stockTake(call.param("recid"));
        if (stockTake == null) return reply(false, "There is no such stock take.", null);
        stockTake.put("checkstatus", "1");
        return reply(true, stockTake.get("stocktakesn") + " is completed.", null);
    }

    private static Object reply(boolean ok, String message, Object data) {
        List<String> messages = message == null ? List.of() : List.of(message);
        return Router.json("result", String.valueOf(ok), "error", ok ? List.of() : messages,
                "notice", ok ? messages : List.of(), "errorcode", "", "token", "", "data", data);
    }

    private static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static Map<String, String> find(List<Map<String, String>> list, String key, String value) {
        for (Map<String, String> map : list) {
            if (map.get(key).equals(value)) return map;
        }
        return null;
    }

    private static <T> List<T> reversed(List<T> list) {
        List<T> copy = new ArrayList<>(list);
        java.util.Collections.reverse(copy);
        return copy;
    }
}
