/*
 * The calls of the server stand-in (see TrainingServer): each computes its answer from the
 * in-memory state and the request's form fields, and changes the state where the call does.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Map;

import static stubserver.TrainingServer.answer;
import static stubserver.TrainingServer.data;
import static stubserver.TrainingServer.newId;

class Calls {

    static void register(TrainingServer s) {
        JsonObject db = s.db();
        JsonObject settings = new JsonObject();
        settings.add("general", db.get("settings"));

        s.on("sort_configs", f -> {
            s.user(f);
            JsonObject answer = new JsonObject();
            answer.add("settings", settings);
            answer.add("static_uuids", db.get("static_uuids"));
            answer.add("sort_config", db.get("sort_config"));
            return answer;
        });
        s.on("configs", f -> data(db.get("configs")));
        s.on("first_page", f -> {
            JsonObject user = s.user(f);
            JsonObject answer = new JsonObject();
            answer.add("settings", settings);
            answer.add("static_uuids", db.get("static_uuids"));
            answer.addProperty("wallet", user == null ? "0" : user.get("wallet").getAsString());
            answer.addProperty("message_count", user == null ? 0 : user.get("unread").getAsInt());
            return answer;
        });

        // ---- users
        s.on("login", f -> {
            String mobile = f.getOrDefault("mobile", "");
            if (!mobile.matches("09\\d{9}"))
                return answer(false, "شماره موبایل صحیح نیست");
            JsonObject user = s.find("users", "mobile", mobile);
            if (user == null) {
                user = new JsonObject();
                user.addProperty("uuid", newId());
                user.addProperty("mobile", mobile);
                user.addProperty("name", "");
                user.addProperty("wallet", 0);
                user.addProperty("unread", 0);
                user.add("products", new JsonArray());
                user.add("history", new JsonArray());
                s.table("users").add(user);
            }
            user.addProperty("api_token", newId());
            JsonObject answer = answer(true, "");
            for (String key : new String[]{"api_token", "uuid", "name", "family", "national_code", "foreign", "gender"})
                answer.add(key, user.get(key));
            return answer;
        });
        s.on("update", f -> {
            JsonObject user = s.loggedIn(f);
            String reagent = f.getOrDefault("reagent_code", "");
            if (!reagent.isEmpty() && s.find("users", "reagent_code", reagent) == null)
                throw new TrainingServer.Status(203, answer(false, "کد معرف یافت نشد"));
            saveProfile(user, f);
            if (!user.has("reagent_code"))
                user.addProperty("reagent_code", user.get("uuid").getAsString().substring(0, 6).toUpperCase());
            return answer(true, "ثبت نام انجام شد");
        });
        s.on("edit", f -> {
            JsonObject user = s.loggedIn(f);
            JsonObject owner = s.find("users", "national_code", f.getOrDefault("national_code", ""));
            if (owner != null && owner != user && !f.get("national_code").isEmpty())
                throw new TrainingServer.Status(203, answer(false, "این کد ملی برای کاربر دیگری ثبت شده است"));
            saveProfile(user, f);
            return answer(true, "تغییرات ثبت شد");
        });
        s.on("logout", f -> {
            for (String token : new String[]{f.getOrDefault("api_token", ""), f.getOrDefault("uuid", "")}) {
                JsonObject user = token.isEmpty() ? null : s.find("users", "api_token", token);
                if (user != null)
                    user.remove("api_token");
            }
            throw new TrainingServer.Status(201, answer(true, "خارج شدید"));
        });

        // ---- products and files
        s.on("get_allfile", f -> {
            s.user(f);
            JsonArray list = new JsonArray();
            for (JsonElement e : s.table("files")) {
                JsonObject file = e.getAsJsonObject();
                if (file.get("course_id").getAsString().equals(f.get("course_id")))
                    list.add(fileItem(file));
            }
            return data(list);
        });
        s.on("menu_list", f -> products(s, s.user(f), p -> p.get("parent").getAsString().equals(f.getOrDefault("parent_uuid", ""))));
        s.on("trains", f -> products(s, s.user(f), p -> p.get("parent").getAsString().isEmpty()
                && (f.getOrDefault("category_uuid", "").isEmpty() || p.get("category").getAsString().equals(f.get("category_uuid")))
                && p.get("title").getAsString().contains(f.getOrDefault("search", ""))));
        s.on("product", f -> {
            JsonObject answer = products(s, s.user(f), p -> p.get("uuid").getAsString().equals(f.get("product_uuid")));
            if (answer.getAsJsonArray("data").size() == 0)
                throw new TrainingServer.Status(404, answer(false, "محصول یافت نشد"));
            return answer;
        });
        s.on("my_products", f -> {
            JsonArray owned = s.loggedIn(f).getAsJsonArray("products");
            return products(s, s.user(f), p -> owned.contains(p.get("uuid")));
        });
        s.on("categories", f -> {
            s.user(f);
            return data(db.get("categories"));
        });
        s.on("learn_list", f -> {
            s.user(f);
            JsonArray list = new JsonArray();
            for (JsonElement e : s.table("learn")) {
                JsonObject item = e.getAsJsonObject().deepCopy();
                if (!item.get("parent").getAsString().equals(f.getOrDefault("parent_uuid", "")))
                    continue;
                JsonObject file = new JsonObject();
                file.add("path", item.remove("path"));
                item.add("file", file);
                list.add(item);
            }
            return data(list);
        });

        // ---- gifts, payments and the wallet
        s.on("prepare_gift", f -> {
            JsonObject user = s.user(f);
            JsonObject product = s.find("products", "uuid", f.getOrDefault("product_uuid", ""));
            if (product == null)
                return answer(false, "محصول یافت نشد");
            JsonObject friend = s.find("users", "mobile", f.getOrDefault("mobile", ""));
            if (friend == null) {
                JsonObject answer = answer(false, "دوست شما هنوز عضو برنامه نیست، او را دعوت کنید");
                answer.addProperty("error_code", 102);
                answer.add("reagent_code", user == null ? null : user.get("reagent_code"));
                answer.add("text_share", db.get("text_share"));
                return answer;
            }
            JsonObject answer = answer(true, "هدیه " + product.get("title").getAsString() + " برای " + friend.get("name").getAsString());
            answer.add("price", product.get("price"));
            return answer;
        });
        s.on("pay_wallet", f -> {
            JsonObject user = s.loggedIn(f);
            JsonObject product = s.find("products", "uuid", f.getOrDefault("product_uuid", ""));
            if (product == null)
                return answer(false, "محصول یافت نشد");
            JsonObject owner = "gift".equals(f.get("type_param")) ? s.find("users", "mobile", f.getOrDefault("mobile", "")) : user;
            if (owner == null)
                return answer(false, "دوست شما هنوز عضو برنامه نیست");
            long price = Long.parseLong(product.get("price").getAsString());
            String coupon = f.getOrDefault("coupon", "");
            if (!coupon.isEmpty()) {
                JsonObject off = s.find("coupons", "code", coupon);
                if (off == null)
                    return answer(false, "کد تخفیف معتبر نیست");
                price -= price * off.get("percent").getAsLong() / 100;
            }
            if (user.get("wallet").getAsLong() < price)
                return answer(false, "موجودی کیف پول کافی نیست");
            addToWallet(user, -price, "خرید " + product.get("title").getAsString());
            owner.getAsJsonArray("products").add(product.get("uuid"));
            return answer(true, "پرداخت انجام شد");
        });
        s.on("submit_payment_online", f -> {
            JsonObject user = s.loggedIn(f);
            String productUuid = f.getOrDefault("product_uuid", "");
            if (productUuid.isEmpty()) {
                long price = Long.parseLong(f.getOrDefault("price", "0"));
                JsonObject limits = db.getAsJsonObject("settings");
                if (price < limits.get("walletChargeMinimum").getAsLong() || price > limits.get("walletChargeMaximum").getAsLong())
                    return answer(false, "مبلغ خارج از محدوده مجاز است");
            } else if (s.find("products", "uuid", productUuid) == null) {
                return answer(false, "محصول یافت نشد");
            }
            JsonObject payment = new JsonObject();
            payment.addProperty("id", newId());
            payment.add("user", user.get("uuid"));
            payment.addProperty("product_uuid", productUuid);
            payment.addProperty("price", f.getOrDefault("price", ""));
            payment.addProperty("mobile", f.getOrDefault("mobile", ""));
            if (!db.has("payments"))
                db.add("payments", new JsonArray());
            s.table("payments").add(payment);
            JsonObject answer = answer(true, "");
            answer.addProperty("link", s.url() + "gateway/" + payment.get("id").getAsString());
            return answer;
        });
        s.on("history_wallet", f -> data(s.loggedIn(f).get("history")));
        s.on("wallet_product", f -> {
            s.loggedIn(f);
            return data(db.get("wallet_products"));
        });
        s.on("charge_wallet_cafebazaar", f -> {
            JsonObject user = s.loggedIn(f);
            JsonObject product = s.find("wallet_products", "id", f.getOrDefault("price_id", ""));
            if (product == null || !product.get("sku").getAsString().equals(f.get("sku")))
                return answer(false, "بسته یافت نشد");
            if (!db.has("store_purchases"))
                db.add("store_purchases", new JsonArray());
            if (s.table("store_purchases").contains(new com.google.gson.JsonPrimitive(f.getOrDefault("purchase_token", ""))))
                return answer(false, "این خرید قبلا ثبت شده است");
            s.table("store_purchases").add(f.getOrDefault("purchase_token", ""));
            addToWallet(user, product.get("price").getAsLong(), product.get("title").getAsString());
            JsonObject answer = answer(true, "کیف پول شارژ شد");
            answer.add("wallet", user.get("wallet"));
            return answer;
        });

        // ---- messages
        s.on("send_message", f -> {
            JsonObject user = s.loggedIn(f);
            String text = f.getOrDefault("text", "").trim();
            if (text.isEmpty())
                return answer(false, "متن پیام خالی است");
            JsonObject message = new JsonObject();
            message.add("user", user.get("uuid"));
            message.addProperty("type", Integer.parseInt(f.getOrDefault("type", "1")));
            message.addProperty("text", text);
            if (!db.has("messages"))
                db.add("messages", new JsonArray());
            s.table("messages").add(message);
            return answer(true, "پیام ثبت شد");
        });
    }

    private static void saveProfile(JsonObject user, Map<String, String> f) {
        user.addProperty("name", f.getOrDefault("name", ""));
        user.addProperty("family", f.getOrDefault("family", ""));
        user.addProperty("national_code", f.getOrDefault("national_code", ""));
        user.addProperty("foreign", Integer.parseInt(f.getOrDefault("foreign_nationality", "0")));
        user.addProperty("gender", Integer.parseInt(f.getOrDefault("gender", "0")));
    }

    private static void addToWallet(JsonObject user, long amount, String description) {
        user.addProperty("wallet", user.get("wallet").getAsLong() + amount);
        JsonObject entry = new JsonObject();
        entry.addProperty("price", String.valueOf(amount));
        entry.addProperty("description", description);
        entry.addProperty("created_at", LocalDate.now().toString());
        user.getAsJsonArray("history").add(entry);
    }

    /** A file as the app lists it: an item whose file holds the encrypted link of its path. */
    private static JsonObject fileItem(JsonObject file) {
        JsonObject item = new JsonObject();
        item.add("uuid", file.get("uuid"));
        item.add("title", file.get("title"));
        item.add("type", file.get("type"));
        item.addProperty("price", "0");
        JsonObject info = new JsonObject();
        info.add("type", file.get("type"));
        info.addProperty("cover", "covers/" + file.get("uuid").getAsString() + ".png");
        info.add("path", file.get("path"));
        info.addProperty("online_path", TrainingServer.encryptLink(file.get("path").getAsString()));
        info.addProperty("size", file.get("content").getAsString().length());
        item.add("file", info);
        return item;
    }

    /**
     * The products the filter keeps, as the user sees them: "-2" for one the user owns, the
     * number of its courses or files as count_children.
     */
    private static JsonObject products(TrainingServer s, JsonObject user, java.util.function.Predicate<JsonObject> filter) {
        JsonArray list = new JsonArray();
        for (JsonElement e : s.table("products")) {
            JsonObject product = e.getAsJsonObject();
            if (!filter.test(product))
                continue;
            JsonObject item = product.deepCopy();
            if (user != null && user.getAsJsonArray("products").contains(product.get("uuid")))
                item.addProperty("price", "-2");
            int children = 0;
            for (JsonElement c : s.table("products"))
                if (c.getAsJsonObject().get("parent").equals(product.get("uuid")))
                    children++;
            item.addProperty("count_children", children);
            item.addProperty("image_path", "covers/" + product.get("uuid").getAsString() + ".png");
            list.add(item);
        }
        return data(list);
    }
}
