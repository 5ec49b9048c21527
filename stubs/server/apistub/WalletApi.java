// Stand-in for the app's backend: the wallet endpoints of the local HTTP API.
package apistub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The wallet of each user: the balance (Store.User.balance) as user/user/index shows it, the money
 * records (user/user/price_list), the withdrawal accounts (user/user_card/*), withdrawals
 * (user/withdraw/withdraw_do: pay password, at most the balance, lowers it and adds a record) and
 * recharge orders (user/recharge/index: kept unpaid, as the payment stand-ins never pay), each
 * by the user's id, which stays when the user changes the mobile. Seeded from wallet.json.
 */
final class WalletApi {

    /** A money record; field names are the JSON keys of wallet.json and of the app's MyProfitBean. */
    static final class Record {
        int user_id;
        String type_name;
        String price;
        /** 1 income, 2 expense. */
        int from_type;
        String createtime;
    }

    /** A withdrawal account; type "1" WeChat, "2" Alipay, "3" bank card. */
    static final class Card {
        int user_id;
        String id;
        String type;
        String name;
        String card;
    }

    /** A recharge order handed to a payment channel; paid stays false. */
    static final class RechargeOrder {
        int user_id;
        String order_sn;
        String price;
        /** "2" Alipay, "3" WeChat. */
        String paytype;
        boolean paid;
    }

    private static final class Seed {
        List<Record> records = new ArrayList<>();
        List<Card> cards = new ArrayList<>();
    }

    private final Store store;
    /** Oldest first. */
    private final List<Record> records = new ArrayList<>();
    private final List<Card> cards = new ArrayList<>();
    private final List<RechargeOrder> rechargeOrders = new ArrayList<>();
    private int lastCardId;
    private int lastOrder;

    WalletApi(Store store) {
        this.store = store;
        try (Reader reader = Files.newBufferedReader(store.seedFile("wallet.json"), StandardCharsets.UTF_8)) {
            Seed seed = new Gson().fromJson(reader, Seed.class);
            records.addAll(seed.records);
            for (Card card : seed.cards) {
                card.id = String.valueOf(++lastCardId);
                cards.add(card);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    void register(Map<String, Handler> routes) {
        routes.put("user/user/index", this::userIndex);
        routes.put("user/user/price_list", this::priceList);
        routes.put("user/user_card/index", this::cardList);
        routes.put("user/user_card/add_card", this::addCard);
        routes.put("user/user_card/del_card", this::delCard);
        routes.put("user/withdraw/withdraw_do", this::withdraw);
        routes.put("user/recharge/index", this::recharge);
    }

    /** The recharge orders of this user, oldest first. */
    synchronized List<RechargeOrder> rechargeOrders(Store.User user) {
        List<RechargeOrder> list = new ArrayList<>();
        for (RechargeOrder order : rechargeOrders) {
            if (order.user_id == user.user_id) {
                list.add(order);
            }
        }
        return list;
    }

    /** An amount the app sent, or null when it is no number above 0. */
    private static BigDecimal amount(String text) {
        try {
            BigDecimal value = new BigDecimal(text.trim());
            return value.signum() > 0 ? value.setScale(2, RoundingMode.HALF_UP) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String money(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static int number(String text, int fallback) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /** Fields: token. The "me" page (the mine tab), of which the wallet reads acct_balance. */
    private synchronized Reply userIndex(Map<String, String> form) {
        Store.User user = store.userByToken(form.get("token"));
        if (user == null) {
            return Reply.tokenInvalid();
        }
        JsonObject json = new JsonObject();
        json.addProperty("username", user.username);
        json.addProperty("nickname", user.nickname);
        json.addProperty("portrait", user.portrait);
        json.addProperty("paypsw_status", String.valueOf(user.paypsw));
        json.addProperty("acct_balance", money(user.balance));
        json.addProperty("acct_score", String.valueOf(user.score));
        // The mine tab's fields: usable vouchers, unread messages, the rider and shop applications.
        json.addProperty("acct_coupons", String.valueOf(PointsApi.of(store).validVouchers(user)));
        AccountApi account = AccountApi.of(store);
        json.addProperty("msg_num", account == null ? 0 : account.unread(user));
        ApplyApi apply = ApplyApi.of(store);
        json.addProperty("rider_apply_status", apply == null ? ApplyApi.NONE : apply.riderStatus(user));
        json.addProperty("rider_reply_content", apply == null ? "" : apply.riderReply(user));
        json.addProperty("shop_apply_status", apply == null ? ApplyApi.NONE : apply.shopStatus(user));
        json.addProperty("shop_reply_content", apply == null ? "" : apply.shopReply(user));
        return Reply.ok("获取成功", json);
    }

    /** Fields: token, page, pagesize. The user's money records, newest first. */
    private synchronized Reply priceList(Map<String, String> form) {
        Store.User user = store.userByToken(form.get("token"));
        if (user == null) {
            return Reply.tokenInvalid();
        }
        int page = Math.max(1, number(form.get("page"), 1));
        int size = Math.max(1, number(form.get("pagesize"), 20));
        List<Record> mine = new ArrayList<>();
        for (int i = records.size() - 1; i >= 0; i--) {
            if (records.get(i).user_id == user.user_id) {
                mine.add(records.get(i));
            }
        }
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) {
            Record record = mine.get(i);
            JsonObject row = new JsonObject();
            row.addProperty("type_name", record.type_name);
            row.addProperty("price", record.price);
            row.addProperty("from_type", record.from_type);
            row.addProperty("createtime", record.createtime);
            rows.add(row);
        }
        JsonObject json = new JsonObject();
        json.add("rows", rows);
        return Reply.ok("获取成功", json);
    }

    private Card card(Store.User user, String id) {
        for (Card card : cards) {
            if (card.user_id == user.user_id && card.id.equals(id)) {
                return card;
            }
        }
        return null;
    }

    /** Fields: token, page, pagesize. The user's withdrawal accounts, oldest first. */
    private synchronized Reply cardList(Map<String, String> form) {
        Store.User user = store.userByToken(form.get("token"));
        if (user == null) {
            return Reply.tokenInvalid();
        }
        JsonArray list = new JsonArray();
        for (Card card : cards) {
            if (card.user_id == user.user_id) {
                JsonObject row = new JsonObject();
                row.addProperty("id", card.id);
                row.addProperty("type", card.type);
                row.addProperty("name", card.name);
                row.addProperty("card", card.card);
                list.add(row);
            }
        }
        JsonObject json = new JsonObject();
        json.add("list", list);
        return Reply.ok("获取成功", json);
    }

    /** Fields: token, name, card, type (1 WeChat with the open id as card, 2 Alipay, 3 bank card). */
    private synchronized Reply addCard(Map<String, String> form) {
        Store.User user = store.userByToken(form.get("token"));
        if (user == null) {
            return Reply.tokenInvalid();
        }
        String type = form.get("type");
        String name = form.get("name");
        String number = form.get("card");
        if (!"1".equals(type) && !"2".equals(type) && !"3".equals(type)) {
            return Reply.refuse("账号类型错误");
        }
        if (name == null || name.trim().isEmpty() || number == null || number.trim().isEmpty()) {
            return Reply.refuse("请填写完整信息");
        }
        for (Card card : cards) {
            if (card.user_id == user.user_id && card.type.equals(type) && card.card.equals(number.trim())) {
                return Reply.refuse("该账号已添加");
            }
        }
        Card card = new Card();
        card.user_id = user.user_id;
        card.id = String.valueOf(++lastCardId);
        card.type = type;
        card.name = name.trim();
        card.card = number.trim();
        cards.add(card);
        JsonObject json = new JsonObject();
        json.addProperty("card_id", card.id);
        return Reply.ok("添加成功", json);
    }

    /** Fields: card_id, token. */
    private synchronized Reply delCard(Map<String, String> form) {
        Store.User user = store.userByToken(form.get("token"));
        if (user == null) {
            return Reply.tokenInvalid();
        }
        Card card = card(user, form.get("card_id"));
        if (card == null) {
            return Reply.refuse("账号不存在");
        }
        cards.remove(card);
        return Reply.ok("删除成功");
    }

    /**
     * Fields: token, price, card_id, withdraw_type, paypsw (MD5 of the pay password). Takes the
     * price off the balance and records it.
     */
    private Reply withdraw(Map<String, String> form) {
        // The balance belongs to the Store's user, which other endpoints change under the Store's lock.
        synchronized (this) {
            synchronized (store) {
                Store.User user = store.userByToken(form.get("token"));
                if (user == null) {
                    return Reply.tokenInvalid();
                }
                if (user.pay_pwd == null) {
                    return Reply.refuse("请先设置支付密码");
                }
                if (!user.pay_pwd.equalsIgnoreCase(String.valueOf(form.get("paypsw")))) {
                    return Reply.refuse("支付密码错误");
                }
                BigDecimal price = amount(String.valueOf(form.get("price")));
                if (price == null) {
                    return Reply.refuse("请输入大于0的金额");
                }
                Card card = card(user, form.get("card_id"));
                if (card == null || !card.type.equals(form.get("withdraw_type"))) {
                    return Reply.refuse("请选择提现方式");
                }
                BigDecimal balance = BigDecimal.valueOf(user.balance).setScale(2, RoundingMode.HALF_UP);
                if (price.compareTo(balance) > 0) {
                    return Reply.refuse("余额不足");
                }
                user.balance = balance.subtract(price).doubleValue();
                Record record = new Record();
                record.user_id = user.user_id;
                record.type_name = "提现";
                record.price = price.toPlainString();
                record.from_type = 2;
                record.createtime = now();
                records.add(record);
                JsonObject json = new JsonObject();
                json.addProperty("price", record.price);
                json.addProperty("account", card.card);
                json.addProperty("withdraw_type", card.type);
                json.addProperty("createtime", record.createtime);
                return Reply.ok("提现成功", json);
            }
        }
    }

    /**
     * Fields: token, price, paytype (2 Alipay, 3 WeChat). Keeps an unpaid recharge order and
     * answers what that channel's client is started with; the balance only grows once an order
     * is paid, which the payment stand-ins never do.
     */
    private synchronized Reply recharge(Map<String, String> form) {
        Store.User user = store.userByToken(form.get("token"));
        if (user == null) {
            return Reply.tokenInvalid();
        }
        BigDecimal price = amount(String.valueOf(form.get("price")));
        if (price == null) {
            return Reply.refuse("请输入大于0的金额");
        }
        String paytype = form.get("paytype");
        if (!"2".equals(paytype) && !"3".equals(paytype)) {
            return Reply.refuse("支付方式错误");
        }
        RechargeOrder order = new RechargeOrder();
        order.user_id = user.user_id;
        order.order_sn = "R" + now() + String.format("%04d", ++lastOrder);
        order.price = price.toPlainString();
        order.paytype = paytype;
        rechargeOrders.add(order);
        JsonObject json = new JsonObject();
        if ("2".equals(paytype)) {
            // The order string holds only the order number, amount and subject, unlike the order
            // string Alipay's app SDK takes, which also carries app_id, method, biz_content and a
            // sign made with the merchant's key, so Alipay does not accept it as a real payment.
            json.addProperty("order_info", "out_trade_no=" + order.order_sn + "&total_amount=" + order.price
                    + "&subject=" + "余额充值");
        } else {
            // appid and partnerid here are fixed texts and the sign is only the MD5 of the order
            // number plus the price, unlike WeChat Pay, where they are the merchant's registered
            // app id and merchant id and the sign covers the sorted request fields with the
            // merchant's API key.
            json.addProperty("appid", "wx-stand-in");
            json.addProperty("partnerid", "stand-in");
            json.addProperty("prepayid", order.order_sn);
            json.addProperty("package", "Sign=WXPay");
            json.addProperty("noncestr", Store.md5Hex(order.order_sn).substring(0, 16));
            json.addProperty("timestamp", now());
            json.addProperty("sign", Store.md5Hex(order.order_sn + order.price));
        }
        return Reply.ok("下单成功", json);
    }
}
